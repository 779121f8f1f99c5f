/*
 * Two-argument callback that discards both of its arguments and dispatches the stored UI event to
 * the single-SKU cell's PcsServiceBioVMV2 view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioSingleSkuActionAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceBioSingleSkuVmBinder extends LambdaBase
        implements Function2 {

    public final ServiceBioSingleSkuActionAssem assem;
    public final ServiceBioUiEvent event;

    public ServiceBioSingleSkuVmBinder(ServiceBioSingleSkuActionAssem serviceBioSingleSkuActionAssem, ServiceBioUiEvent serviceBioUiEvent) {
        super(2);
        this.assem = serviceBioSingleSkuActionAssem;
        this.event = serviceBioUiEvent;
    }

    /**
     * The view model is looked up through the assem's viewModel delegate with properties[0] each
     * time; the cast fails if that delegate returns another type.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        ((PcsServiceBioVMV2) assem.viewModel$delegate.getValue(assem, ServiceBioSingleSkuActionAssem.properties[0])).dispatchEvent(event);
        return Unit.INSTANCE;
    }
}
