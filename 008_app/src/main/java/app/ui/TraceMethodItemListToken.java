/*
 * Gson type token that captures List<TraceMethodItem>, so the element type survives erasure when
 * parsing or serializing.
 */
package app.ui;

import com.bytedance.dtrace.TraceMethodItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TraceMethodItemListToken extends TypeToken<List<TraceMethodItem>> {
}
