/*
 * Shows a cover image from a URL on the scene's view holder. It does nothing when the URL is empty
 * or when the holder or its cover view is absent.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageUrlLoader extends LambdaBase implements Function1<String, Unit> {
    public final CameoPlayerScene presenter;

    public ImageUrlLoader(CameoPlayerScene presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object it) {
        String url = (String) it;
        if (url.length() > 0) {
            CardItemHolder2 holder = presenter.viewHolder;
            if (holder != null) {
                SmartImageView cover = holder.coverImage;
                if (cover != null) {
                    cover.setImageURI(url);
                    // 0 is Android's VISIBLE value, so the cover is shown only after its URI has
                    // been set.
                    ViewUtils.applyVisibility(0, cover);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
