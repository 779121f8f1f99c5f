/*
 * Looks up a child view by a fixed resource id inside the item view of the captured
 * SceneryPictureSelectorCell, searching again on each call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureSelectorCell;

import kotlin.jvm.functions.Function0;

public final class SceneryCellViewFinder extends LambdaBase implements Function0 {
    public final SceneryPictureSelectorCell cell;

    public SceneryCellViewFinder(final SceneryPictureSelectorCell sceneryPictureSelectorCellVar) {
        super(0);
        this.cell = sceneryPictureSelectorCellVar;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // findViewById gives null when no view with that id is in the item view's hierarchy, and
        // that null is returned as is.
        return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.n66);
    }
}
