/*
 * Contract for loading related videos and delivering the RelatedVideosDataResponse to a callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RelatedVideosLoader {
    void loadRelatedVideos(Function1<? super RelatedVideosDataResponse, Unit> callback);
}
