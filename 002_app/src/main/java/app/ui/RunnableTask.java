/*
 * Packs eleven background or UI jobs into one Runnable, with kind choosing the body and three
 * untyped slots holding its inputs. run() passes this to a static helper that casts the slots to
 * the types that kind needs; an unknown kind does nothing. The jobs cover view work: ending a
 * transition, updating bounds and measuring on screen. They also load an emoji font on a given
 * executor, toggle androidx.work constraint proxy receivers and start a work item. Four of them
 * call RequestService, each wrapped in trace begin and end markers, and one posts a message to a
 * JS worker.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.background.systemalarm.ConstraintProxy;

import com.bytedance.amg.minigameruntime.common.platform_misc.JSBridgePublicJSMessageWrap;
import com.bytedance.vmsdk.jsbridge.utils.JavaOnlyMap;
import com.bytedance.vmsdk.worker.JsWorker;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ThreadPoolExecutor;

public class RunnableTask implements Runnable {
    // Selects which body run() executes.
    public final int kind;
    /**
     * Inputs whose types depend on kind; the request kinds hold the service, the request and the
     * callback in that order.
     */
    public Object first;
    public Object second;
    public Object third;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                emojiLoad((RunnableTask) this);
                return;
            case 1:
                endTransition((RunnableTask) this);
                return;
            case 2:
                boundsUpdate((RunnableTask) this);
                return;
            case 3:
                measureOnScreen((RunnableTask) this);
                return;
            case 4:
                runUpdateConstraintProxies((RunnableTask) this);
                return;
            case 5:
                runStartWorkItem((RunnableTask) this);
                return;
            case 6:
                installmentCardBin((RunnableTask) this);
                return;
            case 7:
                verifyInstallment((RunnableTask) this);
                return;
            case 8:
                unifiedBinDetail((RunnableTask) this);
                return;
            case 9:
                installmentAndCardType((RunnableTask) this);
                return;
            case 10:
                postJsMessage((RunnableTask) this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the kind, e.g. kind 4 gives "4_" followed by the default Object string.
        return this.kind + "_" + super.toString();
    }

    /**
     * Fetches the provider result, stores the executor on its loader under the loader lock, then
     * registers a callback adapter bound to the listener and executor. A null provider result
     * throws into the same catch, so every failure reaches onError and shuts the executor down.
     */
    public static final void emojiLoad(RunnableTask runnableTask) {
        EmojiHolder emojiHolder = (EmojiHolder) runnableTask.first;
        EmojiListener emojiListener = (EmojiListener) runnableTask.second;
        ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) runnableTask.third;
        emojiHolder.getClass();
        try {
            EmojiResult provide = EmojiProvider.provide(emojiHolder.context);
            if (provide == null) {
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }
            EmojiLoader loader = (EmojiLoader) provide.loader;
            synchronized (loader.lock) {
                loader.executor = threadPoolExecutor;
            }
            provide.loader.register(new EmojiCallbackAdapter(emojiListener, threadPoolExecutor));
        } catch (Throwable th) {
            emojiListener.onError(th);
            threadPoolExecutor.shutdown();
        }
    }

    public static final void boundsUpdate(RunnableTask runnableTask) {
        BoundsInfo boundsInfo = (BoundsInfo) runnableTask.first;
        BoundsInfo boundsInfo2 = (BoundsInfo) runnableTask.second;
        LayoutInfo layoutInfo = (LayoutInfo) runnableTask.third;
        // Passes both rectangles and the layout's width and height specs to BoundsUpdater.update.
        BoundsUpdater.update(boundsInfo.bounds, boundsInfo2.bounds, layoutInfo.widthSpec, layoutInfo.heightSpec);
    }

    public static final void measureOnScreen(RunnableTask runnableTask) {
        ((ScreenBoundsProvider) runnableTask.first).getBoundsOnScreen((View) runnableTask.second, (Rect) runnableTask.third);
    }

    /**
     * Stores kind and the three inputs as given; nothing checks that they fit the chosen kind.
     */
    public RunnableTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Exceptions that ExceptionFilter.isHandled accepts are dropped, and others are rethrown to
     * the thread running the task; runStartWorkItem applies the same filter.
     */
    public static final void runUpdateConstraintProxies(RunnableTask runnableTask) {
        try {
            runnableTask.updateConstraintProxies();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
    }

    /**
     * Reads four proxy flags from the intent, each false when absent, logs them, and enables or
     * disables the matching proxy receiver class for the given context. The finally block finishes
     * the broadcast's PendingResult even when toggling throws.
     */
    public final void updateConstraintProxies() {
        try {
            boolean booleanExtra = ((Intent) this.first).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
            boolean booleanExtra2 = ((Intent) this.first).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
            boolean booleanExtra3 = ((Intent) this.first).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
            boolean booleanExtra4 = ((Intent) this.first).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
            WorkScheduler workScheduler = WorkScheduler.getInstance();
            ViewUtils.logFormat("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", new Object[]{Boolean.valueOf(booleanExtra), Boolean.valueOf(booleanExtra2), Boolean.valueOf(booleanExtra3), Boolean.valueOf(booleanExtra4)});
            // getClass() only null-checks the scheduler instance; the toggling below does not go
            // through it.
            workScheduler.getClass();
            ProxyToggler.setEnabled((Context) this.second, ConstraintProxy.BatteryNotLowProxy.class, booleanExtra);
            ProxyToggler.setEnabled((Context) this.second, ConstraintProxy.BatteryChargingProxy.class, booleanExtra2);
            ProxyToggler.setEnabled((Context) this.second, ConstraintProxy.StorageNotLowProxy.class, booleanExtra3);
            ProxyToggler.setEnabled((Context) this.second, ConstraintProxy.NetworkStateProxy.class, booleanExtra4);
        } finally {
            ((BroadcastReceiver.PendingResult) this.third).finish();
        }
    }

    public static final void runStartWorkItem(RunnableTask runnableTask) {
        try {
            runnableTask.startWorkItem();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
    }

    /**
     * Blocks on the future first, so the work starts only after it completes. The result is stored
     * on the WorkRecord before onSuccess receives it. Any failure goes to onFailure, whether it
     * comes from get(), from logging, from execute(), or from onSuccess itself.
     */
    public final void startWorkItem() {
        ListenableFuture<?> listenableFuture = (ListenableFuture) this.first;
        WorkCallback workCallback = (WorkCallback) this.second;
        try {
            listenableFuture.get();
            WorkScheduler workScheduler = WorkScheduler.getInstance();
            ViewUtils.logFormat("Starting work for %s", new Object[]{((WorkRecord) this.third).adapter.id});
            workScheduler.getClass();
            WorkRecord workRecord = (WorkRecord) this.third;
            workRecord.result = workRecord.executor.execute();
            workCallback.onSuccess(((WorkRecord) this.third).result);
        } catch (Throwable th) {
            workCallback.onFailure(th);
        }
    }

    /**
     * Wraps the static fetch in trace begin and end markers with matching labels; the other
     * RequestService kinds follow the same pattern with their own labels.
     */
    public static final void unifiedBinDetail(RunnableTask runnableTask) {
        RequestService requestService = (RequestService) runnableTask.first;
        BinDetailRequest binDetailRequest = (BinDetailRequest) runnableTask.second;
        BinDetailCallback binDetailCallback = (BinDetailCallback) runnableTask.third;
        requestService.getClass();
        TraceLogger.begin("RequestService@938a.getUnifiedBinDetailRequest$1L");
        RequestService.fetchUnifiedBinDetail(binDetailRequest, binDetailCallback);
        TraceLogger.end("RequestService@938a.getUnifiedBinDetailRequest$1L");
    }

    public static final void installmentAndCardType(RunnableTask runnableTask) {
        RequestService requestService = (RequestService) runnableTask.first;
        CardTypeRequest2 cardTypeRequest2 = (CardTypeRequest2) runnableTask.second;
        CardTypeCallback cardTypeCallback = (CardTypeCallback) runnableTask.third;
        requestService.getClass();
        TraceLogger.begin("RequestService@938a.getInstallmentAndCardTypeRequest$1L");
        RequestService.fetchInstallmentAndCardType(cardTypeRequest2, cardTypeCallback);
        TraceLogger.end("RequestService@938a.getInstallmentAndCardTypeRequest$1L");
    }

    /**
     * Looks up the JS message wrapper on the worker; when the worker has none, the message is
     * dropped and only the trace markers are emitted.
     */
    public static final void postJsMessage(RunnableTask runnableTask) {
        JsWorker jsWorker = (JsWorker) runnableTask.first;
        Number number = (Number) runnableTask.second;
        JavaOnlyMap javaOnlyMap = (JavaOnlyMap) runnableTask.third;
        TraceLogger.begin("JSBPlatformMisc@2226.postJSMsgWithBuffers$1L");
        JSBridgePublicJSMessageWrap jSBridgePublicJSMessageWrap = jsWorker.getJavaScriptFunction(JSBridgePublicJSMessageWrap.class);
        if (jSBridgePublicJSMessageWrap != null) {
            jSBridgePublicJSMessageWrap.invokeHandler(number, javaOnlyMap);
        }
        TraceLogger.end("JSBPlatformMisc@2226.postJSMsgWithBuffers$1L");
    }

    public static final void verifyInstallment(RunnableTask runnableTask) {
        RequestService requestService = (RequestService) runnableTask.first;
        VerifyRequest verifyRequest = (VerifyRequest) runnableTask.second;
        VerifyCallback verifyCallback = (VerifyCallback) runnableTask.third;
        requestService.getClass();
        TraceLogger.begin("RequestService@938a.getVerifyCardInstallmentRequest$1L");
        RequestService.fetchVerifyCardInstallment(verifyRequest, verifyCallback);
        TraceLogger.end("RequestService@938a.getVerifyCardInstallmentRequest$1L");
    }

    /**
     * Ends the view's transition in the parent before dispatching the record through its helper's
     * dispatcher.
     */
    public static final void endTransition(RunnableTask runnableTask) {
        ViewGroup viewGroup = (ViewGroup) runnableTask.first;
        View view = (View) runnableTask.second;
        TransitionRecord transitionRecord = (TransitionRecord) runnableTask.third;
        viewGroup.endViewTransition(view);
        transitionRecord.helper.dispatcher.dispatch(transitionRecord);
    }

    public static final void installmentCardBin(RunnableTask runnableTask) {
        RequestService requestService = (RequestService) runnableTask.first;
        InstallmentRequest installmentRequest = (InstallmentRequest) runnableTask.second;
        InstallmentCallback installmentCallback = (InstallmentCallback) runnableTask.third;
        // Only forces a NullPointerException for a null service; the fetch below is static and
        // does not use it.
        requestService.getClass();
        TraceLogger.begin("RequestService@938a.getInstallmentCardBinRequest$1L");
        RequestService.fetchInstallmentCardBin(installmentRequest, installmentCallback);
        TraceLogger.end("RequestService@938a.getInstallmentCardBinRequest$1L");
    }
}
