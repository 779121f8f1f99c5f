/*
 * Gson type token for deserializing JSON into an NUJFlow object.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.configuration.models.NUJFlow;

public final class NujFlowType extends TypeToken<NUJFlow> {
}
