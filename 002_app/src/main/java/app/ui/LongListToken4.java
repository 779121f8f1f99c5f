/*
 * Gson type token that captures List<Long> for typed array parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken4 extends TypeToken<List<? extends Long>> {
}
