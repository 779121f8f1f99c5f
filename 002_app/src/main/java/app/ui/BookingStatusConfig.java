/*
 * Configuration lambda that sets a ComponentBuilder to build PcsCalendlyBookingStatusAssem in the
 * slot R.id.v4t. BookingDetailBinder applies it through Assembler.configComponent, with the
 * booking detail assem as the other argument.
 */
package app.ui;

import X._02pH;
import X._02qW;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeeting.view.PcsCalendlyBookingStatusAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class BookingStatusConfig extends _02pH implements Function1<ComponentBuilder, Unit> {
    public BookingStatusConfig() {
        super(1);
    }

    @Override
    public final Unit invoke(ComponentBuilder receiver) {
        // The assem class and layout ID must both be set on the receiver. Invoke changes nothing
        // else and returns Unit.
        receiver.assemClass = _02qW.LIZ(PcsCalendlyBookingStatusAssem.class);
        receiver.layoutId = R.id.v4t;
        return Unit.INSTANCE;
    }
}
