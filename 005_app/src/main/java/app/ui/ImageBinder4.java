/*
 * Loads a top image from a URL into a SmartImageView: an optional controller is attached and bound
 * first, then a request with placeholder, tag and optional rounded corners is targeted at the
 * view, passed to the nimble binding and displayed.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.search.NimbleMobAbility;

import java.util.Map;

import kotlin.text.StringsKt;

public final class ImageBinder4 {
    public static final int DEFAULT_VALUE = 0;

    public static void loadTop1Image(ImageLoadParams params) {
        ImageController controller = params.controller;
        // The controller is bound even when the URL turns out blank, because the URL check comes
        // after this block.
        if (controller != null) {
            controller.attachView(params.view);
            controller.bindData(params.view, params.extras, params.url);
        }
        SmartImageView imageView = params.imageView;
        String url = params.url;
        Drawable placeholder = params.placeholder;
        View view = params.view;
        Map<String, Object> extras = params.extras;
        ImageController controller2 = params.controller;
        NimbleMobAbility ability = params.ability;
        if (url == null || StringsKt.isBlank(url)) {
            return;
        }
        ImageRequest request = ImageLoader.fromUrl(url);
        request.setPlaceholder(placeholder);
        // The placeholder doubles as the error image.
        request.setErrorImage(placeholder);
        request.setTag("top1_aigc_image");
        Float f = params.cornerRadius;
        if (f != null) {
            float floatValue = f;
            // Only a positive radius adds rounded display options; null, zero or negative leaves
            // square corners.
            if (!(floatValue <= 0.0f)) {
                ImageDisplayOptions options = new ImageDisplayOptions();
                options.cornerRadius = floatValue;
                options.overlayMode = OverlayMode.BITMAP_ONLY;
                request.displayConfig = new CircleOptions(options);
            }
        }
        request.into(imageView);
        SearchServiceProxy.INSTANCE.bindSearchNimble(request, extras, url, view, controller2, ability);
        ViewUtils.display(request);
    }
}
