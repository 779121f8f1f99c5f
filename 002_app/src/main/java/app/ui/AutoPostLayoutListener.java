/*
 * Checks, on each global layout pass, whether the auto-post tab and its switch container fit on
 * one line of the dialog. It reads the screen width and both views' widths, logs them, and acts
 * only when all three are non-zero. If the tab, the switch and a 16 dp padding do not fit, it
 * rewrites the constraint params of the tab, the switch container and the bottom container so the
 * switch sits beneath the tab. It then removes itself from the tab's observer and passes itself to
 * ListenerRegistry.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog;

import online.lihon.tiktok.R;

public final class AutoPostLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AutoPostLivingPanelDialog dialog;

    public AutoPostLayoutListener(AutoPostLivingPanelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        int screenWidth = ScreenUtils6.getScreenWidth();
        int autoPostTabWidth = 0;
        int switchContainerWidth = 0;

        View autoPostTab = dialog.autoPostTab;
        if (autoPostTab != null) {
            autoPostTabWidth = autoPostTab.getWidth();
        }

        View switchContainer = dialog.switchContainer;
        if (switchContainer != null) {
            switchContainerWidth = switchContainer.getWidth();
        }

        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("changeAutoPostSwitchLayout screenWidth ").append(screenWidth)
          .append(" autoPostTabWidth ").append(autoPostTabWidth)
          .append(" switchContainerWidth ").append(switchContainerWidth);
        Logger13.info("AutoPostLivingPanelDialog", StringBuilderUtils.toText(sb));

        // A zero width means a view is absent or not yet measured. In that case the pass does
        // nothing, not even the observer handling at the end, and waits for a later layout.
        if (screenWidth != 0 && autoPostTabWidth != 0 && switchContainerWidth != 0) {
            int padding = DimenUtils.toPx(DpConverter.dp(16));
            // Example: a 1080 px screen, a 600 px tab, a 450 px switch and padding resolving to 48
            // px give a total of 1098, so the switch is moved. A total exactly equal to the screen
            // width also moves it.
            int total = padding + autoPostTabWidth + switchContainerWidth;

            // Not enough room on one line: move the switch below the tab
            if (total >= screenWidth) {
                AutoPostLivingPanelDialog dlg = this.dialog;

                // The tab's bottom is anchored above R.id.bkj. If its params are not
                // ConstraintLayoutParams, no field changes, but resetConstraints and
                // setLayoutParams still run.
                View tab = dlg.autoPostTab;
                if (tab != null) {
                    ViewGroup.LayoutParams lp = tab.getLayoutParams();
                    ConstraintLayoutParams cLp = null;
                    if (lp instanceof ConstraintLayoutParams) {
                        cLp = (ConstraintLayoutParams) lp;
                    }
                    if (cLp != null) {
                        cLp.bottomToTop = R.id.bkj;
                    }
                    ViewUtils2.resetConstraints(tab);
                    tab.setLayoutParams(cLp);
                }

                // The switch container sets its end, top and bottom anchors to -1 and startToStart
                // to 0. It then sits below R.id.bkk and above R.id.ngw, with an 8 dp start margin
                // and a 4 dp top margin.
                ViewGroup container = dlg.switchContainer;
                if (container != null) {
                    ViewGroup.LayoutParams lp = container.getLayoutParams();
                    ConstraintLayoutParams cLp = null;
                    if (lp instanceof ConstraintLayoutParams) {
                        cLp = (ConstraintLayoutParams) lp;
                    }
                    if (cLp != null) {
                        cLp.endToEnd = -1;
                        cLp.topToTop = -1;
                        cLp.bottomToBottom = -1;
                        cLp.startToStart = 0;
                        cLp.topToBottom = R.id.bkk;
                        cLp.bottomToTop = R.id.ngw;
                        cLp.setMarginStart(DimenUtils.toPx(DpConverter.dp(8)));
                        cLp.topMargin = DimenUtils.toPx(DpConverter.dp(4));
                    }
                    ViewUtils.applyConstraints(cLp, container);
                }

                // The bottom container goes below R.id.bkj with a 20 dp top margin.
                FrameLayout bottom = dlg.bottomContainer;
                if (bottom != null) {
                    ViewGroup.LayoutParams lp = bottom.getLayoutParams();
                    ConstraintLayoutParams cLp = null;
                    if (lp instanceof ConstraintLayoutParams) {
                        cLp = (ConstraintLayoutParams) lp;
                    }
                    if (cLp != null) {
                        cLp.topToBottom = R.id.bkj;
                        cLp.topMargin = DimenUtils.toPx(DpConverter.dp(20));
                    }
                    ViewUtils.applyFrameConstraints(bottom, cLp);
                }
            }

            View tab2 = this.dialog.autoPostTab;
            if (tab2 != null) {
                ViewTreeObserver observer = tab2.getViewTreeObserver();
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(this);
                    ListenerRegistry.addListener(observer, this, ViewTreeObserver.OnGlobalLayoutListener.class);
                }
            }
        }
    }
}
