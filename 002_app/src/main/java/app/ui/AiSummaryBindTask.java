/*
 * Binds an AI summary board to its view holder when run. It hands the board to the holder's
 * presenter, then finds the first board item of type 6; if that item carries scenery image
 * content, it sizes, fills and shifts the holder's image view. A bitmap already cached on the
 * content is drawn at once. Otherwise the image is loaded on the io scheduler and delivered on the
 * main scheduler to a BackgroundImageConsumer, after any earlier load on the holder is disposed.
 * run wraps the work in a trace span and rethrows only failures the filter does not ignore.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;

import java.util.Iterator;

public final class AiSummaryBindTask implements Runnable {
    public final AiSummaryBoardViewHolder holder;
    public final BindContext bindContext;
    public final SceneData sceneData;
    public final Board board;

    public AiSummaryBindTask(AiSummaryBoardViewHolder holder, Board board, BindContext bindContext, SceneData sceneData) {
        this.holder = holder;
        this.board = board;
        this.bindContext = bindContext;
        this.sceneData = sceneData;
    }

    public final void renderSummary() {
        AiSummaryBoardViewHolder boundHolder = this.holder;
        boundHolder.presenter.bindBoard(this.board, this.bindContext, -1, this.sceneData.offsetPercent, "ai_summary_panel");
        // Linear scan that keeps only the first item of type 6. item stays null when none matches,
        // including when the list is empty.
        BoardItem item = null;
        Iterator<BoardItem> iterator = this.board.boardItemList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            BoardItem next = iterator.next();
            if (next.boardItemType == 6) {
                item = next;
                break;
            }
        }
        BoardItem sceneryItem = item;
        ImageContent imageContent = null;
        // imageContent stays null when there is no such item or the item has no scenery content.
        // In that case the view is only reset below and nothing else changes.
        if (!(sceneryItem == null || sceneryItem.sceneryContent == null)) {
            imageContent = sceneryItem.sceneryContent.imageContent;
        }
        // The reset runs even when there is no image content.
        MaskImageView.reset(this.holder.imageView);
        if (imageContent != null) {
            SceneryContent sceneryContent = sceneryItem.sceneryContent;
            // Scenery type 3 fills the full container height with no mask. Any other type, or
            // missing scenery content, gets a masked image a quarter of the container tall; for
            // example, a 400 px container gives 100 px.
            if (sceneryContent == null || sceneryContent.sceneryType != 3) {
                this.holder.imageView.setMaskVisible(true);
                AiSummaryBoardViewHolder targetHolder = this.holder;
                ViewUtils4.applyHeight((int) (targetHolder.container.getHeight() * 0.25), targetHolder.imageView);
            } else {
                AiSummaryBoardViewHolder targetHolder = this.holder;
                ViewUtils4.applyHeight(targetHolder.container.getHeight(), targetHolder.imageView);
                this.holder.imageView.setMaskVisible(false);
            }
            AiSummaryBoardViewHolder imageHolder = this.holder;
            Bitmap bitmap = imageContent.bitmap;
            if (bitmap != null) {
                MaskImageView imageView = imageHolder.imageView;
                imageView.setImageDrawable(new BitmapDrawable(imageView.getResources(), bitmap));
            } else {
                // Disposing a pending earlier load keeps its late result from overwriting this
                // board's image.
                Disposable3 previous = imageHolder.disposable;
                if (!(previous == null || previous.isDisposed() || previous == null)) {
                    previous.dispose();
                }
                // The consumer stores the loaded bitmap on imageContent, so a later bind of the
                // same content takes the direct drawing branch above.
                imageHolder.disposable = (Disposable3) BitmapLoader.load(imageContent.image).subscribeOn(WorkSchedulers.io()).observeOn(UiSchedulers.main()).subscribe(new BackgroundImageConsumer<>(imageContent, imageHolder), ErrorHandlers.errorHandler);
            }
            // Container height in pixels divided by density gives dp. The translation is minus
            // offsetPercent/100 × screen width × that height; for example, offset 10, width 1080
            // and height 200 give -21600.
            float height = (((float) this.holder.container.getHeight()) * 1.0f) / DisplayMetricsUtils.getDensity();
            View view = this.holder.imageView;
            float translationY = -(this.sceneData.offsetPercent / 100.0f * ViewUtils3.getScreenWidth() * height);
            // Existing transforms are cleared first, so only this vertical offset applies.
            ViewUtils2.resetTransform(view);
            view.setTranslationY(translationY);
        }
    }

    @Override
    public void run() {
        // The span is ended only when renderSummary returns or throws an ignored failure; a
        // rethrown failure skips endTrace.
        TraceLogger.beginTrace("AiSummaryBoardViewHolder@4c1f.bind$1$3");
        try {
            renderSummary();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.endTrace("AiSummaryBoardViewHolder@4c1f.bind$1$3");
    }
}
