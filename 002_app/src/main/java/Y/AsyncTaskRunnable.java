/*
 * Runs one of nine small deferred actions, picked by an integer type fixed at construction, using
 * three untyped slots (target, payload, extra) whose meaning changes with the type. Each branch
 * brackets its work with TraceLogger.begin and TraceLogger.end under one label. Any throwable is
 * passed to ExceptionFilter: ignorable ones are swallowed and the end call still runs, while the
 * rest are rethrown and skip it. Some branches evaluate a Function0 predicate before calling the
 * caller's callbacks. Branch 8 passes its work on to a DeferredTaskRunnable posted to a view.
 */
package Y;

import X.TraceLogger;
import X.HostActivity;
import X.ObjectRef;
import X.CoroutineLauncher;
import X.BooleanRef;
import X.ActivityFinishChecker;
import X.ExceptionFilter;
import X.DialogBuilder;
import X.PreloadGroupStoryAction;
import X.GroupStoryPreloader;
import X.CommentMediaGate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The slots are public and mutable, and run reads them only when it executes, so anything written
 * to them after construction but before run is what the branch sees.
 */
public class AsyncTaskRunnable implements Runnable {
    /**
     * Selects the branch in run; a value outside 0 to 8 makes run return without doing anything or
     * tracing.
     */
    public final int runnableType;

    /**
     * Typed per branch: for type 1 it is an AtomicReference, for types 3 to 6 a Function0
     * predicate, for type 7 a DialogBuilder.
     */
    public Object target;
    public Object payload;
    public Object extra;

    /**
     * The type comes last, after the three slot values in target, payload, extra order.
     */
    public AsyncTaskRunnable(Object target, Object payload, Object extra, int type) {
        this.runnableType = type;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (runnableType) {
            case 0: {
                TraceLogger.begin("ECAsyncInflaterV2$Companion@cded.createAsyncInflater$1");
                try {
                    Activity activity = (Activity) target;
                    // A HostActivity registers the observer through ActivityFinishChecker and
                    // ignores extra; any other activity needs extra to be a Lifecycle. Either way
                    // the observer is unwrapped from ObjectRef.element at run time.
                    if (activity instanceof HostActivity) {
                        ActivityFinishChecker.registerObserver((LifecycleOwner) activity, (LifecycleObserver) ((ObjectRef) payload).element);
                    } else {
                        Lifecycle lifecycle = (Lifecycle) extra;
                        lifecycle.addObserver((LifecycleObserver) ((ObjectRef) payload).element);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("ECAsyncInflaterV2$Companion@cded.createAsyncInflater$1");
                return;
            }
            case 1: {
                TraceLogger.begin("BulletinDCStoreKt@e026.onMainThreadBlocking$1");
                // The value is stored before the latch is counted down, so a thread released by
                // await sees it. If invoke throws, countDown is never reached and the latch stays
                // at its count.
                try {
                    ((AtomicReference) target).set(((Function0) payload).invoke());
                    ((CountDownLatch) extra).countDown();
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("BulletinDCStoreKt@e026.onMainThreadBlocking$1");
                return;
            }
            case 2: {
                TraceLogger.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1$preloadAction$1");
                try {
                    // The launch runs in the view model's viewModelScope, so it is cancelled when
                    // that view model is cleared; the list and preloader go to
                    // PreloadGroupStoryAction unchanged.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope((InboxGroupChatSocialStatusViewModelImpl) target),
                                             null,
                                             null,
                                             new PreloadGroupStoryAction((List) payload, (GroupStoryPreloader) extra, null),
                                             3);
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.preloadVisibleGroupStoryDetail$1$preloadAction$1");
                return;
            }
            case 3: {
                TraceLogger.begin("EmojiSpanFactory@989.launchDiskThenNetwork$2$1$1");
                try {
                    // The callback receives the bitmap only when the predicate returns false; a
                    // null result fails on unboxing and goes to ExceptionFilter.
                    if (!(Boolean) ((Function0) target).invoke()) {
                        Function1 callback = (Function1) payload;
                        Bitmap bitmap = (Bitmap) extra;
                        callback.invoke(bitmap);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("EmojiSpanFactory@989.launchDiskThenNetwork$2$1$1");
                return;
            }
            // Same logic as type 3; only the trace label differs.
            case 4: {
                TraceLogger.begin("EmojiSpanFactory@989.launchDiskThenNetwork$2$2$1");
                try {
                    if (!(Boolean) ((Function0) target).invoke()) {
                        Function1 callback = (Function1) payload;
                        Bitmap bitmap = (Bitmap) extra;
                        callback.invoke(bitmap);
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("EmojiSpanFactory@989.launchDiskThenNetwork$2$2$1");
                return;
            }
            case 5: {
                TraceLogger.begin("CommentMediaInputUtil@6877.showReplaceMediaDialog$2$1");
                try {
                    // The gate is read once, before the predicate runs, and that value is the one
                    // tested.
                    CommentMediaGate gate = CommentMediaGate.gate;
                    // The predicate is invoked first, so it runs even when the gate is null. The
                    // two-argument callback gets false, false and its result is discarded, then
                    // the Function0 in extra runs.
                    if ((Boolean) ((Function0) target).invoke() && gate != null) {
                        Function2 getMediaCount = (Function2) payload;
                        Function0 assembleResult = (Function0) extra;
                        if (getMediaCount != null) {
                            getMediaCount.invoke(Boolean.FALSE,
                                            Boolean.FALSE);
                        }
                        if (assembleResult != null) assembleResult.invoke();
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("CommentMediaInputUtil@6877.showReplaceMediaDialog$2$1");
                return;
            }
            case 6: {
                TraceLogger.begin("CommentMediaInputUtil@6877.showAiAlbumMutexDialog$2$1");
                try {
                    CommentMediaGate gate = CommentMediaGate.gate;
                    Function0 requestSelected = (Function0) target;
                    View invokeAnchorRef = (View) payload;
                    // Conditions are checked in order: predicate, then the view having a parent,
                    // then the gate. A null payload view throws once the predicate returns true.
                    if ((Boolean) requestSelected.invoke() && invokeAnchorRef.getParent() != null && gate != null) {
                        Function0 clearCallback = (Function0) extra;
                        if (clearCallback != null) clearCallback.invoke();
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("CommentMediaInputUtil@6877.showAiAlbumMutexDialog$2$1");
                return;
            }
            case 7: {
                TraceLogger.begin("CommentMediaInputUtil@6877.showReplaceMediaDialog$1$1$1");
                try {
                    DialogBuilder dialog = (DialogBuilder) target;
                    Function0 getCurrentMediaCount = (Function0) payload;
                    // The predicate is invoked before the dialog null check, so it runs even
                    // without a dialog.
                    if ((Boolean) getCurrentMediaCount.invoke() && dialog != null) {
                        Function0 onSave = (Function0) extra;
                        if (onSave != null) onSave.invoke();
                    }
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("CommentMediaInputUtil@6877.showReplaceMediaDialog$1$1$1");
                return;
            }
            case 8: {
                TraceLogger.begin("MixShopContainerVerticalAssem@ab0.runAfterNextFrame$1");
                try {
                    // The DeferredTaskRunnable takes extra before payload, the reverse of the slot
                    // order, with type 17.
                    HandlerHook.viewPost((View) target,
                                         new DeferredTaskRunnable((Function0)
                                                 extra,
                                                (BooleanRef)
                                                        payload,
                                                17));
                } catch (Throwable e) {
                    if (!ExceptionFilter.isIgnorable(e)) throw e;
                }
                TraceLogger.end("MixShopContainerVerticalAssem@ab0.runAfterNextFrame$1");
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Prefixes the type to Object.toString, giving for example
        // "3_Y.AsyncTaskRunnable@1b6d3586" for type 3.
        return this.runnableType + "_" + super.toString();
    }
}
