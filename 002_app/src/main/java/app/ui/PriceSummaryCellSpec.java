/*
 * Describes the price summary cell for a component list. Data counts as valid whenever it is
 * non-null, whatever the error flag, and each createFactory call returns a new ComponentDispatch
 * built with 62. It registers PoiOrderSubmitPriceSummaryAssemCell with the recycler view and
 * reports itself as disabled and non-sticky, with no footer, no service and no header info.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitPriceSummaryAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.PriceSummaryData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public final class PriceSummaryCellSpec implements CellSpec {

    @Override
    public ComponentService service() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isSticky(BaseComponentData data) {
        return false;
    }

    @Override
    public boolean isDataValid(BaseComponentData data, boolean hasError) {
        return data != null;
    }

    @Override
    public ComponentSpec<PriceSummaryData> createFactory() {
        return new ComponentDispatch(62);
    }

    @Override
    public boolean hasFooter() {
        return false;
    }

    @Override
    public void registerCells(BulletinRecyclerView recyclerView) {
        recyclerView.registerCell(PoiOrderSubmitPriceSummaryAssemCell.class);
    }

    @Override
    public void bind(BulletinRecyclerView recyclerView, PageItem pageItem) {
        // 不需要额外绑定
    }

    @Override
    public ComponentExtra2 getHeaderInfo() {
        return null;
    }
}
