/*
 * Declares the GET request for a creator's paid collection list, along with a static slot that
 * holds an instance of the API interface.
 */
package com.ss.android.ugc.aweme.series.serieslist.api;

import common.Observable2;
import app.ui.GetRequest;
import common.Query;
import common.Path;

import com.ss.android.ugc.aweme.model.PaidCollectionListResponse;

public final class SeriesListApi {
    public static GetPaidCollectionListApi api;

    public interface GetPaidCollectionListApi {
        /**
         * The whole request path comes from the path argument, inserted with encode set to false
         * so its characters are not encoded; paging uses cursor and count.
         */
        @GetRequest("{path}")
        Observable2<PaidCollectionListResponse> getPaidCollectionList(@Path(encode = false, value = "path") String path, @Query("creator_uid") long creatorUid, @Query("list_source") int listSource, @Query("cursor") long cursor, @Query("count") int count, @Query("room_id") Long roomId, @Query("has_pagination") Boolean hasPagination);
    }
}
