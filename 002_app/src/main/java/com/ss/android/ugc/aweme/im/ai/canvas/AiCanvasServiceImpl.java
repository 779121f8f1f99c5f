/*
 * Implements the AI canvas service and its message, send, task, chat, task-state, image and sync
 * facades over one StoryComponentRegistry built in the constructor. Most calls pass straight to
 * the registry's helpers. sendHelper sends and renders cards and previews, fetchHelper handles
 * capsules, scenes, peer cache and typing recommendations, taskHelper handles task streams and
 * state, and previewHelper handles result previews. bitmapHelper handles image info and stickers,
 * and lifecycleHelper handles state sync. Only startSession and reset hold logic here.
 * startSession marks the shared CanvasSessionTracker as started and enables AiCanvasGate when the
 * gate is available. reset tears down static and singleton scopes, registries and caches, and ends
 * the session.
 */
package com.ss.android.ugc.aweme.im.ai.canvas;

import app.ui.HostActivity;
import app.ui.StringBuilderUtils;
import app.ui.Flow;
import app.ui.CoroutineScopes;
import app.ui.CoroutineScope2;
import app.ui.Continuation;
import app.ui.ChatMessage2;
import app.ui.CanvasMessageFacade;
import app.ui.CanvasSendFacade;
import app.ui.CanvasTaskFacade;
import app.ui.ChatCanvasFacade;
import app.ui.CanvasTaskStateFacade;
import app.ui.CanvasImageFacade;
import app.ui.CanvasSyncListener;
import app.ui.StoryComponentRegistry;
import app.ui.AiCanvasGate;
import app.ui.MessageHelper;
import app.ui.SendHelper;
import app.ui.PreviewHelper;
import app.ui.DmCanvasController;
import app.ui.TaskHelper;
import app.ui.AiCanvasStickerService;
import app.ui.CanvasSyncTrigger;
import app.ui.CanvasGateConfig;
import app.ui.ActionButton2;
import app.ui.TaskUpdate;
import app.ui.CanvasTaskSource;
import app.ui.CanvasPeerCache;
import app.ui.CanvasStateCache;
import app.ui.CanvasTaskServiceHolder;
import app.ui.ConversationManager4;
import app.ui.ComposerImageCache;
import app.ui.CanvasImageInfo;
import app.ui.CanvasModuleBundle;
import app.ui.HostSceneRef;
import app.ui.SceneRefProvider;
import app.ui.TypingRecommendationSourceHolder;
import app.ui.BooleanCallbackAdapter2;
import app.ui.CanvasSceneRef;
import app.ui.ResultCardCallback;
import app.ui.PreviewSceneHolder;
import app.ui.AiCanvasContext;
import app.ui.CanvasSheetDismisser;
import app.ui.CanvasResultSource;
import app.ui.CanvasCapsuleFactory;
import app.ui.CanvasEntrance;
import app.ui.CachedWatermark;
import app.ui.CanvasWatermarkStore;
import app.ui.CanvasCardStore;
import app.ui.CanvasCapsuleView;
import app.ui.CanvasCollectionRegistry;
import app.ui.ChildCollectionTaskRegistry;
import app.ui.CanvasTaskCleaner;
import app.ui.MessageDrivenTaskSource;
import app.ui.CanvasSendHandler;
import app.ui.CanvasSessionTracker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService;
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultCardContext;
import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultCardSendOptions;
import com.ss.android.ugc.aweme.im.ai.canvas.api.task.GeneratingTask;
import com.ss.android.ugc.aweme.im.ai.canvas.preview.AiCanvasResultPreviewFragment;
import com.ss.android.ugc.aweme.im.ai.canvas.task.IDmCanvasTaskService;
import com.ss.android.ugc.aweme.im.ai.canvas.typing.TypingRecommendationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AiCanvasServiceImpl implements IIMAiCanvasService, CanvasMessageFacade, CanvasSendFacade, CanvasTaskFacade, ChatCanvasFacade, CanvasTaskStateFacade, CanvasImageFacade, CanvasSyncListener {

    /**
     * Created once per service object. Every helper field below is a reference read from it a
     * single time in the constructor, and its gate field is dereferenced by startSession and
     * isAvailable.
     */
    public final StoryComponentRegistry featureFactory;
    public final DmCanvasController fetchHelper;
    public final SendHelper sendHelper;
    public final TaskHelper taskHelper;
    public final MessageHelper messageHelper;
    public final PreviewHelper previewHelper;
    public final AiCanvasStickerService bitmapHelper;
    public final CanvasSyncTrigger lifecycleHelper;
    /**
     * Set only by a startSession that passes the availability check, and cleared by reset. It is
     * volatile so a reset on another thread sees that write. It lets reset end the tracker session
     * only when this object started one.
     */
    public volatile boolean sessionStarted;

    /**
     * Field names differ from the registry's names: fetchHelper is the registry's sync, taskHelper
     * its cache, bitmapHelper its loader and lifecycleHelper its monitor.
     */
    public AiCanvasServiceImpl() {
        StoryComponentRegistry factory = new StoryComponentRegistry();
        this.featureFactory = factory;
        this.messageHelper = factory.messageHelper;
        this.sendHelper = factory.sendHelper;
        this.previewHelper = factory.previewHelper;
        this.fetchHelper = factory.sync;
        this.taskHelper = factory.cache;
        this.bitmapHelper = factory.loader;
        this.lifecycleHelper = factory.monitor;
    }

    @Override
    public CanvasCapsuleView createCapsuleView(Fragment fragment, SceneRefProvider scene, CanvasTaskSource canvasTaskSource, CanvasEntrance entrance, CanvasResultSource canvasResultSource, Function0 function0, Function1 function1) {
        return this.fetchHelper.createCapsuleView(fragment, scene, canvasTaskSource, entrance, canvasResultSource, function0, function1);
    }

    @Override
    public CanvasCapsuleFactory createCapsuleFactory(Context context) {
        return new CanvasCapsuleFactory(context);
    }

    @Override
    public void bindImageInfo(TextView textView, CanvasImageInfo canvasImageInfo) {
        this.bitmapHelper.bindImageInfo(textView, canvasImageInfo);
    }

    @Override
    public void dismissCanvasSheets(Fragment fragment) {
        // Goes to the static CanvasSheetDismisser rather than to a registry helper.
        CanvasSheetDismisser.dismissAll(fragment);
    }

    @Override
    public void sendCard(HostActivity hostActivity, HostSceneRef hostScene, CanvasEntrance entrance, AiCanvasMessageRef messageRef, CanvasResultSource canvasResultSource) {
        this.sendHelper.sendCard(hostActivity, hostScene, entrance, messageRef, canvasResultSource);
    }

    @Override
    public void showCard(Fragment fragment, CanvasSceneRef scene, CanvasEntrance entrance, AiCanvasMessageRef messageRef, CanvasResultSource canvasResultSource, Function1<? super String, Unit> function1) {
        this.sendHelper.showCard(fragment, scene, entrance, messageRef, canvasResultSource, function1);
    }

    /**
     * Kotlin suspend function in Java form: the return is either the recommendation or the
     * suspension marker, and in the suspended case the result arrives through continuation. The
     * raw Continuation leaves the result type unchecked here.
     */
    @Override
    public Object fetchTypingRecommendation(SceneRefProvider provider, String str, Continuation continuation) {
        return this.fetchHelper.fetchTypingRecommendation(provider, str, continuation);
    }

    /**
     * Same suspend shape, typed to deliver a String. It is routed to bitmapHelper, whereas
     * fetchTypingRecommendation and clearTypingRecommendation go to fetchHelper.
     */
    @Override
    public Object getTypingRecommendation(ChatMessage2 chatMessage2, Continuation<? super String> continuation) {
        return this.bitmapHelper.getTypingRecommendation(chatMessage2, continuation);
    }

    @Override
    public Flow<TaskUpdate> observeTasks(String str) {
        // Returns a Flow of TaskUpdate for the given key from taskHelper; when to collect it and
        // when to cancel it is up to the caller.
        return this.taskHelper.observeTasks(str);
    }

    @Override
    public void sendWithConfig(HostActivity hostActivity, HostSceneRef hostScene, CanvasEntrance entrance, CanvasResultSource canvasResultSource) {
        this.sendHelper.sendWithConfig(hostActivity, hostScene, entrance, canvasResultSource);
    }

    @Override
    public CanvasImageInfo getImageInfo(ChatMessage2 chatMessage2) {
        return this.bitmapHelper.getImageInfo(chatMessage2);
    }

    @Override
    public void sendResultPreview(Fragment fragment, ChatMessage2 message, AiCanvasResultCardContext context, AiCanvasResultCardSendOptions options, ResultCardCallback callback) {
        this.previewHelper.sendResultPreview(fragment, message, context, options, callback);
    }

    @Override
    public AiCanvasMessageRef buildMessageRef(ChatMessage2 chatMessage2, AiCanvasMessageRef.SourceImage sourceImage) {
        return this.bitmapHelper.buildMessageRef(chatMessage2, sourceImage);
    }

    @Override
    public void clearPeerCanvasCache(String str) {
        this.fetchHelper.clearPeerCanvasCache(str);
    }

    @Override
    public boolean hasPeerCanvasCache(String str) {
        return this.fetchHelper.hasPeerCanvasCache(str);
    }

    @Override
    public void clearTypingRecommendation(SceneRefProvider provider) {
        this.fetchHelper.clearTypingRecommendation(provider);
    }

    @Override
    public Flow queryCanvasScene(SceneRefProvider provider) {
        return this.fetchHelper.queryCanvasScene(provider);
    }

    @Override
    public boolean isGateEnabled() {
        // Reads CanvasGateConfig.isEnabled directly. This is a separate check from isAvailable,
        // which uses CanvasGateConfig.isAvailable and is the one startSession and reset test.
        return CanvasGateConfig.isEnabled();
    }

    @Override
    public void startSession() {
        // When the gate reports unavailable the call does nothing: the tracker, sessionStarted and
        // AiCanvasGate stay as they were, so a later reset will not end a tracker session on this
        // object's behalf.
        if (!isAvailable()) {
            return;
        }
        // The tracker's started flag is shared static state, so it is written under the tracker's
        // lock. sessionStarted is set only afterwards, once the tracker has been marked and the
        // session id logged.
        synchronized (CanvasSessionTracker.lock) {
            CanvasSessionTracker.started = true;
        }
        CanvasSessionTracker.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("session started id=").append(CanvasSessionTracker.sessionId.get())));
        this.sessionStarted = true;
        // Dereferencing gate makes a null gate fail with NullPointerException before the static
        // AiCanvasGate.enable runs.
        this.featureFactory.gate.getClass();
        AiCanvasGate.enable();
    }

    /**
     * Can run with or without a prior startSession. The shared scope and the singleton stores are
     * torn down every time. Ending the tracker session depends on sessionStarted, and resetting
     * the task service depends on the session flag or gate availability.
     */
    @Override
    public void reset() {
        // Cancel and drop the shared send scope
        synchronized (CanvasSendHandler.lock) {
            // Reading, cancelling and nulling all happen in one block on CanvasSendHandler.lock,
            // so code synchronizing on that lock cannot see the scope after it was cancelled but
            // before it was cleared. With no scope, cancel is skipped and the field is still set
            // to null.
            CoroutineScope2 scope = CanvasSendHandler.sharedScope;
            if (scope != null) {
                CoroutineScopes.cancel(scope, null);
            }
            CanvasSendHandler.sharedScope = null;
        }
        // These singletons are cleared or stopped unconditionally, whether or not a session was
        // started and whether or not the gate is available.
        ChildCollectionTaskRegistry.INSTANCE.clear();
        CanvasCollectionRegistry.INSTANCE.stop();
        ComposerImageCache.clear();
        CanvasCardStore.INSTANCE.clear();
        CanvasPeerCache.INSTANCE.clear();
        ConversationManager4.INSTANCE.reset();
        MessageDrivenTaskSource.INSTANCE.stop();
        CanvasTaskCleaner.INSTANCE.stop();
        CanvasStateCache.INSTANCE.clear();
        // Computed before sessionStarted is cleared below, so it still reflects a session started
        // by this object. Example: started true and available false gives true, so the task
        // service is reset. Started false and available true also gives true, but the tracker end
        // is skipped. Both false skips both steps.
        boolean isStarted = this.sessionStarted || isAvailable();
        // Only the object that started the session ends it on the shared tracker. It then clears
        // its flag, so a second reset does not end the session again.
        if (this.sessionStarted) {
            CanvasSessionTracker.INSTANCE.end();
            this.sessionStarted = false;
        }
        if (isStarted) {
            // The task service holder can return null, in which case there is nothing to reset.
            IDmCanvasTaskService service = CanvasTaskServiceHolder.get();
            if (service != null) {
                service.reset();
            }
        }
        // Runs whatever the session state; a null holder result skips the clear.
        TypingRecommendationSource source = TypingRecommendationSourceHolder.get();
        if (source != null) {
            source.clearAll();
        }
        CanvasWatermarkStore.INSTANCE.getClass();
        // The cached watermark is read into a local and the static field cleared before flushing,
        // so the flush uses the value that was cached and the store is empty afterwards. With
        // nothing cached, no flush happens.
        CachedWatermark cached = CanvasWatermarkStore.watermark;
        CanvasWatermarkStore.watermark = null;
        if (cached != null) {
            CanvasWatermarkStore.flush("logout", "clear", null, cached.key);
        }
    }

    @Override
    public boolean isAvailable() {
        // Like startSession, dereferences gate first, so a null gate throws before
        // CanvasGateConfig.isAvailable is consulted.
        this.featureFactory.gate.getClass();
        return CanvasGateConfig.isAvailable();
    }

    @Override
    public void syncCanvasContext(Fragment fragment, SceneRefProvider provider, CanvasEntrance entrance, String s, CanvasResultSource canvasResultSource) {
        this.sendHelper.syncCanvasContext(fragment, provider, entrance, s, canvasResultSource);
    }

    @Override
    public CanvasModuleBundle getModuleBundle(Context context) {
        return this.fetchHelper.getModuleBundle(context);
    }

    @Override
    public boolean isTaskRunning(GeneratingTask generatingTask) {
        return this.fetchHelper.isTaskRunning(generatingTask);
    }

    @Override
    public boolean isMessageCanvasAllowed(ChatMessage2 chatMessage2) {
        return this.messageHelper.isMessageCanvasAllowed(chatMessage2);
    }

    @Override
    public boolean isMessageCanvasReady(ChatMessage2 chatMessage2) {
        return this.messageHelper.isMessageCanvasReady(chatMessage2);
    }

    /**
     * Suspend function: returns the prepared preview or the suspension marker, passing the rect
     * and bitmap on to sendHelper as received.
     */
    @Override
    public Object prepareCanvasPreview(HostActivity hostActivity, SceneRefProvider provider, CanvasEntrance entrance, ChatMessage2 chatMessage2, CanvasResultSource canvasResultSource, Rect rect, Bitmap bitmap, Continuation continuation) {
        return this.sendHelper.prepareCanvasPreview(hostActivity, provider, entrance, chatMessage2, canvasResultSource, rect, bitmap, continuation);
    }

    @Override
    public void renderCanvasPreview(HostActivity hostActivity, CanvasSceneRef scene, CanvasEntrance entrance, AiCanvasMessageRef messageRef, CanvasResultSource canvasResultSource, Function1<? super String, Unit> function1) {
        this.sendHelper.renderCanvasPreview(hostActivity, scene, entrance, messageRef, canvasResultSource, function1);
    }

    @Override
    public boolean isCanvasAvailable(String str) {
        return this.taskHelper.isCanvasAvailable(str);
    }

    @Override
    public void prepareTaskState() {
        this.taskHelper.prepareTaskState();
    }

    @Override
    public void renderTaskCapsule(Fragment fragment, PreviewSceneHolder scene, CanvasEntrance entrance, ChatMessage2 chatMessage2, CanvasResultSource canvasResultSource, Rect rect, Bitmap bitmap) {
        this.previewHelper.renderTaskCapsule(fragment, scene, entrance, chatMessage2, canvasResultSource, rect, bitmap);
    }

    @Override
    public void renderCanvasCard(Fragment fragment, CanvasSceneRef scene, CanvasEntrance entrance, AiCanvasMessageRef messageRef, CanvasResultSource canvasResultSource) {
        this.sendHelper.renderCanvasCard(fragment, scene, entrance, messageRef, canvasResultSource);
    }

    @Override
    public void showResultPreview(AiCanvasResultPreviewFragment fragment, AiCanvasContext context, ChatMessage2 message, AiCanvasResultCardSendOptions options, BooleanCallbackAdapter2 callback) {
        this.previewHelper.showResultPreview(fragment, context, message, options, callback);
    }

    /**
     * Returns true in every case: the helper's handling of the action does not change the answer
     * given to the caller.
     */
    @Override
    public boolean handleStickerAction(ActionButton2 actionButton2) {
        this.bitmapHelper.handleStickerAction(actionButton2);
        return true;
    }

    @Override
    public void syncTaskItems(long j, String str, String str2) {
        this.taskHelper.syncTaskItems(j, str, str2);
    }

    @Override
    public void syncCanvasState() {
        // The only call routed to lifecycleHelper, which is the registry's monitor.
        this.lifecycleHelper.syncCanvasState();
    }
}
