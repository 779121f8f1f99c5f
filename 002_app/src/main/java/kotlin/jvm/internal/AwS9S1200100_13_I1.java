/*
 * Builds a one-argument callback that, once the prefetch handle in l1 is done, may cache it and
 * always reports a timing event through ShortLinkParallelPrefetchServiceImpl.reportPrefetchEvent.
 * The constructor stores the handle, the service, the key s0 and a start time j3, and $t picks the
 * branch: 0 handles an Aweme prefetch tagged "aweme", 1 an ExposeSharerData prefetch tagged
 * "social". Each branch caches the handle only while it is still the one stored under s0 in the
 * service's matching pending map, so a replaced handle is reported but not cached. Neither branch
 * reads the argument passed to invoke, and a cancelled handle is neither cached nor reported.
 */
package kotlin.jvm.internal;

import X._06vW;

import app.ui.ApiException;
import app.ui.ApiException2;
import app.ui.ApiException3;
import app.ui.Deferred2;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.deeplink.prefetch.ShortLinkParallelPrefetchServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ExposeSharerData;
import com.ss.android.ugc.aweme.feed.model.ShareUrlExtra;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS9S1200100_13_I1 extends LambdaBase implements Function1 {
    public final int $t;
    public Object l1;
    public Object l2;
    public String s0;
    public long j3;

    /**
     * Wraps the value from LIZLLL into a Result2 and turns anything thrown there into a
     * ResultFailure, so later steps see either null (the call threw) or the inner Result2, which
     * may itself hold a failure.
     */
    public static final Object invoke$0(AwS9S1200100_13_I1 self, Object arg) {
        if (!((_06vW) self.l1).isCancelled()) {
            _06vW deferred = (_06vW) self.l1;
            Object completed;
            try {
                completed = Result2.box_impl(((Result2) deferred.LIZLLL()).unbox_impl());
                Result2.constructor_impl(completed);
            } catch (Throwable e) {
                completed = new ResultFailure(e);
                Result2.constructor_impl(completed);
            }
            boolean failed = Result2.isFailure_impl(completed);
            Throwable error = null;
            Result2 result = (Result2) (failed ? null : completed);
            Object pending = ((ShortLinkParallelPrefetchServiceImpl) self.l2).awemePrefetchMap.get(self.s0);
            _06vW current = (_06vW) self.l1;
            int errorCode = 0;
            // Only the handle still registered under s0 in awemePrefetchMap may be cached, but
            // error is read in both branches so a stale handle still reports its failure.
            if (pending == current) {
                if (result != null) {
                    Object value = result.unbox_impl();
                    Aweme aweme = (Aweme) (Result2.isFailure_impl(value) ? null : value);
                    if (aweme != null) {
                        String aid = aweme.getAid();
                        // An Aweme with a null or empty aid is reported but not cached, because
                        // the aid is the cache key.
                        if (aid != null && aid.length() > 0) {
                            ShortLinkParallelPrefetchServiceImpl service = (ShortLinkParallelPrefetchServiceImpl) self.l2;
                            _06vW cached = (_06vW) self.l1;
                            service.prefetchCacheMap.put(aid, cached);
                        }
                    }
                    error = Result2.exceptionOrNull_impl(result.unbox_impl());
                }
            } else if (result != null) {
                error = Result2.exceptionOrNull_impl(result.unbox_impl());
            }
            // API errors count as a completed request, any other failure does not
            boolean completedNormally;
            boolean empty;
            // empty is true when LIZLLL threw, or when the inner result failed or held null;
            // completedNormally is false only for an inner failure that is neither ApiException3
            // nor ApiException2, so a throw from LIZLLL still counts as completed. Example: an
            // inner ApiException2 gives completedNormally true and empty true.
            check: {
                Throwable failure;
                if (result != null && (failure = Result2.exceptionOrNull_impl(result.unbox_impl())) != null
                        && !(failure instanceof ApiException3) && !(failure instanceof ApiException2)) {
                    completedNormally = false;
                } else {
                    completedNormally = true;
                    if (result == null) {
                        empty = true;
                        break check;
                    }
                }
                Object value = result.unbox_impl();
                if (!Result2.isFailure_impl(value) && value != null) {
                    empty = false;
                } else {
                    empty = true;
                }
            }
            // Any non-success sets an error code: the code carried by ApiException3 or
            // ApiException2, otherwise -1. Example: if LIZLLL threw, error stays null, so the code
            // is -1 and the message is empty.
            if (result == null || !Result2.isSuccess_impl(result.unbox_impl())) {
                errorCode = error instanceof ApiException3 ? ((ApiException3) error).getErrorCode()
                        : error instanceof ApiException2 ? ((ApiException) error).getErrorCode() : -1;
            }
            String message;
            if (error == null || (message = error.getMessage()) == null) {
                message = "";
            }
            // j3 must come from SystemClock.elapsedRealtime() for this difference to be a duration
            // in milliseconds.
            ShortLinkParallelPrefetchServiceImpl.reportPrefetchEvent("aweme", SystemClock.elapsedRealtime() - self.j3,
                    completedNormally, message, errorCode, empty);
        }
        return Unit.INSTANCE;
    }

    /**
     * Unwraps the handle the same way as invoke$0; data is the ExposeSharerData payload, or null
     * when the call threw or the inner result failed.
     */
    public static final Object invoke$1(AwS9S1200100_13_I1 self, Object arg) {
        if (!((_06vW) self.l1).isCancelled()) {
            _06vW deferred = (_06vW) self.l1;
            Object completed;
            try {
                completed = Result2.box_impl(((Result2) deferred.LIZLLL()).unbox_impl());
                Result2.constructor_impl(completed);
            } catch (Throwable e) {
                completed = new ResultFailure(e);
                Result2.constructor_impl(completed);
            }
            Result2 result = (Result2) (Result2.isFailure_impl(completed) ? null : completed);
            ExposeSharerData data;
            if (result != null) {
                Object value = result.unbox_impl();
                data = (ExposeSharerData) (Result2.isFailure_impl(value) ? null : value);
            } else {
                data = null;
            }
            // Caching needs the handle still registered under s0 in sharerPrefetchMap and a
            // payload whose shareExtra.linkId is non-empty, because that id becomes the
            // sharerCacheMap key.
            if (((ShortLinkParallelPrefetchServiceImpl) self.l2).sharerPrefetchMap.get(self.s0) == (_06vW) self.l1
                    && data != null) {
                ShareUrlExtra shareExtra = data.shareExtra;
                if (shareExtra != null) {
                    String linkId = shareExtra.linkId;
                    if (linkId != null && linkId.length() > 0) {
                        ShortLinkParallelPrefetchServiceImpl service = (ShortLinkParallelPrefetchServiceImpl) self.l2;
                        _06vW cached = (_06vW) self.l1;
                        service.sharerCacheMap.put(linkId, cached);
                    }
                }
            }
            // API errors count as a completed request, any other failure does not
            Throwable failure;
            boolean completedNormally;
            if (result != null && (failure = Result2.exceptionOrNull_impl(result.unbox_impl())) != null
                    && !(failure instanceof ApiException3) && !(failure instanceof ApiException2)) {
                completedNormally = false;
            } else {
                completedNormally = true;
            }
            // Unlike the aweme branch, emptiness and the error code come from the payload: the
            // event is empty when there is no data or no sharer, and the code is data.error_code,
            // or -1 when there is no data.
            boolean empty = data == null || data.sharer == null;
            int errorCode = data != null ? data.error_code : -1;
            String status_msg;
            // The payload's status_msg takes precedence; without it the inner failure's message is
            // used, and an empty string when neither exists.
            if (data == null || (status_msg = data.status_msg) == null) {
                if (result != null) {
                    Throwable error = Result2.exceptionOrNull_impl(result.unbox_impl());
                    if (error != null) {
                        status_msg = error.getMessage();
                        if (status_msg == null) {
                            status_msg = "";
                        }
                    } else {
                        status_msg = "";
                    }
                } else {
                    status_msg = "";
                }
            }
            ShortLinkParallelPrefetchServiceImpl.reportPrefetchEvent("social", SystemClock.elapsedRealtime() - self.j3,
                    completedNormally, status_msg, errorCode, empty);
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is stored in $t and selects the branch in invoke; values other than 0 and 1 make invoke
     * return null and do nothing.
     */
    public AwS9S1200100_13_I1(Deferred2 deferred, ShortLinkParallelPrefetchServiceImpl impl, String key, long startTime,
            int kind) {
        super(1);
        $t = kind;
        l1 = deferred;
        l2 = impl;
        s0 = key;
        j3 = startTime;
    }

    @Override
    public final Object invoke(Object arg) {
        switch ($t) {
            case 0:
                return invoke$0((AwS9S1200100_13_I1) this, arg);
            case 1:
                return invoke$1((AwS9S1200100_13_I1) this, arg);
            default:
                return null;
        }
    }
}
