/*
 * Page-change callback for the billboard pager. It keeps the page indicator in step with
 * scrolling, reports a horizontal slide, and publishes the selected page to the view state.
 */
package app.ui;

public final class TabPageChangeListener extends PageChangeCallback {
	public final BillboardPagerView pager;

	public TabPageChangeListener(BillboardPagerView pager) {
		super();
		this.pager = pager;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		// State 0 clears the reported flag. State 1 may report once. Any other state leaves the
		// flag as it is.
		if (state != 0) {
			if (state == 1) {
				BillboardPagerView view = pager;
				// The horizontal slide is reported once per drag.
				if (!view.slideReported && view.adapter.getItemCount() > 1) {
					pager.reportEvent("horizontal_slide", null);
					pager.slideReported = true;
				}
			}
			return;
		}
		pager.slideReported = false;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		PageIndicatorView indicator = pager.indicator;
		// Clamps the position into 0..pageCount-1. For example, position 5 with 3 pages gives 2,
		// and with 0 pages gives 0.
		indicator.currentPage = Math.min(Math.max(0, position), Math.max(0, indicator.pageCount - 1));
		indicator.pageOffset = indicator.pageCount > 0 ? Math.max(0.0F, Math.min(positionOffset, 1.0F)) : 0.0F;
		indicator.invalidate();
	}

	@Override
	public final void onPageSelected(int position) {
		PageIndicatorView indicator = pager.indicator;
		indicator.currentPage = Math.min(Math.max(0, position), Math.max(0, indicator.pageCount - 1));
		indicator.pageOffset = 0.0F;
		indicator.invalidate();
		pager.getViewState().selectedPage.setValue(position);
		BillboardPagerView view = pager;
		// onPageShown fires only when the position changes, so reselecting the current page does
		// not repeat it.
		if (position != view.selectedPosition) {
			view.selectedPosition = position;
			view.onPageShown(position);
		}
	}
}
