package kotlin.jvm.internal;

import X.CopyrightCheckSession;
import X.CopyrightStateBase;
import X.CopyrightStateController;
import X.DrawableBuilder;
import X.HostActivity;
import X.IntRef;
import X.LambdaBase;
import X.PowerListView;
import X.RegionStatusHelper;
import X.StatusModel;
import X.StatusView;
import X.TuxIconParams;
import X.ViewHider3;
import X.ViewUtils;

import Y.AObserverS70S0400000_15_I1;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import checker.AsyncChecker;

import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS152S0400000_15_I1 extends LambdaBase implements Function2 {
    /**
     * Selects the body. Any other value makes invoke return null.
     */
    public final int $t;

    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch ($t) {
            case 0:
                return invoke$0(this, p0, p1);
            case 1:
                return invoke$1(this, p0, p1);
            case 2:
                return invoke$2(this, p0, p1);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS152S0400000_15_I1 this$0, Object a, Object b) {
        // Tag 0 ignores a. Only a code b of 4 does anything; any other value returns Unit at once.
        int i = ((Number) b).intValue();
        if (i == 4) {
            HostActivity hostActivity = (HostActivity) this$0.l2;
            View findViewById = null;
            // The fragment's own view is searched first. The activity is the fallback when the
            // fragment is null, has no view, or has no view with that id.
            View view = ((Fragment) this$0.l1) != null
                    ? ((Fragment) this$0.l1).getView()
                    : null;
            if (view != null) {
                findViewById = view.findViewById(online.lihon.tiktok.R.id.x5n);
            }
            if (findViewById == null) {
                findViewById = hostActivity.findViewById(online.lihon.tiktok.R.id.x5n);
            }
            // instanceof is false for null, so a missing view or one of another type is left alone
            // without error.
            if (findViewById instanceof StatusView) {
                StatusView statusView = (StatusView) findViewById;
                if (statusView != null) {
                    StatusModel status = new StatusModel();
                    status.title = hostActivity.getString(2131849684);
                    status.message = hostActivity.getString(2131849683);
                    TuxIconParams tuxIconParams = new TuxIconParams();
                    tuxIconParams.iconRes = online.lihon.tiktok.R.raw.icon_large_unavailable_region;
                    tuxIconParams.tintColorAttr = online.lihon.tiktok.R.attr.a2i;
                    status.style = 0;
                    status.icon = tuxIconParams;
                    // A click on the status button goes through a wrapper around another lambda
                    // that captures the ViewModel from l3 and the activity.
                    AwS549S0100000_15_I1 buttonClickListener = new AwS549S0100000_15_I1(
                            new AwS412S0200000_16_I1((ViewModel) this$0.l3, hostActivity, 11),
                            699);
                    status.buttonClickListener = buttonClickListener;
                    statusView.setStatus(status);
                    ViewHider3.show(statusView);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static Object invoke$1(AwS152S0400000_15_I1 this$0, Object a, Object b) {
        // Tag 1 uses b as the list. A null list changes nothing, so the views keep their previous
        // visibility.
        List list = (List) b;
        if (list != null) {
            if (list.isEmpty()) {
                // For an empty list, the layout and list get 8 and the status view gets 0. The
                // view is then filled with an image, title and message taken from the context and
                // resources of the view in l3.
                ViewUtils.setLayoutVisibility(8, (LinearLayout) this$0.l0);
                ViewUtils.setListVisibility(8, (PowerListView) this$0.l1);
                ViewUtils.setStatusViewVisibility((StatusView) this$0.l2, 0);
                StatusView statusView = (StatusView) this$0.l2;
                StatusModel status = new StatusModel();
                DrawableBuilder drawableBuilder = new DrawableBuilder();
                drawableBuilder.resId = online.lihon.tiktok.R.drawable.nn;
                Drawable drawable = drawableBuilder.build(((View) this$0.l3).getContext());
                status.style = 2;
                status.image = drawable;
                status.title = ((View) this$0.l3).getResources().getString(2131835567);
                status.message = ((View) this$0.l3).getResources().getString(2131835678);
                statusView.setStatus(status);
            } else {
                // A non-empty list applies the reverse values and leaves the status content as it
                // was last set.
                ViewUtils.setLayoutVisibility(0, (LinearLayout) this$0.l0);
                ViewUtils.setListVisibility(0, (PowerListView) this$0.l1);
                ViewUtils.setStatusViewVisibility((StatusView) this$0.l2, 8);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AwS152S0400000_15_I1 this$0, Object a, Object b) {
        // Tag 2 uses b as the sheet and ignores a. The checker is bound before observation starts.
        TuxSheet tuxSheet = (TuxSheet) b;
        ((CopyrightStateBase) this$0.l0).bindChecker((AsyncChecker) this$0.l1);
        ((CopyrightCheckSession) this$0.l2).state.observe(
                ((CopyrightCheckSession) this$0.l2).lifecycleOwner,
                new AObserverS70S0400000_15_I1((IntRef) this$0.l3, tuxSheet,
                        (CopyrightStateBase) this$0.l0, (AsyncChecker) this$0.l1, 2));
        return Unit.INSTANCE;
    }


    public AwS152S0400000_15_I1(CopyrightStateController copyrightStateController, AsyncChecker asyncChecker, CopyrightCheckSession copyrightCheckSession, IntRef intRef, int i) {
        super(2);
        this.$t = i;
        this.l0 = copyrightStateController;
        this.l1 = asyncChecker;
        this.l2 = copyrightCheckSession;
        this.l3 = intRef;
    }

    /**
     * Slot order for tag 1. The plain View in l3 only supplies the context and resources.
     */
    public AwS152S0400000_15_I1(LinearLayout linearLayout, PowerListView powerListView, StatusView statusView, View view, int i) {
        super(2);
        this.$t = i;
        this.l0 = linearLayout;
        this.l1 = powerListView;
        this.l2 = statusView;
        this.l3 = view;
    }

    /**
     * Slot order for tag 0. The fragment may be null, which invoke$0 checks before using it.
     */
    public AwS152S0400000_15_I1(RegionStatusHelper regionStatusHelper, Fragment fragment, HostActivity hostActivity, ViewModel viewModel, int i) {
        super(2);
        this.$t = i;
        this.l0 = regionStatusHelper;
        this.l1 = fragment;
        this.l2 = hostActivity;
        this.l3 = viewModel;
    }
}
