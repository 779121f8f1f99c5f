/*
 * Implements a family of two-argument callbacks behind one Function2 type, with the int kind fixed
 * at construction choosing which static body invoke runs. Callers normally get instances through
 * getInstance, which keeps at most one shared instance per kind in a 34-slot atomic array, so once
 * stored the same kind always yields the same object. The bodies fall into groups: UI reactions
 * for cashier and PIN screens that take a host object and a new state value, null-safe equality
 * checks on raw values or on Wrapper value fields, constant predicates, and one that copies
 * category data onto an Effect. No instance keeps mutable state; each body reads only its two
 * arguments and the fragments or views reachable from them.
 */
package kotlin.jvm.internal;

import app.ui.ActionButton;
import app.ui.AssemHost;
import app.ui.CashierConfig;
import app.ui.CloseType;
import app.ui.ComponentData;
import app.ui.EffectStore;
import app.ui.ErrorToastBuilder;
import app.ui.FragmentUtils;
import app.ui.HostActivity;
import app.ui.LambdaBase;
import app.ui.ListItem;
import app.ui.LynxContextHolder;
import app.ui.MessageFilter;
import app.ui.MessageUtils;
import app.ui.PinInputView;
import app.ui.RankView;
import app.ui.ResultCode;
import app.ui.SessionHandler;
import app.ui.StringResolver;
import app.ui.StringValidator;
import app.ui.TemplateViewFactory;
import app.ui.ToastBuilder;
import app.ui.ToastHelper;
import app.ui.ValueHolder;
import app.ui.Wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.core.UIAssem;
import com.lynx.tasm.TemplateData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.lazyload.PdpLynxReusedAssem;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.maincashier.CashierFragment;
import com.ss.android.ugc.aweme.pipo.cashier.cashier.subcashier.SubCashierFragment;
import com.ss.android.ugc.aweme.pipo.cashier.common.uicomponent.bottomsheet.PipoCashierBaseFragment;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

// Several two-argument lambdas merged into one class; "kind" selects the body.
public class AFwS249S0000000_32_I1 extends LambdaBase implements Function2<Object, Object, Object> {
    // One lazily created shared instance per kind.
    public static final AtomicReferenceArray<AFwS249S0000000_32_I1> instances =
        new AtomicReferenceArray<>(34);

    /**
     * Selects the case in invoke and the slot in instances; only 0 through 33 have a body.
     */
    public final int kind;

    /**
     * Public, so a caller can bypass the cache and hold a separate instance of the same kind; kind
     * is not range-checked here, only later by the array or the switch.
     */
    public AFwS249S0000000_32_I1(int kind) {
        super(2);
        this.kind = kind;
    }

    /**
     * A kind outside 0 to 33 makes the array access throw IndexOutOfBoundsException before any
     * instance is built.
     */
    public static AFwS249S0000000_32_I1 getInstance(int kind) {
        AFwS249S0000000_32_I1 instance = instances.get(kind);
        if (instance != null) return instance;
        // compareAndSet writes only into a still-empty slot, so when two threads race, each may
        // build a candidate but only the first lands, and both return what the final get reads,
        // the single stored instance.
        instances.compareAndSet(kind, null, new AFwS249S0000000_32_I1(kind));
        return instances.get(kind);
    }

    /**
     * Takes a host object and a holder of an optional message; a null holder or a host with no
     * fragment shows nothing and returns Unit.
     */
    public static final Object showPipoToast(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        AssemHost $this$assemGlobal = (AssemHost) p1;
        ValueHolder valueHolder = (ValueHolder) p2;
        if (valueHolder == null) return Unit.INSTANCE;
        final Fragment fragment = FragmentUtils.getFragment($this$assemGlobal);
        if (fragment == null) return Unit.INSTANCE;
        // When the holder's value fails StringValidator, a string resource of the fragment is used
        // instead, so a rejected text still produces a message.
        String rawMessage = StringValidator.isValid((String) valueHolder.value) ? (String) valueHolder.value : null;
        final String message = rawMessage != null ? rawMessage : fragment.getString(2131835924);
        // Exactly one display runs: messages the filter does not match get a plain toast built on
        // the fragment, and matching ones are handed to CashierConfig.
        if (!MessageFilter.matches(message)) {
            ToastBuilder builder = new ToastBuilder(fragment);
            builder.setMessage(message);
            builder.show();
        } else {
            CashierConfig.showMessage(CashierConfig.INSTANCE, fragment, message);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a template view for the component data and appends it to the assem's content view; it
     * stops early on null data, a content view that is not a ViewGroup, or a missing factory.
     */
    public static final Object attachLynxComponent(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        PdpLynxReusedAssem $this$bindState = (PdpLynxReusedAssem) p1;
        ComponentData data = (ComponentData) p2;
        if (data == null) return Unit.INSTANCE;
        View contentView = $this$bindState.getContentView();
        ViewGroup containerNullable = contentView instanceof ViewGroup ? (ViewGroup) contentView : null;
        if (containerNullable == null) return Unit.INSTANCE;
        TemplateViewFactory templateViewFactory = $this$bindState.templateViewFactory;
        if (templateViewFactory == null) return Unit.INSTANCE;
        Context context = containerNullable.getContext();
        String componentName = data.componentName;
        String templateData = data.templateJson;
        // JSON is parsed only when present; a null JSON passes null template data to the factory.
        TemplateData nativeTemplateData = templateData != null ? TemplateData.fromString(templateData) : null;
        // A missing context holder passes a null context to the factory rather than stopping.
        LynxContextHolder contextHolder = (LynxContextHolder) $this$bindState.lynxContextState.getValue();
        View view = templateViewFactory.createView(context, componentName, null, containerNullable, nativeTemplateData, contextHolder != null ? contextHolder.lynxContext : null);
        // Skips adding when the factory returns nothing or a view that already has a parent, since
        // Android's addView throws IllegalStateException for a view that has a parent.
        if (view == null || view.getParent() != null) return Unit.INSTANCE;
        containerNullable.addView(view);
        return Unit.INSTANCE;
    }

    /**
     * Uses Kotlin's null-safe equality: two nulls are equal, otherwise p1.equals(p2) decides; the
     * result is a boxed Boolean.
     */
    public static final Object compareValuesA(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    public static final Object compareValuesB(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    /**
     * Reacts to a cashier result; a null result does nothing at all, not even the session step.
     */
    public static final Object handleCashierResult(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        AssemHost $this$assemGlobal = (AssemHost) p1;
        ResultCode resultCode = (ResultCode) p2;
        if (resultCode == null) return Unit.INSTANCE;
        HostActivity hostActivity = FragmentUtils.getHostActivity($this$assemGlobal);
        if (hostActivity != null) {
            // Runs whenever a host activity exists, before and regardless of whether the fragment
            // is a cashier fragment.
            SessionHandler.handle(hostActivity);
        }
        Fragment fragment = FragmentUtils.getFragment($this$assemGlobal);
        CashierFragment cashierFragment = fragment instanceof CashierFragment ? (CashierFragment) fragment : null;
        if (cashierFragment == null) return Unit.INSTANCE;
        // Stored before branching, so the fragment holds the code whether it goes back or closes.
        cashierFragment.resultCode = resultCode;
        // Only CONTINUE with canContinue set goes back; for example CONTINUE with canContinue
        // false, or any other code, reaches closeCashier("return").
        if (resultCode == ResultCode.CONTINUE && cashierFragment.canContinue) {
            cashierFragment.goBack();
            return Unit.INSTANCE;
        }
        cashierFragment.closeCashier("return");
        return Unit.INSTANCE;
    }

    /**
     * p1 is a list position and p2 the item there; only a RankView at position 0 gets rank state
     * 1, so a RankView at position 2 or a plain item at position 0 is left alone.
     */
    public static final Object updateRankStateA(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        int position = ((Number) p1).intValue();
        ListItem item = (ListItem) p2;
        RankView rankView = item instanceof RankView ? (RankView) item : null;
        if (rankView == null) return Unit.INSTANCE;
        if (position != 0) return Unit.INSTANCE;
        rankView.setRankState(1);
        return Unit.INSTANCE;
    }

    /**
     * Ignores both arguments and returns TRUE, acting as a predicate that accepts every pair.
     */
    public static final Object alwaysTrueA(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Boolean.TRUE;
    }

    public static final Object alwaysTrueB(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Boolean.TRUE;
    }

    public static final Object alwaysTrueC(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Boolean.TRUE;
    }

    public static final Object alwaysTrueD(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Boolean.TRUE;
    }

    /**
     * Copies the category's name, id and extra onto the effect, then returns that same effect so
     * the call can serve as a mapping step; a null category fails at getName.
     */
    public static final Object updateEffectStore(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        EffectCategoryModel category = (EffectCategoryModel) p1;
        Effect effect = (Effect) p2;
        EffectStore.setCategory(effect, category.getName(), category.getId(), category.getExtra());
        return effect;
    }

    /**
     * Same rule as updateRankStateA, reached through kind 28 instead of 22.
     */
    public static final Object updateRankStateB(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        int position = ((Number) p1).intValue();
        ListItem item = (ListItem) p2;
        RankView rankView = item instanceof RankView ? (RankView) item : null;
        if (rankView == null) return Unit.INSTANCE;
        if (position != 0) return Unit.INSTANCE;
        rankView.setRankState(1);
        return Unit.INSTANCE;
    }

    /**
     * A message without content does nothing; otherwise four steps run in order, each fetching the
     * fragment and its view again, so a missing fragment, view or child skips only that step.
     */
    public static final Object refreshPinView(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        AssemHost $this$onEach = (AssemHost) p1;
        String mainError = (String) p2;
        if (!MessageUtils.hasContent(mainError)) {
            return Unit.INSTANCE;
        }
        Fragment fragment = FragmentUtils.getFragment($this$onEach);
        if (fragment != null) {
            View contentView = fragment.getView();
            PinInputView pinInputView = contentView != null ? (PinInputView) contentView.findViewById(R.id.car) : null;
            if (pinInputView != null) {
                pinInputView.clearInput();
            }
        }
        Fragment fragment2 = FragmentUtils.getFragment($this$onEach);
        if (fragment2 != null) {
            View contentView2 = fragment2.getView();
            PinInputView pinInputView2 = contentView2 != null ? (PinInputView) contentView2.findViewById(R.id.car) : null;
            if (pinInputView2 != null) {
                // Focus is requested after the input was cleared above, with a delay of 0 and the
                // flag true.
                long requestFocusDelayMs = 0L;
                boolean clearPinDisplay = true;
                pinInputView2.focusInput(requestFocusDelayMs, clearPinDisplay);
            }
        }
        Fragment fragment3 = FragmentUtils.getFragment($this$onEach);
        if (fragment3 != null) {
            View contentView3 = fragment3.getView();
            // The action button found under R.id.cav is disabled while the error is shown.
            ActionButton actionButton = contentView3 != null ? (ActionButton) contentView3.findViewById(R.id.cav) : null;
            if (actionButton != null) {
                actionButton.setEnabled(false);
            }
        }
        // The error toast comes last, after the field and button changes are applied; both returns
        // yield Unit.
        Fragment fragment4 = FragmentUtils.getFragment($this$onEach);
        if (fragment4 != null) {
            ErrorToastBuilder builder = new ErrorToastBuilder(fragment4);
            builder.setMessage(mainError);
            builder.show();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * p2 is compared by identity with two CloseType constants; any other value, including null,
     * does nothing, and so does a host whose fragment is not a SubCashierFragment.
     */
    public static final Object handleSubCashierNavigation(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        AssemHost $this$assemGlobal = (AssemHost) p1;
        Object closeType = p2;
        if (closeType == CloseType.DISMISS) {
            Fragment fragment = FragmentUtils.getFragment($this$assemGlobal);
            SubCashierFragment subCashierFragment = fragment instanceof SubCashierFragment ? (SubCashierFragment) fragment : null;
            if (subCashierFragment != null) {
                String pageId = PipoCashierBaseFragment._pnsPageId;
                // DISMISS closes the sub-cashier with "return", while BACK_TO_PREVIOUS below only
                // goes back a step.
                subCashierFragment.closeCashier("return");
            }
        } else if (closeType == CloseType.BACK_TO_PREVIOUS) {
            Fragment fragment2 = FragmentUtils.getFragment($this$assemGlobal);
            SubCashierFragment subCashierFragment2 = fragment2 instanceof SubCashierFragment ? (SubCashierFragment) fragment2 : null;
            if (subCashierFragment2 != null) {
                subCashierFragment2.goBack();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object updatePinMaskA(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        UIAssem $this$assemViewModel = (UIAssem) p1;
        // Unboxing requires p2 to be a non-null Boolean; a null throws NullPointerException here.
        boolean isChecked = (Boolean) p2;
        View contentView = $this$assemViewModel.getContainerView();
        PinInputView pinInputView = contentView != null ? (PinInputView) contentView.findViewById(R.id.car) : null;
        pinInputView.setPinMasked(isChecked);
        View contentView2 = $this$assemViewModel.getContainerView();
        TextView textView = contentView2 != null ? (TextView) contentView2.findViewById(R.id.cb1) : null;
        // The label text is picked from two string resources by the same flag, so masking and
        // label change together.
        textView.setText(StringResolver.getString(isChecked ? 2131841416 : 2131841415));
        return Unit.INSTANCE;
    }

    /**
     * Same behavior as updatePinMaskA, reached through kind 31.
     */
    public static final Object updatePinMaskB(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        UIAssem $this$assemView = (UIAssem) p1;
        boolean isMasked = (Boolean) p2;
        View contentView = $this$assemView.getContainerView();
        PinInputView pinInputView = contentView != null ? (PinInputView) contentView.findViewById(R.id.car) : null;
        pinInputView.setPinMasked(isMasked);
        View contentView2 = $this$assemView.getContainerView();
        TextView textView = contentView2 != null ? (TextView) contentView2.findViewById(R.id.cb1) : null;
        textView.setText(StringResolver.getString(isMasked ? 2131841416 : 2131841415));
        return Unit.INSTANCE;
    }

    /**
     * p1 is the fragment and p2 the message; the result of ToastHelper.showToast is returned as
     * is, not replaced with Unit.
     */
    public static final Object showToastForFragment(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        String message2 = (String) p2;
        Fragment context = (Fragment) p1;
        return ToastHelper.showToast(context, message2, 0L, 28);
    }

    /**
     * No-op callback: ignores both arguments and returns Unit.
     */
    public static final Object returnUnitB(AFwS249S0000000_32_I1 $this, Object j, Object jj) {
        return Unit.INSTANCE;
    }

    /**
     * Taps the view R.id.e_9 via performClick only when the holder and its value are both
     * non-null; either being null leaves the screen untouched.
     */
    public static final Object clickSubmitButton(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        UIAssem $this$assemViewModel = (UIAssem) p1;
        ValueHolder submitTrigger = (ValueHolder) p2;
        Object trigger;
        boolean hasTrigger = submitTrigger != null;
        trigger = hasTrigger ? submitTrigger.value : null;
        boolean validTrigger = trigger != null;
        if (validTrigger) {
            UIAssem assemViewModel2 = $this$assemViewModel;
            View contentView = assemViewModel2.getContainerView();
            View actionButton = contentView != null ? contentView.findViewById(R.id.e_9) : null;
            actionButton.performClick();
        }
        return Unit.INSTANCE;
    }

    /**
     * No-op callback for kind 5, identical in effect to returnUnitB.
     */
    public static final Object returnUnit(AFwS249S0000000_32_I1 $this, Object event, Object state) {
        return Unit.INSTANCE;
    }

    /**
     * Compares a raw value with the content of a Wrapper; p2 must be a Wrapper, and a null p2
     * passes the cast but throws NullPointerException at the field read.
     */
    public static final Object compareValueWithWrapperA(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, ((Wrapper) p2).value);
    }

    public static final Object compareValueWithWrapperB(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, ((Wrapper) p2).value);
    }

    public static final Object compareValueWithWrapperC(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, ((Wrapper) p2).value);
    }

    public static final Object compareValueWithWrapperD(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, ((Wrapper) p2).value);
    }

    /**
     * Plain null-safe equality on the two arguments, as in compareValuesA.
     */
    public static final Object compareValues(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    public static final Object compareValuesE(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    /**
     * Both arguments must be non-null Wrappers; only their contents are compared, so two distinct
     * wrappers holding "a" and "a" count as equal.
     */
    public static final Object compareWrappersA(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        Wrapper a = (Wrapper) p1;
        Wrapper b = (Wrapper) p2;
        Object first = a.value;
        Object second = b.value;
        return Intrinsics.areEqual(first, second);
    }

    public static final Object compareWrappersB(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        Wrapper a = (Wrapper) p1;
        Wrapper b = (Wrapper) p2;
        Object first = a.value;
        Object second = b.value;
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Mirror of compareValueWithWrapperA with the wrapper first; swapping the arguments gives the
     * same result when equals is symmetric.
     */
    public static final Object compareWrapperWithValueA(AFwS249S0000000_32_I1 $this, Object p1, Object value) {
        Object first = ((Wrapper) p1).value;
        return Intrinsics.areEqual(first, value);
    }

    public static final Object compareWrapperWithValueB(AFwS249S0000000_32_I1 $this, Object p1, Object value) {
        Object first = ((Wrapper) p1).value;
        return Intrinsics.areEqual(first, value);
    }

    public static final Object compareWrappersC(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        Wrapper a = (Wrapper) p1;
        Wrapper b = (Wrapper) p2;
        Object first = a.value;
        Object second = b.value;
        return Intrinsics.areEqual(first, second);
    }

    public static final Object compareWrappersD(AFwS249S0000000_32_I1 $this, Object p1, Object p2) {
        Wrapper a = (Wrapper) p1;
        Wrapper b = (Wrapper) p2;
        Object first = a.value;
        Object second = b.value;
        return Intrinsics.areEqual(first, second);
    }

    public static final Object compareWrapperWithValueC(AFwS249S0000000_32_I1 $this, Object p1, Object value) {
        Object first = ((Wrapper) p1).value;
        return Intrinsics.areEqual(first, value);
    }

    public static final Object compareWrapperWithValueD(AFwS249S0000000_32_I1 $this, Object p1, Object value) {
        Object first = ((Wrapper) p1).value;
        return Intrinsics.areEqual(first, value);
    }

    /**
     * The case numbers, not method order, fix which body each kind runs, so renumbering a case
     * changes what every cached instance of that kind does; a kind without a case, such as 34
     * given to the constructor, returns null instead of throwing.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: return showPipoToast(this, p1, p2);
            case 1: return attachLynxComponent(this, p1, p2);
            case 2: return handleCashierResult(this, p1, p2);
            case 3: return handleSubCashierNavigation(this, p1, p2);
            case 4: return clickSubmitButton(this, p1, p2);
            case 5: return returnUnit(this, p1, p2);
            case 6: return compareValueWithWrapperA(this, p1, p2);
            case 7: return compareValueWithWrapperB(this, p1, p2);
            case 8: return compareValues(this, p1, p2);
            case 9: return compareValuesE(this, p1, p2);
            case 10: return compareValuesA(this, p1, p2);
            case 11: return compareValuesB(this, p1, p2);
            case 12: return compareValueWithWrapperC(this, p1, p2);
            case 13: return compareValueWithWrapperD(this, p1, p2);
            case 14: return compareWrappersA(this, p1, p2);
            case 15: return compareWrappersB(this, p1, p2);
            case 16: return compareWrapperWithValueA(this, p1, p2);
            case 17: return compareWrapperWithValueB(this, p1, p2);
            case 18: return compareWrappersC(this, p1, p2);
            case 19: return compareWrappersD(this, p1, p2);
            case 20: return compareWrapperWithValueC(this, p1, p2);
            case 21: return compareWrapperWithValueD(this, p1, p2);
            case 22: return updateRankStateA(this, p1, p2);
            case 23: return alwaysTrueA(this, p1, p2);
            case 24: return alwaysTrueB(this, p1, p2);
            case 25: return alwaysTrueC(this, p1, p2);
            case 26: return alwaysTrueD(this, p1, p2);
            case 27: return updateEffectStore(this, p1, p2);
            case 28: return updateRankStateB(this, p1, p2);
            case 29: return refreshPinView(this, p1, p2);
            case 30: return updatePinMaskA(this, p1, p2);
            case 31: return updatePinMaskB(this, p1, p2);
            case 32: return showToastForFragment(this, p1, p2);
            case 33: return returnUnitB(this, p1, p2);
        }
        return null;
    }

}
