/*
 * Captures List<Long> as a concrete type for Gson array parsing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken7 extends TypeToken<List<? extends Long>> {
}
