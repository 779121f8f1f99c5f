/*
 * Consumes a loaded bitmap for the scenery board. It first attaches the bitmap to the image
 * content of the captured scenery content, then passes it to SceneryBitmapStoreAction through the
 * view model's withState, which stores it on the current board item and moves to the loaded state.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.core.contenteditor.scenery.imageselector.picture.SceneryPictureViewModel;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

public final class InitialBoardBitmapConsumer<T> implements ValueConsumer {
    public final SceneryContent content;
    public final SceneryPictureViewModel viewModel;

    public InitialBoardBitmapConsumer(SceneryContent content, SceneryPictureViewModel viewModel) {
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SceneryPictureViewModel@9b90.initialCurrentSceneryBoard$2$1");
        // The cast assumes the producer only emits Bitmap values; any other type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) value;
        ImageContent imageContent = content.imageContent;
        // When there is no image content this step is skipped, but the bitmap still reaches the
        // view model below.
        if (imageContent != null) {
            imageContent.bitmap = bitmap;
        }
        SceneryPictureViewModel sceneryPictureViewModel = viewModel;
        sceneryPictureViewModel.withState(new SceneryBitmapStoreAction(sceneryPictureViewModel, bitmap));
        TraceLogger.end("SceneryPictureViewModel@9b90.initialCurrentSceneryBoard$2$1");
    }
}
