/*
 * Gson type token that captures List of ExploreCustomTopicResponse for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.explore.data.ExploreCustomTopicResponse;

import java.util.List;

public final class CustomTopicResponseListType extends TypeToken<List<? extends ExploreCustomTopicResponse>> {
}
