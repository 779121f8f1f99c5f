/*
 * Adapts eleven unrelated callbacks to one consumer interface. The constructor stores an untyped
 * target and a switch index, and accept sends each incoming value to the static handler for that
 * index, which casts the target to the type it needs. The handlers deal with music-and-template
 * results, group chat load-older events, upload-task directory cleanup, error fallbacks, loaded
 * values passed to callbacks, fan-out of chat events to message protocols, and a toast. Each
 * handler wraps its work in matching trace enter and exit calls. The target's runtime type must
 * match the index, or the cast fails.
 */
package Y;

import X.AccountService2;
import X.ActivityResolver2;
import X.AssetDownloadReporter;
import X.AudioHost;
import X.ChatEvent3;
import X.Consumer2;
import X.CoroutineLauncher;
import X.Disposable3;
import X.Emitter;
import X.FileUtils4;
import X.FrameTask2;
import X.FrameTaskCleaner;
import X.FrameTaskHandle;
import X.HostActivity;
import X.LocalFile;
import X.Logger11;
import X.Logger5;
import X.MusicAndTemplateResult;
import X.MusicTemplateDownloader;
import X.OnLoadOlderEvent;
import X.OriginImageUploadTask;
import X.PipelineFlags;
import X.ProtocolEventCollector;
import X.RecommendResult;
import X.StringBuilderUtils;
import X.StringUtils4;
import X.TaskReleaser;
import X.TemplateCache;
import X.TemplateCallback;
import X.TemplateDraft;
import X.ThreadMode;
import X.ToastBuilder;
import X.TraceLogger;
import X.UpdateKeyHolder;

import android.content.Context;

import com.bytedance.ies.nle.editor_jni.LogLevel;
import com.ss.android.ugc.aweme.chatroom.GroupChatHistoryMsgLogicAssem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol;
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl;
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService;
import com.ss.android.ugc.gamora.editor.music.effect.RecommendMusic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class MixedActionConsumer implements Consumer2 {
    public final int switchIndex;

    /**
     * Required type by index: 0 MusicTemplateDownloader, 1 GroupChatHistoryMsgLogicAssem, 2
     * FrameTask2, 3 OriginImageUploadTask, 4 AudioHost, 5 Emitter, 6 UpdateKeyHolder, 7 and 8
     * Function1, 9 MessageListSubmitListAbilityImpl, 10 Context.
     */
    public Object target;

    public MixedActionConsumer(Object self, int i) {
        this.switchIndex = i;
        this.target = self;
    }

    /**
     * A result may carry music, a template or both. The music part is stored as the downloader's
     * last result and passed to the callback. The template part cancels pending subscriptions,
     * builds a draft, caches it when it has an id and passes it to the callback.
     */
    public static final void onMusicAndTemplateResult(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("TemplateWithMusicDownloader@9a2f.provideMusicAndTemplateResultConsumer$1");
        MusicAndTemplateResult result = (MusicAndTemplateResult) it;
        AssetDownloadReporter.log(LogLevel.LEVEL_INFO, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("MusicAndTemplateResult: ").append(result)));
        // A music update reaches the callback with the start and end positions in milliseconds and
        // false as the third argument.
        if (result.hasMusic()) {
            MusicTemplateDownloader musicTemplateDownloader = (MusicTemplateDownloader) consumer.target;
            musicTemplateDownloader.lastResult = result;
            TemplateCallback templateCallback = musicTemplateDownloader.callback;
            if (templateCallback != null) {
                templateCallback.onMusicUpdated(result.musicStartMs, result.musicEndMs, false);
            }
        }
        // Any music or template subscription that is still active is disposed before the template
        // is delivered. The isDisposed checks skip subscriptions that are already finished or
        // cancelled.
        if (result.hasTemplate()) {
            MusicTemplateDownloader downloader = (MusicTemplateDownloader) consumer.target;
            Disposable3 musicDisposable = downloader.musicDisposable;
            if (musicDisposable != null && !musicDisposable.isDisposed()) {
                musicDisposable.dispose();
            }
            Disposable3 templateDisposable = downloader.templateDisposable;
            if (templateDisposable != null && !templateDisposable.isDisposed()) {
                templateDisposable.dispose();
            }
            String templateId = result.templateId;
            // Releasing the model and reporting template use happen only when a template id is
            // present.
            if (templateId != null) {
                MusicTemplateDownloader.releaseModel(result.templateModel);
                ServiceManager.get().getService(ITemplateMobService.class).reportTemplateUsed(result.templateModel, templateId);
            }
            String draftTemplateId = result.templateId;
            Boolean autoPlay = result.autoPlay;
            // Null fields get defaults here: a missing template id becomes an empty string and a
            // missing autoPlay becomes false, so the draft holds no null for either of them.
            TemplateDraft draft = new TemplateDraft(result.templateModel, result.coverUri, result.musicPath, result.musicTitle, result.musicDurationMs, result.musicOffsetMs, result.musicLevel, draftTemplateId == null ? "" : draftTemplateId, result.templateWidth, result.templateHeight, autoPlay != null ? autoPlay.booleanValue() : false);
            ((MusicTemplateDownloader) consumer.target).lastResult = result;
            // The draft is cached only for a non-empty id, so a draft built with the empty-string
            // default is not saved.
            if (StringUtils4.isNotEmpty(result.templateId)) {
                TemplateCache.INSTANCE.save(draft);
            }
            // The callback is read again from the target. When it is null, the draft is built and
            // possibly cached but not delivered.
            TemplateCallback templateCallback2 = ((MusicTemplateDownloader) consumer.target).callback;
            if (templateCallback2 != null) {
                templateCallback2.onTemplateReady(draft, false);
            }
        }
        TraceLogger.exit("TemplateWithMusicDownloader@9a2f.provideMusicAndTemplateResultConsumer$1");
    }

    /**
     * Reports the first-enter-slide analytics event at most once per assem. Only load-older events
     * count, and only while a report is pending and has not been made yet.
     */
    public static final void onGroupChatMessageEvent(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("GroupChatHistoryMsgLogicAssem@f79f.subscribeMessageStream$1");
        if (it instanceof OnLoadOlderEvent) {
            GroupChatHistoryMsgLogicAssem groupChatHistoryMsgLogicAssem = (GroupChatHistoryMsgLogicAssem) consumer.target;
            if (groupChatHistoryMsgLogicAssem.firstEnterSlidePending && !groupChatHistoryMsgLogicAssem.firstEnterSlideReported) {
                StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("reportFirstEnterSlide, convId=").append(groupChatHistoryMsgLogicAssem.getSessionInfo().getConversationId()).append('}'));
                // Setting the reported flag after logging means later load-older events fail the
                // check above and log nothing.
                IMGroupChatDetailAnalytics.INSTANCE.logEvent("ttsocial_chat_first_enter_slide", new Pair[0], AccountService2.buildParams());
                ((GroupChatHistoryMsgLogicAssem) consumer.target).firstEnterSlideReported = true;
            }
        }
        TraceLogger.exit("GroupChatHistoryMsgLogicAssem@f79f.subscribeMessageStream$1");
    }

    /**
     * Shows a fixed string resource as a toast on the activity resolved from the target context.
     * If no activity resolves, nothing is shown.
     */
    public static final void showSeriesRemoveToast(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("SeriesRemoveAction@bca.execute$2$1$2");
        HostActivity activity = ActivityResolver2.resolveActivity((Context) consumer.target);
        if (activity != null) {
            ToastBuilder toast = new ToastBuilder(activity);
            toast.setText(2131839086);
            toast.show();
        }
        TraceLogger.exit("SeriesRemoveAction@bca.execute$2$1$2");
    }

    /**
     * First deletes the task's cache directory, then releases frame resources. With the pipeline
     * flag on, only this task's handle is released and its handle and session fields are cleared.
     * With the flag off, the global releaser runs instead.
     */
    public static final void cleanUpAiMusicUploadTask(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("BaseAIMusicUploadFrameTask@c042.<init>$1");
        Logger11.info(((FrameTask2) consumer.target).logTag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("BaseAIMusicUploadFrameTask removeDir:").append(((FrameTask2) consumer.target).getCacheDir())));
        FileUtils4.deleteRecursively(new LocalFile(((FrameTask2) consumer.target).getCacheDir()));
        FrameTask2 task = (FrameTask2) consumer.target;
        if (PipelineFlags.isEnabled()) {
            FrameTaskHandle frameHandle = task.frameHandle;
            if (frameHandle != null) {
                // A handle with no session skips the cleaner call, but both fields are still set
                // to null afterwards.
                if (task.frameSession != null) {
                    FrameTaskCleaner.release(frameHandle);
                }
                task.frameHandle = null;
                task.frameSession = null;
            }
        } else {
            // releaseAll takes no task argument, so this branch leaves the task's frameHandle and
            // frameSession fields as they were.
            TaskReleaser.releaseAll();
        }
        TraceLogger.exit("BaseAIMusicUploadFrameTask@c042.<init>$1");
    }

    /**
     * Does the same directory deletion as the AI music cleanup, but has no frame-release step.
     */
    public static final void cleanUpOriginImageUploadTask(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("OriginImageUploadFrameTask@c005.<init>$1");
        String logTag = ((OriginImageUploadTask) consumer.target).logTag;
        Logger11.info(logTag, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("OriginImageUploadFrameTask removeDir taskCacheDir=").append(((OriginImageUploadTask) consumer.target).getTaskCacheDir())));
        FileUtils4.deleteRecursively(new LocalFile(((OriginImageUploadTask) consumer.target).getTaskCacheDir()));
        TraceLogger.exit("OriginImageUploadFrameTask@c005.<init>$1");
    }

    /**
     * Every error, whether a timeout or not, ends in the same fallback launch on the target. The
     * two branches differ only in the warning text.
     */
    public static final void onUploadFrameError(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("ImageEditPreviewComponent@fb6c.tryStartUploadFrameForAIMusicOrSticker$2");
        Throwable throwable = (Throwable) it;
        String str2 = "PreEmbTaskManager";
        if (throwable instanceof TimeoutException) {
            Logger11.warn(str2, "timeout occurred, fallback to launchFallBackObservable ImageEditPreviewComponent");
        } else {
            Logger11.warn(str2, StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("error occurred: ").append(throwable.getMessage()).append(", fallback to launchFallBackObservable ImageEditPreviewComponent")));
        }
        ((AudioHost) consumer.target).launchFallback();
        TraceLogger.exit("ImageEditPreviewComponent@fb6c.tryStartUploadFrameForAIMusicOrSticker$2");
    }

    /**
     * Passes the incoming throwable to the target emitter's fail method unchanged.
     */
    public static final void onMusicDownloadError(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("EffectAssetDownloader@f641.downloadMusic$1$4");
        ((Emitter) consumer.target).fail((Throwable) it);
        TraceLogger.exit("EffectAssetDownloader@f641.downloadMusic$1$4");
    }

    /**
     * Stores the loaded value as the holder's update key. The value must be a String, or the cast
     * fails.
     */
    public static final void onUpdateKeyLoaded(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("AutoCutTosDelegate@4f50.preloadUpdateKey$dispose$1");
        ((UpdateKeyHolder) consumer.target).updateKey = (String) it;
        TraceLogger.exit("AutoCutTosDelegate@4f50.preloadUpdateKey$dispose$1");
    }

    /**
     * Wraps the loaded music in a result and passes it to the target function. The failure handler
     * below passes RecommendResult.EMPTY to the same function, so it receives a result on either
     * path.
     */
    public static final void onRecommendMusicLoaded(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined$1");
        ((Function1) consumer.target).invoke(new RecommendResult((RecommendMusic) it));
        TraceLogger.exit("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined$1");
    }

    public static final void onRecommendMusicFailed(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined$2");
        ((Function1) consumer.target).invoke(RecommendResult.EMPTY);
        TraceLogger.exit("EditRecommendMusicApiKt@2301.getRecommendMusicWithSoftLined$2");
    }

    /**
     * Sends one chat event to each item of the data source whose thread mode is not MAIN. It
     * launches one coroutine per item in the lifecycle scope, using that item's own dispatcher
     * combined with the diff calculator context.
     */
    public static final void dispatchToMessageEventProtocols(MixedActionConsumer consumer, Object it) {
        TraceLogger.enter("MessageListSubmitListAbilityImpl@4ce5.subscribeToStreams$3");
        ChatEvent3 event = (ChatEvent3) it;
        try {
            List<IMessageEventProtocol> abilities = ((MessageListSubmitListAbilityImpl) consumer.target).listDataSource.getItems();
            // Protocols bound to the main thread are skipped here.
            ArrayList<IMessageEventProtocol> backgroundAbilities = new ArrayList<>();
            for (IMessageEventProtocol protocol : abilities) {
                if (protocol.getThreadMode() != ThreadMode.MAIN) {
                    backgroundAbilities.add(protocol);
                }
            }
            // Launches run only after filtering is done, and they iterate the new list rather than
            // the data source's list.
            for (final IMessageEventProtocol ability : backgroundAbilities) {
                CoroutineLauncher.launch(((MessageListSubmitListAbilityImpl) consumer.target).lifecycleScope, ability.getThreadMode().asCoroutineDispatcher().plus(((MessageListSubmitListAbilityImpl) consumer.target).diffCalculator), null, new ProtocolEventCollector(ability, event, null), 2);
            }
        } catch (Exception e) {
            // Any exception from reading the items or launching is reported under a fixed tag and
            // swallowed, so the trace exit below still runs.
            Logger5.report(e, "MessageListSubmitListAbilityImpl[MessageEventProtocol]");
        }
        TraceLogger.exit("MessageListSubmitListAbilityImpl@4ce5.subscribeToStreams$3");
    }

    // Dispatches to the handler selected by switchIndex.
    @Override
    public final void accept(Object it) {
        // Index 10 maps to the toast handler, although that handler is declared third. Indices
        // outside 0 to 10 reach the empty default and the value is dropped.
        switch (this.switchIndex) {
            case 0:
                onMusicAndTemplateResult(this, it);
                return;
            case 1:
                onGroupChatMessageEvent(this, it);
                return;
            case 2:
                cleanUpAiMusicUploadTask(this, it);
                return;
            case 3:
                cleanUpOriginImageUploadTask(this, it);
                return;
            case 4:
                onUploadFrameError(this, it);
                return;
            case 5:
                onMusicDownloadError(this, it);
                return;
            case 6:
                onUpdateKeyLoaded(this, it);
                return;
            case 7:
                onRecommendMusicLoaded(this, it);
                return;
            case 8:
                onRecommendMusicFailed(this, it);
                return;
            case 9:
                dispatchToMessageEventProtocols(this, it);
                return;
            case 10:
                showSeriesRemoveToast(this, it);
                return;
            default:
        }
    }
}
