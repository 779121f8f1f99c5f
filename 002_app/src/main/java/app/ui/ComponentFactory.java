/*
 * Component contract that builds a ViewModelHolder2 for a given lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface ComponentFactory extends ComponentMarker {

    ViewModelHolder2 create(LifecycleOwner lifecycleOwner);
}
