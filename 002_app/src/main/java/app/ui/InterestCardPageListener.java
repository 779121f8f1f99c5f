/*
 * Page-change listener armed after an interest-card submit. On the next single-argument page
 * selection it launches an InterestCardDelayTask with 500L in the component's lifecycle scope,
 * marks the submit finished, and removes itself from the pager ability. The other callbacks,
 * including the two-argument onPageSelected, do nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.feed.interest.card.InterestCardCellComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class InterestCardPageListener implements OnPageChangeListener {
    public final InterestCardCellComponent component;

    public InterestCardPageListener(InterestCardCellComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageSelected(int i) {
        InterestCardCellComponent target = this.component;
        // getClass() throws a NullPointerException here if the component is null, before any task
        // is launched.
        target.getClass();
        // The task runs in the component's lifecycle scope, so it is bound to that owner's
        // lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(target), null, null, new InterestCardDelayTask(500L, target, null), 3);
        this.component.onSubmitFinished();
        // When the ability lookup yields null, the listener stays registered and runs again on the
        // next selection.
        IViewPagerComponentAbility value = (IViewPagerComponentAbility) this.component.viewPagerAbility.getValue();
        if (value != null) {
            value.removePageChangeListener(this);
        }
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onPageUnSelected(PageInfo2 pageInfo2) {
    }
}
