/*
 * Receives a loaded bitmap, resizes it to the resolved target size and puts it in the ImageView.
 * The bitmap is shown either as a stretchable nine-patch built from cap insets or as a plain
 * bitmap, and completion is then signalled through onLoaded. All settings are fixed at
 * construction by renderImageBackground, which also sets the view's scale type beforehand;
 * scaleType is kept here only for the log line.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.android.livesdk.model.EdgeInsets;
import com.bytedance.android.livesdk.model.RichTextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageBackgroundRenderer<T> implements Consumer2 {
    /**
     * True only when the caller found at least one cap inset side greater than zero.
     */
    public final boolean useCapInsets;
    public final EdgeInsets capInsets;
    /**
     * Target size in pixels; a value of 0 or less on either axis skips resizing.
     */
    public final int targetWidth;
    public final RichTextStyle style;
    public final ImageView imageView;
    public final String logTag;
    public final ImageView.ScaleType scaleType;
    public final Function0<Unit> onLoaded;
    public final int targetHeight;

    public ImageBackgroundRenderer(int i, int i2, boolean z, EdgeInsets edgeInsets, RichTextStyle richTextStyle, ImageView imageView, String str, ImageView.ScaleType scaleType, Function0<Unit> function0) {
        this.targetWidth = i;
        this.targetHeight = i2;
        this.useCapInsets = z;
        this.capInsets = edgeInsets;
        this.style = richTextStyle;
        this.imageView = imageView;
        this.logTag = str;
        this.scaleType = scaleType;
        this.onLoaded = function0;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ImageBackgroundRenderer@560f.render$2");
        Bitmap bitmap = (Bitmap) obj;
        // Scales with filtering only when both targets are positive and differ from the bitmap's
        // size. A 100x40 bitmap with a target of 200x80 becomes 200x80, while a target width of 0
        // keeps it at 100x40.
        Bitmap createScaledBitmap = (this.targetWidth <= 0 || this.targetHeight <= 0 || (bitmap.getWidth() == this.targetWidth && bitmap.getHeight() == this.targetHeight)) ? bitmap : Bitmap.createScaledBitmap(bitmap, this.targetWidth, this.targetHeight, true);
        if (this.useCapInsets && this.capInsets != null) {
            EdgeInsets insets = this.capInsets;
            // All four insets share one mode and go through resolveInsetPx, so negative values end
            // up as 0px.
            int i = insets.mode;
            int resolveInsetPx = ImageBackgroundRendererKt.resolveInsetPx(i, this.style, insets.left);
            int resolveInsetPx2 = ImageBackgroundRendererKt.resolveInsetPx(i, this.style, insets.top);
            int resolveInsetPx3 = ImageBackgroundRendererKt.resolveInsetPx(i, this.style, insets.right);
            int resolveInsetPx4 = ImageBackgroundRendererKt.resolveInsetPx(i, this.style, insets.bottom);
            // The insets are applied to the resized bitmap, not the source one.
            this.imageView.setImageDrawable(new NinePatchDrawable(createScaledBitmap, new NinePatchInsets(resolveInsetPx, resolveInsetPx2, resolveInsetPx3, resolveInsetPx4), NinePatchStretchMode.STRETCH));
            ParagraphLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(this.logTag).append(" 9patch loaded src=").append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append(" -> resized=").append(createScaledBitmap.getWidth()).append('x').append(createScaledBitmap.getHeight()).append("px; capInsetsPx=(t=").append(resolveInsetPx2).append(", r=").append(resolveInsetPx3).append(", b=").append(resolveInsetPx4).append(", l=").append(resolveInsetPx).append(')')));
        } else {
            this.imageView.setImageBitmap(createScaledBitmap);
            ParagraphLogger.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append(this.logTag).append(" fill_mode loaded src=").append(bitmap.getWidth()).append('x').append(bitmap.getHeight()).append(" -> rendered=").append(createScaledBitmap.getWidth()).append('x').append(createScaledBitmap.getHeight()).append("px (scaleType=").append(this.scaleType).append(')')));
        }
        // Runs in both branches, and only after the image is set on the view.
        this.onLoaded.invoke();
        TraceLogger.end("ImageBackgroundRenderer@560f.render$2");
    }
}
