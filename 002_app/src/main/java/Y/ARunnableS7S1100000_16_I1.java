/*
 * Runs one of seven small UI or prefetch tasks on a target object and a string, chosen by kind.
 * Kind 0 shows the pre-auth loading dialog with an optional message. Kinds 1 and 2 decide whether
 * extra payment info fits to the right of a row or must move to a second view below it. Kinds 3
 * and 4 start an SKU prefetch from the page enter parameters, and kinds 5 and 6 show a toast with
 * the text. Each branch wraps its work in TraceLogger begin and end calls and rethrows throwables
 * that ExceptionFilter does not ignore.
 */
package Y;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import X.AuctionPreAuthState;
import X.DialogMonitor;
import X.DialogUtils;
import X.ExceptionFilter;
import X.LoadingDialog;
import X.PaymentMethodView2;
import X.SkuRequestLauncher;
import X.ToastBuilder;
import X.ToastBuilder4;
import X.TraceLogger;
import X.ViewHider;
import X.ViewVisibility;

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.addon.USAddonOrderCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.preauth.AuctionPreAuthFragment;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.subpayment.SubPaymentViewHolder;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.Map;

import online.lihon.tiktok.R;

public class ARunnableS7S1100000_16_I1 implements Runnable {
    public final int kind;
    /**
     * Cast in run to a type that depends on kind, so the caller must pair each kind with the
     * matching target type; a mismatch raises ClassCastException inside the try block.
     */
    public Object target;
    /**
     * Holds the dialog message, the extra info text or the caller name, depending on kind. Kind 0
     * tolerates null, while kinds 1 and 2 measure it.
     */
    public String text;

    public ARunnableS7S1100000_16_I1(Object obj, String text, int i) {
        this.kind = i;
        this.target = obj;
        this.text = text;
    }

    @Override
    public String toString() {
        return this.kind + "_" + super.toString();
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TraceLogger.begin("AuctionPreAuthFragment@4cdb.renderAuthorizing$1");
                try {
                    AuctionPreAuthFragment fragment = (AuctionPreAuthFragment) this.target;
                    // Nothing is shown unless the fragment is added and the cached state is
                    // non-null with authorizing set.
                    if (fragment.isAdded()) {
                        AuctionPreAuthState value = fragment.getViewModel().featureEnabledCache.getValue();
                        if (value != null && value.authorizing) {
                            LoadingDialog dialog = fragment.adData;
                            // With a null adData the branch does nothing: no show, no monitoring
                            // calls and no startLoading.
                            if (dialog != null) {
                                String str = this.text;
                                // A null text leaves the dialog's current message in place.
                                if (str != null) {
                                    TextView textView = dialog.messageView;
                                    if (textView != null) {
                                        textView.setText(str);
                                    }
                                }
                                dialog.show();
                                DialogUtils.trackShow(dialog);
                                PopupMonitorServiceImpl.INSTANCE.getClass();
                                PopupMonitorServiceImpl.monitorDialog(dialog);
                                DialogMonitor.record(dialog);
                                dialog.startLoading();
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("AuctionPreAuthFragment@4cdb.renderAuthorizing$1");
                return;
            case 1:
                TraceLogger.begin("SubPaymentViewHolder@fb5d.updateExtraView$2$1");
                try {
                    SubPaymentViewHolder holder = (SubPaymentViewHolder) this.target;
                    String str = this.text;
                    Paint paint = holder.getExtraInfoRightView().getPaint();
                    // The paint takes the view's current text size so the measured width matches
                    // how the text would be drawn. The width compared is the laid-out width, which
                    // is 0 before layout, so any text with a positive measured width then moves
                    // below.
                    paint.setTextSize(holder.getExtraInfoRightView().getTextSize());
                    // Move the text below when it does not fit on the right side
                    if (paint.measureText(str) > holder.getExtraInfoRightView().getWidth()) {
                        // Example: text that measures 180 px against a right view 150 px wide
                        // hides the right view, shows the below view and sets the text there. At
                        // 120 px the right view stays visible, and this branch does not set its
                        // text.
                        ViewHider.hide(holder.getExtraInfoRightView());
                        ViewVisibility.setVisibility(0, holder.getExtraInfoBelowView());
                        holder.getExtraInfoBelowView().setText(str);
                    } else {
                        ViewVisibility.setVisibility(0, holder.getExtraInfoRightView());
                        ViewHider.hide(holder.getExtraInfoBelowView());
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("SubPaymentViewHolder@fb5d.updateExtraView$2$1");
                return;
            case 2:
                TraceLogger.begin("SubPaymentView@8202.updateExtraView$2$1");
                try {
                    PaymentMethodView2 view = (PaymentMethodView2) this.target;
                    String str = this.text;
                    Paint paint = view.getTvExtraInfoRightFromXml().getPaint();
                    paint.setTextSize(view.getTvExtraInfoRightFromXml().getTextSize());
                    if (paint.measureText(str) > view.getTvExtraInfoRightFromXml().getWidth()) {
                        ViewHider.hide(view.getTvExtraInfoRightFromXml());
                        ViewVisibility.setVisibility(0, view.getTvExtraInfoBelowFromXml());
                        view.getTvExtraInfoBelowFromXml().setText(str);
                        // Unlike the holder variant in kind 1, the below view here is limited to
                        // one line.
                        view.getTvExtraInfoBelowFromXml().setMaxLines(1);
                    } else {
                        ViewVisibility.setVisibility(0, view.getTvExtraInfoRightFromXml());
                        ViewHider.hide(view.getTvExtraInfoBelowFromXml());
                    }
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("SubPaymentView@8202.updateExtraView$2$1");
                return;
            case 3:
                TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfo$3$1");
                try {
                    IPdpStarter.PdpEnterParam enterParam = (IPdpStarter.PdpEnterParam) this.target;
                    String caller = this.text;
                    SkuRequestLauncher.INSTANCE.getClass();
                    Map<String, String> pdpPreParam = enterParam.pdpPreParam;
                    // Kinds 3 and 4 run the same prefetch with the caller name and the enter
                    // parameters' pdpPreParam map; they differ only in their trace label.
                    SkuRequestLauncher.prefetch(caller, pdpPreParam);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfo$3$1");
                return;
            case 4:
                TraceLogger.begin("PdpRepositoryOptimized@68d5.fetchProductInfoV2$5$1");
                try {
                    IPdpStarter.PdpEnterParam enterParam = (IPdpStarter.PdpEnterParam) this.target;
                    String caller = this.text;
                    SkuRequestLauncher.INSTANCE.getClass();
                    Map<String, String> pdpPreParam = enterParam.pdpPreParam;
                    SkuRequestLauncher.prefetch(caller, pdpPreParam);
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("PdpRepositoryOptimized@68d5.fetchProductInfoV2$5$1");
                return;
            case 5:
                TraceLogger.begin("USAddonOrderCell@fbec.showToast$2");
                try {
                    ToastBuilder4 builder = new ToastBuilder4(((USAddonOrderCell) this.target).itemView);
                    builder.setMessage(this.text);
                    // Kind 5 anchors the toast on the cell's itemView and adds an icon attribute;
                    // kind 6 uses the target view directly and sets no icon.
                    builder.setIconAttr(R.attr.a00);
                    builder.show();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("USAddonOrderCell@fbec.showToast$2");
                return;
            case 6:
                TraceLogger.begin("UsPurchaseLimitChecker@7ed6.check$1$1$1");
                try {
                    ToastBuilder builder2 = new ToastBuilder((View) this.target);
                    builder2.setMessage(this.text);
                    builder2.show();
                } catch (Throwable throwable) {
                    if (!ExceptionFilter.shouldIgnore(throwable)) throw throwable;
                }
                TraceLogger.end("UsPurchaseLimitChecker@7ed6.check$1$1$1");
                return;
        }
    }
}
