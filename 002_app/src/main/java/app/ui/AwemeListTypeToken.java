/*
 * Gson type token that keeps the full generic type List<Aweme> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeListTypeToken extends TypeToken<List<Aweme>> {}
