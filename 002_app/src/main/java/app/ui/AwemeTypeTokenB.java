package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * The Aweme argument is captured in this subclass's generic superclass for reflection.
 */
public final class AwemeTypeTokenB extends TypeToken<Aweme> {
    // Type token for Aweme parsing
}
