/*
 * Holds the providers and factories that the switching providers read, all derived from one
 * AppModule and one process owner. primary is assigned first because tertiary and baseFactory both
 * take it as input. Every numbered OwnerFactory is built on the same baseFactory.
 */
package app.graph;

import androidx.lifecycle.j0_2;

import factories.DependentFactory;

import javax.inject.Provider;

import modules.AppModule;
import modules.ModuleFactory;
import modules.OwnerFactory;

import providers.SingleCheck;

import shared.Factories;

public final class ProviderFields {
  public Provider primary;

  public Provider secondary;

  public Provider tertiary;

  public OwnerFactory firstFactory;

  public OwnerFactory secondFactory;

  public OwnerFactory thirdFactory;

  public OwnerFactory fourthFactory;

  public OwnerFactory fifthFactory;

  public OwnerFactory sixthFactory;

  public OwnerFactory seventhFactory;

  public OwnerFactory eighthFactory;

  public ProviderFields(final AppModule appModule, final j0_2 processOwner) {
    this.primary = SingleCheck.provider(new ModuleFactory(appModule, 0));
    this.secondary = SingleCheck.provider(Factories.SHARED);
    this.tertiary = SingleCheck.provider(new DependentFactory(primary, 0));
    // Built on primary with tag 4, the one value from 0 to 8 the factories below do not use.
    final OwnerFactory baseFactory = new OwnerFactory(processOwner, primary, 4);
    // The tags do not follow the field names: firstFactory gets 8 and eighthFactory gets 0.
    this.firstFactory = new OwnerFactory(processOwner, baseFactory, 8);
    this.secondFactory = new OwnerFactory(processOwner, baseFactory, 5);
    this.thirdFactory = new OwnerFactory(processOwner, baseFactory, 6);
    this.fourthFactory = new OwnerFactory(processOwner, baseFactory, 7);
    this.fifthFactory = new OwnerFactory(processOwner, baseFactory, 2);
    this.sixthFactory = new OwnerFactory(processOwner, baseFactory, 3);
    this.seventhFactory = new OwnerFactory(processOwner, baseFactory, 1);
    this.eighthFactory = new OwnerFactory(processOwner, baseFactory, 0);
  }
}
