/*
 * Routes the outcome of one asynchronous request to a caller-supplied callback, chosen by the
 * stage number fixed at construction. The instance methods onError, onSubscribe and onSuccess each
 * switch on stage and forward to the matching static helper, passing the adapter so the helper can
 * cast the shared callback field to the type that stage expects. Stages 0, 1, 10, 11 and 12 hand
 * the raw value or error to a two-argument function, while stages 2 to 9 unwrap a
 * MinisPaymentNetworkResponse and report success only when its error code is exactly 0. Stages
 * outside 0 to 12 are ignored by all three dispatch methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse;

import kotlin.jvm.functions.Function2;

/**
 * Each instance serves a single request: the callback and the stage are set together, and the
 * stage must agree with the callback's real type, because every helper casts the field without
 * checking and a mismatch throws ClassCastException on the first event that reaches it.
 */
public class PaymentCallbackAdapter implements ResultObserver {

    /**
     * Held as Object so one class can carry any of the callback types; if it is null, every helper
     * drops the event without error. It is public and not final, so it can be replaced or cleared
     * after construction and the next event will see the new value.
     */
    public Object callback;

    /**
     * For example, stage 2 with a SubscriptionListCallback sends all three events to onError$2,
     * onSubscribe$2 and onSuccess$2.
     */
    public PaymentCallbackAdapter(Object callback, int stage) {
        this.stage = stage;
        this.callback = callback;
    }

    /**
     * Read by each of the three dispatch switches; being final, an adapter cannot move to another
     * handler partway through a request.
     */
    public final int stage;

    /**
     * Reports failure in the function's second argument with a null first argument, the mirror of
     * onSuccess$0, so the receiver can tell the outcomes apart by which argument is non-null.
     */
    public static final void onError$0(PaymentCallbackAdapter context, Throwable error) {
        Function2 callback = (Function2) context.callback;
        if (callback != null) {
            callback.invoke(null, error);
        }
    }

    public static final void onSubscribe$0(PaymentCallbackAdapter context, Disposable2 disposable) {

    }

    /**
     * Passes the value through uncast, so its type is whatever the source emits; the error
     * argument is null.
     */
    public static final void onSuccess$0(PaymentCallbackAdapter context, Object v) {
        Function2 callback = (Function2) context.callback;
        if (callback != null) {
            callback.invoke(v, null);
        }
    }

    /**
     * Stage 1 keeps the same (value, error) contract as stage 0.
     */
    public static final void onError$1(PaymentCallbackAdapter adapter, Throwable error) {
        Function2 callback = (Function2) adapter.callback;
        if (callback != null) {
            callback.invoke((Object) null, error);
        }
    }

    public static final void onSubscribe$1(PaymentCallbackAdapter adapter, Disposable2 disposable) {

    }

    public static final void onSuccess$1(PaymentCallbackAdapter adapter, Object v) {
        Function2 callback = (Function2) adapter.callback;
        if (callback != null) {
            callback.invoke(v, (Object) null);
        }
    }

    /**
     * A failure is logged with the operation name followed by the throwable's text, since append
     * uses its toString, and is then turned into a synthetic response built from null and -1, so
     * the callback still receives a non-null response together with false and the throwable.
     */
    public static final void onError$2(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doFetchSubscriptionList, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionListCallback callback = (SubscriptionListCallback) adapter.callback;
        if (callback != null) {
            callback.onResult(false, response, error);
        }

    }

    public static final void onSubscribe$2(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * A delivered response does not by itself mean success: v must be a non-null
     * MinisPaymentNetworkResponse, and only an errorCode equal to 0 gives true. A code of 5 or a
     * null code reaches the callback as false with a null throwable, which lets the receiver tell
     * a rejected request from a failed call.
     */
    public static final void onSuccess$2(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        // The null test must come first, because comparing a null Integer with 0 unboxes it and
        // throws NullPointerException.
        if (errorCode != null && errorCode == 0) {
            SubscriptionListCallback callback = (SubscriptionListCallback) adapter.callback;
            if (callback != null) {
                callback.onResult(true, response, (Throwable) null);
            }

        } else {
            SubscriptionListCallback callback = (SubscriptionListCallback) adapter.callback;
            if (callback != null) {
                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    /**
     * Same shape as the stage 2 error path, for the cancel callback: log, build the synthetic
     * response, then report false with the throwable.
     */
    public static final void onError$3(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doCancelSubscription, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionCancelCallback callback = (SubscriptionCancelCallback) adapter.callback;
        if (callback != null) {
            callback.onResult(false, response, error);
        }

    }

    public static final void onSubscribe$3(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Cancel results follow the same zero-code rule as stage 2.
     */
    public static final void onSuccess$3(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {
            SubscriptionCancelCallback callback = (SubscriptionCancelCallback) adapter.callback;
            if (callback != null) {
                callback.onResult(true, response, (Throwable) null);
            }

        } else {
            SubscriptionCancelCallback callback = (SubscriptionCancelCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    /**
     * Change requests fail the same way as stages 2 and 3, with a synthetic response and the
     * throwable.
     */
    public static final void onError$4(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doChangeSubscription, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionChangeCallback callback = (SubscriptionChangeCallback) adapter.callback;
        if (callback != null) {

            callback.onResult(false, response, error);
        }
    }

    public static final void onSubscribe$4(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Change results count as successful only when errorCode is 0.
     */
    public static final void onSuccess$4(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {

            SubscriptionChangeCallback callback = (SubscriptionChangeCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(true, response, (Throwable) null);
            }
        } else {
            SubscriptionChangeCallback callback = (SubscriptionChangeCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    /**
     * Create failures reach SubscriptionCreateCallback as false, a synthetic response and the
     * throwable.
     */
    public static final void onError$5(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doCreateSubscription, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionCreateCallback callback = (SubscriptionCreateCallback) adapter.callback;
        if (callback != null) {

            callback.onResult(false, response, error);
        }
    }

    public static final void onSubscribe$5(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Create results use the zero-code rule; any other code, or none, reports false with the
     * response attached.
     */
    public static final void onSuccess$5(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {

            SubscriptionCreateCallback callback = (SubscriptionCreateCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(true, response, (Throwable) null);
            }
        } else {
            SubscriptionCreateCallback callback = (SubscriptionCreateCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    /**
     * Detail lookups log, then report false with a synthetic response and the throwable.
     */
    public static final void onError$6(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doFetchSubscriptionDetailInfo, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionDetailCallback callback = (SubscriptionDetailCallback) adapter.callback;
        if (callback != null) {

            callback.onResult(false, response, error);
        }
    }

    public static final void onSubscribe$6(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Detail results reach the callback with their response in both branches; only the flag
     * differs.
     */
    public static final void onSuccess$6(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {

            SubscriptionDetailCallback callback = (SubscriptionDetailCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(true, response, (Throwable) null);
            }
        } else {
            SubscriptionDetailCallback callback = (SubscriptionDetailCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    /**
     * Recovery lookups follow the same failure path as the other response stages.
     */
    public static final void onError$7(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doFetchSubscriptionRecoveryUrl, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionRecoveryCallback callback = (SubscriptionRecoveryCallback) adapter.callback;
        if (callback != null) {

            callback.onResult(false, response, error);
        }
    }

    public static final void onSubscribe$7(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Recovery results report true only for errorCode 0, passing the response either way.
     */
    public static final void onSuccess$7(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {

            SubscriptionRecoveryCallback callback = (SubscriptionRecoveryCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(true, response, (Throwable) null);
            }
        } else {
            SubscriptionRecoveryCallback callback = (SubscriptionRecoveryCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    /**
     * SubscriptionReactivateCallback takes only a flag and a response, so here the throwable
     * appears in the log message but never reaches the callback; the receiver sees false with the
     * synthetic response and must rely on that to recognise a failed call.
     */
    public static final void onError$8(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doCreateSubscription, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionReactivateCallback callback = (SubscriptionReactivateCallback) adapter.callback;
        if (callback != null) {

            callback.onResult(false, response);
        }
    }

    public static final void onSubscribe$8(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Same zero-code rule as the other response stages, reported through the two-argument
     * onResult.
     */
    public static final void onSuccess$8(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {

            SubscriptionReactivateCallback callback = (SubscriptionReactivateCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(true, response);
            }
        } else {
            SubscriptionReactivateCallback callback = (SubscriptionReactivateCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response);
            }

        }
    }

    /**
     * Stage 9 uses SubscriptionReactiveCallback, a separate type from stage 8's, and does pass the
     * throwable on as the third argument.
     */
    public static final void onError$9(PaymentCallbackAdapter adapter, Throwable error) {
        int tag = LogConfig.TAG;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder = builder.append("doReactiveSubscription, onError:");
        StringBuilderUtils.log(builder.append(error));
        MinisPaymentNetworkResponse response = new MinisPaymentNetworkResponse(null, -1);
        SubscriptionReactiveCallback callback = (SubscriptionReactiveCallback) adapter.callback;
        if (callback != null) {

            callback.onResult(false, response, error);
        }
    }

    public static final void onSubscribe$9(PaymentCallbackAdapter adapter, Disposable2 disposable) {
        int tag = LogConfig.TAG;
    }

    /**
     * Reactive results report true only when errorCode is 0 and carry the response in both
     * branches.
     */
    public static final void onSuccess$9(PaymentCallbackAdapter adapter, Object v) {
        MinisPaymentNetworkResponse response = (MinisPaymentNetworkResponse) v;
        int tag = LogConfig.TAG;
        Integer errorCode = response.errorCode;
        if (errorCode != null && errorCode == 0) {

            SubscriptionReactiveCallback callback = (SubscriptionReactiveCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(true, response, (Throwable) null);
            }
        } else {
            SubscriptionReactiveCallback callback = (SubscriptionReactiveCallback) adapter.callback;
            if (callback != null) {

                callback.onResult(false, response, (Throwable) null);
            }

        }
    }

    // 分流到不同函数
    @Override
    public final void onError(Throwable error) {
        // An unknown stage falls to the default branch, so the error is dropped without reaching
        // the callback or the log.
        switch (stage) {
            case 0:
                onError$0(this, error);
                break;
            case 1:
                onError$1(this, error);
                break;
            case 2:
                onError$2(this, error);
                break;
            case 3:
                onError$3(this, error);
                break;
            case 4:
                onError$4(this, error);
                break;
            case 5:
                onError$5(this, error);
                break;
            case 6:
                onError$6(this, error);
                break;
            case 7:
                onError$7(this, error);
                break;
            case 8:
                onError$8(this, error);
                break;
            case 9:
                onError$9(this, error);
                break;
            case 10:
                onError$10(this, error);
                break;
            case 11:
                onError$11(this, error);
                break;
            case 12:
                onError$12(this, error);
                break;
            default:
                break;
        }
    }

    // 分类到不同函数
    @Override
    public final void onSubscribe(Disposable2 disposable) {
        // None of the helpers keeps the disposable, so subscribing never changes the adapter's
        // state.
        switch (stage) {
            case 0:
                onSubscribe$0(this, disposable);
                break;
            case 1:
                onSubscribe$1(this, disposable);
                break;
            case 2:
                onSubscribe$2(this, disposable);
                break;
            case 3:
                onSubscribe$3(this, disposable);
                break;
            case 4:
                onSubscribe$4(this, disposable);
                break;
            case 5:
                onSubscribe$5(this, disposable);
                break;
            case 6:
                onSubscribe$6(this, disposable);
                break;
            case 7:
                onSubscribe$7(this, disposable);
                break;
            case 8:
                onSubscribe$8(this, disposable);
                break;
            case 9:
                onSubscribe$9(this, disposable);
                break;
            case 10:
                onSubscribe$10(this, disposable);
                break;
            case 11:
                onSubscribe$11(this, disposable);
                break;
            case 12:
                onSubscribe$12(this, disposable);
                break;
            default:
                break;
        }
    }

    // 分类到不同函数
    @Override
    public final void onSuccess(Object value) {
        // The value is passed on as Object; stages 2 to 9 cast it to MinisPaymentNetworkResponse,
        // so a value of another type, or null, throws inside the helper instead of reaching the
        // callback.
        switch (stage) {
            case 0:
                onSuccess$0(this, value);
                break;
            case 1:
                onSuccess$1(this, value);
                break;
            case 2:
                onSuccess$2(this, value);
                break;
            case 3:
                onSuccess$3(this, value);
                break;
            case 4:
                onSuccess$4(this, value);
                break;
            case 5:
                onSuccess$5(this, value);
                break;
            case 6:
                onSuccess$6(this, value);
                break;
            case 7:
                onSuccess$7(this, value);
                break;
            case 8:
                onSuccess$8(this, value);
                break;
            case 9:
                onSuccess$9(this, value);
                break;
            case 10:
                onSuccess$10(this, value);
                break;
            case 11:
                onSuccess$11(this, value);
                break;
            case 12:
                onSuccess$12(this, value);
                break;
            default:
                break;
        }
    }

    /**
     * Stages 10, 11 and 12 repeat the stage 0 contract, (null, error) on failure, with no logging
     * and no response check.
     */
    public static final void onError$10(PaymentCallbackAdapter adapter, Throwable error) {
        Function2 callback = (Function2) adapter.callback;
        if (callback != null) {
            callback.invoke(null, error);
        }
    }

    public static final void onSubscribe$10(PaymentCallbackAdapter adapter, Disposable2 disposable) {
    }

    /**
     * The value goes to the function unchanged, with null in the error argument.
     */
    public static final void onSuccess$10(PaymentCallbackAdapter callbackAdapter, Object value) {
        Function2 callback = (Function2) callbackAdapter.callback;
        if (callback != null) {
            callback.invoke(value, null);
        }
    }

    /**
     * Stage 11 reports failure as (null, error), like stage 10.
     */
    public static final void onError$11(PaymentCallbackAdapter callbackAdapter, Throwable error) {
        Function2 callback = (Function2) callbackAdapter.callback;
        if (callback != null) {
            callback.invoke(null, error);
        }
    }

    public static final void onSubscribe$11(PaymentCallbackAdapter paymentCallbackAdapter, Disposable2 disposable) {
    }

    public static final void onSuccess$11(PaymentCallbackAdapter paymentCallbackAdapter, Object value) {
        Function2 callback = (Function2) paymentCallbackAdapter.callback;
        if (callback != null) {
            callback.invoke(value, null);
        }
    }

    /**
     * Stage 12 reports failure as (null, error), like stages 10 and 11.
     */
    public static final void onError$12(PaymentCallbackAdapter paymentCallbackAdapter, Throwable error) {
        Function2 callback = (Function2) paymentCallbackAdapter.callback;
        if (callback != null) {
            callback.invoke(null, error);
        }
    }

    public static final void onSubscribe$12(PaymentCallbackAdapter paymentCallbackAdapter, Disposable2 disposable) {
    }

    /**
     * Last of the function-style stages; a new stage 13 needs a case in all three switches, or the
     * default branches will discard its events.
     */
    public static final void onSuccess$12(PaymentCallbackAdapter paymentCallbackAdapter, Object value) {
        Function2 callback = (Function2) paymentCallbackAdapter.callback;
        if (callback != null) {
            callback.invoke(value, null);
        }
    }

}
