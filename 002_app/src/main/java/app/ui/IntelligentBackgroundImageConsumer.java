/*
 * Receives a loaded bitmap for a template cell's cover. It stores the bitmap on the ImageContent
 * so later binds can reuse it, and shows it in the cell's cover image view, all inside a trace
 * span.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.templates.intelligent.managepage.IntelligentTemplateForYouDecorationCell;
import com.bytedance.android.livesdk.model.ImageContent;

public final class IntelligentBackgroundImageConsumer<T> implements Consumer {
    public final ImageContent content;
    public final IntelligentTemplateForYouDecorationCell cell;

    public IntelligentBackgroundImageConsumer(ImageContent imageContent, IntelligentTemplateForYouDecorationCell intelligentTemplateForYouDecorationCell) {
        this.content = imageContent;
        this.cell = intelligentTemplateForYouDecorationCell;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginTrace("IntelligentTemplateForYouDecorationCell@66a3.updateBackgroundImage$3");
        Bitmap bitmap = (Bitmap) o;
        this.content.bitmap = bitmap;
        CoverImageView coverImageView = this.cell.getCoverImageView();
        // The drawable is built from the value just stored on content, which is the received
        // bitmap. Its resources come from the cover view, which is looked up a second time.
        Bitmap storedBitmap = this.content.bitmap;
        BitmapDrawable bitmapDrawable = null;
        // A null bitmap yields a null drawable, which clears any earlier cover.
        if (storedBitmap != null) {
            bitmapDrawable = new BitmapDrawable(this.cell.getCoverImageView().getResources(), storedBitmap);
        }
        coverImageView.setImageDrawable(bitmapDrawable);
        TraceLogger.endTrace("IntelligentTemplateForYouDecorationCell@66a3.updateBackgroundImage$3");
    }
}
