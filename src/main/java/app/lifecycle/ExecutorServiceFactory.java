/*
 * Implements many small callback interfaces in one class, with behaviour chosen per call by a kind
 * number. The no-argument, HtmlBuilder and ServerOptions constructors set kinds 3, 24 and 25; the
 * int constructor sets any kind. Depending on the interface, the kind picks what get or create
 * builds, how entries are read, how local and remote module versions are compared, and how bytes
 * move out of a buffer. process, close and the two version lookups ignore kind and act the same
 * for every instance.
 */
package app.lifecycle;

import android.content.Context;

import com.google.firebase.components.ComponentRegistrar;

import app.background.ThreadFactories;
import app.background.WorkQueue;
import app.components.ComponentDefinition;
import app.components.RegistrarProcessor;
import app.factories.WrappedComponentFactory;
import app.modules.ModuleVersionLookup;
import app.modules.ModuleVersions;
import app.modules.VersionPolicy;
import app.modules.VersionSelection;
import app.provider.TaskCallback;
import app.resources.ObjectFactory;
import app.text.HtmlBuilder;
import app.transport.ReadOperation;
import app.transport.ReadableBuffer;
import app.transport.SafeReadOperation;
import app.transport.SharedResource;
import app.transport.TransportUtil;
import app.values.HtmlEntry;
import app.values.OptionEntry;
import app.values.ValueInspector;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorServiceFactory implements TaskCallback, ModuleVersions, VersionPolicy, ObjectFactory, RegistrarProcessor, ValueInspector, ReadOperation, SafeReadOperation, SharedResource {
    public static ExecutorServiceFactory instance;
    /**
     * Picks the branch in get, isSet, create, select, getValue, read and toString; it is not
     * final, so changing it later changes behaviour.
     */
    public int kind;

    @Override
    public final Object get() {
        switch (kind) {
            default:
                // Every call except kind 11 builds a new single-thread executor and passes it to
                // LineOutput.E before returning it. Kind 11 returns a new WorkQueue instead.
                ExecutorService diskIO = Executors.newSingleThreadExecutor(ThreadFactories.defaultFactory);
                com.bumptech.glide.LineOutput.E(diskIO);
                return diskIO;
            case 11:
                return new WorkQueue();
        }
    }

    // Wraps the factory of every named component before handing the components on
    @Override
    public final List process(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        // Order is kept. An unnamed component passes through unchanged. A named one is rebuilt
        // with the same fields except its factory, which becomes a WrappedComponentFactory of
        // variant 1 around the original definition.
        for (ComponentDefinition component : (List<ComponentDefinition>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                WrappedComponentFactory factory = new WrappedComponentFactory(1, name, component);
                component = new ComponentDefinition(name, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public final boolean isSet(Object target) {
        switch (kind) {
            // Kind 24 treats the target as an HtmlEntry and all other kinds as an OptionEntry, so
            // a target of the other type throws ClassCastException.
            case 24:
                return ((HtmlEntry)target).isSet();
            default:
                return ((OptionEntry)target).isSet();
        }
    }

    @Override
    public final Object create() {
        switch (kind) {
            default:
                // Every kind but 2 gets a new cached thread pool whose threads are named from the
                // grpc-default-executor-%d pattern; kind 2 gets a new empty ArrayList.
                return Executors.newCachedThreadPool(TransportUtil.threadFactory("grpc-default-executor-%d"));
            case 2:
                return new ArrayList<>();
        }
    }

    @Override
    public final VersionSelection select(Context context, String packageName, ModuleVersions googleApiAvailability) {
        int localVersion = 0;
        switch (kind) {
            // Kind 5 prefers local. A nonzero local version gives -1 without asking for the remote
            // one, for example local 5 gives -1. Otherwise a nonzero remote gives 1, and if both
            // are 0 the selection stays as the new object set it.
            case 5:
                VersionSelection connectionStatusCode = new VersionSelection();
                if ((connectionStatusCode.localVersion = googleApiAvailability.getLocalVersion(context, packageName)) != 0) {
                    connectionStatusCode.selection = -1;
                } else if ((connectionStatusCode.remoteVersion = googleApiAvailability.getRemoteVersion(context, packageName, true)) != 0) {
                    connectionStatusCode.selection = 1;
                }
                return connectionStatusCode;
            // Kind 6 asks for both and picks the higher, with ties going to local. Local 4 and
            // remote 7 give 1; local 7 and remote 7 give -1; local 0 and remote 3 give 1; both 0
            // give 0.
            case 6:
                VersionSelection connectionStatusCode1 = new VersionSelection();
                connectionStatusCode1.localVersion = googleApiAvailability.getLocalVersion(context, packageName);
                connectionStatusCode1.remoteVersion = googleApiAvailability.getRemoteVersion(context, packageName, true);
                if (connectionStatusCode1.localVersion == 0) {
                    if (connectionStatusCode1.remoteVersion == 0) {
                        connectionStatusCode1.selection = 0;
                        return connectionStatusCode1;
                    }
                } else {
                    localVersion = connectionStatusCode1.localVersion;
                }
                if (localVersion >= connectionStatusCode1.remoteVersion) {
                    connectionStatusCode1.selection = -1;
                } else {
                    connectionStatusCode1.selection = 1;
                }
                return connectionStatusCode1;
            // Other kinds also pick the higher, but ties go to remote. Local 7 and remote 7 give
            // 1; local 8 and remote 3 give -1; both 0 give 0.
            default:
                VersionSelection connectionStatusCode2 = new VersionSelection();
                connectionStatusCode2.localVersion = googleApiAvailability.getLocalVersion(context, packageName);
                connectionStatusCode2.remoteVersion = googleApiAvailability.getRemoteVersion(context, packageName, true);
                if (connectionStatusCode2.localVersion == 0) {
                    if (connectionStatusCode2.remoteVersion == 0) {
                        connectionStatusCode2.selection = 0;
                        return connectionStatusCode2;
                    }
                } else {
                    localVersion = connectionStatusCode2.localVersion;
                }
                if (connectionStatusCode2.remoteVersion >= localVersion) {
                    connectionStatusCode2.selection = 1;
                } else {
                    connectionStatusCode2.selection = -1;
                }
                return connectionStatusCode2;
        }
    }

    /**
     * Both version lookups ignore kind and pass straight to ModuleVersionLookup.
     */
    @Override
    public final int getLocalVersion(Context context, String packageName) {
        return ModuleVersionLookup.getLocalVersion(context, packageName);
    }

    /**
     * shutdown lets queued tasks finish but rejects new ones; it does not wait for them.
     */
    @Override
    public final void close(Object target) {
        ((ExecutorService)(Executor)target).shutdown();
    }

    @Override
    public final int getValue(Object target) {
        switch (kind) {
            case 24:
                return ((HtmlEntry)target).getValue();
            default:
                return ((OptionEntry)target).getValue();
        }
    }

    @Override
    public final int read(ReadableBuffer source, int length, Object target, int offset) throws IOException {
        switch (kind) {
            case 26:
                // Kind 26 returns one unsigned byte, so the result is 0 to 255, and it ignores
                // length, target and offset.
                return source.readUnsignedByte();
            case 27:
                // Kind 27 fills the array from offset and returns the index just past the copied
                // bytes; offset 4 and length 10 give 14.
                source.readInto((byte[])target, offset, length);
                return offset + length;
            default:
                // Other kinds write length bytes to the target stream and return 0.
                source.writeTo((OutputStream)target, length);
                break;
        }
        return 0;
    }

    @Override
    public final int getRemoteVersion(Context context, String packageName, boolean displayUriIfMissing) {
        return ModuleVersionLookup.getRemoteVersion(context, packageName, displayUriIfMissing);
    }

    @Override
    public final String toString() {
        // Kinds 23 and 29 give fixed labels; every other kind falls back to Object.toString.
        switch (kind) {
            case 23:
                return "service config is unused";
            case 29:
                return "grpc-default-executor";
        }
        return super.toString();
    }

    public ExecutorServiceFactory(int kind) {
        this.kind = kind;
    }

    public ExecutorServiceFactory() {
        this(3);
    }

    public ExecutorServiceFactory(HtmlBuilder htmlBuilder) {
        this(24);
    }

    public ExecutorServiceFactory(ServerOptions postRawServerConfig) {
        this(25);
    }
}
