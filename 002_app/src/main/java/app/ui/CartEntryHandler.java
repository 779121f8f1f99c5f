/*
 * Pairs the parameters for entering the cart with the call that enters it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.EnterCartParams;

public interface CartEntryHandler {
    EnterCartParams getEnterCartParams();
    void enterCart();
}
