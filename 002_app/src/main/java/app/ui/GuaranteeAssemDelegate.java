/*
 * Configures the guarantee component of the order submit page for the list. It supplies a
 * ComponentDispatch built with 60 as its factory and registers PoiOrderSubmitGuaranteeAssemCell as
 * the cell class. Any non-null data counts as valid and no data counts as empty, while preload and
 * the footer are both turned off.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitGuaranteeAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSubmitGuaranteeData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/**
 * 订单提交页保障组件的配置：注册 {@link PoiOrderSubmitGuaranteeAssemCell}，数据非空即有效。
 */
public final class GuaranteeAssemDelegate implements ComponentSpec {

    @Override
    public final ComponentFactory2<OrderSubmitGuaranteeData> createFactory() {
        return new ComponentDispatch(60);
    }

    @Override
    public final void registerCells(PowerListView listView) {
        listView.registerCell(PoiOrderSubmitGuaranteeAssemCell.class);
    }

    @Override
    public final boolean isPreloadEnabled() { return false; }

    @Override
    public final void bindItem(PowerListView listView, PageItem item) {}

    @Override
    public final boolean isDataValid(BaseComponentData data, boolean c) {
        // The boolean flag is ignored, so validity depends only on the data being non-null.
        return data != null;
    }

    @Override
    public final boolean isFooterVisible() { return false; }

    @Override
    public final ComponentExtra2 getExtraData() { return null; }

    @Override
    public final boolean isEmptyData(BaseComponentData data) { return false; }

    @Override
    public final ComponentService service() { return null; }
}
