/*
 * Fills a DialogBuilder4 with two entries: an action handled by EffectSelectedCallback2 over the
 * captured controller and effect list, and a button whose text comes from a string resource.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectMenuCallback extends LambdaBase implements Function1<DialogBuilder4, Unit> {
    public final Context context;
    public final AIStyleController controller;
    public final EffectListSuccess entry;

    @Override
    public final Object invoke(Object value) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) value;
        // The callback keeps references to the controller and the list result; it reads the
        // selection only when the action fires.
        dialogBuilder4.addAction(2131820838, new EffectSelectedCallback2(this.controller, this.entry));
        // The button text is looked up through the captured Context, so that context has to be
        // usable when the dialog is built.
        dialogBuilder4.addButton(1, this.context.getString(2131820826), null);
        return Unit.INSTANCE;
    }

    public EffectMenuCallback(Context context2, AIStyleController aIStyleController, EffectListSuccess effectListSuccess) {
        super(1);
        this.context = context2;
        this.controller = aIStyleController;
        this.entry = effectListSuccess;
    }
}
