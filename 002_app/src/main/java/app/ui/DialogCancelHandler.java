/*
 * Cancel handler for a LiveDialog: it reports a false result to the ActionController through the
 * stored callback, dismisses the dialog, then adds "cancel" and "click_type" to the stored event
 * and sends it.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogCancelHandler implements DialogAction2 {
    public final ActionController controller;
    public final Function1<ActionResult3, Unit> resultCallback;
    public final EventBuilder3 eventBuilder;

    public DialogCancelHandler(
            ActionController controller,
            Function1<? super ActionResult3, Unit> resultCallback,
            EventBuilder3 eventBuilder) {
        this.controller = controller;
        this.resultCallback = (Function1<ActionResult3, Unit>) resultCallback;
        this.eventBuilder = eventBuilder;
    }

    @Override
    public final void onCancel(LiveDialog dialog) {
        // The result is delivered before dismiss() is called, and the event is sent only after
        // both.
        controller.setResult(resultCallback, false);
        dialog.dismiss();
        eventBuilder.addParam("cancel", "click_type");
        eventBuilder.send();
    }
}
