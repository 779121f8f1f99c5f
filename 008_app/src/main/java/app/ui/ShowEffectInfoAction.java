/*
 * When invoked, shows a dialog through the dialog service built from the info's title,
 * description, button text and tag, each passed through String.valueOf, with new ShareParams7 and
 * padding of 16 dp on the left and right and 24 dp on the top and bottom, converted to pixels at
 * call time.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowEffectInfoAction extends LambdaBase implements Function0<Unit> {
    public final Context context;
    public final EffectDisplayInfo info;

    @Override
    public final Object invoke() {
        // 3664 is the default-argument mask of the dialog call
        DialogDispatcher.showDialog(DialogServices.getDialogService(), this.context, String.valueOf(this.info.title), String.valueOf(this.info.description), String.valueOf(this.info.buttonText), null, new ShareParams7(), String.valueOf(this.info.tag), new Rect(DpConverter2.dpToPx(16), DpConverter2.dpToPx(24), DpConverter2.dpToPx(16), DpConverter2.dpToPx(24)), null, null, 3664);
        return Unit.INSTANCE;
    }

    /**
     * Only stores the info and the context; the info's fields are read when the action runs.
     */
    public ShowEffectInfoAction(EffectDisplayInfo effectDisplayInfo, Context context2) {
        super(0);
        this.info = effectDisplayInfo;
        this.context = context2;
    }
}
