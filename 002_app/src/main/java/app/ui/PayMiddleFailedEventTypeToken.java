/*
 * Holds PayMiddleFailedEvent as a TypeToken type argument so Gson can resolve it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PayMiddleFailedEvent;

public final class PayMiddleFailedEventTypeToken extends TypeToken<PayMiddleFailedEvent> {
}
