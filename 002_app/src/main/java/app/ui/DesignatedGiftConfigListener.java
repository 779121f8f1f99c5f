/*
 * A gift-binding listener that feeds a JSON gift config back into a DesignatedGiftEditDialog. When
 * it serves as the listener of DesignatedGiftCallback, it turns that callback's JSON back into an
 * object. Only onGiftConfigLoaded does anything; every other callback is empty.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.DesignatedGiftEditDialog;

public final class DesignatedGiftConfigListener implements ItemListener5 {
    public final DesignatedGiftEditDialog dialog;

    public DesignatedGiftConfigListener(DesignatedGiftEditDialog designatedGiftEditDialog) {
        this.dialog = designatedGiftEditDialog;
    }

    @Override
    public final void onGiftConfigLoaded(long j, String str, boolean z) {
        DesignatedGiftEditDialog designatedGiftEditDialog = this.dialog;
        // The third argument is the fallback passed to PropHelper.fromJsonOrDefault: 0L, an empty
        // string and a two-entry image list. The id and flag arguments are ignored.
        designatedGiftEditDialog.giftConfig = (DesignatedGiftConfig) PropHelper.fromJsonOrDefault(DesignatedGiftConfig.class, str, new DesignatedGiftConfig(0L, "", ListUtils.listOf(new String[]{"https://cdn-a.example/img/gift_only_all_gifts.png", "https://cdn-b.example/img/gift_only_all_gifts.png"})));
        this.dialog.refreshGiftLabel();
    }

    @Override
    public final void onGiftSelected(long j, String str) {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onGiftRemoved(long j, String str) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
    }
}
