/*
 * Image request listener for one TextImageHolder and its CacheEntry3. Both failure and the final
 * image result are posted through HandlerHook.viewPost on the holder's TextView, so follow-up work
 * runs from the view's queue rather than inside the loader callback.
 */
package app.ui;

import Y.ARunnableS46S0300000_29_I1;
import Y.ARunnableS80S0200000_29_I1;

import android.graphics.drawable.Animatable;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class ImageLoadListener8 extends ImageRequestListener {
    public final TextImageHolder holder;
    public final CacheEntry3<ImageHierarchy> entry;

    public ImageLoadListener8(TextImageHolder holder, CacheEntry3<ImageHierarchy> entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        TextView textView = holder.textView;
        // The posted runnable captures both the holder and this specific entry.
        ARunnableS80S0200000_29_I1 runnable = new ARunnableS80S0200000_29_I1(holder, entry, 22);
        HandlerHook.viewPost(textView, runnable);
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        TextView textView = holder.textView;
        // Besides holder and entry, the success runnable also carries the animatable delivered
        // with the image.
        ARunnableS46S0300000_29_I1 runnable = new ARunnableS46S0300000_29_I1(holder, entry, animatable, 7);
        HandlerHook.viewPost(textView, runnable);
    }
}
