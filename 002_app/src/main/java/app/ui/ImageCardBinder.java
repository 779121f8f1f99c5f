/*
 * Binds an image card model. After the base binding, it styles the view as an image through
 * CardStyleUtils, using the tracking context's button binder when present, then passes a runnable
 * holding the image view, root view and model to HandlerHook.viewPost.
 */
package app.ui;

import Y.ARunnableS49S0300000_32_I1;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.stellar.base.model.ImageDO;

import online.lihon.tiktok.R;

public final class ImageCardBinder extends BaseCard2 {
    @Override
    public final int getLayoutId() {
        return R.layout.ae8;
    }

    @Override
    public final void bindView(final View view, final Object data, final BindContext bindContext) {
        ImageDO imageDO = (ImageDO) data;
        super.bindView(view, imageDO, bindContext);
        // Any other view type yields null. applyImage is still called with null, but nothing is
        // posted.
        AppCompatImageView imageView = view instanceof AppCompatImageView ? ((AppCompatImageView) view) : null;
        CardStyleUtils cardStyleUtils = CardStyleUtils.INSTANCE;
        ActionTrackingContext trackingContext = this.trackingContext;
        cardStyleUtils.applyImage(imageView, imageDO, trackingContext == null ? null : trackingContext.buttonBinder, true);
        if (imageView != null) {
            HandlerHook.viewPost(imageView, new ARunnableS49S0300000_32_I1(imageView, view, imageDO, 3));
        }
    }
}
