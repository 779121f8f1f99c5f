/*
 * Holds small static function bodies, each taking the owning lambda instance (which none of them
 * reads) and one argument, and returning an Object: a boxed Boolean or Integer, a String, a new
 * state or wrapper object, or Unit.INSTANCE when the body works only by side effects. Most bodies
 * cast the argument to one expected type, so a caller passing the wrong type gets a
 * ClassCastException at that cast. The bodies fall into a few kinds: null-safe field readers and
 * predicates, copyWith calls that return modified copies of state objects, in-place setters on
 * builder and flag objects, factories for presenters, view wrappers and load states, and one
 * dispatcher that runs a callback on the main thread. No body keeps its own state between calls,
 * so they can be called in any order.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.FlagState;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.KClassFactory;
import app.ui.EmptyList;
import app.ui.ListUtils3;
import app.ui.EventTracker2;
import app.ui.DpConverter;
import app.ui.ParamBuilder;
import app.ui.ComponentBuilder;
import app.ui.ValueHolder5;
import app.ui.GradientDrawableBuilder;
import app.ui.EventMessage;
import app.ui.ActionButton2;
import app.ui.LoadingState2;
import app.ui.ErrorResult;
import app.ui.DialogBuilder4;
import app.ui.CreationRequest;
import app.ui.TextItemInfo;
import app.ui.ItemGroup;
import app.ui.EditorShape;
import app.ui.CreativeModelState;
import app.ui.PreviewLoadState;
import app.ui.ShowInfoType;
import app.ui.BooleanWrapper2;
import app.ui.TaskPreferences;
import app.ui.DefaultState4;
import app.ui.StickerGuidePresenter;
import app.ui.AimeDetailState;
import app.ui.EditorConfigState;
import app.ui.DurationSeekBarWrapper;
import app.ui.DurationViewWrapper;
import app.ui.DurationLabelWrapper;
import app.ui.DurationPanelWrapper;
import app.ui.FeatureFlagHolder4;
import app.ui.AutoCutOptions;
import app.ui.ListStateHolder3;
import app.ui.ThemeSwitch;
import app.ui.TaskState2;
import app.ui.MusicBuzChecker;
import app.ui.CornerRadiusTarget;
import app.ui.DiContainer;

import app.tasks.FunctionRunnable;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.effect.EffectPointModel;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import app.config3.FeatureToggle;
import org.json.JSONObject;

// Merged lambda bodies; each static method is one function body.
public class AFwS185S0000000_20_I1 extends LambdaBase implements Function1 {

    public static final java.lang.Object invoke$364(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str = (String) obj;
        // Treats null, the empty string and the literal "0" as one "unset" value: null, "" and "0"
        // give true, while "00" and "5" give false. Null is caught first, so length() is never
        // called on null.
        return Boolean.valueOf(str == null || str.length() == 0 || Intrinsics.areEqual(str, "0"));
    }

    public static final java.lang.Object invoke$365(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // The argument is ignored; returning Unit.INSTANCE is how a Function1 with no real result
        // completes, and the many bodies below that do only this work the same way.
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$366(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Identity: hands back the argument unchanged, including null.
        return obj;
    }

    public static final java.lang.Object invoke$367(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ((CornerRadiusTarget) obj).enabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$368(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        FlagState flagState = (FlagState) obj;
        // init() is called before isEnabled() is read, so keep that order. primaryEnabled becomes
        // the inverse of the flag: a flag of true leaves primaryEnabled false.
        FeatureToggle.init();
        flagState.primaryEnabled = !FeatureFlagHolder4.isEnabled();
        flagState.secondaryEnabled = true;
        flagState.extraEnabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$369(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Builds a new DefaultState4 on every call, so no two callers share one instance.
        return new DefaultState4();
    }

    public static final java.lang.Object invoke$37(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$370(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Same steps as invoke$368; if one changes, check whether the other must too.
        FlagState flagState = (FlagState) obj;
        FeatureToggle.init();
        flagState.primaryEnabled = !FeatureFlagHolder4.isEnabled();
        flagState.secondaryEnabled = true;
        flagState.extraEnabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$371(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$372(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // A null argument fails with NullPointerException on getUid(); invoke$40 does the same
        // lookup.
        return ((User) obj).getUid();
    }

    public static java.lang.Object invoke$373(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        Function0 function0 = (Function0) obj;
        // Compares the current thread's looper with the main looper; a thread without a looper
        // gets null from myLooper(), which never equals the main looper, so it takes the post
        // branch.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // On the main thread the callback runs synchronously, so its effects are visible
            // before this method returns.
            function0.invoke();
        } else {
            // Off the main thread the callback is wrapped in a Runnable and queued on a
            // main-looper handler, so it runs later and possibly after this method has returned.
            ViewUtils.post(new BPEAHandler(Looper.getMainLooper()), new FunctionRunnable(function0, 121));
        }
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$374(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$375(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$376(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$377(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$378(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$379(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$38(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$380(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ((CornerRadiusTarget) obj).mode = 11;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$381(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$382(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$383(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$384(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$385(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$386(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$387(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$388(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // True only when the second component is non-null, whatever the first holds: Pair("a",
        // null) gives false, Pair(null, 1) gives true. invoke$389 is the same test.
        return Boolean.valueOf(((Pair) obj).getSecond() != null);
    }

    public static final java.lang.Object invoke$389(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Boolean.valueOf(((Pair) obj).getSecond() != null);
    }

    public static final java.lang.Object invoke$39(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$390(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        // Each call builds a new presenter from the given container; invoke$391 and invoke$392 do
        // the same.
        return new StickerGuidePresenter(diContainer);
    }

    public static final java.lang.Object invoke$391(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        return new StickerGuidePresenter(diContainer);
    }

    public static final java.lang.Object invoke$392(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        DiContainer diContainer = (DiContainer) obj;
        return new StickerGuidePresenter(diContainer);
    }

    public static final java.lang.Object invoke$393(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        FlagState flagState = (FlagState) obj;
        // Sets only secondaryEnabled and tertiaryEnabled and leaves primaryEnabled and
        // extraEnabled as they were, unlike invoke$368, which also sets those two.
        flagState.secondaryEnabled = true;
        flagState.tertiaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$394(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$395(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        FlagState flagState = (FlagState) obj;
        flagState.secondaryEnabled = true;
        flagState.tertiaryEnabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$396(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$397(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        TextItemInfo info = (TextItemInfo) obj;
        // A null info gives false; otherwise the result rests on key length, so an empty key gives
        // false and "abc" gives true.
        return Boolean.valueOf(info != null && info.key.length() > 0);
    }

    public static final java.lang.Object invoke$398(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str;
        TextItemInfo info = (TextItemInfo) obj;
        // Null info and a null label both map to "", so callers never receive null; the readers
        // below apply the same rule to key, source, title and description.
        return (info == null || (str = info.label) == null) ? "" : str;
    }

    public static final java.lang.Object invoke$399(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str;
        TextItemInfo info = (TextItemInfo) obj;
        return (info == null || (str = info.label) == null) ? "" : str;
    }

    public static final java.lang.Object invoke$4(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$40(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return ((User) obj).getUid();
    }

    public static final java.lang.Object invoke$400(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str;
        TextItemInfo info = (TextItemInfo) obj;
        return (info == null || (str = info.key) == null) ? "" : str;
    }

    public static final java.lang.Object invoke$401(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str;
        TextItemInfo info = (TextItemInfo) obj;
        return (info == null || (str = info.source) == null) ? "" : str;
    }

    public static final java.lang.Object invoke$402(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str;
        TextItemInfo info = (TextItemInfo) obj;
        return (info == null || (str = info.title) == null) ? "" : str;
    }

    public static final java.lang.Object invoke$403(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str;
        TextItemInfo info = (TextItemInfo) obj;
        return (info == null || (str = info.description) == null) ? "" : str;
    }

    public static final java.lang.Object invoke$404(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$405(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Returns a new AutoCutOptions rather than changing the argument; among the placeholder
        // values, the 4 in the fourteenth position is the non-default one, and the trailing number
        // is passed to copyWith as is.
        return AutoCutOptions.copyWith((AutoCutOptions) obj, null, null, false, false, false, null, null, null, null, null, null, null, false, 4, null, false, null, 16515071);
    }

    public static final java.lang.Object invoke$406(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Same copy pattern as invoke$405, with the resource-style number in the tenth position as
        // the non-placeholder value.
        return AutoCutOptions.copyWith((AutoCutOptions) obj, null, null, false, false, false, null, null, null, null, 2131830189, null, null, false, 0, null, false, null, 16775167);
    }

    public static final java.lang.Object invoke$407(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$408(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$409(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        try {
            ((JSONObject) obj).put("use_effect", 0);
            return Unit.INSTANCE;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static final java.lang.Object invoke$41(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Returns a copy whose boolean is false; invoke$42 makes the same copy with true.
        return ListStateHolder3.copyWith((ListStateHolder3) obj, null, false, 1);
    }

    public static final java.lang.Object invoke$410(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Constant defaults that ignore the argument: an empty string here, the shared EmptyList
        // next, then Boolean.FALSE.
        return "";
    }

    public static final java.lang.Object invoke$411(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return EmptyList.INSTANCE;
    }

    public static final java.lang.Object invoke$412(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Boolean.FALSE;
    }

    public static final java.lang.Object invoke$413(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        TaskState2 taskState = (TaskState2) obj;
        // The task's storageKey picks which stored preference is compared.
        String key = taskState.storageKey;
        // Reports a change when the stored string differs from taskState.value. A missing key
        // reads as "", so nothing stored with a value of "" gives false, while a stored "a"
        // against a value of "b" gives true.
        return Boolean.valueOf(!Intrinsics.areEqual(TaskPreferences.store.getString(key, ""), taskState.value));
    }

    public static final java.lang.Object invoke$414(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$415(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$416(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        // The two parameters are added to the builder before logEvent reads its params, and the
        // event is logged before the dialog message is set.
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_from", "aime_face_verify_page");
        paramBuilder.putEncoded("action_type", "click");
        EventTracker2.logEvent("aime_image_unqualify_popup", paramBuilder.params);
        // Sets the dialog message from a resource id, with null as the second argument.
        dialogBuilder4.setMessage(2131826068, null);
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$417(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Negated size, so an ascending comparison on this value puts larger groups first: sizes
        // 2, 5 and 3 give keys -2, -5 and -3, ordered 5, 3, 2. invoke$418 does the same with
        // count.
        return Integer.valueOf(-((ItemGroup) obj).items.size());
    }

    public static final java.lang.Object invoke$418(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Integer.valueOf(-((ItemGroup) obj).count);
    }

    public static final java.lang.Object invoke$419(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Both zip inputs are built from the same items list.
        Iterator it = ((ArrayList) ListUtils3.zip(ListUtils3.toPairList(((ItemGroup) obj).items), ListUtils3.toPairList(((ItemGroup) obj).items))).iterator();
        int i = 0;
        while (it.hasNext()) {
            // Each element is a Pair whose first component is a Pair with a Number as its second;
            // those numbers are summed as ints.
            i += ((Number) ((Pair) ((Pair) it.next()).getFirst()).getSecond()).intValue();
        }
        // Starts from 0, so an empty zipped list yields 0.
        return Integer.valueOf(i);
    }

    public static final java.lang.Object invoke$42(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return ListStateHolder3.copyWith((ListStateHolder3) obj, null, true, 1);
    }

    public static final java.lang.Object invoke$420(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Returns a copy with the boolean set to true, leaving the argument unchanged; invoke$421
        // is identical.
        return BooleanWrapper2.copyWith((BooleanWrapper2) obj, true, null, 6);
    }

    public static final java.lang.Object invoke$421(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return BooleanWrapper2.copyWith((BooleanWrapper2) obj, true, null, 6);
    }

    public static final java.lang.Object invoke$422(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String entrancePoint = ((EffectPointModel) obj).getEntrancePoint();
        // A null entrance point becomes the four-letter string "null", not "", unlike the
        // text-item readers above.
        return entrancePoint == null ? "null" : entrancePoint;
    }

    public static final java.lang.Object invoke$423(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        // Points the builder at the generic loading component class and its container id;
        // invoke$444 sets the same pair.
        componentBuilder.assemClass = KClassFactory.kClassOf(PcsGenericLoadingAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.od3;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$424(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Wraps a fresh loading state; invoke$425 wraps an error built from a new Exception that
        // has no message.
        return new PreviewLoadState(new LoadingState2());
    }

    public static final java.lang.Object invoke$425(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return new PreviewLoadState(new ErrorResult(new Exception()));
    }

    public static final java.lang.Object invoke$426(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Returns a new ContextWrapper that delegates to the given context; a new wrapper is made
        // on each call.
        return new ContextWrapper((Context) obj);
    }

    public static final java.lang.Object invoke$427(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        FlagState flagState = (FlagState) obj;
        // Sets three flags but not primaryEnabled; invoke$428 is identical.
        flagState.secondaryEnabled = true;
        flagState.tertiaryEnabled = true;
        flagState.extraEnabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$428(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        FlagState flagState = (FlagState) obj;
        flagState.secondaryEnabled = true;
        flagState.tertiaryEnabled = true;
        flagState.extraEnabled = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$429(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Accepts any Number and goes through longValue(), so 42 gives "42" and a Double of 3.7 is
        // truncated to "3".
        return String.valueOf(((Number) obj).longValue());
    }

    public static final java.lang.Object invoke$43(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Wraps the model in a new state object on each call.
        return new CreativeModelState((CreativeModel) obj);
    }

    public static final java.lang.Object invoke$430(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ActionButton2 actionButton2 = (ActionButton2) obj;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // ThemeSwitch is checked on every call, so the color attribute follows the switch at the
        // time the background is built.
        gradientDrawableBuilder.colorAttr = ThemeSwitch.isOn() ? online.lihon.tiktok.R.attr.a0r : online.lihon.tiktok.R.attr.d7;
        // DpConverter turns 10 into pixels for the corner radius.
        gradientDrawableBuilder.cornerRadius = DpConverter.toPx(10);
        // A new drawable is built against the button's own context and set as its background;
        // invoke$431 repeats these steps.
        actionButton2.setBackground(gradientDrawableBuilder.build(actionButton2.getContext()));
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$431(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ActionButton2 actionButton2 = (ActionButton2) obj;
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = ThemeSwitch.isOn() ? online.lihon.tiktok.R.attr.a0r : online.lihon.tiktok.R.attr.d7;
        gradientDrawableBuilder.cornerRadius = DpConverter.toPx(10);
        actionButton2.setBackground(gradientDrawableBuilder.build(actionButton2.getContext()));
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$432(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) obj;
        // Reaches the task list through creativeModel and text2ImageModel.
        List<TextImageTaskInfo> list = videoPublishEditModel.creativeModel.text2ImageModel.imageTaskList;
        // A List is always a Collection, so in practice an empty list skips the scan and returns
        // FALSE.
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<TextImageTaskInfo> it = list.iterator();
            while (it.hasNext()) {
                // Stops at the first task whose type equals the AI show type and returns TRUE; if
                // no task matches, the result is FALSE.
                if (Intrinsics.areEqual(it.next().getType(), ShowInfoType.AI.getType())) {
                    return Boolean.TRUE;
                }
            }
            return Boolean.FALSE;
        }
        return Boolean.FALSE;
    }

    public static final java.lang.Object invoke$433(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return ((CreationRequest) obj).getName();
    }

    public static final java.lang.Object invoke$434(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Loading and error states for the detail screen; the error case wraps a new Throwable
        // with no message.
        return new AimeDetailState(new LoadingState2());
    }

    public static final java.lang.Object invoke$435(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return new AimeDetailState(new ErrorResult(new Throwable()));
    }

    public static final java.lang.Object invoke$436(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Wraps the given view; invoke$439 does the same, and invoke$438 and invoke$441 build the
        // label and panel wrappers.
        return new DurationViewWrapper((View) obj);
    }

    public static final java.lang.Object invoke$437(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        SeekBar dSeekBar = (SeekBar) obj;
        // Passes the same SeekBar in both constructor positions; invoke$440 does the same.
        return new DurationSeekBarWrapper(dSeekBar, dSeekBar);
    }

    public static final java.lang.Object invoke$438(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return new DurationLabelWrapper((View) obj);
    }

    public static final java.lang.Object invoke$439(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return new DurationViewWrapper((View) obj);
    }

    public static final java.lang.Object invoke$44(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        String str = (String) obj;
        // Wraps the string in double quotes, so abc becomes "abc" with the quotes included;
        // release yields the finished result.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append('"').append(str).append('"'));
    }

    public static final java.lang.Object invoke$440(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        SeekBar dSeekBar = (SeekBar) obj;
        return new DurationSeekBarWrapper(dSeekBar, dSeekBar);
    }

    public static final java.lang.Object invoke$441(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return new DurationPanelWrapper((View) obj);
    }

    public static final java.lang.Object invoke$442(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return b0.LJLJI((String) obj).toString();
    }

    public static final java.lang.Object invoke$443(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$444(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        ComponentBuilder componentBuilder = (ComponentBuilder) obj;
        componentBuilder.assemClass = KClassFactory.kClassOf(PcsGenericLoadingAssem.class);
        componentBuilder.containerId = online.lihon.tiktok.R.id.od3;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$445(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Returns a copy with the second boolean set to true; invoke$446 sets the sixth instead,
        // and neither changes the argument.
        return EventMessage.copyWith((EventMessage) obj, false, true, null, null, false, false, false, 124);
    }

    public static final java.lang.Object invoke$446(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return EventMessage.copyWith((EventMessage) obj, false, false, null, null, false, true, false, 95);
    }

    public static final java.lang.Object invoke$447(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Puts a new ValueHolder5 around Unit in the third position, so each call yields a
        // distinct holder even though its content is the same.
        return EventMessage.copyWith((EventMessage) obj, false, false, new ValueHolder5(Unit.INSTANCE), null, false, false, false, 123);
    }

    public static final java.lang.Object invoke$448(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return b0.LJLJI((String) obj).toString();
    }

    public static final java.lang.Object invoke$449(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return b0.LJJJLL("adjust_item_", (String) obj);
    }

    public static final java.lang.Object invoke$45(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        CreativeModel creativeModel = (CreativeModel) obj;
        if (creativeModel != null) {
            // A null model gives null instead of throwing, so callers must handle a null result.
            return creativeModel.editEffectModel;
        }
        return null;
    }

    public static final java.lang.Object invoke$450(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return b0.LJJJLL("adjust_item_", (String) obj);
    }

    public static final java.lang.Object invoke$451(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return b0.LJJJLL("adjust_item_", (String) obj);
    }

    public static final java.lang.Object invoke$452(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        EditorConfigState editorConfigState = (EditorConfigState) obj;
        // Sets the shape to Circle and turns on both shape flags in place.
        editorConfigState.shape = EditorShape.Circle;
        editorConfigState.shapeEnabled = true;
        editorConfigState.shapeApplied = true;
        return Unit.INSTANCE;
    }

    public static final java.lang.Object invoke$453(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        // Delegates the check to MusicBuzChecker and returns its result unchanged.
        return MusicBuzChecker.check((MusicBuzModel) obj);
    }

    public static final java.lang.Object invoke$454(AFwS185S0000000_20_I1 lambda, java.lang.Object obj) {
        return b0.LJLJI((String) obj).toString();
    }
}
