/*
 * A second Gson TypeToken subclass that captures ECAnchorInfo as its type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.ECAnchorInfo;

public final class AnchorInfoTypeTokenAlt extends TypeToken<ECAnchorInfo> {
}
