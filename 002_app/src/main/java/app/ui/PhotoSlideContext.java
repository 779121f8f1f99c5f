/*
 * Supplies the photo slide with an ability-host retriever, its host activity and a lifecycle
 * owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public interface PhotoSlideContext {
    Function0<AbilityHost> getRetriever();

    HostActivity getActivity();

    LifecycleOwner getLifecycleOwner();
}
