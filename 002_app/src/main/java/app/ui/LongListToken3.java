/*
 * Keeps the List<Long> element type visible to Gson at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken3 extends TypeToken<List<? extends Long>> {
}
