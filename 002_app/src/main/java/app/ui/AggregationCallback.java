/*
 * Callback that receives status text and lists of result maps.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface AggregationCallback {

	void onStatus(String status);

	void onResults(List<? extends Map<?, ?>> adjustedFlags);
}
