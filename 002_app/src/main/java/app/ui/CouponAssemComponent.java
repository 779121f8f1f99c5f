/*
 * Declares the list component for the coupon cell. It registers PoiOrderSubmitCouponAssemCell with
 * the recycler view and supplies a PagedDataSource for CouponModuleData. It also reports no
 * footer, no stickiness, no extra state and no service.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.osp.component.config.PoiOrderSubmitCouponAssemCell;
import com.ss.android.ugc.aweme.poi.osp.repo.model.CouponModuleData;
import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

/**
 * Component spec for the coupon cell on the order submit page.
 */
public final class CouponAssemComponent implements ComponentSpec {

    @Override
    public final void attachBinder(BulletinRecyclerView recyclerView, ComponentBinder2 binder) {
    }

    @Override
    public final ComponentFactory2<CouponModuleData> createDataSource() {
        // Each call creates a new source with the same fixed argument, so no instance is shared
        // between calls.
        return new PagedDataSource(56);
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
    public final boolean isDataValid(BaseComponentData data, boolean flag) {
        // True for any non-null data and false for null, since instanceof is false only for null
        // here.
        return (data instanceof BaseComponentData);
    }

    @Override
    public final void registerComponents(BulletinRecyclerView recyclerView) {
        recyclerView.registerCell(PoiOrderSubmitCouponAssemCell.class);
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
