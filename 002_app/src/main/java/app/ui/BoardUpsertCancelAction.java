/*
 * Negative button of the upsert error prompt: reports a false result to the view model, then
 * dismisses without retrying the save.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.operations.upsert.LiveBoardUpsertViewModel;

public final class BoardUpsertCancelAction implements DialogAction2 {
    public final LiveBoardUpsertViewModel model;

    public BoardUpsertCancelAction(LiveBoardUpsertViewModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(LiveDialog it) {
        model.onResult(false);
        it.dismiss();
    }
}
