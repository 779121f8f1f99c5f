/*
 * Bundles twenty two-argument callbacks into one class. The constructor stores a kind from 0 to
 * 19, and invoke switches on that kind to run the matching static invoke$N body. get$arr$ hands
 * out one cached instance per kind from a shared twenty-slot atomic array, so callers of the same
 * kind reuse one object. Most bodies take a host or UI assem plus a state holder, and then show a
 * toast, pass a number to a recommend-button ability, or dismiss a dialog. Others compare two
 * values and return a Boolean, or compute an index for a consumer, and bodies with no result
 * return Unit.INSTANCE.
 */
package kotlin.jvm.internal;

import X.AbilityLookup;
import X.AnalyticsHolder;
import X.AssemHost;
import X.AssemUtils;
import X.HostActivity;
import X.LambdaBase;
import X.LogConfig;
import X.Logger;
import X.ResultCompat;
import X.ResultFailure;
import X.StateHolder;
import X.StringBuilderUtils;
import X.ToastBuilder;
import X.UrlNormalizer;
import X.ValueHolder;

import Y.PostDelayRunnable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.platform.recommendbutton.ICTARecommendButtonAbility;
import com.ss.android.ugc.profile.platform.ab.TiktokSellerProfileRedDotSettings;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.v;

import online.lihon.tiktok.R;

public class AFwS223S0000000_11_I1 extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds one slot per kind, 0 to 19; asking get$arr$ for a kind of 20 or more makes the array
     * throw IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray arr$ = new AtomicReferenceArray<>(20);
    /**
     * Chooses which invoke$N body invoke runs; it is set once in the constructor and never
     * changes.
     */
    public final int $t;

    public AFwS223S0000000_11_I1(int kind) {
        // Passes 2 to the base class as the arity, matching the two parameters of Function2.
        super(2);
        this.$t = kind;
    }

    /**
     * Both arguments must be ValueHolder instances or a ClassCastException is thrown; the boolean
     * result is boxed to a Boolean.
     */
    public static final Object invoke$0(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        // Identity comparison of the held values
        return ((ValueHolder) p1).value == ((ValueHolder) p2).value;
    }

    public static final Object invoke$1(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        int v = ((Number) p2).intValue();
        // The ability is looked up from the host on every call; when no ability is found, the
        // number is dropped without error.
        ICTARecommendButtonAbility ability = AbilityLookup.locateAbility(
                AbilityLookup.findHost(host), ICTARecommendButtonAbility.class, null);
        if (ability != null) {
            ability.onValueChanged(v);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        UIAssem assem = (UIAssem) p1;
        StateHolder dot = (StateHolder) p2;
        // The work is posted on the assem's container view and runs 50 ms later, carrying both the
        // dot state and the assem into the runnable.
        HandlerHook.viewPostDelay(assem.getContainerView(), new PostDelayRunnable(dot, assem, 4), 50L);
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AFwS223S0000000_11_I1 this_, Object ignored1, Object ignored2) {
        // Both arguments are ignored; the call only records the tracking event.
        AnalyticsHolder.instance.getTracker().trackEnterMyMusic();
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AFwS223S0000000_11_I1 this_, Object ignored1, Object ignored2) {
        TiktokSellerProfileRedDotSettings.getValue();
        return Unit.INSTANCE;
    }

    public static final Object invoke$5(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        String a = (String) p1;
        String b = (String) p2;
        // Both strings are normalized before comparing, so inputs that normalize alike count as
        // equal; Intrinsics.areEqual also returns true when both results are null.
        String normA = UrlNormalizer.normalize(a);
        return Intrinsics.areEqual(normA, UrlNormalizer.normalize(b));
    }

    public static final Object invoke$6(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        StateHolder state = (StateHolder) p2;
        // Each missing piece (state, response or activity) ends the callback without a toast; the
        // text shown is the response's status_msg.
        if (state != null) {
            BaseResponse response = (BaseResponse) state.value;
            if (response != null) {
                HostActivity activity = AssemUtils.findHostActivity(host);
                if (activity != null) {
                    ToastBuilder builder = new ToastBuilder(activity);
                    builder.setMessage(response.status_msg);
                    builder.show();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$7(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        // The supplier's number is lowered by one and clamped at zero before going to the
        // consumer: 3 gives 2, 1 gives 0, and 0 gives 0 rather than -1.
        int index = Math.max(((Number) ((Function0) p1).invoke()).intValue() - 1, 0);
        ((Function1) p2).invoke(index);
        return Unit.INSTANCE;
    }

    public static final Object invoke$8(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        String a = (String) p1;
        String b = (String) p2;
        Object resUrl;
        // Parsing the string or reading its url query parameter can throw; the catch wraps the
        // Throwable in a ResultFailure, so resUrl holds either the parameter or a failure marker.
        try {
            resUrl = UriProtector.getQueryParameter(UriProtector.parse(a), "url");
            ResultCompat.constructor_impl(resUrl);
        } catch (Throwable t) {
            resUrl = new ResultFailure(t);
            ResultCompat.constructor_impl(resUrl);
        }
        // A failure turns into null here, so a string that could not be parsed gives the same null
        // as a missing parameter.
        String fallback1 = (String) (ResultCompat.isFailure_impl(resUrl) ? null : resUrl);

        Object resUrl2;
        try {
            resUrl2 = UriProtector.getQueryParameter(UriProtector.parse(b), "url");
            ResultCompat.constructor_impl(resUrl2);
        } catch (Throwable t) {
            resUrl2 = new ResultFailure(t);
            ResultCompat.constructor_impl(resUrl2);
        }
        String fallback2 = (String) (ResultCompat.isFailure_impl(resUrl2) ? null : resUrl2);

        return v.LJIJJLI(fallback1, fallback2, false);
    }

    public static final Object invoke$9(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        // The text comes from consumeValue rather than value; a null message shows nothing.
        String msg = (String) ((StateHolder) p2).consumeValue();
        if (msg != null) {
            HostActivity activity = AssemUtils.findHostActivity(host);
            if (activity != null) {
                ToastBuilder builder = new ToastBuilder(activity);
                builder.setMessage(msg);
                builder.show();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$10(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        int v = ((Number) p2).intValue();
        ICTARecommendButtonAbility ability = AbilityLookup.locateAbility(
                AbilityLookup.findHost(host), ICTARecommendButtonAbility.class, null);
        if (ability != null) {
            ability.onValueChanged(v);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$11(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        UIAssem assem = (UIAssem) p1;
        StateHolder state = (StateHolder) p2;
        if (state != null) {
            // The holder carries an Integer icon resource id, and a null id skips the toast. This
            // toast is built on the container view, not on an activity.
            Integer resId = (Integer) state.consumeValue();
            if (resId != null) {
                int id = resId;
                ToastBuilder builder = new ToastBuilder(assem.getContainerView());
                builder.setIconRes(id);
                builder.show();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$12(AFwS223S0000000_11_I1 this_, Object ignored, Object p2) {
        int i = LogConfig.level;
        // Only the simple class name of the second argument is logged; a null second argument
        // throws NullPointerException at getClass.
        Logger.log("UserCard_Assem", StringBuilderUtils.toText(
                StringBuilderUtils.builder().append("current userCardState: ")
                        .append(p2.getClass().getSimpleName())
        ));
        return Unit.INSTANCE;
    }

    public static final Object invoke$13(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        // Users are compared by uid alone. Two different User objects with the same uid count as
        // equal, and two null users also compare equal because both uids stay null.
        String uidA = null;
        String uidB = null;
        User userA = (User) ((ValueHolder) p1).value;
        if (userA != null) {
            uidA = userA.getUid();
        }
        User userB = (User) ((ValueHolder) p2).value;
        if (userB != null) {
            uidB = userB.getUid();
        }
        return Intrinsics.areEqual(uidA, uidB);
    }

    public static final Object invoke$14(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        // Uses the same clamped index as kind 7: a supplier value of 5 sends 4 to the consumer,
        // and 0 sends 0.
        int index = Math.max(((Number) ((Function0) p1).invoke()).intValue() - 1, 0);
        ((Function1) p2).invoke(index);
        return Unit.INSTANCE;
    }

    public static final Object invoke$15(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        StateHolder toastText = (StateHolder) p2;
        // Empty text skips the toast, but a null value would throw NullPointerException at length
        // rather than being skipped.
        if (((CharSequence) toastText.value).length() != 0) {
            HostActivity activity = AssemUtils.findHostActivity(host);
            if (activity != null) {
                ToastBuilder builder = new ToastBuilder(activity);
                builder.setMessage((CharSequence) toastText.value);
                builder.show();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$16(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        StateHolder toastText = (StateHolder) p2;
        if (((CharSequence) toastText.value).length() != 0) {
            HostActivity activity = AssemUtils.findHostActivity(host);
            if (activity != null) {
                ToastBuilder builder = new ToastBuilder(activity);
                // Matches kind 15 but adds a tick icon tinted by a theme attribute.
                builder.setIcon(R.raw.icon_tick_circle_fill);
                builder.setIconTint(R.attr.a2a);
                builder.setMessage((CharSequence) toastText.value);
                builder.show();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$17(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        StateHolder state = (StateHolder) p2;
        if (state != null) {
            boolean v = ((Boolean) state.value).booleanValue();
            // The host is closed only when its fragment is a DialogFragment.
            // dismissAllowingStateLoss still works after the fragment's state has been saved,
            // where dismiss would throw.
            Fragment fragment = AssemUtils.findFragment(host);
            if (fragment instanceof DialogFragment) {
                DialogFragment dialog = (DialogFragment) fragment;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$18(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        StateHolder text = (StateHolder) p2;
        // The consumed text goes to setMessage with no null or empty check, so a toast is built
        // whenever an activity is found.
        HostActivity activity = AssemUtils.findHostActivity(host);
        if (activity != null) {
            ToastBuilder builder = new ToastBuilder(activity);
            builder.setMessage((CharSequence) text.consumeValue());
            builder.show();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$19(AFwS223S0000000_11_I1 this_, Object p1, Object p2) {
        AssemHost host = (AssemHost) p1;
        StateHolder msg = (StateHolder) p2;
        HostActivity activity = AssemUtils.findHostActivity(host);
        if (activity != null) {
            ToastBuilder builder = new ToastBuilder(activity);
            // Unlike kind 18, this one reads value directly rather than consuming it, and it adds
            // a clockwise-arrow icon.
            builder.setIcon(R.raw.icon_arrow_clockwise_fill);
            builder.setIconTint(R.attr.a2a);
            builder.setMessage((CharSequence) msg.value);
            builder.show();
        }
        return Unit.INSTANCE;
    }

    // Lazily creates one shared instance per lambda index
    public static AFwS223S0000000_11_I1 get$arr$(int kind) {
        // The slot is read first without locking. On a miss, compareAndSet installs a new instance
        // only if the slot is still null, and the re-read returns whichever instance won. So
        // concurrent callers of one kind get the same object, and a losing thread's instance is
        // discarded.
        AFwS223S0000000_11_I1 instance = (AFwS223S0000000_11_I1) arr$.get(kind);
        if (instance == null) {
            arr$.compareAndSet(kind, null, new AFwS223S0000000_11_I1(kind));
            instance = (AFwS223S0000000_11_I1) arr$.get(kind);
        }
        return instance;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A kind outside 0 to 19 returns null instead of throwing.
        switch (this.$t) {
            case 0: return invoke$0(this, p1, p2);
            case 1: return invoke$1(this, p1, p2);
            case 2: return invoke$2(this, p1, p2);
            case 3: return invoke$3(this, p1, p2);
            case 4: return invoke$4(this, p1, p2);
            case 5: return invoke$5(this, p1, p2);
            case 6: return invoke$6(this, p1, p2);
            case 7: return invoke$7(this, p1, p2);
            case 8: return invoke$8(this, p1, p2);
            case 9: return invoke$9(this, p1, p2);
            case 10: return invoke$10(this, p1, p2);
            case 11: return invoke$11(this, p1, p2);
            case 12: return invoke$12(this, p1, p2);
            case 13: return invoke$13(this, p1, p2);
            case 14: return invoke$14(this, p1, p2);
            case 15: return invoke$15(this, p1, p2);
            case 16: return invoke$16(this, p1, p2);
            case 17: return invoke$17(this, p1, p2);
            case 18: return invoke$18(this, p1, p2);
            case 19: return invoke$19(this, p1, p2);
            default: return null;
        }
    }
}
