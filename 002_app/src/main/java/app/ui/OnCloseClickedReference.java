/*
 * One-argument function object bound to a loading component; invoke casts its argument to View,
 * calls onCloseClicked with it and returns Unit, throwing ClassCastException for a non-View.
 */
package app.ui;

import android.view.View;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to AutoPickLoadingComponent::onCloseClicked
public final class OnCloseClickedReference extends _02xV implements Function1 {

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        ((AutoPickLoadingComponent) receiver).onCloseClicked(view);
        return Unit.INSTANCE;
    }

    public OnCloseClickedReference(AutoPickLoadingComponent component) { super(1, component, AutoPickLoadingComponent.class, "onCloseClicked", "onCloseClicked(Landroid/view/View;)V", 0); }

}
