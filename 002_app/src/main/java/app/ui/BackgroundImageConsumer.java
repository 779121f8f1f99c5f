/*
 * Receives a loaded bitmap for an AI summary board's background. It stores the bitmap on the
 * ImageContent so later binds can reuse it, and shows it in the holder's image view, all inside a
 * trace span.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.livesdk.model.ImageContent;

public final class BackgroundImageConsumer<T> implements Consumer {
    public final ImageContent content;
    public final AiSummaryBoardViewHolder viewHolder;

    public BackgroundImageConsumer(ImageContent imageContent, AiSummaryBoardViewHolder viewHolder) {
        this.content = imageContent;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginTrace("AiSummaryBoardViewHolder@4c1f.updateBackgroundImage$3");
        Bitmap bitmap = (Bitmap) o;
        this.content.bitmap = bitmap;
        MaskImageView imageView = this.viewHolder.imageView;
        BitmapDrawable bitmapDrawable = null;
        // A null result sets a null drawable, clearing the image view rather than leaving an
        // earlier image in place.
        if (bitmap != null) {
            bitmapDrawable = new BitmapDrawable(imageView.getResources(), bitmap);
        }
        imageView.setImageDrawable(bitmapDrawable);
        TraceLogger.endTrace("AiSummaryBoardViewHolder@4c1f.updateBackgroundImage$3");
    }
}
