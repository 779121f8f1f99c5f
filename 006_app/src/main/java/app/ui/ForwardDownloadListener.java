/*
 * Turns download callbacks into a result for a waiting coroutine. Success sends the key into the
 * channel and closes it. An error cancels the continuation with a CancellationException whose
 * cause is an ApiError holding the code and message. The header-ready callback is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.canvas.VideoDownloadPartialResult;
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader;

import java.util.concurrent.CancellationException;

public final class ForwardDownloadListener implements ForwardMediaDownloader.DownloadListener {
    public final CancellableContinuationRef<String> continuation;

    public ForwardDownloadListener(CancellableContinuationRef<? super String> continuation) {
        this.continuation = (CancellableContinuationRef<String>) continuation;
    }

    public void onFileHeaderInfoReady(boolean success) {
    }

    @Override
    public void onSuccess(String key) {
        ResultChannel channel = this.continuation;
        // The closed check drops a success that arrives after the channel has already been closed,
        // for example by an earlier success.
        if (!channel.isClosed()) {
            ChannelUtils.sendValue(channel, key);
            channel.close(null);
        }
    }

    @Override
    public void onError(int errorCode, String message, Exception exception, VideoDownloadPartialResult partialResult) {
        CancellableContinuationRef<String> continuation = this.continuation;
        // Example: error code 404 with message "not found" produces the exception text "404:not
        // found".
        String exceptionMessage = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append(errorCode).append(':').append(message));
        ApiError cause = new ApiError(errorCode);
        cause.setErrorMsg(message);
        CancellationException cancellationException = new CancellationException(exceptionMessage);
        cancellationException.initCause(cause);
        // The cause is attached so that whoever handles the cancellation can still read the
        // numeric code through the ApiError.
        CoroutineScopeFactory.cancel(continuation, cancellationException);
    }
}
