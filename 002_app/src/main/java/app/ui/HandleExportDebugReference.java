/*
 * One-argument function object bound to a loading component; invoke casts its argument to a View
 * and passes it to handleExportDebug, returning Unit. A non-View argument throws
 * ClassCastException.
 */
package app.ui;

import android.view.View;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to AutoPickLoadingComponent::handleExportDebug
public final class HandleExportDebugReference extends _02xV implements Function1 {

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        ((AutoPickLoadingComponent) receiver).handleExportDebug(view);
        return Unit.INSTANCE;
    }

    public HandleExportDebugReference(AutoPickLoadingComponent component) { super(1, component, AutoPickLoadingComponent.class, "handleExportDebug", "handleExportDebug(Landroid/view/View;)V", 0); }

}
