/*
 * On tap, starts editing in the sub-wave emote cell and then logs an "edit" action through its
 * view model; unlike delete, it runs even when no emote data is bound.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

public final class SubWaveEmoteEditClickListener implements View.OnClickListener {
    public final SubWaveEmoteListEmoteCell cell;

    public SubWaveEmoteEditClickListener(SubWaveEmoteListEmoteCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        cell.startEdit();
        cell.getViewModel().reportAction("edit");
    }
}
