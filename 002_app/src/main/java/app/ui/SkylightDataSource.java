/*
 * Contract for a skylight card data source. It covers the name, cache presence, the current flow
 * result, paged loads, building and replacing items, and a fetchSkylightData call that takes its
 * continuation last and returns an Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.InsertStory;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface SkylightDataSource {
	String getName();

	boolean hasCache();

	SkylightListResult<? extends List<ListItem>> getFlow();

	LoadResult loadPage(int direction, String pageSource);

	List buildItems(FeedRequest request, String loadMethod, int direction, SkylightFilter filter);

	void setItems(List<? extends ListItem> items);

	/**
	 * The Continuation comes last, the same calling shape the continuation classes here use when
	 * they re-enter such fetch methods.
	 */
	Object fetchSkylightData(CoroutineScope scope, String loadMethod, boolean isLoadMore, FeedRequest request, int direction, int trigger, int listCount, int uniqueTriggerId, CoverRefreshParams coverRefreshParams, InsertStory insertParams, boolean triggerRequest, FeedSkylightListGetter listGetter, boolean reportPerfOpt, Function0 callback, Continuation continuation);
}
