/*
 * Handles a debounced tap on the revamp bottom button by sending the bound item to the navigator
 * found in the assem's shared state, tagged with the bottom-button entry point.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

public final class BioBottomButtonClickListener extends DebouncedClickListener {
    public final PcsServiceBioContentAssemV2 assem;
    public final ServiceBioSkuItem item;

    public BioBottomButtonClickListener(PcsServiceBioContentAssemV2 assem, ServiceBioSkuItem item) {
        // Taps that come within the debounce window of 300 passed to DebouncedClickListener are
        // filtered out there before onDebouncedClick runs.
        super(300L);
        this.assem = assem;
        this.item = item;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV2 = this.assem;
            ServiceBioSkuItem serviceBioSkuItem = this.item;
            Context context = pcsServiceBioContentAssemV2.getHostContext();
            if (context != null) {
                // Shared state is read at click time, not at bind time, so handlers set after
                // binding are still used; a missing context, handler set or navigator ends the
                // click silently.
                ServiceBioHandlers handlers = ((ServiceBioAssemViewState) pcsServiceBioContentAssemV2.sharedStateLazy.getValue()).handlers;
                if (handlers != null) {
                    ServiceBioNavigator serviceBioNavigator = handlers.navigator;
                    if (serviceBioNavigator != null) {
                        serviceBioNavigator.navigate(context, serviceBioSkuItem, FeatureEntry.BOTTOM_BUTTON);
                    }
                }
            }
        }
    }
}
