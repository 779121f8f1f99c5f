/*
 * Shows and hides a page state's loading view. Hiding makes the loading view INVISIBLE and stops a
 * caption panel's animation. Showing takes a single path. The simple-progress flag animates the
 * indicator. Otherwise a hot-launch check may hide instead, and then the page state type chooses
 * V2 percentage progress, the V3 cycling text switcher, or the default caption panel animation.
 * Each path reads the loading view afresh, so it may be null.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.feed.platform.panel.pagestate.protorol.impl.baselist.FYPPageStateImp;

import java.util.List;

import online.lihon.tiktok.R;

public final class PageStateViewController implements PageStateVisibility {
    public final FYPPageStateImp pageState;

    public PageStateViewController(final FYPPageStateImp pageState) {
        this.pageState = pageState;
    }

    @Override
    public final void hide() {
        View progress = this.pageState.loadingView;
        if (progress != null) {
            // Visibility 4 is INVISIBLE, so the view keeps its layout space.
            ViewUtils.setVisibility(4, progress);
        }
        View progress1 = this.pageState.loadingView;
        // Only a caption loading panel has an animation to stop; other loading views are just
        // hidden.
        if (progress1 instanceof CaptionLoadingPanel) {
            ((CaptionLoadingPanel) progress1).stopAnimation();
        }
    }

    @Override
    public final void show() {
        // Simple progress takes precedence over every other show path.
        boolean simpleProgress = FYPPageStateImp.isSimpleProgressEnabled();
        TuxTextView percent = null;
        if (simpleProgress) {
            View progress = this.pageState.loadingView;
            if (progress != null) {
                ViewUtils.setVisibility(0, progress);
            }
            View progressContainer = this.pageState.loadingView;
            if (progressContainer != null) {
                ProgressIndicatorView indicator = (ProgressIndicatorView) progressContainer.findViewById(R.id.e26);
                if (indicator != null) {
                    // Animates from 0 to 0.3 over 4000 ms, and the listener passes each value to
                    // the indicator.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 0.3F);
                    animator.setDuration(4000L);
                    animator.addUpdateListener(new ProgressAlphaListener(indicator));
                    animator.start();
                }
            }
        } else {
            // When hot launch applies and the page is flagged to hide on hot launch, the view is
            // hidden as in hide() and show returns early.
            if (FeedLoadingConfig.isEnabledFor("homepage_hot")) {
                FYPPageStateImp page = this.pageState;
                if (page.hideOnHotLaunch) {
                    View progress = page.loadingView;
                    if (progress != null) {
                        ViewUtils.setVisibility(4, progress);
                    }
                    View progress1 = this.pageState.loadingView;
                    if (progress1 instanceof CaptionLoadingPanel) {
                        ((CaptionLoadingPanel) progress1).stopAnimation();
                    }
                    return;
                }
            }
            // For V2, prepareProgressView runs before the loading view is read, so the lookups
            // below see whatever it sets up.
            if (this.pageState.getPageStateType() == PageStateType.V2) {
                FYPPageStateImp page = this.pageState;
                page.prepareProgressView();
                View progress = page.loadingView;
                if (progress != null) {
                    ViewUtils.setVisibility(0, progress);
                }
                View labelContainer = page.loadingView;
                if (labelContainer != null) {
                    TuxTextView label = (TuxTextView) labelContainer.findViewById(R.id.tu_);
                    if (label != null) {
                        ViewUtils.updateVisibility(label, 0);
                    }
                }
                View percentContainer = page.loadingView;
                if (percentContainer != null) {
                    percent = (TuxTextView) percentContainer.findViewById(R.id.tua);
                    if (percent != null) {
                        // Shows the starting value: 0.0 times 100 rounds to 0, which gives "0%".
                        percent.setText(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append(DensityUtils.roundToInt(0.0F * 100)).append('%')));
                    }
                }
                View indicatorContainer = page.loadingView;
                if (indicatorContainer != null) {
                    LegacyProgressIndicatorView progressView = (LegacyProgressIndicatorView) indicatorContainer.findViewById(R.id.e26);
                    if (progressView != null) {
                        // The listener receives the percent label, which is still null if the
                        // label is absent, along with the page.
                        progressView.setOnProgressChanged(new ProgressChangeListener(percent, page));
                        progressView.setDisplayMode(ProgressDisplayModeLegacy.PROGRESS);
                        ProgressAnimator progressAnimator = new ProgressAnimator(progressView);
                        // The animator is kept on the page state. Its first run goes from 0 to 0.3
                        // over 1500 ms with the default interpolator.
                        page.progressAnimator = progressAnimator;
                        progressAnimator.animate(0.0F, 0.3F, 1500L, ProgressAnimator.DEFAULT_INTERPOLATOR, new ProgressAnimatorListener(progressAnimator));
                    }
                }
            } else if (this.pageState.getPageStateType() == PageStateType.V3) {
                // For V3, the switcher comes from the page's lazy value and may be null.
                AnimatedTextSwitcher textSwitcher = this.pageState.textSwitcherLazy.getValue();
                if (textSwitcher != null) {
                    int oldVisibility = textSwitcher.getVisibility();
                    textSwitcher.setVisibility(0);
                    VisibilityNotifier.onVisibilityChanged(oldVisibility, 0, textSwitcher);
                    // Start cycling the texts only once
                    if (!textSwitcher.started) {
                        // The switcher is marked started before setup, so later show calls only
                        // make it visible again.
                        textSwitcher.started = true;
                        textSwitcher.currentIndex = 0;
                        // The index is reset and any pending switch timer is cancelled before the
                        // first text appears.
                        textSwitcher.switchTimer.cancel();
                        TextSwitchAnimator switchAnimator = new TextSwitchAnimator(textSwitcher);
                        textSwitcher.resetViews();
                        TextView currentText = textSwitcher.currentTextView;
                        List texts = textSwitcher.texts;
                        int index = textSwitcher.currentIndex;
                        // The index is 0 here; with an empty text list the bounds check sets an
                        // empty string instead of reading past the end.
                        currentText.setText((CharSequence) (index >= 0 && index < texts.size() ? ListProtector.get(texts, index) : ""));
                        // The next text view is offset by 28 dp, converted by the switcher, ready
                        // for the first switch.
                        AnimatedTextSwitcher.offsetView(textSwitcher.nextTextView, textSwitcher.dpToPx(28.0F));
                        // The first switch is posted 200 ms later on the switcher's container.
                        ViewUtils.postDelayed(200L, textSwitcher.container, new DelayedTextSwitch(textSwitcher, switchAnimator));
                    }
                }
            } else {
                // For the default type, the loading view becomes VISIBLE (0) and a caption panel
                // starts animating.
                View progress = this.pageState.loadingView;
                if (progress != null) {
                    ViewUtils.setVisibility(0, progress);
                }
                View progress1 = this.pageState.loadingView;
                if (progress1 instanceof CaptionLoadingPanel) {
                    ((CaptionLoadingPanel) progress1).startAnimation();
                }
            }
        }
    }
}
