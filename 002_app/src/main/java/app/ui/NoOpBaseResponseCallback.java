/*
 * Callback for calls returning BaseResponse whose two handlers do nothing, so a request can be
 * sent without handling its success or failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class NoOpBaseResponseCallback implements RetrofitCallback<BaseResponse> {
    @Override
    public final void onFailure(RetrofitCall<BaseResponse> call, Throwable th) {
    }

    @Override
    public final void onResponse(RetrofitCall<BaseResponse> call, ResponseWrapper<BaseResponse> response) {
    }
}
