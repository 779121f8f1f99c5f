/*
 * Subclassing TypeToken keeps the List<Long> type argument available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken9 extends TypeToken<List<? extends Long>> {
}
