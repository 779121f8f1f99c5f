/*
 * Gson type token describing List<Long> for JSON deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken8 extends TypeToken<List<? extends Long>> {
}
