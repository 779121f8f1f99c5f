/*
 * Static function bodies that each take an AwS547S0100000_13_I1 and one argument, cast the
 * instance's captured value to the type that body expects, and then act on it. The bodies install
 * callbacks on panel hosts and buttons, resume or fail coroutine continuations, dispose handles,
 * and build modified copies of UI state objects. Some answer membership or equality questions as
 * Boolean values, and others write results into captured reference holders. No body reassigns
 * captured, so it is the only state they share. Side-effect bodies return Unit.INSTANCE, and the
 * others return the new state or the test result.
 */
package kotlin.jvm.internal;
import app.ui.ViewUtils;
import app.ui.StringBuilderUtils;
import app.ui.AppContextHolder2;
import app.ui.LambdaBase;
import app.ui.Result2;
import app.ui.ResultFailure;
import app.ui.EmptyList;
import app.ui.Disposable2;
import app.ui.ObjectRef;
import app.ui.AbilityHost;
import app.ui.Continuation;
import app.ui.CancellableContinuation2;
import app.ui.ContextUtils;
import app.ui.DpConverter;
import app.ui.FragmentNavigator;
import app.ui.ProtocolItem;
import app.ui.ParamBuilder;
import app.ui.BooleanRef;
import app.ui.AbilityLocator;
import app.ui.ResultHolder;
import app.ui.FragmentUtils3;
import app.ui.Logger11;
import app.ui.ToastBuilder;
import app.ui.ValueHolder5;
import app.ui.GradientDrawableBuilder;
import app.ui.ChatState;
import app.ui.ActionButton2;
import app.ui.ListState3;
import app.ui.NavigationTarget;
import app.ui.DarkModeHelper;
import app.ui.EditorHolder;
import app.ui.AudioFilterCache;
import app.ui.ConversationEvent;
import app.ui.ConvStateEvent;
import app.ui.ConvInfo;
import app.ui.PlayerHolder2;
import app.ui.IdSet;
import app.ui.IdCollection;
import app.ui.ItemDispatcher;
import app.ui.AutoPickAsset;
import app.ui.FeedbackConfigHolder;
import app.ui.ConvStateCopier;
import app.ui.TitleState;
import app.ui.CanvasHostResolver;
import app.ui.IMAIBotCreationHierarchyData;
import app.ui.DialogState;
import app.ui.ProgressState;
import app.ui.PresenterBinder;
import app.ui.PresenterBinderAlt;
import app.ui.PanelHostA;
import app.ui.PanelHostB;
import app.ui.CanvasSheetDismisser;
import app.ui.CanvasSheetHost;
import app.ui.ChatItem2;
import app.ui.TakoServerMessage;
import app.ui.ChatPageState;
import app.ui.PerfLogger3;
import app.ui.BusinessState3;
import app.tasks.ContextRunnable;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.android.live.effect.model.composer.LiveComposerNode;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackType;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.group.MockedConvVM;
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem;
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class AwS547S0100000_13_I1 extends LambdaBase implements Function1 {

    // Value captured by the function body this instance stands for.
    public Object captured;

    /**
     * Casts the argument to ParamBuilder and captured to PanelHostA, then installs a new
     * AwS516S0100000_13_I1 built from those params as the prompt text's start callback, replacing
     * any callback already there. A captured value of any other type fails here with
     * ClassCastException.
     */
    public static final Object bindPromptTextStart(AwS547S0100000_13_I1 adapter, Object obj) {
        ParamBuilder params = (ParamBuilder) obj;
        ((PanelHostA) adapter.captured).promptText.startCallback = new AwS516S0100000_13_I1(params, 289);
        return Unit.INSTANCE;
    }

    public static final Object bindPromptTextEnd(AwS547S0100000_13_I1 adapter, Object obj) {
        ParamBuilder params = (ParamBuilder) obj;
        ((PanelHostA) adapter.captured).promptText.endCallback = new AwS516S0100000_13_I1(params, 290);
        return Unit.INSTANCE;
    }

    /**
     * Same pattern as the two binders above, but fills the plain callback slot, so three separate
     * hooks on one prompt text can each carry their own selector.
     */
    public static final Object bindPromptText(AwS547S0100000_13_I1 adapter, Object obj) {
        ParamBuilder params = (ParamBuilder) obj;
        ((PanelHostA) adapter.captured).promptText.callback = new AwS516S0100000_13_I1(params, 286);
        return Unit.INSTANCE;
    }

    /**
     * The three edit-exit binders mirror the prompt-text trio but target editExitApi on a
     * PanelHostB, so captured must be that host type instead.
     */
    public static final Object bindEditExitStart(AwS547S0100000_13_I1 adapter, Object obj) {
        ParamBuilder params = (ParamBuilder) obj;
        ((PanelHostB) adapter.captured).editExitApi.startCallback = new AwS516S0100000_13_I1(params, 283);
        return Unit.INSTANCE;
    }

    public static final Object bindEditExitEnd(AwS547S0100000_13_I1 adapter, Object obj) {
        ParamBuilder params = (ParamBuilder) obj;
        ((PanelHostB) adapter.captured).editExitApi.endCallback = new AwS516S0100000_13_I1(params, 284);
        return Unit.INSTANCE;
    }

    public static final Object bindEditExit(AwS547S0100000_13_I1 adapter, Object obj) {
        ParamBuilder params = (ParamBuilder) obj;
        ((PanelHostB) adapter.captured).editExitApi.callback = new AwS516S0100000_13_I1(params, 285);
        return Unit.INSTANCE;
    }

    /**
     * The click action gets both the captured Context and the button itself, so it can reach back
     * to the button it is attached to when it runs.
     */
    public static final Object setupButton(AwS547S0100000_13_I1 adapter, Object obj) {
        ActionButton2 actionButton = (ActionButton2) obj;
        actionButton.setOnClickAction(new AwS378S0200000_13_I1((Context) adapter.captured, actionButton, 13));
        return Unit.INSTANCE;
    }

    /**
     * Copies every captured entry into the argument map; keys already present there are
     * overwritten by the captured values, while the captured map itself is only read.
     */
    public static final Object putAllInto(AwS547S0100000_13_I1 adapter, Object obj) {
        ((HashMap<Object, Object>) obj).putAll((Map<? extends Object, ? extends Object>) adapter.captured);
        return Unit.INSTANCE;
    }

    /**
     * Identical to putAllInto except that captured must be a HashMap, not just any Map.
     */
    public static final Object putAllIntoHashMap(AwS547S0100000_13_I1 adapter, Object obj) {
        ((HashMap<Object, Object>) obj).putAll((HashMap<?, ?>) adapter.captured);
        return Unit.INSTANCE;
    }

    /**
     * Ignores both the argument and captured and only logs. The builder comes from a shared pool
     * and toStringAndRelease hands it back, so it must not be touched after that call.
     */
    public static final Object logRestoreCancel(AwS547S0100000_13_I1 adapter, Object obj) {
        StringBuilder builder = StringBuilderUtils.obtain().append("DraftLyricRestoreHandler ; fileType : ");
        Logger11.info(StringBuilderUtils.toStringAndRelease(builder.append(24).append(" ; restore cancel ...")));
        return Unit.INSTANCE;
    }

    /**
     * The text slot is filled from the captured View's context; if that context is null, the slot
     * gets null rather than a string. Both list slots are reset to the empty list.
     */
    public static final Object bindSystemMessageDialog(AwS547S0100000_13_I1 adapter, Object obj) {
        DialogState state = (DialogState) obj;
        Context context = ((View) adapter.captured).getContext();
        return DialogState.copy(state, null, context != null ? context.getString(2131849976) : null, EmptyList.INSTANCE, false, EmptyList.INSTANCE, null, 67);
    }

    /**
     * Resumes only while the continuation is still active, so a value arriving after cancellation
     * or an earlier resume is silently dropped instead of resuming twice.
     */
    public static final Object resumeIfActive(AwS547S0100000_13_I1 adapter, Object obj) {
        if (((CancellableContinuation2) adapter.captured).isActive()) {
            CancellableContinuation2 continuation = (CancellableContinuation2) adapter.captured;
            Result2.constructor_impl(obj);
            continuation.resumeWith(obj);
        }
        return Unit.INSTANCE;
    }

    /**
     * The lock is taken per item, not around the whole loop, so another thread holding the
     * dispatcher's monitor can interleave between items. An empty list dispatches nothing.
     */
    public static final Object addItemsToDispatcherSynchronously(AwS547S0100000_13_I1 adapter, Object obj) {
        List<ProtocolItem> list = (List<ProtocolItem>) obj;
        ItemDispatcher dispatcher = (ItemDispatcher) adapter.captured;
        for (ProtocolItem item : list) {
            synchronized (dispatcher) {
                dispatcher.dispatch(item, null, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dark mode picks a different color attribute and also sets the text color; the light branch
     * only sets the background and leaves the text color as it was. The 6 dp radius goes through
     * DpConverter, and the drawable's context comes from the captured button rather than the
     * argument.
     */
    public static final Object styleActionButtonBackground(AwS547S0100000_13_I1 adapter, Object obj) {
        ActionButton2 actionButton = (ActionButton2) obj;
        if (DarkModeHelper.isDarkMode()) {
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.colorAttr = online.lihon.tiktok.R.attr.a0q;
            builder.cornerRadius = DpConverter.dpToPx(6);
            actionButton.setBackground(builder.build(((ActionButton2) adapter.captured).getContext()));
            actionButton.setTextColorRes(online.lihon.tiktok.R.attr.a2a);
        } else {
            GradientDrawableBuilder builder2 = new GradientDrawableBuilder();
            builder2.colorAttr = online.lihon.tiktok.R.attr.a04;
            builder2.cornerRadius = DpConverter.dpToPx(6);
            actionButton.setBackground(builder2.build(((ActionButton2) adapter.captured).getContext()));
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike resumeIfActive, this never checks isActive: the throwable is wrapped in ResultFailure
     * and passed to resumeWith unconditionally.
     */
    public static final Object resumeWithError(AwS547S0100000_13_I1 adapter, Object obj) {
        Throwable e = (Throwable) obj;
        CancellableContinuation2 continuation = (CancellableContinuation2) adapter.captured;
        ResultFailure failure = new ResultFailure(e);
        Result2.constructor_impl(failure);
        continuation.resumeWith(failure);
        return Unit.INSTANCE;
    }

    /**
     * Ignores its argument and only disposes the captured handle; the other dispose bodies in this
     * class follow the same single-call pattern.
     */
    public static Object disposeResource(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    public static Object disposeSubscription(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    /**
     * Walks the message list backwards and stops at the first TakoServerMessage, which is the
     * newest one. For items [server u1, other, server u2, other] it stops at the third item and
     * stores u2. If no server message is found, or it has no message, null is written, overwriting
     * any earlier value in the ObjectRef.
     */
    public static final Object findLastTakoServerMessageUuid(AwS547S0100000_13_I1 adapter, Object obj) {
        List<ChatItem2> items = ((ChatPageState) obj).messageList.items;
        ListIterator<ChatItem2> reverseIterator = items.listIterator(items.size());
        TakoServerMessage serverMessage = null;
        while (reverseIterator.hasPrevious()) {
            Object element = reverseIterator.previous();
            if (element instanceof TakoServerMessage) {
                serverMessage = (TakoServerMessage) element;
                break;
            }
        }
        String uuid = null;
        if (serverMessage != null) {
            Message message = serverMessage.message;
            if (message != null) {
                uuid = message.uuid;
            }
        }
        ((ObjectRef) adapter.captured).element = uuid;
        return Unit.INSTANCE;
    }

    /**
     * Each call builds a fresh binder over the captured list state, so callers never share a
     * binder instance.
     */
    public static final Object createPresenterBinder(AwS547S0100000_13_I1 adapter, Object obj) {
        return new PresenterBinder((ListState3) adapter.captured);
    }

    public static Object disposeHandle(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    public static Object disposeTask(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    public static final Object presenterBinderFactory(AwS547S0100000_13_I1 adapter, Object obj) {
        return new PresenterBinderAlt((ListState3) adapter.captured);
    }

    public static final Object refreshPresenter(AwS547S0100000_13_I1 adapter, Object obj) {
        ((PlayerHolder2) adapter.captured).presenter.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException before anything is
     * stored.
     */
    public static final Object storeBoolean(AwS547S0100000_13_I1 adapter, Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        ((BooleanRef) adapter.captured).element = value;
        return Unit.INSTANCE;
    }

    /**
     * Membership uses the list's contains, so it compares by equals, not identity.
     */
    public static final Object containsInCapturedList(AwS547S0100000_13_I1 adapter, Object obj) {
        return ((List) adapter.captured).contains(obj);
    }

    public static final Object disposeObserver(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    /**
     * If the host exposes no ITakoChatPageAbility, nothing happens. Otherwise input is disabled;
     * no body in this class turns it back on.
     */
    public static final Object showChatSendCircleLoading(AwS547S0100000_13_I1 adapter, Object obj) {
        ITakoChatPageAbility iTakoChatPageAbility = (ITakoChatPageAbility) AbilityLocator.find((AbilityHost) adapter.captured, ITakoChatPageAbility.class, null);
        if (iTakoChatPageAbility != null) {
            iTakoChatPageAbility.setInputEnabled(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a ChatState copy with the captured list supplied in one slot; the argument state is
     * left unchanged.
     */
    public static final Object applyContactsToState(AwS547S0100000_13_I1 adapter, Object obj) {
        return ChatState.copy((ChatState) obj, 0.0d, 0, null, false, 0, false, false, null, null, null, null, null, null, null, null, null, false, (List) adapter.captured, null, 393215);
    }

    public static Object disposeJob(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    /**
     * Same guard as resumeIfActive: values that arrive once the continuation is no longer active
     * are discarded.
     */
    public static final Object resumeIfStillActive(AwS547S0100000_13_I1 adapter, Object obj) {
        if (((CancellableContinuation2) adapter.captured).isActive()) {
            CancellableContinuation2 continuation = (CancellableContinuation2) adapter.captured;
            Result2.constructor_impl(obj);
            continuation.resumeWith(obj);
        }
        return Unit.INSTANCE;
    }

    /**
     * Any exception thrown from resumeWith is caught and not rethrown, so the caller always gets
     * Unit regardless of what the continuation does.
     */
    public static final Object resumeCatching(AwS547S0100000_13_I1 adapter, Object obj) {
        Continuation continuation = (Continuation) adapter.captured;
        try {
            Result2.constructor_impl(obj);
            continuation.resumeWith(obj);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands element 0 of the argument list to the captured function and returns whatever that
     * function returns; any later elements are ignored.
     */
    public static final Object invokeFirst(AwS547S0100000_13_I1 adapter, Object obj) {
        List it = (List) obj;
        return ((Function1) adapter.captured).invoke(ListProtector.get(it, 0));
    }

    /**
     * Same catch-all shape as resumeCatching: failures inside resumeWith never propagate to the
     * caller.
     */
    public static final Object resumeIgnoringErrors(AwS547S0100000_13_I1 adapter, Object obj) {
        Continuation continuation = (Continuation) adapter.captured;
        try {
            Result2.constructor_impl(obj);
            continuation.resumeWith(obj);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs in two passes: it first gathers only VIDEO and AUDIO tracks, then removes the filters
     * cached for each track's UUID. Tracks with no cache entry are skipped. The model is committed
     * twice, each timed separately. If the start time is 1000 and the first commit finishes at
     * 1040, the first log reports 40ms covering filter removal plus that commit.
     */
    public static final Object resetAudioFadeFilters(AwS547S0100000_13_I1 adapter, Object obj) {
        EditorHolder editorHolder = (EditorHolder) obj;
        long startTime = System.currentTimeMillis();
        PerfLogger3.INSTANCE.log(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("audio fadeout || model reset: ").append(startTime)));
        AudioFilterCache audioFilterCache = (AudioFilterCache) adapter.captured;
        List<NLETrack> tracks = editorHolder.editor.getModel().getTracks();
        ArrayList<NLETrack> arrayList = new ArrayList<>();
        for (NLETrack track : tracks) {
            if (track.getTrackType() == NLETrackType.VIDEO || track.getTrackType() == NLETrackType.AUDIO) {
                arrayList.add(track);
            }
        }
        for (NLETrack track : arrayList) {
            List<NLEFilter> filters = (List<NLEFilter>) audioFilterCache.filtersByTrack.get(track.getUUID());
            if (filters != null) {
                for (NLEFilter filter : filters) {
                    track.removeFilter(filter);
                }
            }
        }
        editorHolder.editor.commit();
        PerfLogger3.INSTANCE.log(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("audio fadeout || model reset cost: ").append(System.currentTimeMillis() - startTime).append("ms, commit: ").append(System.currentTimeMillis())));
        long commitStart = System.currentTimeMillis();
        editorHolder.editor.commit();
        PerfLogger3.INSTANCE.log(StringBuilderUtils.toStringAndRelease(StringBuilderUtils.obtain().append("audio fadeout || commit cost: ").append(System.currentTimeMillis() - commitStart)));
        return Unit.INSTANCE;
    }

    /**
     * Intrinsics.areEqual is null-safe, so two effects whose resource ids are both null count as
     * the same.
     */
    public static final Object isSameLiveEffect(AwS547S0100000_13_I1 adapter, Object obj) {
        LiveEffect liveEffect = (LiveEffect) obj;
        return Intrinsics.areEqual(liveEffect.getResourceId(), ((LiveEffect) adapter.captured).getResourceId());
    }

    /**
     * A null captured callback is skipped. Otherwise it receives the boxed flag and null as its
     * second argument.
     */
    public static final Object notifyBooleanResult(AwS547S0100000_13_I1 adapter, Object obj) {
        boolean it = ((Boolean) obj).booleanValue();
        Function2 function2 = (Function2) adapter.captured;
        if (function2 != null) {
            Boolean valueOf = Boolean.valueOf(it);
            function2.invoke(valueOf, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Resumes with the raw value and no active check, so it relies on being called at most once.
     */
    public static final Object resumeWithValue(AwS547S0100000_13_I1 adapter, Object obj) {
        Continuation continuation = (Continuation) adapter.captured;
        Result2.constructor_impl(obj);
        continuation.resumeWith(obj);
        return Unit.INSTANCE;
    }

    /**
     * True when the referent has already been cleared or when the argument is the captured
     * WeakReference. Reference does not override equals, so the second test is identity. This lets
     * one pass drop both dead and matching entries.
     */
    public static final Object areContentsEqual(AwS547S0100000_13_I1 adapter, Object obj) {
        Reference it = (Reference) obj;
        return it.get() == null || Intrinsics.areEqual(it, (WeakReference) adapter.captured);
    }

    public static Object disposeConnection(AwS547S0100000_13_I1 adapter, Object obj) {
        ((Disposable2) adapter.captured).dispose();
        return Unit.INSTANCE;
    }

    /**
     * The runnable is posted to the main looper, not run inline, so it runs after the current
     * main-thread work and also when called from other threads.
     */
    public static Object postContextRunnable(AwS547S0100000_13_I1 adapter, Object obj) {
        ViewUtils.post(new BPEAHandler(Looper.getMainLooper()), new ContextRunnable((Context) adapter.captured, 14));
        return Unit.INSTANCE;
    }

    /**
     * Only ConvStateEvent instances are handled; other events are ignored. The view model's state
     * is replaced only when convInfo exists, has no error and has data, with a new instance of
     * this class wrapping the event. Every listener in editStickerScene is still called with the
     * event, whether or not it succeeded.
     */
    public static final Object feedConvEvent(AwS547S0100000_13_I1 adapter, Object obj) {
        ConversationEvent y = (ConversationEvent) obj;
        boolean z = y instanceof ConvStateEvent;
        if (z) {
            ConvInfo tz = ((ConvStateEvent) y).convInfo;
            if (tz != null && tz.error == null && tz.data != null) {
                ((MockedConvVM) adapter.captured).setState(new AwS547S0100000_13_I1(y, 36));
            }
            Iterator it = ((MockedConvVM) adapter.captured).editStickerScene.values().iterator();
            while (it.hasNext()) {
                ((Function1) it.next()).invoke((ConvStateEvent) y);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts captured back to ConvStateEvent, so it must hold such an event. A missing convInfo
     * still yields a holder, just with a null payload.
     */
    public static final Object copyConvStateWithInfo(AwS547S0100000_13_I1 adapter, Object obj) {
        ConvStateCopier state = (ConvStateCopier) obj;
        ConvInfo info = ((ConvStateEvent) (ConversationEvent) adapter.captured).convInfo;
        ValueHolder5 vh = new ValueHolder5(info != null ? info.payload : null);
        return ConvStateCopier.copy(state, vh, null, 2);
    }

    /**
     * The 200 radius is set in raw pixels, not passed through DpConverter like the 6 dp radius
     * above.
     */
    public static final Object styleRoundedBackground(AwS547S0100000_13_I1 adapter, Object obj) {
        ActionButton2 actionButton = (ActionButton2) obj;
        GradientDrawableBuilder builder = new GradientDrawableBuilder();
        builder.colorAttr = online.lihon.tiktok.R.attr.a04;
        builder.cornerRadius = 200.0f;
        actionButton.setBackground(builder.build(((ActionButton2) adapter.captured).getContext()));
        return Unit.INSTANCE;
    }

    public static final Object containsInIdSet(AwS547S0100000_13_I1 adapter, Object obj) {
        return ((IdSet) (IdCollection) adapter.captured).ids.contains(obj);
    }

    /**
     * Matches a task by its initUserMsgId against the captured list, using equals.
     */
    public static final Object containsTaskMessageId(AwS547S0100000_13_I1 adapter, Object obj) {
        GeneratingTask task = (GeneratingTask) obj;
        return ((List) adapter.captured).contains(task.initUserMsgId);
    }

    /**
     * Matching uses the captured set's contains on the asset id.
     */
    public static final Object containsAssetId(AwS547S0100000_13_I1 adapter, Object obj) {
        AutoPickAsset asset = (AutoPickAsset) obj;
        return ((Set) adapter.captured).contains(asset.getAssetId());
    }

    /**
     * If the title bar is not inside a fragment, nothing happens. When a sheet host resolves, it
     * is closed directly; otherwise the fragment navigates to NavigationTarget.INSTANCE instead.
     */
    public static final Object closeCanvasSheet(AwS547S0100000_13_I1 adapter, Object obj) {
        Fragment fragment = FragmentUtils3.findFragment((AiCanvasTitleBarAssem) adapter.captured);
        if (fragment != null) {
            CanvasSheetHost sheetHost = CanvasHostResolver.resolve(fragment);
            if (sheetHost != null) {
                sheetHost.close();
            } else {
                String pageId = TuxSheet._pnsPageId;
                FragmentNavigator.navigate(fragment, NavigationTarget.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only acts when a hosting fragment is found; dismissal is delegated to CanvasSheetDismisser.
     */
    public static final Object dismissCanvasSheet(AwS547S0100000_13_I1 adapter, Object obj) {
        Fragment fragment = FragmentUtils3.findFragment((AiCanvasTitleBarAssem) adapter.captured);
        if (fragment != null) {
            CanvasSheetDismisser.dismiss(fragment);
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses only the pair's first element as the title string and passes -1 in the integer slot;
     * the pair's second element is ignored.
     */
    public static final Object applyTitle(AwS547S0100000_13_I1 adapter, Object obj) {
        return TitleState.copy((TitleState) obj, null, null, (String) ((Pair) adapter.captured).getFirst(), -1, false, null, 51);
    }

    /**
     * Unlike applyTitle, the pair's second element is unboxed into the integer slot, so it must be
     * a Number. The next body does the same.
     */
    public static final Object applyTitleAndVisibility(AwS547S0100000_13_I1 adapter, Object obj) {
        return TitleState.copy((TitleState) obj, null, null, (String) ((Pair) adapter.captured).getFirst(), ((Number) ((Pair) adapter.captured).getSecond()).intValue(), false, null, 51);
    }

    public static final Object applyTitleAndSelection(AwS547S0100000_13_I1 adapter, Object obj) {
        return TitleState.copy((TitleState) obj, null, null, (String) ((Pair) adapter.captured).getFirst(), ((Number) ((Pair) adapter.captured).getSecond()).intValue(), false, null, 51);
    }

    /**
     * Sets the captured audience setting with the flag true and no notification holder.
     */
    public static final Object applyReplyAudienceSetting(AwS547S0100000_13_I1 adapter, Object obj) {
        return TitleState.copy((TitleState) obj, null, (ReplyAudienceSetting) adapter.captured, null, 0, true, null, 45);
    }

    /**
     * Same audience update but with the flag false and a new ValueHolder5 wrapping Unit, so each
     * copy carries its own fresh holder.
     */
    public static final Object applyReplyAudienceSettingAndNotify(AwS547S0100000_13_I1 adapter, Object obj) {
        return TitleState.copy((TitleState) obj, null, (ReplyAudienceSetting) adapter.captured, null, 0, false, new ValueHolder5(Unit.INSTANCE), 13);
    }

    /**
     * getBusiness is read twice, once for the text and once for the percentage, which is narrowed
     * to float.
     */
    public static final Object showBusinessProgress(AwS547S0100000_13_I1 adapter, Object obj) {
        return ProgressState.copy((ProgressState) obj, 2, null, false, null, ((BusinessState3) adapter.captured).getBusiness().progressText, (float) ((BusinessState3) adapter.captured).getBusiness().progressPercentage, null, false, 202);
    }

    public static final Object applyBusinessState(AwS547S0100000_13_I1 adapter, Object obj) {
        return ProgressState.copy((ProgressState) obj, 0, null, false, (BusinessState3) adapter.captured, null, 0.0f, null, false, 243);
    }

    /**
     * Nothing shows if the weak context has been cleared or no Activity can be found from it. The
     * toast text comes from the application context, not from that activity.
     */
    public static final Object showToastWithString(AwS547S0100000_13_I1 adapter, Object obj) {
        Context context = (Context) ((WeakReference) adapter.captured).get();
        if (context != null) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                ToastBuilder builder = new ToastBuilder(activity);
                builder.setText(AppContextHolder2.getContext().getString(2131849976));
                builder.show();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The resourceId comparison is null-safe in the same way as isSameLiveEffect.
     */
    public static final Object isSameComposerNode(AwS547S0100000_13_I1 adapter, Object obj) {
        LiveComposerNode node = (LiveComposerNode) obj;
        return Intrinsics.areEqual(node.resourceId, ((LiveComposerNode) adapter.captured).resourceId);
    }

    /**
     * A null captured user gives a null avatar in the copy rather than failing.
     */
    public static final Object applyUserAvatar(AwS547S0100000_13_I1 adapter, Object obj) {
        ProgressState it = (ProgressState) obj;
        User user = (User) adapter.captured;
        String avatarLarger = user == null ? null : user.getAvatarLarger();
        return ProgressState.copy(it, 0, avatarLarger, false, null, null, 0.0f, null, false, 253);
    }

    public static final Object setHierarchyData(AwS547S0100000_13_I1 adapter, Object obj) {
        ResultHolder result = (ResultHolder) obj;
        result.value = (IMAIBotCreationHierarchyData) adapter.captured;
        return Unit.INSTANCE;
    }

    /**
     * Each call wraps the captured config in a new FeedbackConfigHolder, replacing whatever the
     * result holder had.
     */
    public static final Object setFeedbackConfig(AwS547S0100000_13_I1 adapter, Object obj) {
        ResultHolder result = (ResultHolder) obj;
        result.value = new FeedbackConfigHolder((FeedbackPanelConfig) adapter.captured);
        return Unit.INSTANCE;
    }
}
