/*
 * Finds the view with id R.id.hfc in the sub-wave emote cell's itemView, returning null if the
 * layout lacks it and searching again each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

import online.lihon.tiktok.R;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CellViewFinder08 extends _02pH implements Function0 {
    public final SubWaveEmoteListEmoteCell cell;

    public CellViewFinder08(SubWaveEmoteListEmoteCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return cell.itemView.findViewById(R.id.hfc);
    }
}
