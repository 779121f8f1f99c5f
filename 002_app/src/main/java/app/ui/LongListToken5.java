/*
 * Reified List<Long> type given to Gson for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class LongListToken5 extends TypeToken<List<? extends Long>> {
}
