/*
 * Callback that closes the dialog with code 1 when passed true and does nothing on false. It
 * returns Unit in both cases.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookCloseOnTrueHandler extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookCloseOnTrueHandler(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed directly, so a null argument throws instead of being treated as
        // false.
        if (((Boolean) obj)) {
            this.dialog.close(1);
        }
        return Unit.INSTANCE;
    }
}
