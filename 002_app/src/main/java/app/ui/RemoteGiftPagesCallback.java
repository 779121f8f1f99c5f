/*
 * Bridges a callback-style gift page request to a suspended coroutine. Each callback logs the
 * outcome together with the time elapsed since startTimeMillis. On success it resumes the
 * continuation with the page list; on failure it resumes with a failure wrapping
 * GiftPanelException. Both paths do nothing once the continuation is no longer active, such as
 * after cancellation.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftStrategyData;

import java.util.List;

public final class RemoteGiftPagesCallback
        extends GiftRequestCallback
{

    /**
     * The suspended caller; each callback checks isActive first, so a finished or cancelled
     * continuation is not resumed.
     */
    public final CancellableContinuation2<Result2<? extends List<? extends GiftPage>>> continuation;

    /**
     * Wall-clock start of the request in milliseconds, used only in the logs. For example, a start
     * of 1000 and a callback at 1350 logs duration=350ms.
     */
    public final long startTimeMillis;

    @Override
    public void onFailure(int errorCode, String errorMessage)
    {
        if (continuation.isActive())
        {
            long duration = System.currentTimeMillis() - startTimeMillis;
            Logger13.error(
                    "GiftMVI.Data",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("[RemoteDataSource] fetchGiftPages failed - errorCode=")
                                    .append(errorCode)
                                    .append(", msg=")
                                    .append(errorMessage)
                                    .append(", duration=")
                                    .append(duration)
                                    .append("ms")
                    )
            );

            CancellableContinuation2<Result2<? extends List<? extends GiftPage>>> cont = continuation;
            // The error code and message travel inside the exception, so the awaiting code can
            // read them from the failed result.
            GiftPanelException exception = new GiftPanelException(errorCode, errorMessage);
            ResultFailure failure = new ResultFailure(exception);
            Result2.constructor_impl(failure);
            Result2 boxed = Result2.box_impl(failure);
            Result2.constructor_impl(boxed);
            cont.resumeWith(boxed);
        }
    }

    @Override
    public void onSuccess(List pages, GiftStrategyData strategy, long gprCost, int sendGiftAnySwitch)
    {
        if (continuation.isActive())
        {
            long duration = System.currentTimeMillis() - startTimeMillis;
            Logger13.info(
                    "GiftMVI.Data",
                    StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                    .append("[RemoteDataSource] fetchGiftPages success - pages=")
                                    .append(pages != null ? pages.size() : 0)
                                    .append(", duration=")
                                    .append(duration)
                                    .append("ms")
                    )
            );

            CancellableContinuation2<Result2<? extends List<? extends GiftPage>>> cont = continuation;
            Object value;
            // A null page list becomes the empty list, so a successful resume always carries a
            // non-null list; the log line reports 0 pages in that case.
            value = pages ;
            if (pages == null)
            {
                value = EmptyList.INSTANCE;
            }
            Result2.constructor_impl(value);
            Result2 boxed = Result2.box_impl(value);
            Result2.constructor_impl(boxed);
            cont.resumeWith(boxed);
        }
    }

    public RemoteGiftPagesCallback(
            long startTimeMillis,
            CancellableContinuationImpl2 continuation)
    {
        super();
        this.startTimeMillis = startTimeMillis;
        this.continuation = continuation;

    }
}
