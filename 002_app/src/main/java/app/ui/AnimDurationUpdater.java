/*
 * Lays out the two duration bars of a video animation fragment and is meant to be posted as a
 * Runnable. The primary and secondary bar views each hold a b6u and a b6v child. applyLayout
 * writes the duration text into both b6u labels and gives all four children the smaller of two
 * text sizes. It then splits the primary bar's measured width between b6u (the
 * currentDuration/totalDuration share) and b6v (the rest), and gives both bars those widths.
 * Finally it posts a FragmentRunnable with code 8 onto the primary bar; run wraps all of this in
 * trace markers.
 */
package app.ui;

import app.runnable.FragmentRunnable;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;

import online.lihon.tiktok.R;

public final class AnimDurationUpdater implements Runnable {
    public final VideoAnimFragment fragment;
    public final float currentDuration;
    public final float totalDuration;
    public final String durationText;

    public AnimDurationUpdater(VideoAnimFragment fragment, float currentDuration, float totalDuration, String durationText, long startTime, long endTime) {
        this.fragment = fragment;
        this.currentDuration = currentDuration;
        this.totalDuration = totalDuration;
        this.durationText = durationText;
    }

    public final void applyLayout() {
        TextView textView;
        float primaryTextSize;
        View child;
        ViewGroup.LayoutParams layoutParams;
        View primaryView = this.fragment.getPrimaryBarView();
        // Width left for b6v, taken from the primary bar only and reused for the secondary bar.
        // For example, a width of 300 with currentDuration 1 and totalDuration 3 gives 300 * (1 -
        // 1/3) = 200. A missing primary bar makes this 0.
        float measuredWidth = ((float) (primaryView != null ? primaryView.getMeasuredWidth() : 0)) * (1.0f - (this.currentDuration / this.totalDuration));
        View primaryView2 = this.fragment.getPrimaryBarView();
        // Width for b6u, the complementary share: 300 * (1/3) = 100 in the same example. The two
        // widths add up to the primary bar's measured width, before the int casts below truncate
        // them.
        float floatValue = ((float) (primaryView2 != null ? primaryView2.getMeasuredWidth() : 0)) * (this.currentDuration / this.totalDuration);
        View secondaryView = this.fragment.getSecondaryBarView();
        // Each lookup re-fetches the bar view and skips silently when either the bar or the child
        // is absent. Because of this, one bar can be updated while the other is not.
        if (!(secondaryView == null || (textView = (TextView) secondaryView.findViewById(R.id.b6u)) == null)) {
            textView.setText(this.durationText);
        }
        View primaryView3 = this.fragment.getPrimaryBarView();
        if (!(primaryView3 == null || (textView = (TextView) primaryView3.findViewById(R.id.b6u)) == null)) {
            textView.setText(this.durationText);
        }
        View secondaryView2 = this.fragment.getSecondaryBarView();
        if (!(secondaryView2 == null || (textView = (TextView) secondaryView2.findViewById(R.id.b6v)) == null)) {
            // Only runs when the secondary b6v label exists. Its size is the baseline, and it is
            // also the fallback when the primary b6u label or its Paint is missing.
            float textSize = textView.getPaint().getTextSize();
            VideoAnimFragment videoAnimFragment = this.fragment;
            Paint paint = null;
            View primaryView4 = videoAnimFragment.getPrimaryBarView();
            if (!(primaryView4 == null || (textView = (TextView) primaryView4.findViewById(R.id.b6u)) == null)) {
                Paint paint2 = textView.getPaint();
                if (paint2 != null) {
                    paint = paint2;
                }
            }
            if (paint != null) {
                primaryTextSize = paint.getTextSize();
            } else {
                primaryTextSize = textSize;
            }
            // Both bars and both labels get the same size, the smaller of the two. For example, 36
            // and 42 give 36 everywhere.
            float min = Math.min(textSize, primaryTextSize);
            View primaryView5 = videoAnimFragment.getPrimaryBarView();
            if (!(primaryView5 == null || (textView = (TextView) primaryView5.findViewById(R.id.b6v)) == null)) {
                textView.setTextSize(min);
            }
            View secondaryView3 = videoAnimFragment.getSecondaryBarView();
            if (!(secondaryView3 == null || (textView = (TextView) secondaryView3.findViewById(R.id.b6v)) == null)) {
                textView.setTextSize(min);
            }
            View primaryView6 = videoAnimFragment.getPrimaryBarView();
            if (!(primaryView6 == null || (textView = (TextView) primaryView6.findViewById(R.id.b6u)) == null)) {
                textView.setTextSize(min);
            }
            View secondaryView4 = videoAnimFragment.getSecondaryBarView();
            if (!(secondaryView4 == null || (textView = (TextView) secondaryView4.findViewById(R.id.b6u)) == null)) {
                textView.setTextSize(min);
            }
        }
        // Widths are written straight into each child's existing LayoutParams. A child without
        // LayoutParams keeps its current width.
        View primaryView7 = this.fragment.getPrimaryBarView();
        if (!(primaryView7 == null || (child = primaryView7.findViewById(R.id.b6v)) == null || (layoutParams = child.getLayoutParams()) == null)) {
            layoutParams.width = (int) measuredWidth;
        }
        View secondaryView5 = this.fragment.getSecondaryBarView();
        if (!(secondaryView5 == null || (child = secondaryView5.findViewById(R.id.b6v)) == null || (layoutParams = child.getLayoutParams()) == null)) {
            layoutParams.width = (int) measuredWidth;
        }
        View primaryView8 = this.fragment.getPrimaryBarView();
        if (!(primaryView8 == null || (child = primaryView8.findViewById(R.id.b6u)) == null || (layoutParams = child.getLayoutParams()) == null)) {
            layoutParams.width = (int) floatValue;
        }
        View secondaryView6 = this.fragment.getSecondaryBarView();
        if (!(secondaryView6 == null || (child = secondaryView6.findViewById(R.id.b6u)) == null || (layoutParams = child.getLayoutParams()) == null)) {
            layoutParams.width = (int) floatValue;
        }
        // Posted only after all the sizes and widths above are set, and only when the primary bar
        // exists.
        VideoAnimFragment videoAnimFragment3 = this.fragment;
        View primaryView9 = videoAnimFragment3.getPrimaryBarView();
        if (primaryView9 != null) {
            HandlerHook.viewPost(primaryView9, new FragmentRunnable(videoAnimFragment3, 8));
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The end marker is reached only when applyLayout returns, or when ExceptionFilter reports
        // the throwable as handled. A rethrown throwable skips it.
        TraceLogger.begin("VideoAnimFragment@c9a3.setAnimDuration$1$1");
        try {
            applyLayout();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoAnimFragment@c9a3.setAnimDuration$1$1");
    }
}
