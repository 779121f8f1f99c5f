/*
 * A concrete TypeToken subclass keeps the TrackParams type at runtime for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.framework.base.TrackParams;

public final class TrackParamsTypeToken extends TypeToken<TrackParams> {
}
