/*
 * Hides the attached panel, if any, and then shows a toast with a string resource from the stored
 * context.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowToastAction4 extends LambdaBase implements Function0<Unit> {
    public final GifPanelController controller;
    public final Context context;

    public ShowToastAction4(GifPanelController gifPanelController, Context context) {
        super(0);
        this.controller = gifPanelController;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        VisibilityAction visibilityAction = this.controller.visibilityAction;
        if (visibilityAction != null) {
            visibilityAction.setVisible(false);
        }
        // The message comes from a fixed resource id looked up in this context.
        ToastUtils2.instance.showToast(this.context, this.context.getString(2131834502));
        return Unit.INSTANCE;
    }
}
