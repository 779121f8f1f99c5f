/*
 * Page change listener for the card carousel that records scroll state and selection on the
 * CardCarouselView and refreshes page transforms on each change. It reports a settled page to
 * onUserSlideSettled only after a scroll that set userScrolled.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class PageChangeListener12 extends PageChangeListener2 {
    public final CardCarouselView presenter;

    public PageChangeListener12(CardCarouselView cardCarouselView) {
        this.presenter = cardCarouselView;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        CardCarouselView cardCarouselView = this.presenter;
        cardCarouselView.scrollState = i;
        cardCarouselView.viewPager.updatePageTransforms();
        // State 1 sets userScrolled, and the flag stays set until the next state 0.
        if (i == 1) {
            this.presenter.userScrolled = true;
        } else if (i == 0) {
            this.presenter.onScrollSettled();
            CardCarouselView cardCarouselView2 = this.presenter;
            // The flag is cleared before the callback, so each such scroll reports at most once,
            // and only when the settled position holds an AiThemeState.
            if (cardCarouselView2.userScrolled) {
                cardCarouselView2.userScrolled = false;
                int currentItem = cardCarouselView2.viewPager.getCurrentItem();
                Object item = ListUtils3.getOrNull(currentItem, this.presenter.adapter.items);
                if ((item instanceof AiThemeState) && item != null) {
                    Function2 onUserSlideSettled = this.presenter.getOnUserSlideSettled();
                    if (onUserSlideSettled != null) {
                        onUserSlideSettled.invoke(Integer.valueOf(currentItem), item);
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        CardCarouselView cardCarouselView = this.presenter;
        cardCarouselView.selectedPosition = i;
        cardCarouselView.viewPager.updatePageTransforms();
        CardCarouselView cardCarouselView2 = this.presenter;
        // A selection made while the scroll state is 0 still triggers onScrollSettled, which
        // otherwise runs only from the state-0 branch above.
        if (cardCarouselView2.scrollState == 0) {
            cardCarouselView2.onScrollSettled();
        }
    }
}
