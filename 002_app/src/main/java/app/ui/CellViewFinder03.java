/*
 * Returns the view with id R.id.hew from the sub-wave emote cell's itemView, or null if absent;
 * nothing is cached, so every invoke repeats the findViewById search.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

import online.lihon.tiktok.R;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CellViewFinder03 extends _02pH implements Function0 {
    public final SubWaveEmoteListEmoteCell cell;

    public CellViewFinder03(SubWaveEmoteListEmoteCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return cell.itemView.findViewById(R.id.hew);
    }
}
