/*
 * Groups many small, mostly unrelated single-argument callbacks as static invoke$N methods. Each
 * one takes the adapter and the call's argument, and reads the shared field l0 as whatever that
 * method needs, such as a continuation, a stored function, a list, a JSON object, a fragment or an
 * editing model. Several methods turn a dialog event or a boolean into the result of a suspended
 * CancellableContinuation2. Others forward the argument to a stored function, or cancel or dispose
 * a stored handle. The larger bodies load a downloaded keyword file into ForestCache and build a
 * text key from an audio or video track slot.
 */
package kotlin.jvm.internal;

import app.ui.LocalFile;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.Disposable2;
import app.ui.ListUtils3;
import app.ui.FileReader;
import app.ui.Job;
import app.ui.Dispatchers2;
import app.ui.CoroutineDispatcher;
import app.ui.AccountService2;
import app.ui.CoroutineScope;
import app.ui.Continuation;
import app.ui.CoroutineLauncher;
import app.ui.CancellableContinuation2;
import app.ui.Dialog2;
import app.ui.BooleanRef;
import app.ui.FragmentUtils3;
import app.ui.IoDispatcher;
import app.ui.ResourceResult;
import app.ui.UnknownStateException;
import app.ui.Cancellable2;
import app.ui.ActionButton2;
import app.ui.Dismissable;
import app.ui.DialogBuilder4;
import app.ui.DialogHolder3;
import app.ui.ForestHolder3;
import app.ui.ForestCache;
import app.ui.SnackbarHelper;
import app.ui.TrackLookup;
import app.ui.ToastState;
import app.ui.ToastMessage;
import app.ui.RefreshHolder;
import app.ui.RefreshCoroutine;
import app.ui.KeywordEntry;
import app.ui.TrackUtils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.pipo.ttpay.onboarding.TTPayOnboardingAssem;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.OrderCenterEntry;
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto.OrderEntranceType;
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto.TradeEntranceInfo;
import com.ss.android.ugc.aweme.im.ai.canvas.lui.AiLuiCreationFragment;
import com.ss.android.ugc.aweme.nimblecard.tako.component.user.NimbleUserAssem;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Function1 adapter whose captured value sits in l0. The type l0 must have depends on which
 * invoke$ method runs, and a mismatch fails with ClassCastException at that method's cast.
 */
public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {
    /**
     * Methods that null-check l0 before use (invoke$25, $252, $253, $255, $258, $269, $278)
     * tolerate a null value, while most of the others dereference it directly and throw
     * NullPointerException on null.
     */
    public Object l0;
    /**
     * Disposes the held Disposable2, ignores the argument, and returns Unit to satisfy Function1.
     */
    public static Object invoke$247(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((Disposable2) lambdaAdapter.l0).dispose();
        return Unit.INSTANCE;
    }
    /**
     * Adds the argument to the held HashSet and returns TRUE even when the element was already
     * present, in which case the set is left unchanged.
     */
    public static final Object invoke$248(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((HashSet) lambdaAdapter.l0).add(obj);
        return Boolean.TRUE;
    }
    /**
     * Launches a RefreshCoroutine for the held RefreshHolder in that holder's own scope on the
     * IoDispatcher dispatcher, and returns at once without waiting for it.
     */
    public static final Object invoke$249(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        try {
            CoroutineScope scope = ((RefreshHolder) lambdaAdapter.l0).scope;
            CoroutineDispatcher dispatcher = Dispatchers2.dispatcher;
            CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE.getDispatcher(), null, new RefreshCoroutine((RefreshHolder) lambdaAdapter.l0, null), 2);
        } catch (Exception unused) {
            // A failed refresh launch is ignored
        }
        return Unit.INSTANCE;
    }
    /**
     * Runs the optional held Function0 first and then clears the listener on the dialog host
     * passed in; a null function skips only the first step.
     */
    public static final Object invoke$25(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        DialogHolder3 dialogHolder3 = (DialogHolder3) obj;
        Function0 function0 = (Function0) lambdaAdapter.l0;
        if (function0 != null) {
            function0.invoke();
        }
        dialogHolder3.getHost().setListener(null);
        return Unit.INSTANCE;
    }
    /**
     * Passes a log text built from the boolean to StringBuilderUtils.release, then dismisses the
     * held Dismissable whatever the boolean was.
     */
    public static final Object invoke$250(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("show toast: ").append(booleanValue));
        ((Dismissable) lambdaAdapter.l0).dismiss();
        return Unit.INSTANCE;
    }
    public static Object invoke$251(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        int intValue = ((Number) obj).intValue();
        ListProtector.get((List) lambdaAdapter.l0, intValue);
        return null;
    }
    /**
     * Resumes the held continuation with false if one is present; the argument is ignored.
     */
    public static final Object invoke$252(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
        if (cancellableContinuation2 != null) {
            Boolean bool = Boolean.FALSE;
            Result2.constructor_impl(bool);
            cancellableContinuation2.resumeWith(bool);
        }
        return Unit.INSTANCE;
    }
    /**
     * Same behaviour as invoke$252: a non-null continuation is resumed with false.
     */
    public static final Object invoke$253(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
        if (cancellableContinuation2 != null) {
            Boolean bool = Boolean.FALSE;
            Result2.constructor_impl(bool);
            cancellableContinuation2.resumeWith(bool);
        }
        return Unit.INSTANCE;
    }
    /**
     * Hands the argument unchanged to the held Function1 and returns Unit instead of that
     * function's result.
     */
    public static final Object invoke$254(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((Function1) lambdaAdapter.l0).invoke(obj);
        return Unit.INSTANCE;
    }
    /**
     * Calls the optional held Function1 with false, ignoring the argument.
     */
    public static final Object invoke$255(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Function1 function1 = (Function1) lambdaAdapter.l0;
        if(function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
    /**
     * Copies the keys of the held JSONObject into the map passed in, replacing existing entries
     * under equal keys. Each key has its own try block, so a failure on one key does not stop the
     * rest. For example, {"a":true,"b":"x"} puts a=1 and b="x".
     */
    public static final Object invoke$256(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Map map = (Map) obj;
        Iterator<String> iterator = ((JSONObject) lambdaAdapter.l0).keys();
        JSONObject jSONObject = (JSONObject) lambdaAdapter.l0;
        while (iterator.hasNext()) {
            String next = iterator.next();
            try {
                Object obj2 = jSONObject.get(next);
                // Booleans are stored as 1 or 0
                if (obj2 instanceof Boolean) {
                    obj2 = Integer.valueOf(((Boolean) obj2).booleanValue() ? 1 : 0);
                }
                Result2.constructor_impl(map.put(next, obj2));
            } catch (Throwable th) {
                Result2.constructor_impl(new ResultFailure(th));
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Resumes the held Continuation with the argument as its result; l0 must be non-null here.
     */
    public static final Object invoke$257(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Continuation continuation = (Continuation) lambdaAdapter.l0;
        Result2.constructor_impl(obj);
        continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }
    /**
     * Cancels the held Cancellable2 when there is one.
     */
    public static final Object invoke$258(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Cancellable2 cancellable2 = (Cancellable2) lambdaAdapter.l0;
        if (cancellable2 != null) {
            cancellable2.cancel();
        }
        return Unit.INSTANCE;
    }
    /**
     * Resumes the held continuation with the boolean argument, without checking isActive first.
     */
    public static final Object invoke$259(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
        Boolean bool = booleanValue;
        Result2.constructor_impl(bool);
        cancellableContinuation2.resumeWith(bool);
        return Unit.INSTANCE;
    }
    /**
     * Stores the boolean argument in the held BooleanRef, so code holding the same ref sees the
     * latest value.
     */
    public static final Object invoke$26(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        ((BooleanRef) lambdaAdapter.l0).element = booleanValue;
        return Unit.INSTANCE;
    }
    /**
     * Same as invoke$259: resumes the held continuation with the boolean argument.
     */
    public static final Object invoke$260(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
        Boolean bool = booleanValue;
        Result2.constructor_impl(bool);
        cancellableContinuation2.resumeWith(bool);
        return Unit.INSTANCE;
    }
    /**
     * Configures the dialog builder passed in. Only the positive button's handler wraps the held
     * Function0; the negative button gets a handler from AFwS177S0000000_15_I1 that is not given
     * l0.
     */
    public static final Object invoke$261(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.setPositiveButton(2131833566, new AwS549S0100000_15_I1((Function0) lambdaAdapter.l0, 854));
        dialogBuilder4.setNegativeButton(2131833565, AFwS177S0000000_15_I1.get$arr$(673));
        return Unit.INSTANCE;
    }
    public static Object invoke$262(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        int intValue = ((Number) obj).intValue();
        ListProtector.get((List) lambdaAdapter.l0, intValue);
        return null;
    }
    /**
     * Maps a dialog event to a boolean for the held continuation. Event 0 gives false, 1 gives
     * true, and any other value, a non-Integer or null gives false. Each resume is guarded by
     * isActive, so nothing is resumed once the continuation is no longer active.
     */
    public static final Object invoke$263(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Dialog2 dialog2 = (Dialog2) obj;
        Object eventName = dialog2.eventName;
        if (eventName instanceof Integer) {
            Integer num = (Integer) eventName;
            if (num != null) {
                if (num.intValue() == 0) {
                    if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
                        CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
                        Boolean bool = Boolean.FALSE;
                        Result2.constructor_impl(bool);
                        cancellableContinuation2.resumeWith(bool);
                    }
                    return Unit.INSTANCE;
                } else if (num.intValue() == 1) {
                    if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
                        CancellableContinuation2 cancellableContinuation22 = (CancellableContinuation2) lambdaAdapter.l0;
                        Boolean bool2 = Boolean.TRUE;
                        Result2.constructor_impl(bool2);
                        cancellableContinuation22.resumeWith(bool2);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached for Integer events other than 0 and 1, and for events that are not Integers.
        if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
            CancellableContinuation2 cancellableContinuation23 = (CancellableContinuation2) lambdaAdapter.l0;
            Boolean bool3 = Boolean.FALSE;
            Result2.constructor_impl(bool3);
            cancellableContinuation23.resumeWith(bool3);
        }
        return Unit.INSTANCE;
    }
    /**
     * Clears mIsFilterOut on the held NimbleUserAssem; the argument is ignored.
     */
    public static final Object invoke$264(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((NimbleUserAssem) lambdaAdapter.l0).mIsFilterOut = false;
        return Unit.INSTANCE;
    }
    /**
     * Same effect as invoke$264.
     */
    public static final Object invoke$265(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((NimbleUserAssem) lambdaAdapter.l0).mIsFilterOut = false;
        return Unit.INSTANCE;
    }
    /**
     * Gives both buttons of the dialog builder new adapters around the same NimbleUserAssem,
     * created with the numbers 264 and 265.
     */
    public static final Object invoke$266(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        DialogBuilder4 dialogBuilder4 = (DialogBuilder4) obj;
        dialogBuilder4.setPositiveButton(2131835621, new AwS547S0100000_13_I1((NimbleUserAssem) lambdaAdapter.l0, 264));
        dialogBuilder4.setNegativeButton(2131848734, new AwS547S0100000_13_I1((NimbleUserAssem) lambdaAdapter.l0, 265));
        return Unit.INSTANCE;
    }
    /**
     * Same event-to-boolean mapping as invoke$263: 0 resumes with false, 1 with true, and anything
     * else with false, each only while the continuation is active.
     */
    public static final Object invoke$267(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Dialog2 dialog2 = (Dialog2) obj;
        Object eventName = dialog2.eventName;
        if (eventName instanceof Integer) {
            Integer num = (Integer) eventName;
            if (num != null) {
                if (num.intValue() == 0) {
                    if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
                        CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
                        Boolean bool = Boolean.FALSE;
                        Result2.constructor_impl(bool);
                        cancellableContinuation2.resumeWith(bool);
                    }
                    return Unit.INSTANCE;
                } else if (num.intValue() == 1) {
                    if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
                        CancellableContinuation2 cancellableContinuation22 = (CancellableContinuation2) lambdaAdapter.l0;
                        Boolean bool2 = Boolean.TRUE;
                        Result2.constructor_impl(bool2);
                        cancellableContinuation22.resumeWith(bool2);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
        if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
            CancellableContinuation2 cancellableContinuation23 = (CancellableContinuation2) lambdaAdapter.l0;
            Boolean bool3 = Boolean.FALSE;
            Result2.constructor_impl(bool3);
            cancellableContinuation23.resumeWith(bool3);
        }
        return Unit.INSTANCE;
    }
    /**
     * Returns a plural-aware string for the count. The number picks the plural form and is also
     * passed in text form as the format argument, so 3 selects the form for 3 and fills in "3".
     */
    public static final Object invoke$268(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        int intValue = ((Number) obj).intValue();
        Context context = (Context) lambdaAdapter.l0;
        return context.getResources().getQuantityString(2131755213, intValue, String.valueOf(intValue));
    }
    /**
     * Forwards the number as a Float to the optional held Function1, so an Integer argument of 5
     * arrives as 5.0f.
     */
    public static final Object invoke$269(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Function1 function1 = (Function1) lambdaAdapter.l0;
        if (function1 != null) {
            function1.invoke(Float.valueOf(floatValue));
        }
        return Unit.INSTANCE;
    }
    /**
     * Updates the held OrderCenterEntry from a response. Missing data produces a placeholder
     * entrance info of type CLOSE with empty strings and 0 in its last field. TradeEntranceInfo
     * data is passed on only when its type equals the ordinal of OPEN or CLOSE, and any other data
     * leaves the entry untouched.
     */
    public static final Object invoke$27(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Response response = (Response) obj;
        Object obj2 = response.data;
        if (obj2 == null) {
            ((OrderCenterEntry) lambdaAdapter.l0).updateEntranceInfo(new TradeEntranceInfo(Integer.valueOf(OrderEntranceType.CLOSE.ordinal()), "", "", null, null, null, null, Integer.valueOf(0)));
        } else if (obj2 instanceof TradeEntranceInfo) {
            TradeEntranceInfo tradeEntranceInfo = (TradeEntranceInfo) obj2;
            if (tradeEntranceInfo != null) {
                OrderCenterEntry orderCenterEntry = (OrderCenterEntry) lambdaAdapter.l0;
                Integer num = tradeEntranceInfo.type;
                int ordinal = OrderEntranceType.OPEN.ordinal();
                // The type is boxed, so a null type matches neither OPEN nor CLOSE and no update
                // happens.
                if (num != null && num.intValue() == ordinal) {
                    orderCenterEntry.updateEntranceInfo((TradeEntranceInfo) response.data);
                } else {
                    int ordinal2 = OrderEntranceType.CLOSE.ordinal();
                    if (num != null && num.intValue() == ordinal2) {
                        orderCenterEntry.updateEntranceInfo((TradeEntranceInfo) response.data);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Same as invoke$257: resumes the held Continuation with the argument.
     */
    public static final Object invoke$270(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        Continuation continuation = (Continuation) lambdaAdapter.l0;
        Result2.constructor_impl(obj);
        continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }
    /**
     * Resumes the held continuation with false while it is still active. The number argument is
     * cast and unboxed, but its value does not change the outcome.
     */
    public static final Object invoke$271(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((Number) obj).intValue();
        if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
            CancellableContinuation2 cancellableContinuation2 = (CancellableContinuation2) lambdaAdapter.l0;
            Boolean bool = Boolean.FALSE;
            Result2.constructor_impl(bool);
            cancellableContinuation2.resumeWith(bool);
        }
        return Unit.INSTANCE;
    }
    /**
     * Passes the argument through as the continuation's result, but only while it is active, so a
     * call after cancellation or an earlier resume does nothing.
     */
    public static final Object invoke$272(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        if (((CancellableContinuation2) lambdaAdapter.l0).isActive()) {
            Continuation continuation = (CancellableContinuation2) lambdaAdapter.l0;
            Result2.constructor_impl(obj);
            continuation.resumeWith(obj);
        }
        return Unit.INSTANCE;
    }
    /**
     * Cancels the held Job without giving a cause.
     */
    public static final Object invoke$273(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((Job) lambdaAdapter.l0).cancel(null);
        return Unit.INSTANCE;
    }
    /**
     * Forwards the boolean to the held Function1; unboxing makes a null argument fail with
     * NullPointerException before the call is made.
     */
    public static final Object invoke$274(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        ((Function1) lambdaAdapter.l0).invoke(booleanValue);
        return Unit.INSTANCE;
    }
    /**
     * Same forwarding as invoke$274.
     */
    public static final Object invoke$275(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        ((Function1) lambdaAdapter.l0).invoke(booleanValue);
        return Unit.INSTANCE;
    }
    /**
     * Same as invoke$26: stores the boolean in the held BooleanRef.
     */
    public static final Object invoke$276(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        boolean booleanValue = (Boolean) obj;
        ((BooleanRef) lambdaAdapter.l0).element = booleanValue;
        return Unit.INSTANCE;
    }
    /**
     * Shows a ToastMessage as a snackbar on the held fragment, and a non-zero resource id takes
     * priority over the message text. Any other ToastState throws UnknownStateException, which is
     * caught and wrapped in ResultFailure like other errors inside the try. Only the casts before
     * the try can throw out of this method.
     */
    public static final Object invoke$277(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        final ToastState toastState = (ToastState) obj;
        final Fragment fragment = (AiLuiCreationFragment) lambdaAdapter.l0;
        try {
            if (toastState instanceof ToastMessage) {
                ToastMessage toastMessage = (ToastMessage) toastState;
                // Message text is used only when messageResId is 0.
                if (toastMessage.messageResId != 0) {
                    SnackbarHelper.show(toastMessage.messageResId, fragment, null);
                } else {
                    String str = toastMessage.message;
                    // A missing or blank message falls back to the common error text
                    if (str == null || b0.LJJJJIZL(str)) {
                        str = fragment.getString(2131831474);
                    }
                    SnackbarHelper.show(0, fragment, str);
                }
            } else {
                throw new UnknownStateException();
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }
    /**
     * Handles a resource download result. On success with a file path, it records the path and its
     * parent folder in ForestHolder3, loads ForestCache.keywordList from the file when needed, and
     * reports true plus the path to the optional held Function2. Otherwise it reports false plus
     * the error text.
     */
    public static final Object invoke$278(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ResourceResult response = (ResourceResult) obj;
        if (response.isSuccess && response.getFilePath() != null) {
            String filePath = response.getFilePath();
            String str = "";
            ForestHolder3.filePath = filePath == null ? "" : filePath;
            String filePath2 = response.getFilePath();
            if (filePath2 != null) {
                // parentDir stays empty when getParent returns null.
                String parent = new LocalFile(filePath2).getParent();
                if (parent != null) {
                    str = parent;
                }
            }
            ForestHolder3.parentDir = str;
            String str2 = ForestHolder3.filePath;
            List<KeywordEntry> list = ForestCache.keywordList;
            // The keyword list is read from the downloaded file only while it is still empty
            if ((list == null || list.size() <= 0) && new LocalFile(str2).exists()) {
                ArrayList arrayList = new ArrayList();
                try {
                    // The whole file is read as one JSON array. A read or parse failure jumps to
                    // the catch, and any entries parsed before the failure are still stored below.
                    JSONArray jSONArray = new JSONArray(FileReader.readText(new LocalFile(str2)));
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        // An element for which getJSONObject returns null is skipped.
                        JSONObject jSONObject = JSONArrayProtectorUtils.getJSONObject(jSONArray, i);
                        if (jSONObject != null) {
                            jSONObject.optString("Holiday");
                            String optString = jSONObject.optString("StickerIds");
                            // Empty StickerIds text gives a null list; otherwise the list comes
                            // from b0.LJJLIIIJL called with a "," argument.
                            List stickerIds = (Boolean.valueOf(optString.length() > 0).booleanValue() ? b0.LJJLIIIJL(optString, new String[]{","}, 0, 6) : null);
                            String optString2 = jSONObject.optString("Animation name");
                            String optString3 = jSONObject.optString("Resource video");
                            // Missing keys read as 0 for the timestamps and as empty text for the
                            // strings, following JSONObject.optLong and optString.
                            arrayList.add(new KeywordEntry(jSONObject.optLong("StartTimeStamp"), jSONObject.optLong("EndTimeStamp"), optString2, optString3, stickerIds));
                        }
                    }
                    // When isDebug reports true, one fixed extra entry is appended after the
                    // file's entries.
                    if (AccountService2.getInstance().isDebug()) {
                        arrayList.add(new KeywordEntry(0L, 12345678891234560L, "animation", "halloween", Collections.singletonList("1953798403")));
                    }
                } catch (Throwable th) {
                    StringBuilder append = StringBuilderUtils.obtain().append("setKeyWordList fail: ");
                    append.append(th);
                    StringBuilderUtils.release(append);
                }
                // Assigned even after a caught failure, so a partly read file still fills the
                // cache. An empty result leaves the list empty, so the next successful result
                // reads the file again.
                ForestCache.keywordList = ListUtils3.toList(arrayList);
                StringBuilder append2 = StringBuilderUtils.obtain().append("setKeyWordList success, size: ");
                List<KeywordEntry> list2 = ForestCache.keywordList;
                append2.append(list2 != null ? Integer.valueOf(list2.size()) : null);
                StringBuilderUtils.release(append2);
            }
            // The callback runs whether the keyword list was just loaded or was already present.
            Function2 function2 = (Function2) lambdaAdapter.l0;
            if (function2 != null) {
                function2.invoke(Boolean.TRUE, response.getFilePath());
            }
        } else {
            response.error.toString();
            // Failure branch: the held callback receives false together with the error's text.
            Function2 function22 = (Function2) lambdaAdapter.l0;
            if (function22 != null) {
                function22.invoke(Boolean.FALSE, response.error.toString());
            }
        }
        return Unit.INSTANCE;
    }
    public static Object invoke$279(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((Disposable2) lambdaAdapter.l0).dispose();
        return Unit.INSTANCE;
    }
    /**
     * Sets the action of the button passed in to a new AwS378S0200000_13_I1 that holds both the
     * held Context and that button.
     */
    public static final Object invoke$28(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ActionButton2 actionButton2 = (ActionButton2) obj;
        actionButton2.setAction(new AwS378S0200000_13_I1((Context) lambdaAdapter.l0, actionButton2, 12));
        return Unit.INSTANCE;
    }
    /**
     * Builds a text key for the track slot in the second element of the pair. A volume of exactly
     * 0 returns empty text. Otherwise, a video segment whose AV file has audio yields a video key.
     * Any other segment yields the audio key, which is empty when the segment is not audio.
     */
    public static final Object invoke$280(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        NLETrackSlot second = (NLETrackSlot) ((Pair) obj).getSecond();
        float volume = TrackUtils.getVolume(second.getMainSegment());
        // The track looked up from the held NLEModel is searched only when the slot carries the
        // associated-slot extra.
        NLETrack track = TrackLookup.getTrack((NLEModel) lambdaAdapter.l0);
        // An associated slot, when found, supplies the volume instead
        if (second.hasExtra("extra_associated_vc_slot_id")) {
            String extra = second.getExtra("extra_associated_vc_slot_id");
            if (track != null) {
                AbstractList slots = track.getSlots();
                if (slots != null) {
                    Iterator iterator = slots.iterator();
                    Object found;
                    // Linear search for the first slot whose UUID equals the extra. When none
                    // matches, found is null and the slot's own volume is kept.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((NLENode) found).getUUID(), extra));
                    NLETrackSlot slot = (NLETrackSlot) found;
                    if (slot != null) {
                        NLESegment mainSegment = slot.getMainSegment();
                        if (mainSegment != null) {
                            volume = TrackUtils.getVolume(mainSegment);
                        }
                    }
                }
            }
        }
        String videoFile = "";
        // The "volume" tag is appended only for a positive volume.
        if (volume != 0.0F) {
            NLESegmentAudio audio = NLESegmentAudio.dynamicCast(second.getMainSegment());
            String volumeTag = "volume";
            String audioKey;
            if (audio != null) {
                String audioFile;
                // The original voice path extra, when present, replaces the resource file in the
                // key.
                if (second.hasExtra("extra_origin_voice_file_path")) {
                    audioFile = second.getExtra("extra_origin_voice_file_path");
                } else {
                    NLEResourceNode resource = audio.getResource();
                    if (resource != null) {
                        audioFile = resource.getResourceFile();
                        if (audioFile == null) {
                            audioFile = "";
                        }
                    } else {
                        audioFile = "";
                    }
                }
                StringBuilder builder = new StringBuilder().append(audioFile);
                String audioVolumeTag = volume > 0.0F ? "volume" : null;
                // Audio key order is file, tag, clip start, slot start, then clip end. For
                // example, a.mp3 with volume 0.5, clip 0..1000 and start 200 gives
                // a.mp3volume02001000.
                audioKey = builder.append(audioVolumeTag).append(audio.getTimeClipStart()).append(second.getStartTime())
                        .append(audio.getTimeClipEnd()).toString();
            } else {
                audioKey = "";
            }
            NLESegmentVideo video = NLESegmentVideo.dynamicCast(second.getMainSegment());
            if (video != null) {
                NLEResourceAV avFile = video.getAVFile();
                if (avFile != null && avFile.getHasAudio()) {
                    StringBuilder builder = new StringBuilder();
                    NLEResourceNode resource = video.getResource();
                    if (resource != null) {
                        String resourceFile = resource.getResourceFile();
                        if (resourceFile != null) {
                            videoFile = resourceFile;
                        }
                    }
                    StringBuilder builder1 = builder.append(videoFile);
                    if (!(volume > 0.0F)) {
                        volumeTag = null;
                    }
                    // Video key order is file, tag, clip start, clip end, slot start, then end
                    // time. For example, v.mp4 with volume 1, clip 100..600, start 0 and end -1
                    // gives v.mp4volume1006000500.
                    StringBuilder builder2 = builder1.append(volumeTag).append(video.getTimeClipStart())
                            .append(video.getTimeClipEnd()).append(second.getStartTime());
                    Long endTime = second.getEndTime();
                    // A negative end time falls back to the clip length
                    return builder2.append(endTime.longValue() >= 0L ? endTime.longValue()
                            : video.getTimeClipEnd() - video.getTimeClipStart()).toString();
                }
            }
            return audioKey;
        }
        return videoFile;
    }
    /**
     * Cancels the held Cancellable2, which must be non-null here.
     */
    public static final Object invoke$281(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((Cancellable2) lambdaAdapter.l0).cancel();
        return Unit.INSTANCE;
    }
    /**
     * Copies all entries of the held HashMap into the map passed in, replacing values under keys
     * the two maps share.
     */
    public static final Object invoke$282(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        ((HashMap) obj).putAll((HashMap) lambdaAdapter.l0);
        return Unit.INSTANCE;
    }
    /**
     * Finishes the held object's activity only for the "button_close" event; other events, and a
     * null activity, do nothing.
     */
    public static final Object invoke$283(AwS547S0100000_13_I1 lambdaAdapter, Object obj) {
        if (Intrinsics.areEqual(((Dialog2) obj).eventName, "button_close")) {
            Activity activity = FragmentUtils3.getActivity((TTPayOnboardingAssem) lambdaAdapter.l0);
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
