/*
 * Lazy lookup of a view inside the cell's item view by its resource id. The search runs when
 * invoked rather than at construction, and findViewById returns null if no view in the tree has
 * that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.foryou.IntelligentDecorationBoardForYouPowerCell;

import kotlin.jvm.functions.Function0;

public final class ItemCoverViewLookup extends Lambda implements Function0 {
    public final IntelligentDecorationBoardForYouPowerCell cell;

    public ItemCoverViewLookup(IntelligentDecorationBoardForYouPowerCell intelligentDecorationBoardForYouPowerCell) {
        super(0);
        this.cell = intelligentDecorationBoardForYouPowerCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.v4q);
    }
}
