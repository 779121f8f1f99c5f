/*
 * Routes frames from a ValueAnimator to one of fourteen static routines, selected by kind (0 to
 * 13). The routines fade guide bubbles, resize an anchor icon, a color marker and a container,
 * drive a counter, scroll an announcement, or start a follow-up animator. The single target field
 * is cast to whatever type the chosen routine needs. Several routine pairs have identical bodies,
 * so in those pairs kind only tells callers apart. The value type differs by kind: fades, icon
 * sizes, the marker and the halfway triggers read Float, while the container, counter and scroll
 * read Integer.
 */
package Y;

import X.CounterBinder;
import X.ResourceUtils;
import X.ViewUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multihost.biz.view.InteractionGuideLayout;
import com.bytedance.android.livesdk.impl.revenue.announcement.widget.LivePrivilegeAnnouncementWidget;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget;

public class WidgetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public Object target;
    // Selects which update routine onAnimationUpdate runs.
    public final int kind;

    public WidgetAnimationListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Kinds outside 0 to 13 do nothing.
        switch (kind) {
            case 0:
                updateContainerWidth(this, animation);
                break;
            case 1:
                updateColorMarkerWidth(this, animation);
                break;
            case 2:
                fadeCoHostBubble(this, animation);
                break;
            case 3:
                fadeCoHostBubbleSecond(this, animation);
                break;
            case 4:
                setAnchorIconWidth(this, animation);
                break;
            case 5:
                setAnchorIconHeight(this, animation);
                break;
            case 6:
                setAnchorIconWidthSecond(this, animation);
                break;
            case 7:
                setAnchorIconHeightSecond(this, animation);
                break;
            case 8:
                fadeMultiHostBubble(this, animation);
                break;
            case 9:
                fadeMultiHostBubbleSecond(this, animation);
                break;
            case 10:
                updateCounter(this, animation);
                break;
            case 11:
                playOnHalfway(this, animation);
                break;
            case 12:
                playOnHalfwaySecond(this, animation);
                break;
            case 13:
                updateAnnouncementScroll(this, animation);
                break;
        }
    }

    /**
     * Alpha follows the animated Float directly, so an animator running from 0f to 1f fades the
     * co-host bubble in.
     */
    public static final void fadeCoHostBubble(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        ConstraintLayout view = ((InteractionGuideLayout) widgetAnimationListener.target).coHostBubbleLayout;
        if (view == null) {
            view = null;
        }
        ViewUtils.setAlphaValue(view, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Same body as kind 2, applied to the same co-host bubble layout.
     */
    public static final void fadeCoHostBubbleSecond(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        ConstraintLayout view = ((InteractionGuideLayout) widgetAnimationListener.target).coHostBubbleLayout;
        if (view == null) {
            view = null;
        }
        ViewUtils.setAlphaValue(view, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Sets the multi-host bubble layout's alpha from the animated Float, as the co-host fade does.
     */
    public static final void fadeMultiHostBubble(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        ConstraintLayout view = ((InteractionGuideLayout) widgetAnimationListener.target).multiHostBubbleLayout;
        if (view == null) {
            view = null;
        }
        ViewUtils.setAlphaValue(view, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * Same body as kind 8.
     */
    public static final void fadeMultiHostBubbleSecond(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        ConstraintLayout view = ((InteractionGuideLayout) widgetAnimationListener.target).multiHostBubbleLayout;
        if (view == null) {
            view = null;
        }
        ViewUtils.setAlphaValue(view, ((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    /**
     * No flag is kept, so every frame whose value is at or above 0.5 builds and starts a new
     * AnimatorSet around the target ObjectAnimator.
     */
    public static final void playOnHalfway(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        if (((Float) valueAnimator.getAnimatedValue()).floatValue() >= 0.5f) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play((ObjectAnimator) widgetAnimationListener.target);
            animatorSet.start();
        }
    }

    /**
     * Same body as kind 11.
     */
    public static final void playOnHalfwaySecond(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        if (((Float) valueAnimator.getAnimatedValue()).floatValue() >= 0.5f) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play((ObjectAnimator) widgetAnimationListener.target);
            animatorSet.start();
        }
    }

    /**
     * The Float is truncated to whole pixels (47.9f becomes 47) and passed to this layout's own
     * setViewHeight together with its anchor icon.
     */
    public static final void setAnchorIconHeight(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        Integer size = Integer.valueOf((int) ((Float) valueAnimator.getAnimatedValue()).floatValue());
        LiveIconView liveIconView = ((InteractionGuideLayout) widgetAnimationListener.target).anchorIcon;
        LiveIconView iconView = liveIconView;
        if (liveIconView == null) {
            iconView = null;
        }
        ((InteractionGuideLayout) widgetAnimationListener.target).setViewHeight(size.intValue(), (LiveIconView) iconView);
    }

    /**
     * Same body as kind 5.
     */
    public static final void setAnchorIconHeightSecond(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        Integer size = Integer.valueOf((int) ((Float) valueAnimator.getAnimatedValue()).floatValue());
        LiveIconView liveIconView = ((InteractionGuideLayout) widgetAnimationListener.target).anchorIcon;
        LiveIconView iconView = liveIconView;
        if (liveIconView == null) {
            iconView = null;
        }
        ((InteractionGuideLayout) widgetAnimationListener.target).setViewHeight(size.intValue(), (LiveIconView) iconView);
    }

    /**
     * Width goes through the static setViewWidth, not an instance method as height does, with the
     * same truncation.
     */
    public static final void setAnchorIconWidth(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        Integer size = Integer.valueOf((int) ((Float) valueAnimator.getAnimatedValue()).floatValue());
        LiveIconView liveIconView = ((InteractionGuideLayout) widgetAnimationListener.target).anchorIcon;
        LiveIconView iconView = liveIconView;
        if (liveIconView == null) {
            iconView = null;
        }
        InteractionGuideLayout.setViewWidth(size.intValue(), (LiveIconView) iconView);
    }

    /**
     * Same body as kind 4.
     */
    public static final void setAnchorIconWidthSecond(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        Integer size = Integer.valueOf((int) ((Float) valueAnimator.getAnimatedValue()).floatValue());
        LiveIconView liveIconView = ((InteractionGuideLayout) widgetAnimationListener.target).anchorIcon;
        LiveIconView iconView = liveIconView;
        if (liveIconView == null) {
            iconView = null;
        }
        InteractionGuideLayout.setViewWidth(size.intValue(), (LiveIconView) iconView);
    }

    /**
     * Scrolls the announcement view horizontally by the animated Integer; positive values move the
     * content left. The frame is skipped while the view is absent.
     */
    public static final void updateAnnouncementScroll(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        View view = ((LivePrivilegeAnnouncementWidget) widgetAnimationListener.target).announcementView;
        if (view != null) {
            view.setScrollX(((Integer) valueAnimator.getAnimatedValue()).intValue());
        }
    }

    /**
     * Only Float values are acted on; any other value type leaves the marker unchanged.
     */
    public static final void updateColorMarkerWidth(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        View view;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float floatValue = f.floatValue();
                View colorMarker = ((DrawGuessToolbarWidget) widgetAnimationListener.target).colorMarker;
                if (colorMarker == null) {
                    colorMarker = null;
                }
                // The layout params are used without a null check; the width is truncated, so
                // 32.7f gives 32.
                ViewGroup.LayoutParams layoutParams = colorMarker.getLayoutParams();
                layoutParams.width = (int) floatValue;
                View markerView = ((DrawGuessToolbarWidget) widgetAnimationListener.target).colorMarker;
                if (markerView == null) {
                    view = null;
                } else {
                    view = markerView;
                }
                // Reapplying the edited params makes the new width take effect.
                ViewUtils.applyLayoutParams(view, layoutParams);
            }
        }
    }

    /**
     * Sets the container's width from an Integer value, falling back to 100dp in pixels when the
     * value is not an Integer.
     */
    public static final void updateContainerWidth(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = ((ViewGroup) widgetAnimationListener.target).getLayoutParams();
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num;
        int width;
        if (animatedValue instanceof Integer && (num = (Integer) animatedValue) != null) {
            width = num.intValue();
        } else {
            // A Float animator lands here on every frame, pinning the width at the 100dp fallback.
            width = (int) ResourceUtils.dpToPx(100.0f);
        }
        layoutParams.width = width;
        ViewUtils.updateLayoutParamsOf(layoutParams, (ViewGroup) widgetAnimationListener.target);
    }

    /**
     * Pushes each animated Integer straight into the counter, so an ofInt animator from 0 to 50
     * steps through the values in between.
     */
    public static final void updateCounter(WidgetAnimationListener widgetAnimationListener, ValueAnimator valueAnimator) {
        ((CounterBinder) widgetAnimationListener.target).setCount(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
