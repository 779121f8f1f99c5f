/*
 * Gson TypeToken subclass that captures ECAnchorInfo as a full type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.ECAnchorInfo;

public final class AnchorInfoTypeToken extends TypeToken<ECAnchorInfo> {
}
