/*
 * Renders an e-commerce interactive sticker as a background image with a centred title of at most
 * two lines on top. The constructor builds the view tree, with the image filling the view and a
 * padded container holding the title, then calls bindModel(null) so a new view starts hidden.
 * bindSticker sends every model through bindModel. bindModel decides visibility from the title
 * text, then applies the title font, colour and background URL, with a default for each missing
 * piece.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.sticker.EcommerceStickerModel;
import com.ss.android.ugc.aweme.sticker.data.EcommerceStickerBg;
import com.ss.android.ugc.aweme.sticker.data.EcommerceStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.EcommerceStickerTitle;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import kotlin.text.b0;

public final class EcommerceStickerView extends BaseInteractStickerView<EcommerceStickerModel> {
    public final FrameLayout container;
    public final ImageTargetView imageView;
    public final TuxTextView titleView;

    @Override
    public View getView() {
        return this;
    }

    public final void bindModel(EcommerceStickerModel ecommerceStickerModel) {
        String str = null;
        // Each link of the chain may be null, and a null model, sticker or title all end with no
        // title text.
        EcommerceStickerStruct ecommerceSticker = ecommerceStickerModel != null ? ecommerceStickerModel.getEcommerceSticker() : null;
        EcommerceStickerTitle title = ecommerceSticker != null ? ecommerceSticker.getTitle() : null;
        String str2 = title != null ? title.text : null;
        // Text for which b0.LJJJJIZL returns true is handled exactly like a missing title.
        if (str2 != null && b0.LJJJJIZL(str2)) {
            str2 = null;
        }
        // The whole sticker is VISIBLE (0) only when there is a title and GONE (8) otherwise, so a
        // sticker with only a background image is never shown.
        int i = str2 != null ? 0 : 8;
        // The previous visibility is captured before the change so ViewAnimator2 receives both the
        // old and the new value.
        int visibility = getVisibility();
        setVisibility(i);
        ViewAnimator2.onVisibilityChanged(visibility, i, this);
        ViewUtils.setVisibility(this.titleView, i);
        TuxTextView tuxTextView = this.titleView;
        if (str2 == null) {
            // An empty string replaces null so a hidden title keeps no text from an earlier bind.
            str2 = "";
        }
        tuxTextView.setText(str2);
        // Falls back to font 62 when the title gives none
        this.titleView.setTuxFont(title != null && title.textFont != null ? title.textFont : 62);
        TuxTextView tuxTextView2 = this.titleView;
        Object colorResult;
        try {
            // Color.parseColor throws on strings such as "blue2" or "#12". The failure is caught,
            // wrapped in ResultFailure and then turned into null, so a bad colour falls back to
            // -1, which is opaque white, just like a missing colour.
            String str3 = title != null ? title.textColor : null;
            colorResult = str3 != null ? Integer.valueOf(Color.parseColor(str3)) : null;
            ResultWrapper.constructor_impl(colorResult);
        } catch (Throwable th) {
            colorResult = new ResultFailure(th);
            ResultWrapper.constructor_impl(colorResult);
        }
        Integer num = (Integer) (ResultWrapper.isFailure_impl(colorResult) ? null : colorResult);
        tuxTextView2.setTextColor(num != null ? num.intValue() : -1);
        // The aspect ratio is reset to 0 on every bind, not only the first.
        this.imageView.setAspectRatio(0.0f);
        ImageTargetView imageTargetView = this.imageView;
        if (ecommerceSticker != null) {
            EcommerceStickerBg bg = ecommerceSticker.getBg();
            if (bg != null) {
                str = bg.url;
            }
        }
        // A null URL is passed when the sticker or its background is missing. The two -1 arguments
        // go to the loader unchanged.
        ImageLoader9.loadImage(imageTargetView, str, -1, -1);
    }

    @Override
    public final void bindSticker(InteractStickerStruct interactStickerStruct, StickerModel stickerModel) {
        // A model of any other type binds as null, which hides the sticker.
        bindModel(stickerModel instanceof EcommerceStickerModel ? (EcommerceStickerModel) stickerModel : null);
    }

    public EcommerceStickerView(HostActivity hostActivity, InteractStickerCommonParam interactStickerCommonParam) {
        super(0, hostActivity, null, interactStickerCommonParam);
        FrameLayout frameLayout = new FrameLayout(hostActivity);
        // Both side paddings are 8dp rounded to whole pixels, for example 24 px at density 3.0,
        // and the vertical padding is zero.
        frameLayout.setPadding(DensityUtils.roundToInt(DimensionUtils.dpToPx(8)), 0, DensityUtils.roundToInt(DimensionUtils.dpToPx(8)), 0);
        this.container = frameLayout;
        ImageTargetView imageTargetView = new ImageTargetView(hostActivity);
        imageTargetView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.imageView = imageTargetView;
        TuxTextView tuxTextView = new TuxTextView(hostActivity, null, 6, 0);
        // Gravity 17 and text alignment 4 centre the text, and it wraps to at most two lines.
        tuxTextView.setGravity(17);
        tuxTextView.setMaxLines(2);
        tuxTextView.setTextColor(-1);
        tuxTextView.setTextAlignment(4);
        tuxTextView.setIncludeFontPadding(false);
        this.titleView = tuxTextView;
        // The image is added first so the title container draws above it. Both fill the view
        // because -1 is MATCH_PARENT.
        addView(this.imageView, new FrameLayout.LayoutParams(-1, -1));
        addView(this.container, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        this.container.addView(this.titleView, layoutParams);
        // Binding null here applies every default and hides the view until a model with a title
        // arrives.
        bindModel(null);
    }
}
