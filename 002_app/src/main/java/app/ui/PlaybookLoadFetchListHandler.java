/*
 * Callback that ignores its argument and dispatches a PlaybookLoadFetchListEvent through the
 * dialog. The event parameters are built from the dialog's view pager, and 1 is passed as the
 * extra argument.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookLoadFetchListHandler extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookLoadFetchListHandler(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybookPolymerizationDialog.dispatchEvent(this.dialog, PlaybookEventParams.create(this.dialog.viewPager),
                "PlaybookLoadFetchListEvent", 1);
        return Unit.INSTANCE;
    }
}
