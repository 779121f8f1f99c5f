/*
 * Gson type token preserving List<Long> so parsed numbers become Long values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken6 extends TypeToken<List<? extends Long>> {
}
