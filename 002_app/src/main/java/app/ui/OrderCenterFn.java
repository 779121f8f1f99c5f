/*
 * Zero-arity function passing 0 to _02pH and keeping the ContentCellOrderCenterProtocol given at
 * construction; invoke reads no state and always yields Unit.INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.profile.business.commerce.ContentCellOrderCenterProtocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Order center callback; it does no work beyond returning Unit. */
public final class OrderCenterFn extends _02pH implements Function0 {
    public final ContentCellOrderCenterProtocol protocol;

    public OrderCenterFn(final ContentCellOrderCenterProtocol protocol) {
        super(0);
        this.protocol = protocol;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
