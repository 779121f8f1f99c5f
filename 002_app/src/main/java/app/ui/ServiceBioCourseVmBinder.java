/*
 * Two-argument callback that ignores both of its arguments and dispatches the stored course to the
 * cell's PcsServiceBioVMV2 view model.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.powerlist.cells.ServiceBioCourseAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceBioCourseVmBinder extends LambdaBase
        implements Function2 {

    public final ServiceBioCourseAssem assem;
    public final ServiceBioCourse feature;

    public ServiceBioCourseVmBinder(ServiceBioCourseAssem serviceBioCourseAssem, ServiceBioCourse serviceBioCourse) {
        super(2);
        this.assem = serviceBioCourseAssem;
        this.feature = serviceBioCourse;
    }

    /**
     * The view model is fetched through the assem's viewModel delegate keyed by properties[0] on
     * every call; the cast fails if the delegate yields another type.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        ((PcsServiceBioVMV2) assem.viewModel$delegate.getValue(assem, ServiceBioCourseAssem.properties[0])).dispatchEvent(feature);
        return Unit.INSTANCE;
    }
}
