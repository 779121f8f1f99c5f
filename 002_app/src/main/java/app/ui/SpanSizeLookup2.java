/*
 * Decides each grid cell's width from the view type the presenter's adapter reports; other types
 * take one span, so three fit per row, for example type 5 gives 1 and type -1 gives 3.
 */
package app.ui;

public final class SpanSizeLookup2 extends SpanSizeLookupBase {
    public final RechargePanelPresenter2 presenter;

    public SpanSizeLookup2(RechargePanelPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int getSpanSize(int position) {
        int itemViewType = this.presenter.getAdapter().getItemViewType(position);
        // these view types fill the whole row of three spans
        return (itemViewType == -2 || itemViewType == -1 || itemViewType == 3 || itemViewType == 4 || itemViewType == 6 || itemViewType == 8 || itemViewType == 9 || itemViewType == 10) ? 3 : 1;
    }
}
