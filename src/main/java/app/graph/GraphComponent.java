/*
 * Builds a dependency graph by creating providers in a fixed order, because several take earlier
 * ones as inputs. Module and factory providers are wrapped with SingleCheck.provider. Four
 * SwitchingProvider entries read from the shared ProviderFields, each chosen by its index. The
 * root provider is built last from the context, listener, factory, dispatcher, handler, scheduler
 * and clock providers.
 */
package app.graph;

import com.bumptech.glide.ClockFactory;

import executors.ExecutorFactories;

import factories.DependentFactory;

import javax.inject.Provider;

import loading.ImageLoaderModule_LoaderFactory;

import modules.ContextModule;
import modules.ModuleFactory;

import providers.SingleCheck;

import root.GraphRootModule_RootFactory;

import app.lifecycle.ExecutorServiceFactory;

public final class GraphComponent {

  public Object component = this;

  public Object contextProvider;

  public Object listenerProvider;

  public Object handlerProvider;

  public Object executorProvider;

  public Object loaderProvider;

  public Object factoryProvider;

  public Object dispatcherProvider;

  public Object schedulerProvider;

  public Object clockProvider;

  public Object rootProvider;

  public GraphComponent(ContextModule contextModule, ExecutorServiceFactory loaderModule,
      ProviderFields providerFields) {
    this.contextProvider = SingleCheck.provider(new ModuleFactory(contextModule, 1));
    this.listenerProvider = new SwitchingProvider(providerFields, 2);
    this.handlerProvider = new SwitchingProvider(providerFields, 3);
    // The executor must exist before the loader, which takes both the handler provider and this
    // executor.
    Provider executor = SingleCheck.provider(ExecutorFactories.DEFAULT);
    this.executorProvider = executor;
    Provider handler = (Provider) handlerProvider;
    Provider loader = SingleCheck.provider(new ImageLoaderModule_LoaderFactory(loaderModule, handler, executor));
    this.loaderProvider = loader;
    // The factory provider depends on the loader, so it is created right after it.
    this.factoryProvider = SingleCheck.provider(new DependentFactory(loader, 1));
    this.dispatcherProvider = new SwitchingProvider(providerFields, 0);
    this.schedulerProvider = new SwitchingProvider(providerFields, 1);
    Provider clock = SingleCheck.provider(ClockFactory.instance);
    this.clockProvider = clock;
    this.rootProvider = SingleCheck.provider(new GraphRootModule_RootFactory((Provider) contextProvider,
        (Provider) listenerProvider, (Provider) factoryProvider, (Provider) dispatcherProvider,
        (Provider) handlerProvider, (Provider) schedulerProvider, clock));
  }
}
