/*
 * Wraps a populate response's playbook in a synthetic successful start response and passes it to
 * PopulateStartConsumer on the main thread.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookPopulateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse;
import com.bytedance.android.live.network.response.BaseResponse;

import webcast.data.multi_guest_play.ActivePlaybook;

public final class PlaybookPopulateToStartMapper<T, R> implements Mapper {
    public final PlaybookAnchorModel anchorModel;

    public PlaybookPopulateToStartMapper(final PlaybookAnchorModel anchorModel) {
        this.anchorModel = anchorModel;
    }

    @Override
    public final Object apply(final Object o) {
        // The input's data must be PlaybookPopulateResponse.ResponseData, or the cast throws.
        final BaseResponse baseResponse = (BaseResponse) o;
        final BaseResponse baseResponse2 = new ApiResponse<>();
        final PlaybookStartResponse.ResponseData responseData = new PlaybookStartResponse.ResponseData();
        final ActivePlaybook activePlaybook = new ActivePlaybook();
        activePlaybook.playStatus = 1;
        // Unlike the detail mapper, this synthetic entry is also flagged as having custom content.
        activePlaybook.existsCustomContent = true;
        activePlaybook.playbook = ((PlaybookPopulateResponse.ResponseData)baseResponse.data).playbook;
        responseData.isExists = true;
        responseData.activePlaybook = activePlaybook;
        baseResponse2.data = responseData;
        // The work is subscribed on the IO scheduler, and the success consumer runs on the main
        // thread.
        return ApiCall.just(baseResponse2).subscribeOn(SchedulerProvider.io()).observeOn(MainThreadScheduler.MAIN_THREAD).doOnSuccess(new PopulateStartConsumer<>(this.anchorModel));
    }
}
