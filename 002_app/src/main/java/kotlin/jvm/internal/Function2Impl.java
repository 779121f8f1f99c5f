/*
 * Bundles eighty two-argument callbacks into one class, and the integer type fixed at construction
 * picks which body runs. invoke passes both arguments unchanged to the static body for that
 * number. getInstance keeps one instance per type in a shared atomic array, so repeated requests
 * and concurrent callers get the same object. Most bodies change views under a UI assem's
 * container view, show toasts, or finish a host activity after launching an EncodedText with a
 * request code. Others test editor tracks and slots for masks, chroma channels, subtitle stickers
 * and audio kind, and many only unbox their arguments and return Unit.
 */
package kotlin.jvm.internal;

import app.ui.LambdaBase;
import app.ui.EmptyList;
import app.ui.EncodedText;
import app.ui.EditTextUtils;
import app.ui.ListUtils3;
import app.ui.AssemHost;
import app.ui.EventTracker2;
import app.ui.FragmentNavigator;
import app.ui.FragmentUtils3;
import app.ui.ToastBuilder;
import app.ui.EventBus4;
import app.ui.ValueHolder5;
import app.ui.ViewVisibility3;
import app.ui.ActionButton2;
import app.ui.NavigationTarget;
import app.ui.EventReporter11;
import app.ui.BlockedSet;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.HostActivity;
import app.ui.ViewUtils;
import app.ui.RefreshEvent2;
import app.ui.EditModelPreparer;
import app.ui.ActionDispatcher7;
import app.ui.SlotUtils;
import app.ui.LoadingView8;
import app.ui.DowngradeFeature;
import app.ui.TraversalAction;
import app.ui.TargetMarker;

import runnables.RunnableImpl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.broadcast.stablemode.ModuleDecision;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.nle.editor_jni.NLEResType;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentSubtitleSticker;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.bytedance.ies.nle.editor_jni.VecNLEChromaChannelSPtr;
import com.bytedance.ies.nle.editor_jni.VecNLEMaskSPtr;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchVideoDurationCountdownAssem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import online.lihon.tiktok.R;

import org.json.JSONObject;

// Groups many two-argument lambdas in one class; the type index selects the body.
public class Function2Impl extends LambdaBase implements Function2 {

    /**
     * One slot for each type index from 0 to 79, matching the switch cases in invoke. getInstance
     * fills a slot on first request. An index outside 0..79 makes AtomicReferenceArray throw
     * IndexOutOfBoundsException.
     */
    public static final AtomicReferenceArray cache = new AtomicReferenceArray<>(80);
    /**
     * Selects the body that invoke runs. Any value other than 0..79 falls to the default branch,
     * so invoke returns null.
     */
    public final int type;

    /**
     * Passes 2 to LambdaBase, matching the two arguments that invoke takes. Callers normally go
     * through getInstance rather than this constructor so that instances are shared.
     */
    public Function2Impl(int type) {
        super(2);
        this.type = type;
    }

    /**
     * compareAndSet installs the new object only if the slot is still null, and the method then
     * re-reads the slot. So when two threads race, both return the one stored object. For example,
     * if threads A and B call getInstance(5) at once and A's compareAndSet wins, B's attempt fails
     * and B also returns A's instance.
     */
    public static Function2Impl getInstance(int type) {
        Function2Impl lambda = (Function2Impl) cache.get(type);
        if (lambda == null) {
            cache.compareAndSet(type, null, new Function2Impl(type));
            return (Function2Impl) cache.get(type);
        }
        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:  return setSubmitEnabled(this, first, second);
            case 1:  return logEvent(this, first, second);
            case 2:  return formatCount(this, first, second);
            case 3:  return getStringResource(this, first, second);
            case 4:  return onConfirmFinish(this, first, second);
            case 5:  return onConfirmFinishAndNotify(this, first, second);
            case 6:  return updateViewVisibilityByState(this, first, second);
            case 7:  return updateVisibilityForState2(this, first, second);
            case 8:  return setTitleText(this, first, second);
            case 9:  return isEqualToTarget(this, first, second);
            case 10:  return setDurationText(this, first, second);
            case 11:  return onCountdownState(this, first, second);
            case 12:  return returnEmptyList(this, first, second);
            case 13:  return sameClass(this, first, second);
            case 14:  return setLayoutVisibility(this, first, second);
            case 15:  return noopFloatPair(this, first, second);
            case 16:  return setVisibilityFromFlag(this, first, second);
            case 17:  return setLoadingVisibility(this, first, second);
            case 18:  return setViewVisibilityByFlag(this, first, second);
            case 19:  return firstPathSegment(this, first, second);
            case 20:  return lastPathSegment(this, first, second);
            case 21:  return toggleTwoViews(this, first, second);
            case 22:  return putEnterFrom(this, first, second);
            case 23:  return setRbtEnabled(this, first, second);
            case 24:  return noopBoolean(this, first, second);
            case 25:  return showToastIfPresent(this, first, second);
            case 26:  return showToastWithContextString(this, first, second);
            case 27:  return noopInt(this, first, second);
            case 28:  return setVisibilityFromBoolean(this, first, second);
            case 29:  return noopHolderInt(this, first, second);
            case 30:  return showToastFromContext(this, first, second);
            case 31:  return showToastFromContextIfPresent(this, first, second);
            case 32:  return navigateToPage(this, first, second);
            case 33:  return noopInt2(this, first, second);
            case 34:  return showToastMessage(this, first, second);
            case 35:  return addToBlockedSet(this, first, second);
            case 36:  return setUx6Enabled(this, first, second);
            case 37:  return noopLong(this, first, second);
            case 38:  return setOd2Visibility(this, first, second);
            case 39:  return setVisibleIfPresent(this, first, second);
            case 40:  return finishWithToastAndNavigate(this, first, second);
            case 41:  return noopBoolean2(this, first, second);
            case 42:  return getResourceValue(this, first, second);
            case 43:  return returnUnit(this, first, second);
            case 44:  return handleFinishState(this, first, second);
            case 45:  return returnUnit45(this, first, second);
            case 46:  return returnUnit46(this, first, second);
            case 47:  return returnUnit47(this, first, second);
            case 48:  return returnUnit48(this, first, second);
            case 49:  return returnSkip(this, first, second);
            case 50:  return setCqoEnabled(this, first, second);
            case 51:  return returnUnit51(this, first, second);
            case 52:  return hasCropOrClip(this, first, second);
            case 53:  return hasAiMatting(this, first, second);
            case 54:  return isSlotFlagged(this, first, second);
            case 55:  return hasChromaChannels(this, first, second);
            case 56:  return hasMasks(this, first, second);
            case 57:  return isAudioRecordTrack(this, first, second);
            case 58:  return isVideoTrackNotMain(this, first, second);
            case 59:  return isAudioSlot(this, first, second);
            case 60:  return trackCheck(this, first, second);
            case 61:  return isSubtitleTrack(this, first, second);
            case 62:  return finishWithEncodedSend(this, first, second);
            case 63:  return finishActivityIfConfirmed(this, first, second);
            case 64:  return noopIntPair(this, first, second);
            case 65:  return noopBoolean3(this, first, second);
            case 66:  return matchingProduct(this, first, second);
            case 67:  return noopInt3(this, first, second);
            case 68:  return noopInt4(this, first, second);
            case 69:  return noopInt5(this, first, second);
            case 70:  return noopInt6(this, first, second);
            case 71:  return getResourceValue2(this, first, second);
            case 72:  return logDowngradeDecision(this, first, second);
            case 73:  return combineCollections(this, first, second);
            case 74:  return noopInt7(this, first, second);
            case 75:  return noopInt8(this, first, second);
            case 76:  return noopInt9(this, first, second);
            case 77:  return noopInt10(this, first, second);
            case 78:  return noopInt11(this, first, second);
            case 79:  return showToastAndSend(this, first, second);
            default: return null;
        }
    }

/**
 * first is a UIAssem and second a Boolean. The method looks up the cgp button in the assem's
 * container view and sets its enabled state to the flag.
 */
public static final Object setSubmitEnabled(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    boolean enabled = (Boolean) second;
    View view = assem.getContainerView();
    (view != null ? (ActionButton2) view.findViewById(R.id.cgp) : null).setEnabled(enabled);
    return Unit.INSTANCE;
}

/**
 * Forwards the event name and its JSON parameters to EventTracker2.track and returns Unit, so the
 * caller gets no tracking result.
 */
public static final Object logEvent(Function2Impl lambda, Object first, Object second) {
    EventTracker2.track((String) first, (JSONObject) second);
    return Unit.INSTANCE;
}

/**
 * Reads a format string from a resource id and fills its single argument with the count.
 * Arrays.copyOf with length 1 yields a one-element array, so a count of 3 becomes format(text,
 * [3]).
 */
public static Object formatCount(Function2Impl lambda, Object first, Object second) {
    Context context = (Context) first;
    int count = ((Number) second).intValue();
    return ViewUtils.format(context.getString(2131836272), Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
}

/**
 * The index in second is unboxed but never used, so every value, for example 0 or 5, returns the
 * same resource string.
 */
public static final Object getStringResource(Function2Impl lambda, Object first, Object second) {
    Context context = (Context) first;
    ((Number) second).intValue();
    return context.getString(2131831403);
}

/**
 * second must be a ValueHolder5 holding a Boolean. When it is true, the method launches the
 * EncodedText with request code 7777 and then finishes the activity. The launch comes first so it
 * runs from an activity that has not yet been finished. A false value, or a host with no activity,
 * does nothing.
 */
public static final Object onConfirmFinish(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    if ((Boolean) ((ValueHolder5) second).value) {
        HostActivity activity = FragmentUtils3.getActivity(host);
        if (activity != null) {
            EditTextUtils.launch(activity, 7777, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqobEjZzz40u9kbYXmIo1nx10WhzcPok1HSEDdxXTdONQEoma/AfPJk1BuB/9kGMHw4UPXFpG/fX95ChQYOzCOgn4ILkG6O4cZJFWIc1M9QlPZCXb1aar5u+sye2f5s3vRbFU23mJ6yWlzocsIzYvL4G2Vpx5MUZ6XvqbxjNJxQMbvsvJUpZG+9YJBqRyCjQ==", null));
            activity.finish();
        }
    }
    return Unit.INSTANCE;
}

/**
 * Works like case 4 but uses request code 2097. It posts a RefreshEvent2 whenever the flag is
 * true, even when no activity was found, so listeners refresh either way.
 */
public static final Object onConfirmFinishAndNotify(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    if ((Boolean) ((ValueHolder5) second).value) {
        HostActivity activity = FragmentUtils3.getActivity(host);
        if (activity != null) {
            EditTextUtils.launch(activity, 2097, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqobEjZzz40u9kbYXmIo1nx10WhzcPok1HSEDdxXTdONQEoma/AfPJk1BuB/9kGMHw4UPXFpG/fX95ChQYOzCOgn4ILkG6O4cZJFWIc1M9QlPZCXb1aar5u+sye2f5s3vRbFU23mJ6yWlzocsIzYvL4G2Vpx5MUZ6XvqbxjNJxQMbvsvJUpZG+9YJBqRyCjQ==", null));
            activity.finish();
        }
        EventBus4.post(new RefreshEvent2());
    }
    return Unit.INSTANCE;
}

/**
 * A state of exactly 3 shows the hzv view and any other number hides it; for example, 3 shows it
 * and 2 hides it. The container view is read without a null check, but a missing hzv view is
 * skipped.
 */
public static final Object updateViewVisibilityByState(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    if (((Number) second).intValue() == 3) {
        View view = assem.getContainerView().findViewById(R.id.hzv);
        if (view != null) {
            ViewVisibility3.show(view);
        }
    } else {
        View view = assem.getContainerView().findViewById(R.id.hzv);
        if (view != null) {
            ViewVisibility3.hide(view);
        }
    }
    return Unit.INSTANCE;
}

/**
 * Same pattern as case 6, but the trigger value is 2 and the view is t8c.
 */
public static final Object updateVisibilityForState2(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    if (((Number) second).intValue() == 2) {
        View view = assem.getContainerView().findViewById(R.id.t8c);
        if (view != null) {
            ViewVisibility3.show(view);
        }
    } else {
        View view = assem.getContainerView().findViewById(R.id.t8c);
        if (view != null) {
            ViewVisibility3.hide(view);
        }
    }
    return Unit.INSTANCE;
}

/**
 * Writes the string into the t7r text view if that view exists. A null string is passed straight
 * to setText.
 */
public static final Object setTitleText(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    String text = (String) second;
    TextView textView = (TextView) assem.getContainerView().findViewById(R.id.t7r);
    if (textView != null) {
        textView.setText(text);
    }
    return Unit.INSTANCE;
}

/**
 * Returns a Boolean telling whether first equals TargetMarker.INSTANCE. Intrinsics.areEqual
 * handles a null first without throwing. second is ignored.
 */
public static final Object isEqualToTarget(Function2Impl lambda, Object first, Object second) {
    return Intrinsics.areEqual(first, TargetMarker.INSTANCE);
}

/**
 * Only a non-null, non-empty duration string is written. Null or zero-length input leaves the text
 * view's current text unchanged.
 */
public static final Object setDurationText(Function2Impl lambda, Object first, Object second) {
    SearchVideoDurationCountdownAssem assem = (SearchVideoDurationCountdownAssem) first;
    String formatDuration = (String) second;
    if (formatDuration != null && formatDuration.length() != 0) {
        TextView view = assem.durationTextView;
        if (view != null) {
            view.setText(formatDuration);
        }
    }
    return Unit.INSTANCE;
}

/**
 * Only a holder whose value is the Integer 4 has an effect: it posts RunnableImpl(assem, 26)
 * through HandlerHook.viewPost on the duration view, so the runnable runs later from the view's
 * queue instead of inline. A null holder, a null value or any other number does nothing.
 */
public static final Object onCountdownState(Function2Impl lambda, Object first, Object second) {
    SearchVideoDurationCountdownAssem assem = (SearchVideoDurationCountdownAssem) first;
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null) {
        Integer item = (Integer) holder.value;
        if (item != null && item.intValue() == 4) {
            TuxTextView view = assem.durationTextView;
            if (view != null) {
                HandlerHook.viewPost(view, new RunnableImpl(assem, 26));
            }
        }
    }
    return Unit.INSTANCE;
}

/**
 * The number in first is unboxed, so it must be a non-null Number, but it has no effect: every
 * call returns the shared EmptyList.INSTANCE.
 */
public static final Object returnEmptyList(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return EmptyList.INSTANCE;
}

/**
 * Compares exact runtime classes, so a subclass and its parent give false. A null argument throws
 * NullPointerException from getClass.
 */
public static final Object sameClass(Function2Impl lambda, Object first, Object second) {
    return first.getClass() == second.getClass();
}

/**
 * true maps to visibility 0 (VISIBLE) and false to 8 (GONE) on the vac FrameLayout. When there is
 * no container view, null is handed to applyVisibility.
 */
public static Object setLayoutVisibility(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    boolean visible = (Boolean) second;
    FrameLayout layout = null;
    if (visible) {
        View view = assem.getContainerView();
        ViewUtils.applyVisibility(0, view != null ? (FrameLayout) view.findViewById(R.id.vac) : layout);
    } else {
        View view = assem.getContainerView();
        ViewUtils.applyVisibility(8, view != null ? (FrameLayout) view.findViewById(R.id.vac) : layout);
    }
    return Unit.INSTANCE;
}

/**
 * Both arguments must be non-null Numbers or the unboxing throws; otherwise the call has no effect
 * and returns Unit.
 */
public static final Object noopFloatPair(Function2Impl lambda, Object first, Object second) {
    ((Number) first).floatValue();
    ((Number) second).floatValue();
    return Unit.INSTANCE;
}

/**
 * The holder's Boolean picks visibility 0 for true or 8 for false. The result applies to the
 * assem's whole container view, not to a child.
 */
public static Object setVisibilityFromFlag(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    ValueHolder5 holder = (ValueHolder5) second;
    View view = assem.getContainerView();
    ViewUtils.setVisibility(((Boolean) holder.value).booleanValue() ? 0 : 8, view);
    return Unit.INSTANCE;
}

/**
 * Looks up the vrb loading view once, then passes 0 or 8 to ViewUtils.updateVisibility depending
 * on the holder's Boolean.
 */
public static Object setLoadingVisibility(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    ValueHolder5 holder = (ValueHolder5) second;
    LoadingView8 loadingView = (LoadingView8) assem.getContainerView().findViewById(R.id.vrb);
    if ((Boolean) holder.value) {
        ViewUtils.updateVisibility(loadingView, 0);
    } else {
        ViewUtils.updateVisibility(loadingView, 8);
    }
    return Unit.INSTANCE;
}

/**
 * Shows or hides the mvs view by the flag. If the container view is null, null is handed to
 * ViewVisibility3.
 */
public static final Object setViewVisibilityByFlag(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    boolean visible = (Boolean) second;
    if (visible) {
        View view = assem.getContainerView();
        ViewVisibility3.show(view != null ? view.findViewById(R.id.mvs) : null);
    } else {
        View view = assem.getContainerView();
        ViewVisibility3.hide(view != null ? view.findViewById(R.id.mvs) : null);
    }
    return Unit.INSTANCE;
}

/**
 * Reads the "__PATH__" entry. It passes the path and a one-element array holding File.separator to
 * b0.LJJLIIIJL, then walks the returned list from the front. It skips elements for which
 * b0.LJJJJIZL returns true. A missing or non-String entry returns null.
 */
public static final Object firstPathSegment(Function2Impl lambda, Object first, Object second) {
    Object path = ((Map) first).get("__PATH__");
    String segment = null;
    if (path instanceof String) {
        Iterator iterator = b0.LJJLIIIJL((String) path, new String[]{File.separator}, 0, 6).iterator();
        // First segment that is not blank
        do {
            // If every element is skipped, or the list is empty, this throws
            // NoSuchElementException instead of returning null.
            if (!iterator.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            segment = (String) iterator.next();
        } while (b0.LJJJJIZL(segment));
    }
    return segment;
}

/**
 * Uses the same lookup and list as case 19 but searches from the back. A missing or non-String
 * path likewise returns null.
 */
public static final Object lastPathSegment(Function2Impl lambda, Object first, Object second) {
    Object path = ((Map) first).get("__PATH__");
    String segment = null;
    if (path instanceof String) {
        List segments = b0.LJJLIIIJL((String) path, new String[]{File.separator}, 0, 6);
        // Starting the iterator at size places it after the last element, so the first previous()
        // call yields the last element.
        ListIterator iterator = segments.listIterator(segments.size());
        // Last segment that is not blank
        do {
            // Throws NoSuchElementException when no element is left to inspect, just as case 19
            // does from the front.
            if (!iterator.hasPrevious()) {
                throw new NoSuchElementException("List contains no element matching the predicate.");
            }
            segment = (String) iterator.previous();
        } while (b0.LJJJJIZL(segment));
    }
    return segment;
}

/**
 * Keeps od2 and qph in opposite states: true shows od2 and hides qph, and false does the reverse.
 * Each lookup guards against a null container view.
 */
public static final Object toggleTwoViews(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    boolean visible = (Boolean) second;
    if (visible) {
        View view = assem.getContainerView();
        ViewUtils.setVisibility(0, view != null ? view.findViewById(R.id.od2) : null);
        View view2 = assem.getContainerView();
        ViewUtils.setVisibility(8, view2 != null ? view2.findViewById(R.id.qph) : null);
    } else {
        View view = assem.getContainerView();
        ViewUtils.setVisibility(8, view != null ? view.findViewById(R.id.od2) : null);
        View view2 = assem.getContainerView();
        ViewUtils.setVisibility(0, view2 != null ? view2.findViewById(R.id.qph) : null);
    }
    return Unit.INSTANCE;
}

/**
 * Stores enter_from=chat in the map passed as second, replacing any earlier value, and always
 * returns Boolean.TRUE. first is ignored.
 */
public static final Object putEnterFrom(Function2Impl lambda, Object first, Object second) {
    ((HashMap) second).put("enter_from", "chat");
    return Boolean.TRUE;
}

/**
 * Same as case 0, but for the rbt button.
 */
public static final Object setRbtEnabled(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    boolean enabled = (Boolean) second;
    View view = assem.getContainerView();
    (view != null ? (ActionButton2) view.findViewById(R.id.rbt) : null).setEnabled(enabled);
    return Unit.INSTANCE;
}

/**
 * The unboxing requires first to be a non-null Boolean; nothing else happens.
 */
public static final Object noopBoolean(Function2Impl lambda, Object first, Object second) {
    ((Boolean) first).booleanValue();
    return Unit.INSTANCE;
}

/**
 * The toast appears only when both the holder and its content are non-null. The message comes from
 * a fixed resource id, and the toast is anchored to the container view.
 */
public static final Object showToastIfPresent(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null && holder.getContent() != null) {
        ToastBuilder toast = new ToastBuilder(assem.getContainerView());
        toast.setMessageRes(2131837788);
        toast.show();
    }
    return Unit.INSTANCE;
}

/**
 * Any non-null second triggers the toast. The text comes from getContext_2, and if that context is
 * null the message is set to null.
 */
public static final Object showToastWithContextString(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    if (second != null) {
        ToastBuilder toast = new ToastBuilder(assem.getContainerView());
        Context context_2 = assem.getContext_2();
        toast.setMessage(context_2 != null ? context_2.getString(2131835124) : null);
        toast.show();
    }
    return Unit.INSTANCE;
}

/**
 * Unboxes first as an int and ignores it.
 */
public static final Object noopInt(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return Unit.INSTANCE;
}

/**
 * Sets the whole container to 0 for true or 8 for false.
 */
public static Object setVisibilityFromBoolean(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    ViewUtils.setVisibility(((Boolean) second).booleanValue() ? 0 : 8, assem.getContainerView());
    return Unit.INSTANCE;
}

/**
 * A null holder is skipped. Otherwise the holder's value must be a non-null Number, and it is only
 * unboxed.
 */
public static final Object noopHolderInt(Function2Impl lambda, Object first, Object second) {
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null) {
        ((Number) holder.value).intValue();
    }
    return Unit.INSTANCE;
}

/**
 * Any non-null second shows a toast whose text is read through the container view's own context.
 */
public static final Object showToastFromContext(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    if (second != null) {
        ToastBuilder toast = new ToastBuilder(assem.getContainerView());
        toast.setMessage(assem.getContainerView().getContext().getString(2131849976));
        toast.show();
    }
    return Unit.INSTANCE;
}

/**
 * Same text as case 30, but requires a non-null holder with non-null content.
 */
public static final Object showToastFromContextIfPresent(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null && holder.getContent() != null) {
        ToastBuilder toast = new ToastBuilder(assem.getContainerView());
        toast.setMessage(assem.getContainerView().getContext().getString(2131849976));
        toast.show();
    }
    return Unit.INSTANCE;
}

/**
 * Any non-null second navigates the host's fragment to NavigationTarget.INSTANCE. A host without a
 * fragment does nothing.
 */
public static final Object navigateToPage(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    if (second != null) {
        Fragment fragment = FragmentUtils3.getFragment(host);
        if (fragment != null) {
            String pageId = TuxSheet._pnsPageId;
            FragmentNavigator.navigate(fragment, NavigationTarget.INSTANCE);
        }
    }
    return Unit.INSTANCE;
}

/**
 * Unboxes first as an int and ignores it.
 */
public static final Object noopInt2(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return Unit.INSTANCE;
}

/**
 * A null message, or a host with no activity, shows nothing. Otherwise the toast is built on the
 * activity.
 */
public static final Object showToastMessage(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    String message = (String) second;
    if (message != null) {
        HostActivity activity = FragmentUtils3.getActivity(host);
        if (activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setMessage(message);
            toast.show();
        }
    }
    return Unit.INSTANCE;
}

/**
 * Works in two passes. The first collects the items not yet in BlockedSet.entries, and the second
 * adds them through a Set view. For example, entries {a} and items [a, b, b] give newItems [b, b],
 * and after the adds entries is {a, b}. A null list changes nothing.
 */
public static final Object addToBlockedSet(Function2Impl lambda, Object first, Object second) {
    List items = (List) first;
    if (items != null) {
        ArrayList newItems = new ArrayList<>();
        for (Object item : items) {
            if (!BlockedSet.entries.contains(item)) {
                newItems.add(item);
            }
        }
        for (Object item : newItems) {
            ((Set) BlockedSet.entries).add(item);
        }
    }
    return Unit.INSTANCE;
}

/**
 * Unlike cases 0 and 23, both the container and the ux6 button are null-checked before enabling,
 * so a missing view is skipped quietly.
 */
public static final Object setUx6Enabled(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    boolean enabled = (Boolean) second;
    View view = assem.getContainerView();
    if (view != null) {
        ActionButton2 button = (ActionButton2) view.findViewById(R.id.ux6);
        if (button != null) {
            button.setEnabled(enabled);
        }
    }
    return Unit.INSTANCE;
}

/**
 * Unboxes second as a long and ignores it. first is untouched.
 */
public static final Object noopLong(Function2Impl lambda, Object first, Object second) {
    ((Number) second).longValue();
    return Unit.INSTANCE;
}

/**
 * Shows or hides od2 by the flag. The container is read without a null check, but a missing od2
 * view is skipped.
 */
public static final Object setOd2Visibility(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    if ((Boolean) second) {
        View view = assem.getContainerView().findViewById(R.id.od2);
        if (view != null) {
            ViewVisibility3.show(view);
        }
    } else {
        View view = assem.getContainerView().findViewById(R.id.od2);
        if (view != null) {
            ViewVisibility3.hide(view);
        }
    }
    return Unit.INSTANCE;
}

/**
 * The holder's Boolean is unboxed, so it must be non-null, but its value is not used. Any non-null
 * holder makes the container visible, whether the value is true or false.
 */
public static Object setVisibleIfPresent(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null) {
        ((Boolean) holder.value).booleanValue();
        ViewUtils.setVisibility(0, assem.getContainerView());
    }
    return Unit.INSTANCE;
}

/**
 * Requires a holder with content. The toast and the navigation are each checked on their own, so a
 * host with a fragment but no activity still navigates without a toast.
 */
public static final Object finishWithToastAndNavigate(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null && holder.getContent() != null) {
        HostActivity activity = FragmentUtils3.getActivity(host);
        if (activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setMessageRes(2131832012);
            toast.show();
        }
        Fragment fragment = FragmentUtils3.getFragment(host);
        if (fragment != null) {
            String pageId = TuxSheet._pnsPageId;
            FragmentNavigator.navigate(fragment, NavigationTarget.INSTANCE);
        }
    }
    return Unit.INSTANCE;
}

/**
 * The unboxing requires first to be a non-null Boolean.
 */
public static final Object noopBoolean2(Function2Impl lambda, Object first, Object second) {
    ((Boolean) first).booleanValue();
    return Unit.INSTANCE;
}

/**
 * Note the order: the int from second is the first argument to EditModelPreparer.prepare and the
 * string key from first is the second.
 */
public static final Object getResourceValue(Function2Impl lambda, Object first, Object second) {
    String key = (String) first;
    int value = ((Number) second).intValue();
    return EditModelPreparer.prepare(value, key);
}

/**
 * Ignores both arguments.
 */
public static final Object returnUnit(Function2Impl lambda, Object first, Object second) {
    return Unit.INSTANCE;
}

/**
 * A true value shows a forced toast and then finishes the host activity, which is looked up again
 * for the finish. A false value shows a different toast on the host's fragment. A null holder does
 * nothing, while a null value inside the holder throws when unboxed.
 */
public static final Object handleFinishState(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    ValueHolder5 holder = (ValueHolder5) second;
    if (holder != null) {
        if ((Boolean) holder.value) {
            HostActivity activity = FragmentUtils3.getActivity(host);
            if (activity != null) {
                ToastBuilder toast = new ToastBuilder(activity);
                toast.setForceShow(true);
                toast.setMessageRes(2131852231);
                toast.show();
            }
            Activity hostActivity = FragmentUtils3.getActivity(host);
            if (hostActivity != null) {
                hostActivity.finish();
            }
        } else {
            Fragment fragment = FragmentUtils3.getFragment(host);
            if (fragment != null) {
                ToastBuilder toast = new ToastBuilder(fragment);
                toast.setMessageRes(2131850206);
                toast.show();
            }
        }
    }
    return Unit.INSTANCE;
}

/**
 * Like cases 43, 46, 47, 48 and 51, this ignores both arguments and returns Unit.
 */
public static final Object returnUnit45(Function2Impl lambda, Object first, Object second) {
    return Unit.INSTANCE;
}

public static final Object returnUnit46(Function2Impl lambda, Object first, Object second) {
    return Unit.INSTANCE;
}

public static final Object returnUnit47(Function2Impl lambda, Object first, Object second) {
    return Unit.INSTANCE;
}

public static final Object returnUnit48(Function2Impl lambda, Object first, Object second) {
    return Unit.INSTANCE;
}

/**
 * Returns TraversalAction.SKIP whatever the arguments are.
 */
public static final Object returnSkip(Function2Impl lambda, Object first, Object second) {
    return TraversalAction.SKIP;
}

/**
 * A null Boolean leaves the cqo button unchanged, while true or false sets its enabled state. The
 * container and button are read without null checks.
 */
public static final Object setCqoEnabled(Function2Impl lambda, Object first, Object second) {
    UIAssem assem = (UIAssem) first;
    Boolean enabled = (Boolean) second;
    if (enabled != null) {
        enabled.booleanValue();
        ((ActionButton2) assem.getContainerView().findViewById(R.id.cqo)).setEnabled(enabled);
    }
    return Unit.INSTANCE;
}

public static final Object returnUnit51(Function2Impl lambda, Object first, Object second) {
    return Unit.INSTANCE;
}

/**
 * Casts the slot's main segment to a video segment. The result is true only for a video segment
 * with a crop or a clip. A null slot or a non-video segment gives false, and first is ignored.
 */
public static final Object hasCropOrClip(Function2Impl lambda, Object first, Object second) {
    NLETrackSlot slot = (NLETrackSlot) second;
    NLESegmentVideo video = NLESegmentVideo.dynamicCast(slot != null ? slot.getMainSegment() : null);
    return video != null && (video.getCrop() != null || video.getClip() != null);
}

/**
 * True only for a non-null slot that has an AI matting value.
 */
public static final Object hasAiMatting(Function2Impl lambda, Object first, Object second) {
    NLETrackSlot slot = (NLETrackSlot) second;
    return slot != null && slot.getAIMatting() != null;
}

/**
 * A null slot gives false without calling ActionDispatcher7.
 */
public static final Object isSlotFlagged(Function2Impl lambda, Object first, Object second) {
    NLETrackSlot slot = (NLETrackSlot) second;
    return slot != null && ActionDispatcher7.isFlagged(slot);
}

/**
 * Returns a Boolean or null. It is true for a non-empty chroma vector and false for an empty one,
 * but null when the slot or vector is absent, so callers must tell null apart from false.
 */
public static final Object hasChromaChannels(Function2Impl lambda, Object first, Object second) {
    NLETrackSlot slot = (NLETrackSlot) second;
    if (slot != null) {
        VecNLEChromaChannelSPtr chromaChannels = slot.getChromaChannels();
        if (chromaChannels != null) {
            return !chromaChannels.isEmpty();
        }
    }
    return null;
}

/**
 * Same three-way result as case 55, applied to the slot's masks.
 */
public static final Object hasMasks(Function2Impl lambda, Object first, Object second) {
    NLETrackSlot slot = (NLETrackSlot) second;
    if (slot != null) {
        VecNLEMaskSPtr masks = slot.getMasks();
        if (masks != null) {
            return !masks.isEmpty();
        }
    }
    return null;
}

/**
 * True only when the track type is AUDIO and its AudioTrackType extra is AUDIO_RECORD or DUB. For
 * example, an AUDIO track marked DUB gives true, and a VIDEO track marked DUB gives false.
 */
public static final Object isAudioRecordTrack(Function2Impl lambda, Object first, Object second) {
    NLETrack track = (NLETrack) first;
    boolean isAudio = track.getTrackType() == NLETrackType.AUDIO;
    String audioTrackType = track.getExtra("AudioTrackType");
    boolean isRecorded = Intrinsics.areEqual(audioTrackType, "AUDIO_RECORD") || Intrinsics.areEqual(audioTrackType, "DUB");
    return isAudio && isRecorded;
}

/**
 * All three checks must pass: the track is enabled, SlotUtils reports type VIDEO, and it is not
 * the main track. The type comes from SlotUtils rather than from getTrackType directly.
 */
public static final Object isVideoTrackNotMain(Function2Impl lambda, Object first, Object second) {
    NLETrack track = (NLETrack) first;
    return track.getEnable() && SlotUtils.getTrackType(track) == NLETrackType.VIDEO && !track.getMainTrack();
}

/**
 * The track counts when it is the main track or its AudioTrackType extra is ORIGIN or
 * REVERSE_AUDIO. The slot must also hold an audio main segment. A null slot gives false.
 */
public static final Object isAudioSlot(Function2Impl lambda, Object first, Object second) {
    NLETrack track = (NLETrack) first;
    NLETrackSlot slot = (NLETrackSlot) second;
    boolean isOriginTrack = track.getMainTrack() || Intrinsics.areEqual(track.getExtra("AudioTrackType"), "ORIGIN")
            || Intrinsics.areEqual(track.getExtra("AudioTrackType"), "REVERSE_AUDIO");
    boolean hasAudio = NLESegmentAudio.dynamicCast(slot != null ? slot.getMainSegment() : null) != null;
    return isOriginTrack && hasAudio;
}

/**
 * Delegates to ActionDispatcher7.checkTrack and returns its result; second is ignored.
 */
public static final Object trackCheck(Function2Impl lambda, Object first, Object second) {
    return ActionDispatcher7.checkTrack((NLETrack) first);
}

/**
 * resourceType stays null unless the slot's main segment is a subtitle sticker with an effect
 * file. A null resourceType matches neither sticker type, so the result is false. True needs a
 * STICKER track and a SUBTITLE_STICKER or AUTOSUBTITLE_STICKER resource.
 */
public static final Object isSubtitleTrack(Function2Impl lambda, Object first, Object second) {
    NLETrack track = (NLETrack) first;
    NLETrackSlot slot = (NLETrackSlot) second;
    NLEResType resourceType = null;
    NLESegmentSubtitleSticker sticker = NLESegmentSubtitleSticker.dynamicCast(slot != null ? slot.getMainSegment() : null);
    if (sticker != null) {
        NLEResourceNode effectSDKFile = sticker.getEffectSDKFile();
        if (effectSDKFile != null) {
            resourceType = effectSDKFile.getResourceType();
        }
    }
    return SlotUtils.getTrackType(track) == NLETrackType.STICKER
            && (resourceType == NLEResType.SUBTITLE_STICKER || resourceType == NLEResType.AUTOSUBTITLE_STICKER);
}

/**
 * Follows case 5 exactly, including request code 2097 and the refresh post, but launches a
 * different EncodedText.
 */
public static final Object finishWithEncodedSend(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    if ((Boolean) ((ValueHolder5) second).value) {
        HostActivity activity = FragmentUtils3.getActivity(host);
        if (activity != null) {
            EditTextUtils.launch(activity, 2097, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgYovK2SZ1Ov9PAxMHavLl9kHqqqQyXibIdNQBMtbS8OeWxNNpZf+ui2tZ01FO77pERcB7AseG/smNbI1fbk2wqPQsHA0FtJjrB0WDAIFXufLAV3ieagAjWopxB27crS7kHQF+QI7O6GIG6JdLiTu/MJBwOp+9ynMaN2abA+5I6LhXfcqrdtLYVSgTrUydEyg+neUO+KP466qTVg==", null));
            activity.finish();
        }
        EventBus4.post(new RefreshEvent2());
    }
    return Unit.INSTANCE;
}

/**
 * Finishes the host activity only when the holder's Boolean is true. It launches nothing and posts
 * no event.
 */
public static final Object finishActivityIfConfirmed(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    if ((Boolean) ((ValueHolder5) second).value) {
        Activity activity = FragmentUtils3.getActivity(host);
        if (activity != null) {
            activity.finish();
        }
    }
    return Unit.INSTANCE;
}

/**
 * Both arguments must be non-null Numbers; nothing else happens.
 */
public static final Object noopIntPair(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    ((Number) second).intValue();
    return Unit.INSTANCE;
}

/**
 * The unboxing requires first to be a non-null Boolean.
 */
public static final Object noopBoolean3(Function2Impl lambda, Object first, Object second) {
    ((Boolean) first).booleanValue();
    return Unit.INSTANCE;
}

/**
 * Returns the candidate map when both maps hold equal product_id values and current's id is not
 * the empty literal; otherwise it returns null. For example, ids "7" and "7" return candidate.
 * Since Intrinsics.areEqual treats two nulls as equal, two maps that both lack product_id also
 * match.
 */
public static final Object matchingProduct(Function2Impl lambda, Object first, Object second) {
    Map current = (Map) first;
    Map candidate = (Map) second;
    if (Intrinsics.areEqual(current.get("product_id"), candidate.get("product_id"))
            && !Intrinsics.areEqual(current.get("product_id"), "")) {
        return candidate;
    }
    return null;
}

/**
 * This case and cases 68, 69 and 70 unbox only second as an int and ignore it.
 */
public static final Object noopInt3(Function2Impl lambda, Object first, Object second) {
    ((Number) second).intValue();
    return Unit.INSTANCE;
}

public static final Object noopInt4(Function2Impl lambda, Object first, Object second) {
    ((Number) second).intValue();
    return Unit.INSTANCE;
}

public static final Object noopInt5(Function2Impl lambda, Object first, Object second) {
    ((Number) second).intValue();
    return Unit.INSTANCE;
}

public static final Object noopInt6(Function2Impl lambda, Object first, Object second) {
    ((Number) second).intValue();
    return Unit.INSTANCE;
}

/**
 * Identical to case 42: the int goes first and the key second into EditModelPreparer.prepare.
 */
public static final Object getResourceValue2(Function2Impl lambda, Object first, Object second) {
    String key = (String) first;
    int value = ((Number) second).intValue();
    return EditModelPreparer.prepare(value, key);
}

/**
 * first is unboxed and ignored. The method looks up the TOUCH_AREA_DOWNGRADE feature's entry in
 * decision.featureParams, turns a missing or non-Map entry into null, and reports it with the
 * current time. Any Throwable, such as one from a null decision, is caught and wrapped as a
 * Result2 failure that is then dropped, so the method always returns Unit.
 */
public static final Object logDowngradeDecision(Function2Impl lambda, Object first, Object second) {
    ((Boolean) first).booleanValue();
    ModuleDecision decision = (ModuleDecision) second;
    try {
        String featureName = DowngradeFeature.TOUCH_AREA_DOWNGRADE.getFeatureName();
        Map<String, Object> featureParams = decision.featureParams;
        Object params = featureParams != null ? featureParams.get(featureName) : null;
        Map paramsMap = params instanceof Map ? (Map) params : null;
        EventReporter11.report("live_adaptive_lite_mode_downgrade", new JSONObject(paramsMap), System.currentTimeMillis(), false);
        Result2.constructor_impl(Unit.INSTANCE);
    } catch (Throwable e) {
        Result2.constructor_impl(new ResultFailure(e));
    }
    return Unit.INSTANCE;
}

/**
 * Returns ListUtils3.plus applied to the collection in first and the iterable in second.
 */
public static final Object combineCollections(Function2Impl lambda, Object first, Object second) {
    return ListUtils3.plus((Collection) first, (Iterable) second);
}

/**
 * Unboxes second as an int and ignores it.
 */
public static final Object noopInt7(Function2Impl lambda, Object first, Object second) {
    ((Number) second).intValue();
    return Unit.INSTANCE;
}

/**
 * This case and cases 75, 76 and 77 only unbox first as an int.
 */
public static final Object noopInt8(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return Unit.INSTANCE;
}

public static final Object noopInt9(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return Unit.INSTANCE;
}

public static final Object noopInt10(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return Unit.INSTANCE;
}

public static final Object noopInt11(Function2Impl lambda, Object first, Object second) {
    ((Number) first).intValue();
    return Unit.INSTANCE;
}

/**
 * Unlike the other finish paths, this one needs no true flag. Whenever the host has an activity,
 * it shows a forced toast with the holder's content, launches the EncodedText with request code
 * 6666, and finishes. A null holder throws only when an activity exists.
 */
public static final Object showToastAndSend(Function2Impl lambda, Object first, Object second) {
    AssemHost host = (AssemHost) first;
    ValueHolder5 holder = (ValueHolder5) second;
    HostActivity activity = FragmentUtils3.getActivity(host);
    if (activity != null) {
        ToastBuilder toast = new ToastBuilder(activity);
        toast.setMessage((CharSequence) holder.getContent());
        toast.setForceShow(true);
        toast.show();
        EditTextUtils.launch(activity, 6666, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO6td57H0CL/+Jna8RRdcx55PC1r6GCR9gd9aWSaDaIZSlBRTHOH9zOnJJ/gOZfz+Wrk7g65MkMDo0m6v1GuxdN7uQJx9NAE4mTa7M1SyHTb6PZ5WkGZp8GaQ53ZaKyjfMat6T2M4PDP1aUWg3KAdgOzRdvxgJCFGjBrHA9DOZRsXwhB5PnrA5/a4efFxcvzRkQazA==", null));
        activity.finish();
    }
    return Unit.INSTANCE;
}

}
