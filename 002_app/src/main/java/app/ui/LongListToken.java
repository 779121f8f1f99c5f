/*
 * Gson type token capturing List<Long> so element types survive erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken extends TypeToken<List<? extends Long>> {
}
