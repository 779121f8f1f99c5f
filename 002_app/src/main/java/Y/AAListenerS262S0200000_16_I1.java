/*
 * Routes Animator lifecycle callbacks to one of two behaviours chosen by switching_field, and each
 * behaviour casts the two untyped slots to the types it needs. In mode 0 the listener drives a
 * fake drag on a TabViewPager: the drag begins when the animation starts and ends when the
 * animation ends, unless the pager's activity is missing or finishing. In mode 1 it copies a
 * TagVO's text into a UsOspBottomWidget's price view when the animation starts. Cancel and repeat
 * do nothing in either mode, and any other mode value turns every callback into a no-op.
 */
package Y;

import X.ContextUtils;
import X.TabViewPager;
import X.TagVO;

import android.animation.Animator;
import android.app.Activity;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.us.view.UsOspBottomWidget;

public class AAListenerS262S0200000_16_I1 implements Animator.AnimatorListener {
    /**
     * Cast to TabViewPager by the mode 0 end handler and to UsOspBottomWidget by the mode 1 start
     * handler.
     */
    public Object first;
    /**
     * Cast to TabViewPager by the mode 0 start handler and to TagVO in mode 1; a mismatched type
     * throws ClassCastException only when that callback runs.
     */
    public Object second;
    // Selects which of the merged listener behaviours this instance runs.
    public final int switching_field;

    /**
     * Stores the mode and both targets exactly as given, with no type check, so a wrong pairing
     * shows up later inside a callback.
     */
    public AAListenerS262S0200000_16_I1(Object obj, Object obj2, int i) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    public static final void onFakeDragCancel(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
    }

    public static final void onPriceTextCancel(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
    }

    public static final void onFakeDragEnd(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
        // Ending the drag is skipped when no Activity can be found from the pager's context or
        // that Activity is finishing, so a late end callback leaves the pager untouched.
        Activity findActivity = ContextUtils.findActivity(((TabViewPager) immediateSurface.first).getContext());
        if (findActivity == null || findActivity.isFinishing()) {
            return;
        }
        ((TabViewPager) immediateSurface.first).endFakeDrag();
    }

    public static final void onPriceTextEnd(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
    }

    public static final void onFakeDragRepeat(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
    }

    public static final void onPriceTextRepeat(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
    }

    public static final void onFakeDragStart(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
        ((TabViewPager) immediateSurface.second).beginFakeDrag();
    }

    /**
     * The TagVO text is read only when the price view is non-null; a null price view skips the
     * update without error.
     */
    public static final void onPriceTextStart(AAListenerS262S0200000_16_I1 immediateSurface, Animator animator) {
        TextView textView = ((UsOspBottomWidget) immediateSurface.first).priceView;
        if (textView != null) {
            textView.setText(((TagVO) immediateSurface.second).text);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // All four dispatchers use the same mode numbers; any value other than 0 or 1 reaches
        // default and returns without doing anything.
        switch (this.switching_field) {
            case 0:
                onFakeDragCancel(this, animator);
                return;
            case 1:
                onPriceTextCancel(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onFakeDragEnd(this, animator);
                return;
            case 1:
                onPriceTextEnd(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onFakeDragRepeat(this, animator);
                return;
            case 1:
                onPriceTextRepeat(this, animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onFakeDragStart(this, animator);
                return;
            case 1:
                onPriceTextStart(this, animator);
                return;
            default:
                return;
        }
    }
}
