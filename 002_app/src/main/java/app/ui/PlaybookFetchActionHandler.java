/*
 * Callback that finds the playbook list holder for the dialog's host and playbook key and starts a
 * list fetch on it. The argument is ignored, and nothing happens when no holder is found.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookFetchActionHandler extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookFetchActionHandler(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybookListHolder holder = PlaybookEditorUtils.findListHolder(this.dialog.getHost(),
                this.dialog.playbookKey);
        if (holder != null) {
            holder.fetchList();
        }
        return Unit.INSTANCE;
    }
}
