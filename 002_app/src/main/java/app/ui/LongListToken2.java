/*
 * Gson type token for deserializing JSON number arrays into List<Long>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken2 extends TypeToken<List<? extends Long>> {
}
