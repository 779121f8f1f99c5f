/*
 * List view model that loads music chart pages through MusicChartPresenter, using the music id and
 * video type from the feed param.
 */
package app.ui;

public final class MusicChartListModel extends BaseListViewModel<MusicDetailModel, MusicChartPresenter<MusicDetailModel>> {
    public MusicChartListModel(ListAdapterHolder model) {
        // A ChartModelMarker or a MusicDetailModel is kept as given. Anything else, including
        // null, is replaced by a new MusicDetailModel.
        if (model instanceof ChartModelMarker) {
            this.mModel = model;
        } else if (model instanceof MusicDetailModel) {
            this.mModel = model;
        } else {
            this.mModel = new MusicDetailModel();
        }
        this.mPresenter = new MusicChartPresenter<MusicDetailModel>();
    }

    @Override
    public final void request(int pageType, FeedParam feedParam, int cursor, boolean isFirstPage) {
        this.mPresenter.loadPage(pageType, feedParam.getMusicId(), feedParam.getVideoType());
    }

    @Override
    public final int getPageType(int pageType) {
        // Adds 4000 to the page type, so page type 3 becomes 4003.
        return pageType + 4000;
    }
}
