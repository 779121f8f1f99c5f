/*
 * Subclassing TypeToken keeps MembershipOpenCashierParams as a generic type that Gson can read at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.MembershipOpenCashierParams;

public final class MembershipOpenCashierParamsTypeToken extends TypeToken<MembershipOpenCashierParams> {
}
