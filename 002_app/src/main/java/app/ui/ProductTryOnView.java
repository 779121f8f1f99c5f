/*
 * A rounded, outlined view on a product page that shows a try-on prompt with an icon and rich
 * text. bindData fills it from TryOnData, hides it when there is no schema, and parses the
 * schema's da_info parameter into serverDaInfoMap for tracking. It sends one tracking event per
 * view instance and installs a tracked click listener. showView and hideView fade the view in and
 * out over animDurationMs, and each one cancels the other's running animator. Detaching cancels
 * both. Errors in these paths are reported rather than thrown.
 */
package app.ui;

import Y.AAListenerS348S0100000_37_I1;
import Y.ACListenerS53S0400000_37_I1;
import Y.AUListenerS269S0100000_37_I1;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextAttribute;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.Icon;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.IconAttribute;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import app.click.TrackedClickListener;

import app.clickguard.ClickGuardWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import online.lihon.tiktok.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductTryOnView extends ConstraintLayout {
    /**
     * Length of both fade animations in milliseconds, fixed at 200.
     */
    public final long animDurationMs;
    public Animator hideAnimator;
    /**
     * Stays true until the first bindData sends its tracking event, so later rebinds on the same
     * view do not send it again.
     */
    public boolean firstShow;
    public Animator showAnimator;
    public int productPicIndex;
    /**
     * Tracking values parsed from the schema's da_info query parameter. It is null when that
     * parameter is missing, empty or not valid JSON.
     */
    public HashMap<String, Object> serverDaInfoMap;

    public ProductTryOnView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProductTryOnView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.animDurationMs = 200L;
        this.firstShow = true;
        // The layout is inflated into this view itself (attach is true), so the child lookups in
        // bindData search this view's own children.
        PdpResourcePreloader.inflate2(context, R.layout.ary, this, true);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.cornerRadius = DpConverter.dp(20);
        gradientDrawableBuilder.colorAttr = R.attr.a03;
        // The fill is a rounded rectangle with a 20dp radius, coloured from a theme attribute.
        Drawable build = gradientDrawableBuilder.build(context);
        BackgroundBuilder backgroundBuilder = new BackgroundBuilder();
        backgroundBuilder.strokeWidth = DpConverter.dp(2);
        backgroundBuilder.shadowBlur = DpConverter.dp(12);
        backgroundBuilder.strokeColorAttr = R.attr.pf;
        backgroundBuilder.cornerRadius = DpConverter.dp(20);
        // A 1dp inset on every side, rounded to whole pixels.
        backgroundBuilder.padding = new Rect(DimenUtils.roundToPx(DpConverter.dp(1)), DimenUtils.roundToPx(DpConverter.dp(1)),
                DimenUtils.roundToPx(DpConverter.dp(1)), DimenUtils.roundToPx(DpConverter.dp(1)));
        // The fill and the outlined shadow layer are combined by RtlUtils.layer into one
        // background.
        setBackground(RtlUtils.layer(build, backgroundBuilder.build(context)));
        // Relative padding of 8dp start, 6dp top, 5dp end and 6dp bottom; start and end follow the
        // layout direction.
        RtlUtils.setPaddingRelative(this, DimenUtils.roundToPx(DpConverter.dp(8)),
                DimenUtils.roundToPx(DpConverter.dp(6)), DimenUtils.roundToPx(DpConverter.dp(5)), DimenUtils.roundToPx(DpConverter.dp(6)), 16);
    }

    /**
     * Static entry point for fading in. A running hide animation is cancelled first, so the two
     * fades never run at the same time.
     */
    public static void showView(ProductTryOnView productTryOnView) {
        try {
            Animator animator = productTryOnView.hideAnimator;
            if (animator != null) {
                animator.cancel();
            }
            // An already visible view gets no new animation, so repeated calls do not restart the
            // fade.
            if (productTryOnView.getVisibility() != View.VISIBLE) {
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0F, 1.0F);
                ofFloat.setDuration(productTryOnView.animDurationMs);
                ofFloat.addUpdateListener(new AUListenerS269S0100000_37_I1(productTryOnView, 34));
                ofFloat.addListener(new FadeInListener(productTryOnView, 1.0F));
                ofFloat.start();
                // Kept so that hideView and onDetachedFromWindow can cancel it.
                productTryOnView.showAnimator = ofFloat;
            }
        } catch (Throwable th) {
            // If animating throws, the end state is applied directly (visible with alpha 1) and
            // the error is reported.
            ViewUtils.setVisibility(productTryOnView, 0);
            ViewUtils.setAlpha(productTryOnView, 1.0F);
            ErrorReporter11.report(ErrorCode.ERR10017, th, null);
        }
    }

    public final void hideView() {
        try {
            // Cancelling the show animation first keeps a late fade-in from running against the
            // fade-out.
            Animator animator = this.showAnimator;
            if (animator != null) {
                animator.cancel();
            }
            // A view that is already GONE is left alone.
            if (getVisibility() != View.GONE) {
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0F, 0.0F);
                ofFloat.setDuration(this.animDurationMs);
                ofFloat.addUpdateListener(new AUListenerS269S0100000_37_I1(this, 20));
                ofFloat.addListener(new AAListenerS348S0100000_37_I1(this, 9));
                ofFloat.start();
                this.hideAnimator = ofFloat;
            }
        } catch (Throwable th) {
            // On failure the view is set GONE directly, so it still ends up hidden.
            ViewUtils.setVisibility(this, View.GONE);
            ErrorReporter11.report(ErrorCode.ERR10017, th, null);
        }
    }

    /**
     * May be called again with new data. Only the first call per view sends the tracking event,
     * and any Throwable is reported with ERR10016 instead of propagating.
     */
    public final void bindData(final TryOnData tryOnData, final PdpViewModel pdpViewModel, final ECBaseFragment eCBaseFragment) {
        try {
            String str = tryOnData.schema;
            // Without a schema the view is hidden and binding stops, leaving any earlier text,
            // icon and listener in place.
            if (str == null) {
                ViewHider.hide(this);
                return;
            }
            String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(str),
                    "da_info");
            HashMap<String, Object> hashMap = null;
            // A da_info value holding a JSON object gives a map of its keys. A missing or empty
            // parameter gives null.
            if (queryParameter != null && queryParameter.length() > 0) {
                try {
                    HashMap<String, Object> hashMap2 = new HashMap<>();
                    hashMap2.putAll(JsonMapConverter.toMap(new JSONObject(queryParameter)));
                    hashMap = hashMap2;
                } catch (JSONException e2) {
                    ErrorReporter11.report(ErrorCode.UNKNOWN_ERR, e2, null);
                }
            }
            this.serverDaInfoMap = hashMap;
            if (this.firstShow) {
                // Page tracking parameters are merged with the server map for this event.
                Map<String, Object> trackParams = pdpViewModel.trackingSource.getTrackParams("c2087.d49471");
                TryOnTrackUtils.trackEvent(hashMap, "first_image_button", pdpViewModel, null,
                        DaInfoMerger.merge(DaInfoMerger.wrap(this.serverDaInfoMap), trackParams), 16);
                this.firstShow = false;
            }
            TextView textView = (TuxTextView) findViewById(R.id.hmt);
            SmartImageView smartImageView = (SmartImageView) findViewById(R.id.hmi);
            // With no entry info, the text and icon keep their previous contents.
            ECRichText eCRichText = tryOnData.entryInfo;
            if (eCRichText != null) {
                Map<String, ECRichTextAttribute> map = eCRichText.arguments;
                if (map != null) {
                    Iterable iterable = map.values();
                    if (iterable != null) {
                        Iterator it = iterable.iterator();
                        Object e;
                        // first attribute that carries an icon
                        while (true) {
                            // If no attribute carries an icon, e ends up null and no image is
                            // loaded. The search follows the map's iteration order.
                            if (!it.hasNext()) {
                                e = null;
                                break;
                            }
                            e = it.next();
                            ECRichTextAttribute eCRichTextAttribute = (ECRichTextAttribute) e;
                            if (eCRichTextAttribute != null && eCRichTextAttribute.iconAttribute != null) {
                                break;
                            }
                        }
                        ECRichTextAttribute eCRichTextAttribute2 = (ECRichTextAttribute) e;
                        if (eCRichTextAttribute2 != null) {
                            IconAttribute iconAttribute = eCRichTextAttribute2.iconAttribute;
                            if (iconAttribute != null) {
                                ImageLoader18 imageLoader = ImageLoader18.INSTANCE;
                                Icon icon = iconAttribute.icon;
                                // A null icon gives a null image, which is still passed to the
                                // loader.
                                Image image = icon != null ? CustomColorResolver.toImage(icon, getContext()) : null;
                                imageLoader.getClass();
                                BitmapLoader11 request = ImageLoader18.load(image);
                                request.into(smartImageView);
                                ViewUtils.display(request);
                            }
                        }
                    }
                }
                if (textView != null) {
                    RichTextBuilder richTextBuilder = new RichTextBuilder(textView, "ai_try_on");
                    // The rich text is applied under the tag "ai_try_on", and the built text then
                    // replaces the label.
                    RichTextBuilder.apply(richTextBuilder, eCRichText, null, null, false, null, null, 126);
                    textView.setText(richTextBuilder.text);
                }
            }
            // The click listener captures the view model, this view, the try-on data and the
            // fragment.
            View.OnClickListener clickListener = new ACListenerS53S0400000_37_I1(pdpViewModel, this, tryOnData, eCBaseFragment, 0);
            // When ClickGuardSwitch is enabled the listener is wrapped in ClickGuardWrapper. The
            // result is always wrapped again in TrackedClickListener.
            View.OnClickListener guardedListener = ClickGuardSwitch.enabled ? new ClickGuardWrapper(clickListener) : clickListener;
            TrackedClickListener trackedClickListener = new TrackedClickListener(guardedListener);
            // In the offline environment, the view is also passed to ViewInjector before the
            // listener is set.
            if (AppContextHolder6.env.isOffline()) {
                ViewInjector.INSTANCE.injectViewListener(this);
            }
            setOnClickListener(trackedClickListener);
        } catch (Throwable th) {
            ErrorReporter11.report(ErrorCode.ERR10016, th, null);
        }
    }

    public final int getProductPicIndex() {
        return this.productPicIndex;
    }

    public final HashMap<String, Object> getServerDaInfoMap() {
        return this.serverDaInfoMap;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = this.showAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.hideAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
    }

    public final void setProductPicIndex(int i) {
        this.productPicIndex = i;
    }

    public final void setServerDaInfoMap(HashMap<String, Object> hashMap) {
        this.serverDaInfoMap = hashMap;
    }
}
