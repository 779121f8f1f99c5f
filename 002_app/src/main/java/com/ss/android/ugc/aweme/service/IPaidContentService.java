/*
 * Contract for paid series data. It fetches series detail, episodes and video lists, and exposes
 * cached collections and episode info. It also reports progress and status, sets favorite and
 * watched markers, prefetches, shows a dialog and submits a mid-insert request. Several calls
 * return Object or a raw Observable2, so callers cast the results.
 */
package com.ss.android.ugc.aweme.service;

import X._03X3;
import app.ui.EpisodeInfo;
import app.ui.LoadContinuation;
import app.ui.Observable2;
import app.ui.RxObservable;
import app.ui.SeriesEpisodeQuery;
import app.ui.SeriesEpisodeSource;
import app.ui.SeriesPageState;

import Y.ADListenerS433S0100000_24_I1;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse;
import com.ss.android.ugc.aweme.model.PineDramaMidInsertRequest;

import java.util.List;
import java.util.Map;

public interface IPaidContentService {
    void cancelSeriesFetch(String extraComposeMode);

    boolean checkSeriesStatus(String extraComposeMode);

    void clearSeriesData();

    void deleteSeriesFromCache(String extraComposeMode);

    /**
     * fetchSeriesDetail and fetchSeriesEpisodes both take a long id but different query types:
     * SeriesEpisodeQuery and SeriesEpisodeSource.
     */
    Object fetchSeriesDetail(long seriesId, SeriesEpisodeQuery query);

    Object fetchSeriesEpisodes(long seriesId, SeriesEpisodeSource query);

    /**
     * The first parameter is a primitive boolean, query is a nullable Long and observer is a
     * primitive long; the last argument is bounded by PaidContentVideoListResponse.
     */
    Object fetchSeriesVideoList(boolean seriesId, Long query, long observer, _03X3<? super PaidContentVideoListResponse> frontRatio);

    /**
     * Maps Long keys to CollectionDetailModel values.
     */
    Map<Long, CollectionDetailModel> getSeriesCollections();

    EpisodeInfo getSeriesEpisodeInfo(long extraComposeMode, String seriesId);

    RxObservable getSeriesProgressModel(long seriesId);

    /**
     * Takes seven arguments: two longs, two floats, two ints and a boolean. It returns an
     * Observable2 of BaseResponse.
     */
    Observable2<BaseResponse> reportSeriesProgress(long query, long extraComposeMode, float observer, float frontRatio, int maxContentLength, int maxConcurrentCount, boolean root);

    /**
     * Returns a raw Observable2 and takes an int as its first parameter, whereas the other
     * id-taking calls use long.
     */
    Observable2 requestSeriesList(int seriesId, long observer, Long query);

    Observable2<BaseResponse> requestSeriesStatus(String extraComposeMode);

    void setSeriesFavorite(long query, boolean extraComposeMode);

    void showSeriesDialog(String seriesId, String observer, Aweme frontRatio, String extraComposeMode, FragmentManager composeUtilsMode, ADListenerS433S0100000_24_I1 maxLen);

    /**
     * Takes nine arguments, including two raw Lists and a nullable Boolean; the
     * PineDramaMidInsertRequest comes second to last and the result is returned as Object.
     */
    Object submitMidInsert(SeriesPageState seriesId, Boolean query, String observer, String frontRatio, List composeUtilsMode, List maxLen, String component2, PineDramaMidInsertRequest ratio, LoadContinuation chunks);

    void markSeriesWatched(long extraComposeMode);

    void prefetchSeries(String extraComposeMode);
}
