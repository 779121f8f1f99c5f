/*
 * Handles a tap on a sub-wave emote cell's delete control: it logs a "delete" action on the cell's
 * view model, then hands a SubWaveEmoteDeleteAction for that data to the model's withState.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageViewModel;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

public final class SubWaveEmoteDeleteClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteDeleteClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        SubWaveEmoteData data = cell.emoteData;
        // With no emote data bound, nothing is logged and nothing is deleted.
        if (data != null) {
            cell.getViewModel().reportAction("delete");
            SubWaveEmotePageViewModel model = cell.getViewModel();
            model.withState(new SubWaveEmoteDeleteAction(data, model));
        }
    }
}
