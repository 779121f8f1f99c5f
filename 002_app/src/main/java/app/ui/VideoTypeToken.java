/*
 * Gson TypeToken subclass capturing Video as its runtime type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class VideoTypeToken extends TypeToken<Video> {
}
