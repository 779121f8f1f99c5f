/*
 * Turns a token response and error pair into one Result2 for a callback, and records a good token
 * in the shared ImageUploadState. The callback's type matches the token result that
 * ImageUploadTask3 accepts.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGESTSTokenResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Lambda */
public final class SecurityTokenCallback extends kotlin.jvm.internal.Lambda implements Function2<AIGESTSTokenResponse, Throwable, Unit> {
    public final /* synthetic */ Function1<Result2<AIGESTSTokenResponse>, Unit> $callback;
    public final /* synthetic */ ImageUploadState $uploadState;

    public SecurityTokenCallback(Function1<? super Result2<AIGESTSTokenResponse>, Unit> function1, ImageUploadState state) {
        super(2);
        this.$callback = (Function1<Result2<AIGESTSTokenResponse>, Unit>) (Function1) function1;
        this.$uploadState = state;
    }

    @Override
    public final Unit invoke(AIGESTSTokenResponse response, Throwable error) {
        // An error takes precedence over any response passed with it, and it is wrapped in
        // StsFetchException.
        if (error != null) {
            Function1<Result2<AIGESTSTokenResponse>, Unit> callback = this.$callback;
            StsFetchException fetchException = new StsFetchException(error);
            ResultFailure resultFailure = new ResultFailure(fetchException);
            Result2.constructor_impl(resultFailure);
            callback.invoke(Result2.box_impl(resultFailure));

        } else if (response != null && response.isSuccess()) {
            // The token is stored in the state before the callback runs, so the callback already
            // finds it there.
            this.$uploadState.tokenResponse = response;
            Function1<Result2<AIGESTSTokenResponse>, Unit> callback = this.$callback;
            Result2.constructor_impl(response);
            callback.invoke(Result2.box_impl(response));

        } else {
            // A null response, or one whose isSuccess is false, becomes
            // StsResponseInvalidException.
            Function1<Result2<AIGESTSTokenResponse>, Unit> callback = this.$callback;
            StsResponseInvalidException invalidResponse = StsResponseInvalidException.INSTANCE;
            ResultFailure resultFailure = new ResultFailure(invalidResponse);
            Result2.constructor_impl(resultFailure);
            callback.invoke(Result2.box_impl(resultFailure));

        }

        return Unit.INSTANCE;
    }
}
