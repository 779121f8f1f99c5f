/*
 * A TypeToken subclass that lets Gson see PaymentResultReceivedEvent as a full generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.event.PaymentResultReceivedEvent;

public final class PaymentResultReceivedEventTypeToken extends TypeToken<PaymentResultReceivedEvent> {
}
