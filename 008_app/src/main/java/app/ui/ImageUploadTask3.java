/*
 * Continues an image upload once a security-token result arrives. It reports cancellation or token
 * failure to the result callback, or else configures a BDImageXUploader with the token's host,
 * keys, session token and service id. It then records the uploader in the shared ImageUploadState
 * and starts uploading the single file path. The canceled flag is checked both before the uploader
 * is built and again under state.lock, and uploader and callback are stored in the state before
 * the listener is attached and start is called.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGESTSTokenResponse;
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AigeMedia;
import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/* Lambda */
public final class ImageUploadTask3 extends kotlin.jvm.internal.Lambda implements Function1<Result2<? extends AIGESTSTokenResponse>, Unit> {
    public final /* synthetic */ ImageUploadState $uploadState;
    public final /* synthetic */ Function1<Result2<AigeMedia>, Unit> $callback;
    public final /* synthetic */ String $filePath;

    public ImageUploadTask3(ImageUploadState state, Function1<? super Result2<AigeMedia>, Unit> function1, String str) {
        super(1);
        this.$uploadState = state;
        this.$callback = (Function1<Result2<AigeMedia>, Unit>) (Function1) function1;
        this.$filePath = str;
    }

    @Override
    public final Unit invoke(Result2<? extends AIGESTSTokenResponse> tokenResult) {
        // A failed result is handled the same as a missing token, leaving tokenResponse null.
        Object result = tokenResult.unbox_impl();

        AIGESTSTokenResponse tokenResponse;
        if (Result2.isFailure_impl(result)) {
            tokenResponse = null;
        } else {
            tokenResponse = (AIGESTSTokenResponse) result;
        }

        // Cancellation is checked first, so a canceled upload reports UploadCanceledException even
        // when the token fetch also failed.
        if (this.$uploadState.canceled) {
            Function1<Result2<AigeMedia>, Unit> callback = this.$callback;
            UploadCanceledException exc = UploadCanceledException.INSTANCE;
            ResultFailure resultFailure = new ResultFailure(exc);
            Result2.constructor_impl(resultFailure);
            callback.invoke(Result2.box_impl(resultFailure));
        } else if (tokenResponse == null) {
            Function1<Result2<AigeMedia>, Unit> callback = this.$callback;
            // The fetch's own exception is forwarded when present. A failure with no exception, or
            // a successful but null token, is reported as StsResponseInvalidException.
            Throwable throwable = Result2.exceptionOrNull_impl(result);
            if (throwable == null) {
                throwable = StsResponseInvalidException.INSTANCE;
            }

            ResultFailure resultFailure = new ResultFailure(throwable);
            Result2.constructor_impl(resultFailure);
            callback.invoke(Result2.box_impl(resultFailure));
        } else {
            ImageUploadState state = this.$uploadState;
            String str = this.$filePath;
            Function1<Result2<AigeMedia>, Unit> callback = this.$callback;
            state.prepare();
            BDImageXUploader uploader = new BDImageXUploader();
            ((BDImageXUploaderBase) uploader).setUploadDomain(tokenResponse.uploadHost);
            ((BDImageXUploaderBase) uploader).setTopAccessKey(tokenResponse.accessKeyId);
            ((BDImageXUploaderBase) uploader).setTopSecretKey(tokenResponse.secretAccessKey);
            ((BDImageXUploaderBase) uploader).setTopSessionToken(tokenResponse.sessionToken);
            ((BDImageXUploaderBase) uploader).setServiceID(tokenResponse.serviceId);
            // Rechecking canceled inside state.lock puts the decision to drop the uploader and the
            // storing of uploader and callback in one critical section on that lock.
            synchronized (state.lock) {
                if (state.canceled) {
                    // Canceled while the token was being fetched: drop the uploader without starting it
                    try {
                        ((BDImageXUploaderBase) uploader).close();
                        // A throw from close is caught, so the callback is still told about the
                        // cancellation below.
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable e) {
                        Result2.constructor_impl(new ResultFailure(e));
                    }
                    ResultFailure resultFailure = new ResultFailure(UploadCanceledException.INSTANCE);
                    Result2.constructor_impl(resultFailure);
                    callback.invoke(Result2.box_impl(resultFailure));
                    return Unit.INSTANCE;
                } else {
                    // Both fields are set before the listener is built from state and before start
                    // is called.
                    state.uploader = uploader;
                    state.callback = callback;
                }
            }

            ((BDImageXUploaderBase) uploader).setListener(new UploadListener2(state));
            ((BDImageXUploaderBase) uploader).setFilePath(1, new String[]{str});
            ((BDImageXUploaderBase) uploader).start();
        }

        return Unit.INSTANCE;
    }
}
