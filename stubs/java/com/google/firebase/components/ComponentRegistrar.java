// Stand-in declaration for a library-internal type used by app/lifecycle/ExecutorServiceFactory (firebase-common ComponentRegistrar).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
