/*
 * Zero-argument lambda that looks up the view with id R.id.bsz inside the captured cell's itemView
 * and returns it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryAiGeneratedPictureCell;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SceneryPictureCellItemView extends ArityLambda implements Function0 {
    public final SceneryAiGeneratedPictureCell $cell;

    public SceneryPictureCellItemView(SceneryAiGeneratedPictureCell sceneryAiGeneratedPictureCell) {
        super(0);
        this.$cell = sceneryAiGeneratedPictureCell;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // findViewById runs again on every invoke and is not cached here, so each call walks the
        // item layout; if no view has that id, it yields null.
        return this.$cell.itemView.findViewById(R.id.bsz);
    }
}
