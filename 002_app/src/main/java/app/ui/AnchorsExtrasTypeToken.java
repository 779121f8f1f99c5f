/*
 * Gson type token that captures AnchorsExtras as a concrete generic type for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras;

public final class AnchorsExtrasTypeToken extends TypeToken<AnchorsExtras> {
}
