/*
 * Wraps two deferred bid-panel actions in a Runnable so they can be posted and run later. The
 * constructor fixes kind, and run() sends kind 0 to bidDirectly and kind 1 to setPopProduct,
 * ignoring any other value. Both paths show a toast unless silent is set: they use text when
 * StringUtils4 reports it non-empty, and a fixed string resource otherwise. Each path is bracketed
 * by TraceLogger begin/end calls and rethrows any Throwable that ExceptionFilter does not ignore.
 */
package Y;

import X.BasePopCardView;
import X.BidCardView;
import X.BidPanelView2;
import X.ExceptionFilter;
import X.StringUtils4;
import X.ToastBuilder4;
import X.TraceLogger;

public class BidRunnable implements Runnable {
    /**
     * target must be a BidPanelView2 for kind 1 and a BasePopCardView for kind 0, because each
     * path casts it without checking.
     */
    public Object target;
    public boolean silent;
    public String text;
    public final int kind;
    public BidRunnable(Object target, boolean silent, String str, int kind) {
        this.kind = kind;
        this.target = target;
        this.silent = silent;
        this.text = str;
    }
    /**
     * Shows the toast on the panel target; when silent is true only the trace markers run.
     */
    public static final void setPopProduct(BidRunnable bidRunnable) {
        TraceLogger.begin("UsBidPanelBaseView@54e8.setPopProduct$2$1$1");
        try {
            if (!bidRunnable.silent) {
                if (StringUtils4.isNotEmpty(bidRunnable.text)) {
                    ToastBuilder4 toast = new ToastBuilder4((BidPanelView2) bidRunnable.target);
                    toast.setText(bidRunnable.text);
                    toast.show();
                } else {
                    ToastBuilder4 toast = new ToastBuilder4((BidPanelView2) bidRunnable.target);
                    toast.setTextRes(2131833899);
                    toast.show();
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("UsBidPanelBaseView@54e8.setPopProduct$2$1$1");
    }

    /**
     * Clears the loading state of the card's bid button before the toast, whenever the card has
     * one, so the button is reset even when silent suppresses the message.
     */
    public final void finishBidDirectly() {
        BidCardView bidCardView = ((BasePopCardView) this.target).getBidCardView();
        if (bidCardView != null) {
            bidCardView.setBtnLoading(false);
        }
        if (!this.silent) {
            // The test is inverted compared with setPopProduct: text that StringUtils4 does not
            // report as non-empty takes the string-resource branch.
            if (!StringUtils4.isNotEmpty(this.text)) {
                ToastBuilder4 toast = new ToastBuilder4((BasePopCardView) this.target);
                toast.setTextRes(2131833899);
                toast.show();
            } else {
                ToastBuilder4 toast = new ToastBuilder4((BasePopCardView) this.target);
                toast.setText(this.text);
                toast.show();
            }
        }
    }

    public static final void bidDirectly(BidRunnable bidRunnable) {
        TraceLogger.begin("UsBidPopCardBaseView@fbef.bidDirectly$1$1$1");
        try {
            bidRunnable.finishBidDirectly();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("UsBidPopCardBaseView@fbef.bidDirectly$1$1$1");
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                bidDirectly(this);
                return;
            case 1:
                setPopProduct(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes kind to the default Object string, e.g. "1_" followed by class and hash, so a
        // queued instance shows which branch it will take.
        return kind + "_" + super.toString();
    }
}
