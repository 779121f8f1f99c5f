/*
 * Runnable that lays out a caption view. It gives the view a 4dp bottom margin and a centering
 * rule on its RelativeLayout params, then sets horizontal margins on the view's first child, and
 * finally makes the view visible. The mirrored flag picks the layout. Unmirrored centers the view
 * and gives the child 12dp on both sides. Mirrored drops the centering and gives the child a 72dp
 * margin on one side, chosen by the default locale's language.
 * InteractAreaComponent.updateCaptionLayout gets the same flag for the container.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaComponent;

public final class CaptionMarginAdjuster implements Runnable {
    public final View targetView;
    public final boolean mirrored;
    public final InteractAreaComponent component;
    public final View container;

    public CaptionMarginAdjuster(View targetView, boolean mirrored, InteractAreaComponent component, View container) {
        this.targetView = targetView;
        this.mirrored = mirrored;
        this.component = component;
        this.container = container;
    }

    @Override
    public void run() {
        // The trace markers bracket the margin work. The closing marker is written only when
        // adjustMargins returns or its throwable is swallowed.
        TraceLogger.begin("InteractAreaComponent@725d.captionAdjust$1");
        try {
            adjustMargins();
        } catch (Throwable th) {
            // ExceptionFilter decides whether to swallow each throwable; any it rejects is
            // rethrown before the closing trace marker is written.
            if (!ExceptionFilter.shouldCatch(th)) throw th;
        }
        TraceLogger.end("InteractAreaComponent@725d.captionAdjust$1");
    }

    public void adjustMargins() {
        android.view.ViewGroup.LayoutParams targetLp = targetView.getLayoutParams();
        // Only RelativeLayout params get the bottom margin and the centering rule. With other
        // params this block is skipped, but the child margins and visibility below still apply.
        if (targetLp instanceof android.widget.RelativeLayout.LayoutParams) {
            android.widget.RelativeLayout.LayoutParams rlp = (android.widget.RelativeLayout.LayoutParams) targetLp;
            rlp.bottomMargin = DensityUtils.dp2px(4.0d);
            if (!mirrored) {
                rlp.addRule(14); // CENTER_HORIZONTAL
                InteractAreaComponent.updateCaptionLayout((ViewGroup) container, false);
            } else {
                rlp.removeRule(14);
                InteractAreaComponent.updateCaptionLayout((ViewGroup) container, true);
            }
            // The params are written back so the view takes up the changed margin and rule.
            ViewUtils.setLayoutParams(targetView, targetLp);
        }

        // Only the first child is adjusted, and only when its params are FrameLayout params; a
        // missing child leaves its params null and skips the block.
        if (targetView instanceof android.view.ViewGroup) {
            android.view.View child = ((android.view.ViewGroup) targetView).getChildAt(0);
            android.view.ViewGroup.LayoutParams childLp = child != null ? child.getLayoutParams() : null;
            if (childLp instanceof android.widget.FrameLayout.LayoutParams) {
                if (!mirrored) {
                    android.widget.FrameLayout.LayoutParams flp = (android.widget.FrameLayout.LayoutParams) childLp;
                    flp.rightMargin = DensityUtils.dp2px(12.0d);
                    flp.leftMargin = DensityUtils.dp2px(12.0d);
                } else {
                    android.widget.FrameLayout.LayoutParams flp = (android.widget.FrameLayout.LayoutParams) childLp;
                    String lang = ViewUtils.getLanguage(java.util.Locale.getDefault());
                    if (lang != null) {
                        // For "ar", "iw" and "ur" the 72dp goes to the left margin; any other
                        // language gets it on the right. For example, a default locale with
                        // language "ur" sets leftMargin and leaves rightMargin as it was.
                        switch (lang.hashCode()) {
                            case 3121: // "ar"
                                if (lang.equals("ar")) {
                                    flp.leftMargin = DensityUtils.dp2px(72.0d);
                                    break;
                                }
                                flp.rightMargin = DensityUtils.dp2px(72.0d);
                                break;
                            case 3374: // "iw"
                                if (lang.equals("iw")) {
                                    flp.leftMargin = DensityUtils.dp2px(72.0d);
                                    break;
                                }
                                flp.rightMargin = DensityUtils.dp2px(72.0d);
                                break;
                            case 3741: // "ur"
                                if (lang.equals("ur")) {
                                    flp.leftMargin = DensityUtils.dp2px(72.0d);
                                    break;
                                }
                                flp.rightMargin = DensityUtils.dp2px(72.0d);
                                break;
                            default:
                                flp.rightMargin = DensityUtils.dp2px(72.0d);
                                break;
                        }
                    } else {
                        flp.rightMargin = DensityUtils.dp2px(72.0d);
                    }
                }
                ViewUtils.setLayoutParams(child, childLp);
            }
        }
        // Visibility 0 shows the view, whether or not either params block matched.
        ViewUtils.setVisibility(0, targetView);
    }
}
