/*
 * Debounced click handler for a single-SKU action cell. It sends the stored BioEvent through the
 * bio router with the FEATURE_LIST entry point, using the cell's content-view context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioSingleSkuActionAssem;

public final class ServiceBioSingleSkuFeatureClick extends DebouncedClickListener {
    public final ServiceBioSingleSkuActionAssem assem;
    public final BioEvent sku;

    public ServiceBioSingleSkuFeatureClick(BioEvent bioEvent, ServiceBioSingleSkuActionAssem serviceBioSingleSkuActionAssem) {
        super(300L);
        this.sku = bioEvent;
        this.assem = serviceBioSingleSkuActionAssem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        BioAssemState bioAssemState;
        BioRouter bioRouter;
        // A null view, null event, null view-model state or null router ends the click quietly;
        // the holder value itself is assumed non-null.
        if (view == null || this.sku == null || (bioAssemState = ((BioViewModelHolder) this.assem.viewModelHolder.getValue()).state) == null || (bioRouter = bioAssemState.router) == null) {
            return;
        }
        bioRouter.navigate(this.assem.getContentView().getContext(), this.sku, BioEntryPoint.FEATURE_LIST);
    }
}
