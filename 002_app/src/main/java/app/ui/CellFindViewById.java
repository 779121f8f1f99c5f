/*
 * Looks up a child view inside the cell's item view by a fixed resource id, and repeats the search
 * each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.type.SceneryLayoutTypeCell;

import kotlin.jvm.functions.Function0;

public final class CellFindViewById extends LambdaBase implements Function0 {
    public final SceneryLayoutTypeCell cell;

    public CellFindViewById(SceneryLayoutTypeCell sceneryLayoutTypeCell) {
        super(0);
        this.cell = sceneryLayoutTypeCell;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when the item view holds no view with this id.
        return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.bsz);
    }
}
