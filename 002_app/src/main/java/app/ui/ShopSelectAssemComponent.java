/*
 * Declares the list component for the shop-select cell. It registers
 * PoiOrderSubmitShopSelectAssemCell with the recycler view and supplies a PagedDataSource for
 * ShopInfoData. It also reports no footer, no stickiness, no extra state and no service.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitShopSelectAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.ShopInfoData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/**
 * Component spec for the shop-select cell on the order submit page.
 */
public final class ShopSelectAssemComponent implements ComponentSpec {

    @Override
    public final void attachBinder(BulletinRecyclerView recyclerView, ComponentBinder2 binder) {
    }

    @Override
    public final ComponentFactory2<ShopInfoData> createDataSource() {
        // A new source is created on every call with the same fixed argument, so no instance is
        // shared between calls.
        return new PagedDataSource(64);
    }

    @Override
    public final boolean hasFooter() {
        return false;
    }

    @Override
    public final boolean isFooterData(BaseComponentData data) {
        return false;
    }

    @Override
    public final boolean isDataValid(BaseComponentData data, boolean hasFooter) {
        // Accepts any non-null data and rejects null, because instanceof is false only for null
        // here.
        return data instanceof BaseComponentData;
    }

    @Override
    public final void registerComponents(BulletinRecyclerView recyclerView) {
        recyclerView.registerCell(PoiOrderSubmitShopSelectAssemCell.class);
    }

    @Override
    public final boolean isSticky() {
        return false;
    }

    @Override
    public final ComponentExtra2 getExtraState() {
        return null;
    }

    @Override
    public final ComponentService service() {
        return null;
    }
}
