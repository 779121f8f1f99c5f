/*
 * Turns the shipping-address state into a checkout blocker and hands out the stored address only
 * while that state is READY.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress;

public final class CheckoutBlockers {
    public static final int MARKER = 0;

    /**
     * RESOLVING gives PAGE_BUSY, EMPTY or a READY state without an address gives MISSING_ADDRESS,
     * a READY state with an address gives PAGE_BUSY, and any other phase throws
     * UnknownStateException.
     */
    public static CheckoutBlock resolveBlocker(CheckoutShippingAddressState state) {
        switch (state.phase) {
            case RESOLVING:
                return new CheckoutBlock(BlockerReason.PAGE_BUSY);
            case EMPTY:
                return new CheckoutBlock(BlockerReason.MISSING_ADDRESS);
            case READY:
                if (state.address == null) {
                    return new CheckoutBlock(BlockerReason.MISSING_ADDRESS);
                }
                return new CheckoutBlock(BlockerReason.PAGE_BUSY);
            default:
                throw new UnknownStateException();
        }
    }

    public static CheckoutStoredUserAddress addressIfReady(CheckoutShippingAddressState state) {
        if (state.phase == CheckoutPhase.READY) {
            return state.address;
        }
        return null;
    }
}
