/*
 * Finds a child view inside the held picture cell's itemView by a fixed resource id, searching
 * again each time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryAiGeneratedPictureCell;

import kotlin.jvm.functions.Function0;

public final class PictureCellViewFinder extends LambdaBase implements Function0 {
    public final SceneryAiGeneratedPictureCell cell;

    public PictureCellViewFinder(SceneryAiGeneratedPictureCell sceneryAiGeneratedPictureCell) {
        super(0);
        this.cell = sceneryAiGeneratedPictureCell;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when no view with that id exists under itemView, so callers
        // must handle a null result.
        return this.cell.itemView.findViewById(online.lihon.tiktok.R.id.n66);
    }
}
