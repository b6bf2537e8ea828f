/*
 * Plain holder for a ViewModelStore and one untyped custom object.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelStore;

public final class NonConfigurationInstances {
    public ViewModelStore viewModelStore;
    public Object custom;
}
