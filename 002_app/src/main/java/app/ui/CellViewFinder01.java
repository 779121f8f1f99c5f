/*
 * Looks up the view with id R.id.hem inside the sub-wave emote cell's itemView; the result is null
 * when no such view exists, and the search repeats on every invoke.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.content.emotelist.SubWaveEmoteListEmoteCell;

import online.lihon.tiktok.R;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class CellViewFinder01 extends _02pH implements Function0 {
    public final SubWaveEmoteListEmoteCell cell;

    public CellViewFinder01(SubWaveEmoteListEmoteCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return cell.itemView.findViewById(R.id.hem);
    }
}
