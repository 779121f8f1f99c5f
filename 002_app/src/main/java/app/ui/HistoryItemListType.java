/*
 * Gson TypeToken capturing List of SearchHistoryItem2 for generic deserialization at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class HistoryItemListType extends TypeToken<List<? extends SearchHistoryItem2>> {
}
