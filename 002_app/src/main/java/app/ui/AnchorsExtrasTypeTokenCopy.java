/*
 * Gson type token for AnchorsExtras, declared separately from AnchorsExtrasTypeToken with the same
 * type argument.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras;

public final class AnchorsExtrasTypeTokenCopy extends TypeToken<AnchorsExtras> {
}
