/*
 * Lazy lookup of the use-template button inside the cell's item view. findViewById searches the
 * view tree on each call and returns null when no view in it has that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.foryou.IntelligentDecorationBoardForYouPowerCell;

import kotlin.jvm.functions.Function0;

public final class ItemUseTemplateButtonLookup extends Lambda implements Function0 {
    public final IntelligentDecorationBoardForYouPowerCell cell;

    public ItemUseTemplateButtonLookup(IntelligentDecorationBoardForYouPowerCell intelligentDecorationBoardForYouPowerCell) {
        super(0);
        this.cell = intelligentDecorationBoardForYouPowerCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.use_template_button);
    }
}
