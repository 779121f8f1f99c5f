/*
 * Holds two zero-argument actions, and invoke picks one by $t. Case 0 stores a panel mode and a
 * source page on an InstantVoiceCloneView. For full_screen it also stretches the view's layout to
 * fill its parent and gives it a theme background color. Case 1 passes an optional info message to
 * an EditAutoCutComponent and shows a toast with either given text or a fixed string resource.
 * Both constructors put the view or component in l2 and the strings in s0 and s1, though in
 * different argument orders.
 */
package kotlin.jvm.internal;

import app.ui.AttrResolver;
import app.ui.EditAutoCutComponent;
import app.ui.HostActivity;
import app.ui.InstantVoiceCloneView;
import app.ui.LambdaBase;
import app.ui.ToastHelper10;
import app.ui.ViewUtils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public class AwS45S2100000_21_I1 extends LambdaBase implements Function0 {
    public final int $t;
    public Object l2;
    public String s0;
    public String s1;

    public AwS45S2100000_21_I1(InstantVoiceCloneView instantVoiceCloneView, String str, String str2, int i) {
        super(0);
        this.$t = i;
        this.l2 = instantVoiceCloneView;
        this.s0 = str;
        this.s1 = str2;
    }

    public AwS45S2100000_21_I1(String str, EditAutoCutComponent editAutoCutComponent, String str2, int i) {
        super(0);
        this.$t = i;
        this.s0 = str;
        this.l2 = editAutoCutComponent;
        this.s1 = str2;
    }

    public static final Object invoke$0(AwS45S2100000_21_I1 screenModeOrToastAction) {
        ViewGroup.LayoutParams layoutParams;
        InstantVoiceCloneView instantVoiceCloneView = (InstantVoiceCloneView) screenModeOrToastAction.l2;
        // The mode and page are stored before the check, so they change even when the mode is not
        // full_screen, in which case the layout is left as it is.
        instantVoiceCloneView.panelMode = screenModeOrToastAction.s0;
        instantVoiceCloneView.sourcePage = screenModeOrToastAction.s1;
        if (Intrinsics.areEqual("full_screen", screenModeOrToastAction.s0)) {
            RelativeLayout relativeLayout2 = ((InstantVoiceCloneView) screenModeOrToastAction.l2).vopLayout;
            if (relativeLayout2 != null) {
                layoutParams = relativeLayout2.getLayoutParams();
                if (layoutParams != null) {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so both dimensions fill the
                    // parent.
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                }
            } else {
                layoutParams = null;
            }
            // The layout field is read again before each step. With no layout, the params stay
            // null and every later step is skipped.
            RelativeLayout relativeLayout3 = ((InstantVoiceCloneView) screenModeOrToastAction.l2).vopLayout;
            if (relativeLayout3 != null) {
                // Setting the params back is what applies the changed width and height.
                ViewUtils.setLayoutParams(relativeLayout3, layoutParams);
            }
            RelativeLayout relativeLayout4 = ((InstantVoiceCloneView) screenModeOrToastAction.l2).vopLayout;
            if (relativeLayout4 != null) {
                Context context = ((InstantVoiceCloneView) screenModeOrToastAction.l2).getContext();
                // A missing context throws IllegalArgumentException. An attribute that cannot be
                // resolved falls back to a fixed color.
                if (context != null) {
                    Integer resolveColor = AttrResolver.resolveColor(R.attr.a1z, context);
                    relativeLayout4.setBackgroundColor(resolveColor != null ? resolveColor.intValue() : -16777216);
                } else {
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
        } else {
            Intrinsics.areEqual(((InstantVoiceCloneView) screenModeOrToastAction.l2).panelMode, "half_screen");
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS45S2100000_21_I1 screenModeOrToastAction) {
        // s0, when present, goes through notifyInfo first, and the toast is shown either way.
        if (screenModeOrToastAction.s0 != null) {
            ((EditAutoCutComponent) screenModeOrToastAction.l2).notifyInfo(screenModeOrToastAction.s0, null);
        }
        // A non-null s1 becomes the toast text; otherwise a fixed string resource is shown. Both
        // paths use the component's activity and pass the same 1030 argument.
        if (screenModeOrToastAction.s1 != null) {
            HostActivity activity = ((EditAutoCutComponent) screenModeOrToastAction.l2).getActivity();
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.message(screenModeOrToastAction.s1);
            ToastHelper10.show(activity, 1030, builder);
        } else {
            HostActivity activity = ((EditAutoCutComponent) screenModeOrToastAction.l2).getActivity();
            CreativeToastBuilder builder = new CreativeToastBuilder();
            builder.messageRes(2131825570);
            ToastHelper10.show(activity, 1030, builder);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Unknown $t values return null.
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            default:
                return null;
        }
    }
}
