/*
 * An empty TypeToken subclass that carries MembershipPaymentMethodChangeEvent as its type
 * argument, for use with Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MembershipPaymentMethodChangeEvent;

public final class MembershipPaymentMethodChangeEventTypeToken extends TypeToken<MembershipPaymentMethodChangeEvent> {
}
