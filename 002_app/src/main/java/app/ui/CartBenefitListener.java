/*
 * Receives a CartBenefitInfo; the listeners in this package accept null and turn it into a null
 * schema.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.cartservice.cartbenefit.model.CartBenefitInfo;

public interface CartBenefitListener {
    void onCartBenefit(CartBenefitInfo info);
}
