package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

// Type reference for Gson deserialization
public final class AwemeTypeToken extends TypeToken<Aweme> {
}
