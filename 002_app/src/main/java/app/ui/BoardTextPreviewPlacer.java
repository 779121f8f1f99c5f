/*
 * Positions one preview view over a rich text preview and tracks how far down the placed views
 * reach. When run, it asks the preview for the item's x/y and applies them as translations, with y
 * lifted by an offset. It then folds the view's bottom into the maxBottom holder and only after
 * that makes the view visible.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.components.richtext.RichTextPreviewView;
import com.bytedance.android.livesdk.model.BoardItem;

import kotlin.Pair;

public final class BoardTextPreviewPlacer implements Runnable {
    public final RichTextPreviewView previewView;
    public final BoardItem item;
    public final View target;
    public final long delay;
    /**
     * Running maximum of placed bottoms; any placers given the same holder can only raise it,
     * never lower it.
     */
    public final FloatHolder maxBottom;

    public BoardTextPreviewPlacer(RichTextPreviewView richTextPreviewView, BoardItem boardItem, View view, long delay, FloatHolder floatHolder) {
        previewView = richTextPreviewView;
        item = boardItem;
        target = view;
        this.delay = delay;
        maxBottom = floatHolder;
    }

    public final void placePreview() {
        Pair<Integer, Integer> previewXY = previewView.computeItemPosition(item, target);
        int intValue = previewXY.getFirst().intValue();
        int intValue2 = previewXY.getSecond().intValue();
        ViewUtils.setTranslationX(target, intValue);
        // delay is used here as a percentage of screen width, scaled by the preview's item scale:
        // delay 50, width 1080, scale 0.5 gives 0.5 × 1080 × 0.5 = 270 px upward.
        float offsetY = delay / 100.0f * ScreenUtils6.getScreenWidth() * previewView.getItemScaleToScreen();
        ViewUtils.setTranslationY(target, intValue2 - offsetY);
        // Reads translationY back after setting it, so this is the view's height plus its new
        // translation: height 100 and translation 250 give 350.
        float height = target.getHeight() + target.getTranslationY();
        if (height > maxBottom.element) {
            maxBottom.element = height;
        }
        ViewUtils4.show(target);
    }

    @Override
    public final void run() {
        TraceLogger.begin("RichTextPreviewView@872a.generateBoardTextPreviews$2");
        try {
            placePreview();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as ignorable are swallowed so a failed
            // placement stays inside the posted task; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("RichTextPreviewView@872a.generateBoardTextPreviews$2");
    }
}
