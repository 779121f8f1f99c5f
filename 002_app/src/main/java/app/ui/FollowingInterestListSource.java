/*
 * Contract for a source that loads interest list items as a skylight result and reports loading
 * and more-available state.
 */
package app.ui;

import java.util.List;

public interface FollowingInterestListSource {
	boolean isLoading();

	boolean hasMore();

	SkylightListResult<? extends List<ListItem>> loadItems(boolean useCache, boolean isHomeTabSelected);
}
