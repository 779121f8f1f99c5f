/*
 * Callback that turns a Boolean into the refreshDisabled flag of the playbook list holder found
 * for the dialog's host and playbook key. True clears the flag so refresh is allowed, and false
 * sets it.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookRefreshToggleHandler extends LambdaBase implements Function1 {
    public final PlaybookPolymerizationDialog dialog;

    public PlaybookRefreshToggleHandler(PlaybookPolymerizationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument fails on unboxing.
        boolean enabled = (Boolean) obj;
        PlaybookListHolder holder = PlaybookEditorUtils.findListHolder(this.dialog.getHost(), this.dialog.playbookKey);
        // When no holder is found the call does nothing.
        if (holder != null) {
            if (enabled) {
                holder.refreshDisabled = false;
            } else {
                holder.refreshDisabled = true;
            }
        }
        return Unit.INSTANCE;
    }
}
