/*
 * Zero-argument callbacks that forward gift asset work to either a dispatcher or a scheduler. Each
 * constructor captures the target, a position, a message object and a composition request. invoke
 * uses the case index to call a download or a prepare-failure method on that target with the
 * captured values. Cases 0 and 1 need the dispatcher constructor and cases 2 and 3 the scheduler
 * one, because the helpers cast the fields to those types.
 */
package kotlin.jvm.internal;

import app.ui.CompositionRequest;
import app.ui.FlowRequest;
import app.ui.GiftMessageDispatcher;
import app.ui.GiftMessageScheduler;
import app.ui.LambdaBase;

import com.bytedance.android.livesdk.model.message.GiftMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GiftAssetTask extends LambdaBase implements Function0 {
    public final int caseIndex;
    public Object callback;
    /**
     * Holds a GiftMessage for cases 0 and 1 and a FlowRequest for cases 2 and 3; the field is
     * typed Object so one class serves both.
     */
    public Object message;
    public int position;
    public Object presenter;

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return runStartGiftDownload(this);
            case 1:
                return runHandlePrepareFailure(this);
            case 2:
                return runDownloadLynxGift(this);
            case 3:
                return runSchedulerPrepareFailure(this);
            default:
                return null;
        }
    }

    /**
     * Fills the fields for cases 0 and 1: presenter is the dispatcher and callback the composition
     * request.
     */
    public GiftAssetTask(GiftMessageDispatcher giftMessageDispatcher, int i, GiftMessage giftMessage, CompositionRequest compositionRequest, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.presenter = giftMessageDispatcher;
        this.position = i;
        this.message = giftMessage;
        this.callback = compositionRequest;
    }

    public static final Object runStartGiftDownload(GiftAssetTask giftAssetTask) {
        ((GiftMessageDispatcher) giftAssetTask.presenter).startGiftDownload(giftAssetTask.position, (GiftMessage) giftAssetTask.message, (CompositionRequest) giftAssetTask.callback);
        return Unit.INSTANCE;
    }

    /**
     * Reports failure with the fixed reason "prepareAssetsModel fail" and null for the final
     * argument.
     */
    public static final Object runHandlePrepareFailure(GiftAssetTask giftAssetTask) {
        ((GiftMessageDispatcher) giftAssetTask.presenter).handlePrepareFailure(giftAssetTask.position, (GiftMessage) giftAssetTask.message, (CompositionRequest) giftAssetTask.callback, "prepareAssetsModel fail", null);
        return Unit.INSTANCE;
    }

    /**
     * Fills the same fields for cases 2 and 3, with the scheduler as presenter and a FlowRequest
     * as message.
     */
    public GiftAssetTask(GiftMessageScheduler giftMessageScheduler, int i, FlowRequest flowRequest, CompositionRequest compositionRequest, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.presenter = giftMessageScheduler;
        this.position = i;
        this.message = flowRequest;
        this.callback = compositionRequest;
    }

    public static final Object runDownloadLynxGift(GiftAssetTask giftAssetTask) {
        ((GiftMessageScheduler) giftAssetTask.presenter).downloadLynxGift(giftAssetTask.position, (FlowRequest) giftAssetTask.message, (CompositionRequest) giftAssetTask.callback);
        return Unit.INSTANCE;
    }

    /**
     * Mirrors runHandlePrepareFailure for the scheduler, passing the same fixed reason and null.
     */
    public static final Object runSchedulerPrepareFailure(GiftAssetTask giftAssetTask) {
        ((GiftMessageScheduler) giftAssetTask.presenter).handlePrepareFailure(giftAssetTask.position, (FlowRequest) giftAssetTask.message, (CompositionRequest) giftAssetTask.callback, "prepareAssetsModel fail", null);
        return Unit.INSTANCE;
    }
}
