/*
 * Variant list view model that loads music chart pages with the same presenter. It keeps the given
 * model only when that model is a MusicChartModel.
 */
package app.ui;

public final class MusicChartListModelAlt extends BaseListViewModel<MusicChartModel, MusicChartPresenter<MusicChartModel>> {
    public MusicChartListModelAlt(ListAdapterHolder<?, ?> model) {
        // Any other model, including null, leaves mModel null.
        ListAdapterHolder<?, ?> newModel = null;
        if (model instanceof MusicChartModel) {
            newModel = model;
        }
        this.mModel = (MusicChartModel) newModel;
        this.mPresenter = new MusicChartPresenter<MusicChartModel>();
    }

    @Override
    public final void request(int type, FeedParam feedParam, int cursor, boolean firstPage) {
        if (this.mPresenter != null) {
            this.mPresenter.loadPage(type, feedParam.getMusicId(), feedParam.getVideoType());
        }
    }

    @Override
    public final int getPageType(int chartId) {
        // Adds 29000 to the chart id, so chart id 1 becomes page type 29001.
        return chartId + 29000;
    }
}
