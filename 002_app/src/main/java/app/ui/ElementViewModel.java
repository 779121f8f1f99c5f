/*
 * Element state: the element DTO, its payment method, and a text filter that defaults to a new
 * length limiter.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;

public final class ElementViewModel extends BaseElementViewModel {
    public ElementDTO elementDto;
    public PaymentMethod paymentMethod;
    public TextFilter textFilter = new TextLimiter();
}
