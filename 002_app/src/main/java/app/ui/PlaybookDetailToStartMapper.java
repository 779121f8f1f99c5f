/*
 * Turns a fetched playbook detail into a synthetic successful start response and hands it to
 * DetailStartConsumer on the main thread.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchDetailResponse;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookDetailToStartMapper<T, R> implements Mapper {
    public final PlaybookAnchorModel anchorModel;

    public PlaybookDetailToStartMapper(final PlaybookAnchorModel anchorModel) {
        this.anchorModel = anchorModel;
    }

    @Override
    public final Object apply(final Object o) {
        // The input's data must be PlaybookFetchDetailResponse.ResponseData; other types throw on
        // the cast, and null data throws on the field read.
        final BaseResponse baseResponse = (BaseResponse)o;
        final BaseResponse baseResponse2 = new ApiResponse<>();
        final PlaybookStartResponse.ResponseData responseData = new PlaybookStartResponse.ResponseData();
        final ActivePlaybook activePlaybook = new ActivePlaybook();
        // The built response always reports the playbook as existing with playStatus 1, whatever
        // the detail contained.
        activePlaybook.playStatus = 1;
        activePlaybook.playbook = ((PlaybookFetchDetailResponse.ResponseData)baseResponse.data).playbook;
        responseData.isExists = true;
        responseData.activePlaybook = activePlaybook;
        baseResponse2.data = responseData;
        return ApiCall.just(baseResponse2).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.MAIN_THREAD).doOnSuccess(new DetailStartConsumer<>(this.anchorModel));
    }
}
