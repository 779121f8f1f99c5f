package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Gson TypeToken for {@link Aweme}. */
public final class AwemeTypeToken2 extends TypeToken<Aweme> {
    /**
     * Subclassing captures Aweme as the generic type that Gson reads at runtime.
     */
    public AwemeTypeToken2() {
    }
}
