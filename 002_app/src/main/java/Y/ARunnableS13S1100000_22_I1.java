/*
 * Bundles nine UI and bridge callbacks, each needing one object and one string, and picks one by
 * kind. Kinds 0, 1 and 4 open a link through IActionHandlerService, and kinds 2 and 3 drive a
 * marquee text view. Kind 5 shows a toast, kinds 6 and 7 fail a bridge CompletionBlock, and kind 8
 * passes the string to a Function1. The target field is cast to a different type per kind, so the
 * kind must match what was stored. Every task runs in a TraceLogger section, and a throwable is
 * swallowed only if ExceptionFilter.shouldSuppress accepts it.
 */
package Y;

import X.TraceLogger;
import X.StringBuilderUtils;
import X.ViewUtils;
import X.ServiceLocator7;
import X.Logger13;
import X.ExceptionFilter;
import X.BridgeCallbacks;
import X.ToastUtils;
import X.MarqueeLayoutListener;
import X.MarqueeState;
import X.MarqueeTextView2;
import X.DialogHost7;

import android.content.Context;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.widget.SwitchDefinitionTipsWidget;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.jvm.functions.Function1;

public class ARunnableS13S1100000_22_I1 implements Runnable {
    // Selects which task run() performs
    public final int kind;
    /**
     * Holds a Context for kinds 0 and 1, a MarqueeTextView2 for 2 and 3, a DialogHost7 for 4, a
     * SwitchDefinitionTipsWidget for 5, a CompletionBlock for 6 and 7, and a Function1 for 8.
     */
    public Object target;
    /**
     * Holds the link, log label, message or marquee text, depending on kind; kinds 6 and 7 accept
     * null here.
     */
    public String text;

    public ARunnableS13S1100000_22_I1(Object function0Wrapper, String replaceUrl, int id) {
        this.kind = id;
        this.target = function0Wrapper;
        this.text = replaceUrl;
    }

    /**
     * Kinds 0 and 1 run the identical handler call with the Context taken straight from target;
     * they differ only in trace label.
     */
    public static final void runGoogleUnavailableReplace(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("IAPGoogleUnavailableHandler@5cf2.getGoogleUnavailableDialog$content$1$onReplaceItemClick$2");
        try {
            ServiceLocator7.getService(IActionHandlerService.class).handle((Context) runnableInfo.target, runnableInfo.text);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("IAPGoogleUnavailableHandler@5cf2.getGoogleUnavailableDialog$content$1$onReplaceItemClick$2");
    }

    public static final void runPendingOrderReplace(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("IAPPendingOrderHandler@e4a3.getPendingPurchaseDialog$replaceListener$1$onReplaceItemClick$2");
        try {
            ServiceLocator7.getService(IActionHandlerService.class).handle((Context) runnableInfo.target, runnableInfo.text);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("IAPPendingOrderHandler@e4a3.getPendingPurchaseDialog$replaceListener$1$onReplaceItemClick$2");
    }

    public static final void runLogLayoutAndInvoke(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("TakeStageMarqueeTextView@c5d1.scheduleTryStartMarquee$1$onGlobalLayout$1");
        try {
            runnableInfo.logLayoutAndInvoke();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TakeStageMarqueeTextView@c5d1.scheduleTryStartMarquee$1$onGlobalLayout$1");
    }

    public static final void runDoStartMarquee(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("TakeStageMarqueeTextView@c5d1.tryStartMarquee$1");
        try {
            runnableInfo.doStartMarquee();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TakeStageMarqueeTextView@c5d1.tryStartMarquee$1");
    }

    public static final void runRechargeReplace(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("RechargeExceptionBottomDialog@1d9b.setClickListeners$2$2");
        try {
            // The dialog's context is read before dismissDialog, so the handler gets it while the
            // dialog is still up; the dialog closes only if handle returns without throwing.
            ServiceLocator7.getService(IActionHandlerService.class).handle(((DialogHost7) runnableInfo.target).getContext(), runnableInfo.text);
            ViewUtils.dismissDialog((DialogHost7) runnableInfo.target);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RechargeExceptionBottomDialog@1d9b.setClickListeners$2$2");
    }

    public static final void runShowToast(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("SwitchDefinitionTipsWidget@a4ce.showToast$1");
        try {
            // The toast shows first, then the widget's own tipsRunnable runs on this same thread.
            ToastUtils.showToast(runnableInfo.text);
            ((SwitchDefinitionTipsWidget) runnableInfo.target).tipsRunnable.run();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SwitchDefinitionTipsWidget@a4ce.showToast$1");
    }

    public static final void runStreamResponse(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$2");
        try {
            CompletionBlock completionBlock = (CompletionBlock) runnableInfo.target;
            String str = runnableInfo.text;
            // A null body becomes "body is null", so the failure callback always receives a
            // message.
            if (str == null) {
                str = "body is null";
            }
            BridgeCallbacks.onFailure(completionBlock, 0, str, null, 4);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("XRequestForThirdMethodIDL@e66c.handle$1$streamResponseCallback$1$handleConnection$2");
    }

    /**
     * Follows the same failure path as kind 6, under the download-file trace label.
     */
    public static final void runDownloadFileResponse(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$2");
        try {
            CompletionBlock completionBlock = (CompletionBlock) runnableInfo.target;
            String str = runnableInfo.text;
            if (str == null) {
                str = "body is null";
            }
            BridgeCallbacks.onFailure(completionBlock, 0, str, null, 4);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("XDownloadFileMethod@208.handleDownloadFile$2$responseCallback$1$handleConnection$2");
    }

    /**
     * Hands text to the stored Function1 as its single argument; the return value is ignored.
     */
    public static final void runUploadBitmap(ARunnableS13S1100000_22_I1 runnableInfo) {
        TraceLogger.beginSection("SubPrivilegeDetailFullPage@8e7b.uploadBitmapToUrl$1$onLoadSuccess$2");
        try {
            ((Function1) runnableInfo.target).invoke(runnableInfo.text);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SubPrivilegeDetailFullPage@8e7b.uploadBitmapToUrl$1$onLoadSuccess$2");
    }

    /**
     * Logs width, visibility and the label in text, for example "onGlobalLayout. width=320,
     * visibility=0, invoke X", then asks the view to try starting its marquee. The values are read
     * before that call, so the log shows the state that triggered it.
     */
    public final void logLayoutAndInvoke() {
        StringBuilder logBuilder = StringBuilderUtils.obtain();
        logBuilder.append("onGlobalLayout. width=");
        logBuilder.append(((MarqueeTextView2) this.target).getWidth());
        logBuilder.append(", visibility=");
        logBuilder.append(((MarqueeTextView2) this.target).getVisibility());
        logBuilder.append(", invoke ");
        logBuilder.append(this.text);
        Logger13.info("TakeStageMarquee", StringBuilderUtils.release(logBuilder));
        ((MarqueeTextView2) this.target).tryStartMarquee();
    }

    /**
     * Clears the view's pendingStartRunnable first, so no start appears pending even when the
     * checks below bail out.
     */
    public final void doStartMarquee() {
        ((MarqueeTextView2) this.target).pendingStartRunnable = null;
        StringBuilder logBuilder = StringBuilderUtils.obtain();
        logBuilder.append("[TakeStageMarqueeDiag] delayed runnable uptime=");
        logBuilder.append(SystemClock.uptimeMillis());
        logBuilder.append(" -> doStartMarquee");
        Logger13.debug("TakeStageMarquee", StringBuilderUtils.release(logBuilder));
        MarqueeTextView2 marqueeTextView2 = (MarqueeTextView2) this.target;
        // Proceeds only from MarqueeState.IDLE and when visibility is 0, which is View.VISIBLE; a
        // running marquee or a hidden or gone view leaves everything unchanged.
        if (marqueeTextView2.marqueeState != MarqueeState.IDLE || ((MarqueeTextView2) this.target).getVisibility() != 0) {
            return;
        }
        MarqueeTextView2 marquee = (MarqueeTextView2) this.target;
        String text = this.text;
        // Scroll position, state, padding and ellipsize are all set before the text is replaced;
        // with ellipsize off, the doubled text is laid out in full rather than truncated.
        marquee.setScrollX(marquee.computeStartScrollX());
        marquee.marqueeState = MarqueeState.MARQUEE_RUNNING;
        // Left and right padding switch to the marquee values, while top and bottom padding are
        // kept.
        marquee.setPadding(marquee.marqueePaddingLeft, marquee.getPaddingTop(), marquee.marqueePaddingRight, marquee.getPaddingBottom());
        marquee.setEllipsize(null);
        // The text is shown twice with a separator so it can scroll seamlessly
        SpannableStringBuilder marqueeText = new SpannableStringBuilder();
        // For text "Hi" and separator S, the view shows "Hi" + S + "Hi".
        marqueeText.append(text);
        marqueeText.append(marquee.marqueeSeparator);
        marqueeText.append(text);
        marquee.setText(marqueeText);
        // The start scroll is computed again after setText, because the view's text now differs
        // from when it was first computed.
        marquee.setScrollX(marquee.computeStartScrollX());
        // A MarqueeLayoutListener holding the single original copy of the text is attached to the
        // view tree observer for later layout passes.
        ViewUtils.addOnGlobalLayoutListener(marquee.getViewTreeObserver(), new MarqueeLayoutListener(marquee, text));
    }

    @Override
    public final void run() {
        // Kind values outside 0 to 8 do nothing.
        switch (this.kind) {
            case 0:
                runGoogleUnavailableReplace(this);
                return;
            case 1:
                runPendingOrderReplace(this);
                return;
            case 2:
                runLogLayoutAndInvoke(this);
                return;
            case 3:
                runDoStartMarquee(this);
                return;
            case 4:
                runRechargeReplace(this);
                return;
            case 5:
                runShowToast(this);
                return;
            case 6:
                runStreamResponse(this);
                return;
            case 7:
                runDownloadFileResponse(this);
                return;
            case 8:
                runUploadBitmap(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }
}
