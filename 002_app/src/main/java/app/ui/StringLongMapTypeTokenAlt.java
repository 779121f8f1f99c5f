/*
 * Second Gson TypeToken for the same Map<String, ? extends Long> type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringLongMapTypeTokenAlt
extends TypeToken<Map<String, ? extends Long>> {
}
