/*
 * Configuration lambda that sets a ComponentBuilder to build PcsCalendlyBookingDetailAssem in the
 * view with ID R.id.cdy. It follows the same pattern as BookingStatusConfig, which configures the
 * status child.
 */
package app.ui;

import X._02pH;
import X._02qW;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BookingDetailConfig extends _02pH implements Function1<ComponentBuilder, Unit> {
    public BookingDetailConfig() {
        super(1);
    }

    @Override
    public final Unit invoke(ComponentBuilder $this$configComponent) {
        $this$configComponent.assemClass = _02qW.LIZ(PcsCalendlyBookingDetailAssem.class);
        // Only the assem class and layout ID are set; nothing else on the builder is changed.
        $this$configComponent.layoutId = R.id.cdy;
        return Unit.INSTANCE;
    }
}
