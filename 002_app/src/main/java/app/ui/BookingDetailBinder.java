/*
 * Assembler callback that holds one PcsCalendlyBookingDetailAssem and, when invoked, configures
 * the booking status component against it. It does this by calling configComponent with the stored
 * assem and a BookingStatusConfig.
 */
package app.ui;

import X._02pH;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingDetailAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BookingDetailBinder extends _02pH implements Function1<Assembler, Unit> {
    public final PcsCalendlyBookingDetailAssem assem;
    public BookingDetailBinder(PcsCalendlyBookingDetailAssem assem2) {
        super(1);
        this.assem = assem2;
    }

    @Override
    public final Unit invoke(Assembler assembler) {
        // A fresh BookingStatusConfig is made on every call. It has no state, so repeated calls
        // configure the same class and slot.
        assembler.configComponent(this.assem, new BookingStatusConfig());
        return Unit.INSTANCE;
    }
}
