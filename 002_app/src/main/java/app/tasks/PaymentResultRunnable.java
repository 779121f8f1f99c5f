/*
 * Runs one of five payment follow-ups, chosen by opcode. Opcodes 0, 2, 3 and 4 each show the
 * payment error dialog for orderId from a different order page held in owner. They pass the code
 * of that page's selected payment method when one exists, and otherwise null. Opcodes 2 to 4 first
 * derive paymentSource from orderId when it is null. Opcode 1 handles the app returning to the
 * foreground during payment: it consumes a shared pending flag, records the foreground time, and
 * then either publishes a paying-status event or lets the route builder handle the result. Fields
 * are loosely typed and cast to fit each opcode.
 */
package app.tasks;

import app.ui.EcomFeatureGate;
import app.ui.ExceptionFilter;
import app.ui.OrderIdResolver;
import app.ui.PageTimer;
import app.ui.PaymentGuideContext;
import app.ui.PaymentLogger;
import app.ui.PaymentStatus;
import app.ui.PayRouteBuilder;
import app.ui.StringBuilderUtils;
import app.ui.JsonUtils3;
import app.ui.TraceLogger;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.MiniOspFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

// One runnable shared by several tasks; the opcode selects which one runs.
public class PaymentResultRunnable implements Runnable {
    public final int opcode;
    /**
     * A Context for the dialog opcodes, but a PaymentGuideContext for opcode 1.
     */
    public Object context;
    public String paymentSource;
    public String orderId;
    /**
     * An order page fragment for the dialog opcodes, and a List that is passed to handlePayResult
     * for opcode 1.
     */
    public Object owner;

    public PaymentResultRunnable(Object context, String paymentSource, String orderId, Object owner, int opcode) {
        this.opcode = opcode;
        this.context = context;
        this.paymentSource = paymentSource;
        this.orderId = orderId;
        this.owner = owner;
    }

    public static final void runShowErrorOrderSubmit(PaymentResultRunnable task) {
        TraceLogger.beginSection("OrderSubmitFragment@bed5.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayRouteBuilder route = PayRouteBuilder.INSTANCE;
            Context context = (Context) task.context;
            // Unlike opcodes 2 to 4, this path passes a null paymentSource on without resolving
            // it.
            String paymentSource = task.paymentSource;
            String orderId = task.orderId;
            PaymentInfo info = ((OrderSubmitFragment) task.owner).getSubmitViewModel().paymentInfo;
            // Stays null when the view model has no payment info or no selected method, and the
            // dialog then gets a null method code.
            String paymentMethodCode = null;
            if (info != null) {
                PaymentMethod paymentMethod = info.paymentMethod;
                if (paymentMethod != null) {
                    paymentMethodCode = paymentMethod.getMethodCode();
                }
            }
            route.showPaymentErrorDialog(context, paymentSource, orderId, paymentMethodCode, null);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("OrderSubmitFragment@bed5.showPaymentErrorDialogAndClear$1$1$1");
    }

    public static final void runAppForeground(PaymentResultRunnable task) {
        TraceLogger.beginSection("PaymentResultProcess@6ad4.payResultProcess$handleAppBackgroundSwitch$1$onAppForeground$1");
        try {
            task.reportAppForeground();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("PaymentResultProcess@6ad4.payResultProcess$handleAppBackgroundSwitch$1$onAppForeground$1");
    }

    public static final void runCombinedSku(PaymentResultRunnable task) {
        TraceLogger.beginSection("CombinedSkuOrderSubmitFragment@b53b.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayRouteBuilder route = PayRouteBuilder.INSTANCE;
            Context context = (Context) task.context;
            String paymentSource = task.paymentSource;
            // For example, if paymentSource is null and orderId is "A1", the resolver's result for
            // "A1" becomes the source passed to the dialog.
            if (paymentSource == null) {
                paymentSource = OrderIdResolver.INSTANCE.resolve(task.orderId);
            }
            String orderId = task.orderId;
            PaymentInfo info = ((CombinedSkuOrderSubmitFragment) task.owner).getOrderSubmitViewModel().paymentInfo;
            String paymentMethodCode = null;
            if (info != null) {
                PaymentMethod paymentMethod = info.paymentMethod;
                if (paymentMethod != null) {
                    paymentMethodCode = paymentMethod.getMethodCode();
                }
            }
            route.showPaymentErrorDialog(context, paymentSource, orderId, paymentMethodCode, null);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("CombinedSkuOrderSubmitFragment@b53b.showPaymentErrorDialogAndClear$1$1$1");
    }

    public static final void runMiniOsp(PaymentResultRunnable task) {
        TraceLogger.beginSection("MiniOspFragment@1cc5.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayRouteBuilder route = PayRouteBuilder.INSTANCE;
            Context context = (Context) task.context;
            String paymentSource = task.paymentSource;
            if (paymentSource == null) {
                paymentSource = OrderIdResolver.INSTANCE.resolve(task.orderId);
            }
            String orderId = task.orderId;
            // This page reads selectedPaymentInfo from its view model rather than paymentInfo.
            PaymentInfo info = ((MiniOspFragment) task.owner).getViewModel39().selectedPaymentInfo;
            String paymentMethodCode = null;
            if (info != null) {
                PaymentMethod paymentMethod = info.paymentMethod;
                if (paymentMethod != null) {
                    paymentMethodCode = paymentMethod.getMethodCode();
                }
            }
            route.showPaymentErrorDialog(context, paymentSource, orderId, paymentMethodCode, null);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("MiniOspFragment@1cc5.showPaymentErrorDialogAndClear$1$1$1");
    }

    public static final void runSeaOneStep(PaymentResultRunnable task) {
        TraceLogger.beginSection("SeaOneStepOrderSubmitFragment@522e.showPaymentErrorDialogAndClear$1$1$1");
        try {
            PayRouteBuilder route = PayRouteBuilder.INSTANCE;
            Context context = (Context) task.context;
            String paymentSource = task.paymentSource;
            if (paymentSource == null) {
                // Same fallback as the other dialog paths: a null source is resolved from orderId.
                paymentSource = OrderIdResolver.resolve(task.orderId);
            }
            String orderId = task.orderId;
            PaymentInfo info = ((SeaOneStepOrderSubmitFragment) task.owner).getOneStepViewModel().paymentInfo;
            String paymentMethodCode = null;
            PaymentMethod paymentMethod;
            if (info != null) {
                paymentMethod = info.paymentMethod;
                if (paymentMethod != null) {
                    paymentMethodCode = paymentMethod.getMethodCode();
                }
            }
            route.showPaymentErrorDialog(context, paymentSource, orderId, paymentMethodCode, null);
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) throw e;
        }
        TraceLogger.endSection("SeaOneStepOrderSubmitFragment@522e.showPaymentErrorDialogAndClear$1$1$1");
    }

    public final void reportAppForeground() {
        PaymentLogger logger = PaymentLogger.INSTANCE;
        // The invocation time is logged on every call, even when the pending flag is off and
        // nothing else happens.
        String message = StringBuilderUtils.release(StringBuilderUtils.acquire().append("invokeTime: appSwitch2 ").append(System.currentTimeMillis()));
        logger.log(message);
        PayRouteBuilder.INSTANCE.getClass();
        AtomicBoolean foregroundFlag = PayRouteBuilder.appSwitchPending;
        // Only a call that finds the shared flag raised goes on. The flag is cleared before the
        // work below, so a later call returns here until something raises it again.
        if (!foregroundFlag.get()) return;
        foregroundFlag.set(false);
        PageTimer timer = PageTimer.INSTANCE;
        long currentTimeMillis = System.currentTimeMillis();
        timer.getClass();
        // Stored in a static field of PageTimer, so the time is shared and not kept per task.
        PageTimer.foregroundTime = currentTimeMillis;
        // The feature gate picks between publishing an event and the route builder's direct result
        // handling.
        if (EcomFeatureGate.isEnabled()) {
            IEventCenter service = ServiceManager.get().getService(IEventCenter.class);
            String value = PaymentStatus.PAYING.getValue();
            // Here context must be a PaymentGuideContext. Its selected method code goes into the
            // event, or null when there is none.
            PaymentInfo info = ((PaymentGuideContext) context).paymentInfo;
            String methodCode = null;
            if (info != null) {
                PaymentMethod paymentMethod = info.paymentMethod;
                if (paymentMethod != null) {
                    methodCode = paymentMethod.getMethodCode();
                }
            }
            String paymentSource = this.paymentSource;
            Boolean flag0 = false;
            Boolean flag1 = false;
            Boolean flag2 = false;
            Boolean flag3 = false;
            Boolean flag4 = false;
            Boolean flag5 = false;
            Boolean flag6 = false;
            // The event carries status PAYING, the method code and paymentSource, with every flag
            // false and the other fields null. It is serialized to JSON and published under
            // ec_common_pay_result.
            service.publish("ec_common_pay_result", JsonUtils3.toJson(new EcomPaymentInterceptor.CommonPayResultEvent(value, null, methodCode, null, paymentSource, flag0, flag1, null, null, flag2, flag3, null, flag4, flag5, flag6)));
        } else {
            // Casts owner to a List and context to a PaymentGuideContext, so opcode 1 callers must
            // fill them that way.
            PayRouteBuilder.handlePayResult(orderId, (List) owner, (PaymentGuideContext) context);
        }
    }

    @Override
    public final void run() {
        // Opcodes outside 0 to 4 do nothing.
        switch (opcode) {
            case 0:
                runShowErrorOrderSubmit(this);
                break;
            case 1:
                runAppForeground(this);
                break;
            case 2:
                runCombinedSku(this);
                break;
            case 3:
                runMiniOsp(this);
                break;
            case 4:
                runSeaOneStep(this);
                break;
        }
    }

    @Override
    public String toString() {
        return opcode + "_" + super.toString();
    }
}
