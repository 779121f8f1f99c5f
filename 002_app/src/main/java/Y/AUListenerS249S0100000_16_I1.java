/*
 * Another animator update listener whose fixed type picks one of seven handlers, each casting
 * target to its own class on every frame. The handlers fade a view, split padding between top and
 * bottom, resize a header pager and refresh its adapter, pulse avatar scale, fade and shrink a
 * price label, and restart a looping animator set.
 */
package Y;

import X.ViewUtils;
import X.DimensionUtils;
import X.ViewUtils2;
import X.CustomView17;
import X.PriceSpanUtils;
import X.SkuHeaderHost;
import X.AvatarHolder;
import X.ShopInfoHost;
import X.HeaderPagerLayout;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuHeaderReusedAssem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem;

public class AUListenerS249S0100000_16_I1 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public Object target;

    public AUListenerS249S0100000_16_I1(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * The Float is passed unchanged as the fade view's alpha fraction.
     */
    public static final void updateFadeAlpha(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        float fadeValue = ((Float) animator.getAnimatedValue()).floatValue();
        View fadeView = ((CustomView17) l.target).fadeView;
        ViewUtils.setViewAlphaFraction(fadeView, fadeValue);
    }

    /**
     * Splits a fixed total padding between top and bottom so content slides down while the sum
     * stays paddingHeight. Example: paddingHeight 40 and fraction 0.25 give top 10 and bottom 30.
     * Left and right padding are kept.
     */
    public static final void updatePaddingTop(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        float fraction = ((Float) animator.getAnimatedValue()).floatValue();
        int paddingHeight = ((CustomView17) l.target).paddingHeight;
        int top = (int) (fraction * paddingHeight);
        int bottom = paddingHeight - top;
        View paddingView = ((CustomView17) l.target).paddingView;
        int paddingLeft = paddingView.getPaddingLeft();
        int paddingRight = ((CustomView17) l.target).paddingView.getPaddingRight();
        paddingView.setPadding(paddingLeft, top, paddingRight, bottom);
    }

    /**
     * The height is set on the params object and then reapplied through setLayoutParams after
     * forceLayout; notifyDataSetChanged then asks the pager's adapter to rebind its pages at the
     * new height.
     */
    public static final void updateHeaderPagerHeight(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        int targetHeight = (Integer) animator.getAnimatedValue();
        HeaderPagerLayout pagerLayout = (HeaderPagerLayout) l.target;
        View headerPager = pagerLayout.getCommerceHeaderPagerFromXml();
        HeaderPagerLayout headerPagerLayout = (HeaderPagerLayout) l.target;
        View headerPagerFromXml = headerPagerLayout.getCommerceHeaderPagerFromXml();
        ViewGroup.LayoutParams layoutParams = headerPagerFromXml.getLayoutParams();
        layoutParams.height = targetHeight;
        ViewUtils2.forceLayout(headerPager);
        headerPager.setLayoutParams(layoutParams);
        HeaderPagerLayout pagerWrapper = (HeaderPagerLayout) l.target;
        PagerAdapter adapter = pagerWrapper.getHeaderPagerAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads getAnimatedFraction, so the animator's value range is ignored. Example: fraction 0.25
     * and fraction 0.75 both give 0.975, and fraction 1 returns to 0.95.
     */
    public static final void updateAvatarScale(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        float progress = animator.getAnimatedFraction();
        float scale;
        // Pulse: grow from 0.95 to 1.0 in the first half, shrink back in the second
        if (progress <= 0.5f) {
            scale = 0.95f + 0.05f * (progress / 0.5f);
        } else {
            scale = 1.0f - (0.05f * ((progress - 0.5f) / 0.5f));
        }
        SmartImageView avatarView = ((AvatarHolder) l.target).getAvatarFromXml();
        if (avatarView != null) {
            ViewUtils.setViewScaleX(avatarView, scale);
            ViewUtils.setViewScaleY(avatarView, scale);
        }
    }

    /**
     * Same 0.95 to 1.0 to 0.95 curve as updateAvatarScale, applied to the ShopInfoHost avatar;
     * fraction 0.5 gives the peak of 1.0.
     */
    public static final void updateShopAvatarScale(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        float jaggyEvaluatorValue = animator.getAnimatedFraction();
        float scaleValue = jaggyEvaluatorValue <= 0.5f ?
                0.95f + 0.05f * (jaggyEvaluatorValue / 0.5f) :
                1.0f - (0.05f * ((jaggyEvaluatorValue - 0.5f) / 0.5f));
        ShopInfoHost host = (ShopInfoHost) l.target;
        ViewUtils.setViewScaleX(host.getAvatarView(), scaleValue);
        host = (ShopInfoHost) l.target;
        ViewUtils.setViewScaleY(host.getAvatarView(), scaleValue);
    }

    /**
     * Target must be a SkuHeaderHost that is also a SkuHeaderReusedAssem and a
     * SkuPanelBaseReusedAssem. Each frame first reapplies the view model's priceSpan, then sets
     * alpha to the value, or 0 when it is not a Float, then scale to 1 - alpha / dp(4). Example:
     * if dp(4) returns 8, alpha 1 gives scale 0.875.
     */
    public static final void updatePriceView(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        float alphaValue = 0.0f;
        SkuHeaderHost header = (SkuHeaderHost) l.target;
        TuxTextView priceView = ((SkuHeaderReusedAssem) header).priceView;
        if (priceView != null) {
            PriceSpanUtils.applyPriceSpan(priceView, ((SkuPanelBaseReusedAssem) header).getViewModel().priceSpan);
        }
        Object animatedValue = animator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float floatValue = (Float) animatedValue;
            if (floatValue != null) {
                alphaValue = floatValue.floatValue();
            }
        }
        header = (SkuHeaderHost)l.target;
        priceView = ((SkuHeaderReusedAssem) header).priceView;
        if (priceView != null) {
            ViewUtils.setViewAlphaValue(priceView, alphaValue);
        }
        header = (SkuHeaderHost)l.target;
        priceView = ((SkuHeaderReusedAssem) header).priceView;
        if (priceView != null) {
            float offset = alphaValue / DimensionUtils.dp(4);
            float scale = 1.0f - offset;
            ViewUtils.setViewScaleValue(priceView, scale);
        }
    }

    /**
     * Treats the Integer value as a counter: every frame whose value is 0, 1 or 2 calls start() on
     * the body's loopAnimator when it is set; values of 3 and above do nothing.
     */
    public static final void restartLoopAnimator(AUListenerS249S0100000_16_I1 l, ValueAnimator animator) {
        int loopIndex = ((Integer) animator.getAnimatedValue()).intValue();
        if (loopIndex < 3) {
            PdpBodyAssem bodyAssem = (PdpBodyAssem) l.target;
            AnimatorSet loopAnimator = bodyAssem.loopAnimator;
            if (loopAnimator != null) {
                loopAnimator.start();
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Types outside 0 to 6 ignore every frame.
        switch (this.type) {
            case 0:
                updateFadeAlpha(this, animator);
                return;
            case 1: updatePaddingTop(this, animator); return;
            case 2:
                updateHeaderPagerHeight(this, animator);
                return;
            case 3: updateAvatarScale(this, animator); return;
            case 4:
                updateShopAvatarScale(this, animator);
                return;
            case 5:
                updatePriceView(this, animator);
                return;
            case 6:
                restartLoopAnimator(this, animator);
                return;
            default:
                return;
        }
    }
}
