/*
 * Gson type token for AnchorsExtras, a third class with the same type argument as
 * AnchorsExtrasTypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.feed.model.AnchorsExtras;

public final class AnchorsExtrasTypeTokenCopy2 extends TypeToken<AnchorsExtras> {
}
