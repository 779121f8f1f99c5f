/*
 * Gson type token capturing the delivery instruction open request type for JSON deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.address.jsb.impl.EcAddressOpenMethodIDL;

public final class DeliveryInstructionOpenRequestType extends TypeToken<EcAddressOpenMethodIDL.DeliveryInstructionOpenRequest> {
}
