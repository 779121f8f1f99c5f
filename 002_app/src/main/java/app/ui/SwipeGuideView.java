/*
 * Vertical layout showing a guide icon and a text, with an animator that moves the icon up and
 * back. The constructor inflates the layout into this view and looks up both children. It
 * configures the animation but does not start it.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class SwipeGuideView extends LinearLayout {

    public final TuxIconView guideIcon;
    public final TuxTextView textView;
    public final ObjectAnimator animator;

    public SwipeGuideView(Context context) {
        super(context, null, 0);
        float density = DimensionUtils3.getDensity();
        // The upward offset is six density units in pixels; for example, 18 px at density 3.0.
        float offsetSpan = 6 * density;
        LayoutInflater inflater = ViewUtils.getInflater(context);
        ViewUtils.inflate(R.layout.t8, inflater, this);
        this.guideIcon = this.findViewById(R.id.m4g);
        this.textView = this.findViewById(R.id.tv_ep_slide_guide);
        this.animator = ObjectAnimator.ofFloat(this.guideIcon, "translationY", 0.0F, -offsetSpan, 0.0F);
        ObjectAnimator objectAnimator = this.animator;
        objectAnimator.setDuration(1000L);
        // A repeat count of 3 plays the one-second cycle four times in total.
        objectAnimator.setRepeatCount(3);
        TimeInterpolator interpolator = InterpolatorFactory.createDefault();
        objectAnimator.setInterpolator(interpolator);

        // Set after inflation, so the inflated children are stacked top to bottom.
        this.setOrientation(VERTICAL);
    }

    public TuxIconView getGuideIcon() {
        return this.guideIcon;
    }

    public TuxTextView getTextView() {
        return this.textView;
    }
}
