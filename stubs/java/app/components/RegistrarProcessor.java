// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (firebase-common ComponentRegistrarProcessor).
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List process(ComponentRegistrar registrar);
}
