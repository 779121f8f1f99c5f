/*
 * Sets up an ImageView to show the icon of the stored EffectDisplayInfo: it sizes the view, then
 * builds, targets and submits an image request.
 */
package app.ui;

import X._02pH;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EffectIconLoader extends _02pH implements Function1<ImageView, Unit> {
    public final EffectDisplayInfo effect;

    @Override
    public Object invoke(Object o) {
        ImageView view = (ImageView) o;
        // Width -1 is LayoutParams.MATCH_PARENT; height is 184 run through DpConverter.toDp and
        // then DimenUtils.dpToPx.
        ViewUtils.setLayoutParams(view, new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(DpConverter.toDp(Integer.valueOf(184)))));
        ImageRequest2 request = ImageLoader.load(String.valueOf(this.effect.iconUrl));
        request.cacheEnabled = true;
        request.into(view);
        request.config = Bitmap.Config.ARGB_8888;
        ViewUtils.submit(request);
        return Unit.INSTANCE;
    }

    public EffectIconLoader(EffectDisplayInfo effect) {
        super(1);
        this.effect = effect;
    }
}
