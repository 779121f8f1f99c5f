/*
 * One-argument callback that ignores its argument and marks the auto-start dialog as no longer
 * showing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoStartDismissCallback extends LambdaBase implements Function1 {

    public final PlaybookAutoStartDialog dialog;

    public AutoStartDismissCallback(PlaybookAutoStartDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        // setShowing(false) runs on every invoke, and the return is always Unit, so callers get no
        // result back.
        PlaybookAutoStartDialog dialog = this.dialog;
        dialog.setShowing(false);
        return Unit.INSTANCE;
    }
}
