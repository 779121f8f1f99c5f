/*
 * Groups two unrelated callbacks behind one accept entry point selected by switchId: 0 handles a
 * donation session response, 1 completes an ad dislike bridge call, and other ids do nothing. The
 * three Object fields are reinterpreted per case, so the constructor arguments must match the
 * case. For case 0, firstRef is a reference holding a dialog, secondRef a function taking a URL
 * and thirdRef a Context. For case 1, they hold the disliked Aweme, the dislike handler and the
 * completion block. The constructor takes them in reverse order, thirdRef first.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.ElementRef;
import X.Closeable2;
import X.EventBus4;
import X.AdDislikeEvent;
import X.BridgeContext;
import X.ModelFactory;
import X.BridgeCallbacks;
import X.DialogUtils3;
import X.ToastBuilder3;
import X.SparkCompanion;
import X.BridgeResult2;
import X.DislikeReasonHandler;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.donation.token.DonationSessionResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public class DonationDislikeConsumer implements Consumer2 {
    public final int switchId;
    public Object firstRef;
    public Object secondRef;
    public Object thirdRef;

    public DonationDislikeConsumer(Object thirdRef, Object secondRef, Object firstRef, int switchId) {
        this.switchId = switchId;
        this.firstRef = firstRef;
        this.secondRef = secondRef;
        this.thirdRef = thirdRef;
    }

    public static final void accept$0(DonationDislikeConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("DonationTokenManager@7b54.realGetFinalUrl$1");
        DonationSessionResponse state = (DonationSessionResponse) stateObject;
        // The dialog inside the reference may be null, in which case only the dismissal is
        // skipped.
        Dialog d = (Dialog) ((ElementRef) consumer.firstRef).element;
        if (d != null) {
            DialogUtils3.safeDismiss(d);
        }
        // Success needs both a zero status_code and a non-empty session URL; for example, status 0
        // with an empty URL still falls through to the error toast.
        if (state.status_code == 0 && !TextUtils.isEmpty(state.getSessionUrl())) {
            ((Function1) consumer.secondRef).invoke(state.getSessionUrl());
        } else {
            Context context = (Context) consumer.thirdRef;
            // With a null context, a failed response ends silently with no toast.
            if (context != null) {
                ToastBuilder3 toast = new ToastBuilder3(context);
                toast.setText(context.getString(2131846810));
                toast.show();
            }
        }
        TraceLogger.endSection("DonationTokenManager@7b54.realGetFinalUrl$1");
    }

    public static final void accept$1(DonationDislikeConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("AdSubmitAdDislikeMethod@561.handle$1");
        // Posts the dislike event first, with fixed source and reason strings and the Aweme from
        // firstRef.
        EventBus4.post(new AdDislikeEvent("homepage_hot", "FUNCTION_FROM_DEFAULT", "not_interested", (Aweme) consumer.firstRef));
        SparkCompanion companion = SparkContext.Companion;
        BridgeContext bridgeContext = ((DislikeReasonHandler) consumer.secondRef).IBridgeSdkContext;
        String containerId = null;
        // Without a bridge context, the lookup is made with a null container id.
        String sparkContainerId = bridgeContext != null ? bridgeContext.getContainerID() : null;
        companion.getClass();
        Closeable2 lynxCtx = SparkCompanion.findByContainerId(sparkContainerId);
        // Closes the container found for this bridge context, if any, before reporting the result.
        if (lynxCtx != null) {
            lynxCtx.close();
        }
        BridgeContext resultBridgeContext = ((DislikeReasonHandler) consumer.secondRef).IBridgeSdkContext;
        // containerId is still null here, so a missing bridge context gives the result model a
        // null id.
        String resultContainerId = resultBridgeContext != null ? resultBridgeContext.getContainerID() : containerId;
        BridgeResult2 result = (BridgeResult2) ModelFactory.create(BridgeResult2.class, resultContainerId);
        // Code 1 is set whether or not a container was found and closed.
        result.setCode(1);
        BridgeCallbacks.complete((CompletionBlock) consumer.thirdRef, result);
        TraceLogger.endSection("AdSubmitAdDislikeMethod@561.handle$1");
    }

    @Override
    public final void accept(Object value) {
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            default:
                return;
        }
    }
}
