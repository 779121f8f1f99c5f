/*
 * Finds a child view of the picture selector cell's itemView by resource id when invoked, so the
 * lookup waits until the view is first needed.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureSelectorCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SceneryPictureViewFinder extends LambdaBase implements Function0 {
    public final SceneryPictureSelectorCell cell;

    @Override
    public final Object invoke() {
        // If the item layout holds no view with this id, findViewById returns null.
        return this.cell.itemView.findViewById(R.id.bsz);
    }

    public SceneryPictureViewFinder(SceneryPictureSelectorCell cell) {
        super(0);
        this.cell = cell;
    }
}
