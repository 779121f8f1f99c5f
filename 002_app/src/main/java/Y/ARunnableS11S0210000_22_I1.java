/*
 * Bundles three deferred UI tasks into one Runnable keyed by $t, with l0, l1 and z2 reinterpreted
 * per case. Case 0 refreshes or shows a GiftPanelLeaf and feeds it a LongRef value. Case 1
 * configures soft-input handling for a SparkFallbackView from a Uri. Case 2 sizes and configures
 * the BottomSheetBehavior behind a SubscriptionSheetFragment. Every case runs inside a TraceLogger
 * section and swallows throwables only when ExceptionFilter marks them ignorable; a rethrown one
 * leaves the section open, and since each body casts without checking, callers must pass objects
 * whose types match the case.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.DimenUtils;
import app.ui.LongRef;
import app.ui.ExceptionFilter;
import app.ui.GiftPanelLeaf;
import app.ui.SparkSoftInputListener;
import app.ui.SoftInputListener;
import app.ui.SparkFallbackView;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bytedance.mt.protector.impl.UriProtector;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.subscription.pgc.core.design.sheet.SheetOptions;
import com.ss.android.ugc.aweme.subscription.pgc.core.design.sheet.SubscriptionSheetFragment;

import online.lihon.tiktok.R;

public class ARunnableS11S0210000_22_I1 implements Runnable {
    // selects which body run() executes
    public final int $t;
    public Object l0;
    public Object l1;
    public boolean z2;

    public ARunnableS11S0210000_22_I1(Object obj, Object obj2, boolean z, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.z2 = z;
    }

    public static final void run$0(ARunnableS11S0210000_22_I1 runnable) {
        TraceLogger.beginSection("GiftPanelLeafV2@f893.changeData$3");
        try {
            // With z2 false the panel is made current first, by refreshing it when it is already
            // showing or showing it otherwise; with z2 true that step is skipped. updateData runs
            // either way with the LongRef's element as read at run time, not at construction.
            if (!runnable.z2) {
                if (((GiftPanelLeaf) runnable.l0).isPanelShowing()) {
                    ((GiftPanelLeaf) runnable.l0).getPanelView().refresh();
                } else {
                    ((GiftPanelLeaf) runnable.l0).showPanel();
                }
            }
            ((GiftPanelLeaf) runnable.l0).updateData(((LongRef) runnable.l1).element);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("GiftPanelLeafV2@f893.changeData$3");
    }

    public static final void run$1(ARunnableS11S0210000_22_I1 runnable) {
        TraceLogger.beginSection("SparkFallbackView@7a42.init$6");
        try {
            runnable.LIZ$0();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SparkFallbackView@7a42.init$6");
    }

    public static final void run$2(ARunnableS11S0210000_22_I1 runnable) {
        TraceLogger.beginSection("SubscriptionSheetFragment@7c68.onStart$1");
        try {
            runnable.LIZ$1();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SubscriptionSheetFragment@7c68.onStart$1");
    }

    /**
     * Reads the url query parameter from l1, then the soft_input_adjust parameter of that inner
     * URL. Any non-empty value turns the handling on, while a missing url or an empty value leaves
     * everything unchanged. z2 is only passed through to SoftInputListener.
     */
    public final void LIZ$0() {
        SparkFallbackView sparkFallbackView = (SparkFallbackView) this.l0;
        Uri uri = (Uri) this.l1;
        boolean z = this.z2;
        String query = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url");
        if (query != null) {
            String softInputAdjust = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(query), "soft_input_adjust");
            if (softInputAdjust != null && softInputAdjust.length() != 0) {
                DialogFragment dialogFragment = sparkFallbackView.dialogFragment;
                // Without a dialog fragment the view is hosted by the activity, so the activity
                // window gets the soft-input mode and the root view's tree observer gets a
                // SoftInputListener.
                if (dialogFragment == null) {
                    sparkFallbackView.getActivity().getWindow().setSoftInputMode(36);
                    View rootView = sparkFallbackView.getRootView();
                    ViewUtils.addOnGlobalLayoutListener(rootView.getViewTreeObserver(), new SoftInputListener(sparkFallbackView, z, sparkFallbackView));
                    return;
                }
                // Inside a dialog, the dialog's own window is configured instead, and only when
                // both looked-up views exist in the spark view's tree. If either lookup fails,
                // neither the mode nor the SparkSoftInputListener is applied.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        View findViewById = sparkFallbackView.getSparkView().getRootView().findViewById(R.id.f16);
                        View findViewById2 = sparkFallbackView.getSparkView().getRootView().findViewById(R.id.f8_);
                        if (!(findViewById == null || findViewById2 == null)) {
                            window.setSoftInputMode(36);
                            ViewUtils.addOnGlobalLayoutListener(sparkFallbackView.getRootView().getViewTreeObserver(), new SparkSoftInputListener(findViewById, sparkFallbackView, sparkFallbackView));
                        }
                    }
                }
            }
        }
    }

    /**
     * The fragment view's parent View carries the BottomSheetBehavior. Without a view or a View
     * parent, nothing is changed, not even draggability.
     */
    public final void LIZ$1() {
        View view = ((SubscriptionSheetFragment) this.l0).getView();
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View view2 = (View) parent;
            if (view2 != null) {
                BottomSheetBehavior<View> from = BottomSheetBehavior.from(view2);
                SubscriptionSheetFragment subscriptionSheetFragment = (SubscriptionSheetFragment) this.l0;
                SheetOptions sheetOptions = (SheetOptions) this.l1;
                int i = subscriptionSheetFragment.getResources().getDisplayMetrics().heightPixels;
                if (sheetOptions != null) {
                    Integer sheetStyle = sheetOptions.sheetStyle;
                    if (sheetStyle != null) {
                        // styles 7 and 6 use a fixed share of the screen height
                        int height;
                        // On a 2000 px tall screen, style 7 gives 1460 px and style 6 gives 1200
                        // px. Any other style skips sizing and only applies z2 as the draggable
                        // flag.
                        if (sheetStyle.intValue() == 7) {
                            height = DimenUtils.roundToInt(i * 0.73f);
                        } else {
                            if (sheetStyle.intValue() != 6) {
                                from.setDraggable(this.z2);
                                return;
                            }
                            height = DimenUtils.roundToInt(i * 0.6f);
                        }
                        // A positive height is applied both as the container's layout height and
                        // as the peek height, and skipCollapsed is set before setState(3) is
                        // requested. A zero result, as on a zero-height display, leaves the sheet
                        // unsized.
                        if (height > 0) {
                            ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                            layoutParams.height = height;
                            ViewUtils.setLayoutParams(view2, layoutParams);
                            from.setPeekHeight(height);
                            from.setSkipCollapsed(true);
                            from.setState(3);
                        }
                    }
                }
                // Reached when sheetOptions or its style is null, or after sizing, so draggability
                // follows z2 on every path that found a behavior.
                from.setDraggable(this.z2);
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Any $t outside 0 to 2 does nothing.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }
}
