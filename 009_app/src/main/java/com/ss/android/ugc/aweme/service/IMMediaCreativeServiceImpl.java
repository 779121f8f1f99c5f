/*
 * Entry point for direct-message media features: it opens camera and album flows, loads assets per
 * scene, preloads the VE so under an experiment, and resends failed messages. A send manager
 * obtained through getMsgSendManager backs initialization, image and video resends, and list
 * sends. The constructor snapshots FeatureFlags9.value into abFlag, which decides whether that
 * manager comes from a lazy holder or from a cached plugin lookup. The album edit and publish
 * managers follow a separate pattern: plugin lookup first, with a lazy holder as fallback. Voice
 * resends bypass the send manager and rebuild an upload step pipeline instead.
 */
package com.ss.android.ugc.aweme.service;

import helpers.AssetErrorListener;
import helpers.AssetObservable;
import helpers.AssetSuccessListener;
import app.ui.AlbumEditManagerHolder;
import helpers.Attachment;
import app.ui.AudioAttachmentValidator;
import app.ui.BaseInterceptor;
import helpers.BulletinErrorListener;
import helpers.BulletinSuccessListener;
import app.ui.CameraLauncher;
import app.ui.CameraLogger;
import helpers.CameraReporterHolder;
import helpers.CaptureStep;
import helpers.ChatConversation;
import helpers.ChatMessage2;
import helpers.ChatMessageWrapper;
import helpers.ChatRuntime;
import app.ui.ChatSendCallback;
import app.ui.ChatSendParams;
import helpers.ComputationScheduler;
import app.ui.ConversationTarget2;
import helpers.CoroutineLauncher;
import helpers.CoroutineScope3;
import app.ui.DefaultRequestOptions2;
import app.ui.DeviceInfoHolder;
import helpers.DispatcherHolder;
import helpers.DmCameraAsyncCallback;
import app.ui.DmCameraLauncher;
import app.ui.ElementCapture;
import app.ui.FeatureFlags24;
import helpers.FeatureFlags9;
import helpers.FeatureSwitch;
import helpers.HostActivity;
import app.ui.IMCoreProxyHolder;
import app.ui.IMCoreSession;
import helpers.ImBusinessType;
import helpers.ImKvDao;
import app.ui.ImageUploaderHolder;
import helpers.ListFactory;
import helpers.ListUtils2;
import helpers.LazyFactory;
import helpers.LazyValue;
import helpers.LoadMediaCoroutine;
import helpers.LocalFile;
import helpers.Logger6;
import helpers.LocalFileUploadStep;
import app.ui.MediaAuthConfigCallback;
import app.ui.MediaMsgSendManagerFactory;
import app.ui.MediaPublishManagerHolder;
import helpers.MediaStepHelper;
import helpers.PreloadAbHolder;
import helpers.PreloadLogTag;
import helpers.PreloadSizeHolder;
import app.ui.PreviewHintFactory;
import app.ui.QueuedSend;
import app.ui.RequestFailedCallback;
import helpers.SendCompletionCallback;
import app.ui.SendQueue;
import app.ui.SendQueueProvider;
import helpers.SendStep;
import helpers.SendTracker;
import helpers.ServiceLocator;
import helpers.SharedRef;
import app.ui.StickerScene2;
import helpers.StringBuilderUtils;
import helpers.StringUtils2;
import helpers.UploadCallback;
import helpers.UploadConfig;
import helpers.UploadStepProvider;
import helpers.UserStore;

import android.app.Activity;

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService;
import com.ss.android.ugc.aweme.creation.albumedit.IDMAlbumEditManager;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;
import com.ss.android.ugc.aweme.creation.sender.AudioMsgSender;
import com.ss.android.ugc.aweme.creation.sender.IMediaMsgSendManager;
import com.ss.android.ugc.aweme.creation.upload.IImageUploaderManager;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.FeatureAttachmentData;
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent;
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent;
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode;
import com.ss.android.ugc.aweme.performance.IIMCameraFeedbackReporter;
import com.ss.android.ugc.aweme.services.IExternalService;
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IMMediaCreativeServiceImpl implements IIMMediaCreativeService {

    /**
     * Read once at construction; a negative value means the send manager comes from
     * msgSendManagerLazy, otherwise from a plugin lookup cached in msgSendManager.
     */
    public final int abFlag;
    /**
     * Non-null only when abFlag is negative.
     */
    public final LazyValue msgSendManagerLazy;
    /**
     * Cached plugin lookup for the non-negative path; it stays null for as long as the lookup
     * returns null.
     */
    public IMediaMsgSendManager msgSendManager;

    public IMMediaCreativeServiceImpl() {
        int isEnabled = FeatureFlags9.value;
        this.abFlag = isEnabled;
        this.msgSendManagerLazy = isEnabled < 0 ? LazyFactory.lazy(new MediaMsgSendManagerFactory()) : null;
    }

    /**
     * Fetches the manager and calls init on it, doing nothing when no manager is available.
     */
    @Override
    public void initMsgSendManager() {
        IMediaMsgSendManager msgSendManager = getMsgSendManager();
        if (msgSendManager != null) {
            msgSendManager.init();
        }
    }

    public PreviewHintComponent getPreviewHint() {
        return PreviewHintFactory.create(2131831584);
    }

    /**
     * Same steps as initMsgSendManager; a null manager is skipped silently.
     */
    public void initMsgSender() {
        IMediaMsgSendManager msgSendManager = getMsgSendManager();
        if (msgSendManager != null) {
            msgSendManager.init();
        }
    }

    public void preloadVESo(boolean z) {
        boolean z2;

        // Example with z false: AB value 1 logs "not in chat page" and returns, value 2 preloads,
        // and any other value such as 0 logs "not open ab" and returns. With z true, both 1 and 2
        // preload.
        LazyValue abValue = PreloadAbHolder.AB_VALUE;
        // Values 1 and 2 enable preloading; every other value stops here.
        if (((Number) abValue.getValue()).intValue() == 1 || ((Number) abValue.getValue()).intValue() == 2) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (!z2) {
            Logger6.log(PreloadLogTag.DEFAULT, "PreloadVESo", "im preload so failed: not open ab, isChat=" + z);
            return;
        }
        // Value 1 limits preloading to the chat page, signalled by z being true; value 2 has no
        // such limit.
        if (((Number) abValue.getValue()).intValue() == 1 && !z) {
            Logger6.log(PreloadLogTag.DEFAULT, "PreloadVESo", "im preload so failed: not in chat page, isChat=" + z);
            return;
        }
        Logger6.log(PreloadLogTag.DEFAULT, "PreloadVESo", "im preload so success, isChat=" + z);
        // The preload size comes from a separate lazy value that is read at call time.
        ServiceLocator.getInstance().getVeService().preloadVESoAsync(((Number) PreloadSizeHolder.SIZE_VALUE.getValue()).longValue());
    }

    @Override
    public IDMAlbumEditManager getAlbumEditManager() {

        // The plugin lookup wins; the lazy holder is used only when the lookup yields null.
        IDMAlbumEditManager manager = (IDMAlbumEditManager) PluggableExtentionKt.pluggableSpiForReal(IDMAlbumEditManager.class);
        if (manager == null) {
            manager = (IDMAlbumEditManager) AlbumEditManagerHolder.LAZY_MANAGER.getValue();
        }
        return manager;
    }

    @Override
    public IMediaPublishManager getPublishManager() {

        // Same lookup order as getAlbumEditManager.
        IMediaPublishManager manager = (IMediaPublishManager) PluggableExtentionKt.pluggableSpiForReal(IMediaPublishManager.class);
        if (manager == null) {
            manager = (IMediaPublishManager) MediaPublishManagerHolder.LAZY_MANAGER.getValue();
        }
        return manager;
    }

    @Override
    public void openCameraRecord(Activity activity, String str, int i, String str2, String str3, String str4, Effect effect, Long maxDuration, String str5, DMCreativeStickerFontData dMCreativeStickerFontData, ChatSendCallback chatSendCallback, boolean z, String str6, Map<String, String> acceptFileTypes, Map<String, String> strategyProportion, Integer entranceStyle, boolean isNightModeEnable, String bizParam, String singleProportion, Boolean isCoverFullscreen, boolean needHideRecentPicture, boolean isMaxCountTip, boolean isMaxSizeTip, QuoteMode quoteMode, BaseHeaderComponent businessHeader, FeatureAttachmentData featureAttachmentData) {

        IIMCameraFeedbackReporter iIMCameraFeedbackReporter;
        DeviceInfoHolder deviceInfoHolder = DeviceInfoHolder.INSTANCE;
        // When the VE plugin is unavailable, the camera is not opened. A feedback report is sent
        // if a reporter exists, and usage is not recorded.
        if (!deviceInfoHolder.isVePluginAvailable(activity, "dm_camera_record", true)) {
            String str7 = "open camera skipped: ve plugin unavailable, scene=dm_camera_record";
            CameraLogger.logCameraEvent(str7);
            iIMCameraFeedbackReporter = CameraReporterHolder.get();
            if (iIMCameraFeedbackReporter != null) {
                iIMCameraFeedbackReporter.report(System.currentTimeMillis(), "entrance_ve_plugin_unavailable", "unknown", null, "ve plugin unavailable, scene=dm_camera_record");
                return;
            }
            return;
        }
        // Arguments follow openCamera's own parameter order, not this method's. str5 comes before
        // maxDuration, str6 follows a fixed false, and a fixed null sits between entranceStyle and
        // singleProportion.
        DmCameraLauncher.openCamera(
                DmCameraLauncher.INSTANCE,
                activity,
                str,
                i,
                str2,
                str3,
                str4,
                effect,
                str5,
                maxDuration,
                dMCreativeStickerFontData,
                chatSendCallback,
                z,
                acceptFileTypes,
                strategyProportion,
                entranceStyle,
                null,
                singleProportion,
                false,
                str6,
                bizParam,
                isNightModeEnable,
                isCoverFullscreen,
                needHideRecentPicture,
                isMaxCountTip,
                isMaxSizeTip,
                quoteMode,
                businessHeader,
                featureAttachmentData,
                2260992
        );
        // Usage is recorded only after openCamera has been called.
        deviceInfoHolder.recordUsage("dm_camera_record", true);
    }

    @Override
    public void openAlbumCamera(int i, Activity activity, ChatSendParams chatSendParams, FeatureAttachmentData featureAttachmentData, BaseHeaderComponent businessHeader, QuoteMode quoteMode, String str, String str2, String str3, String str4, Map map, Map map2, Function0 function0) {

        // The album path is chosen only when StringUtils2.hasText(str4) is true and the
        // FeatureSwitch mode is above zero. For example, hasText false with mode 2 still takes the
        // camera path.
        boolean hasText = StringUtils2.hasText(str4);
        boolean z = false;
        if (hasText && FeatureSwitch.getMode() > 0) {
            z = true;
        }
        if (z) {
            ChatRuntime.INSTANCE.getAlbumService().openAlbum((HostActivity) activity, str4, i, map, map2, quoteMode, function0, businessHeader, featureAttachmentData, chatSendParams);
        } else {
            // The uploader preload runs before the camera component is requested asynchronously.
            // The callback carries every argument, so the flow can continue from there.
            IImageUploaderManager uploaderManager = ImageUploaderHolder.manager;
            if (uploaderManager != null) {
                uploaderManager.preload();
            }
            ((IExternalService) ServiceManager.get().getService(IExternalService.class)).asyncService(
                    activity,
                    "dm_camera",
                    new DmCameraAsyncCallback(i, activity, chatSendParams, featureAttachmentData, businessHeader, quoteMode, str, str2, str3, str4, map, map2, function0)
            );
        }
        // Usage is recorded on both the album path and the camera path.
        DeviceInfoHolder.INSTANCE.recordUsage("dm_camera_album", true);
    }

    @Override
    public void openBlinkCameraRecord(HostActivity hostActivity, String str, int i, String str2, String str3, String str4, String str5) {
        // Only the activity is used; the string and int arguments are ignored.
        CameraLauncher.launch(hostActivity, "dm_blink_camera_record");
    }

    @Override
    public void loadMediaByScene(final int i, Function1 success, final Function1 error, boolean z) {

        StickerScene2 stickerScene = StickerScene2.BULLETIN_BOARD;
        // Scene value 3 loads on a coroutine in the global scope with the default dispatcher and
        // returns; LoadMediaCoroutine receives both callbacks.
        if (i == 3) {
            CoroutineLauncher.launch(CoroutineScope3.GlobalScope, DispatcherHolder.DEFAULT, null, new LoadMediaCoroutine(i, null, success, error), 2);
            return;
        }
        int scene = StickerScene2.PRIVATE_MEDIA.getScene();
        // Private media goes through the store's confirmSend, with error and success wrapped in
        // callbacks; when the store is null, neither callback fires.
        if (i == scene) {
            ImKvDao store = UploadStepProvider.getStore();
            if (store != null) {
                store.confirmSend(z, new RequestFailedCallback(error), new MediaAuthConfigCallback(success, this, i));
                return;
            }
            return;
        }
        int scene2 = StickerScene2.AI_REMIX_SCENE.getScene();
        // Both AI scenes load the bulletin board scene's assets rather than their own, using
        // bulletin listeners on the computation scheduler. Every other scene loads its own assets
        // with the generic asset listeners.
        if (i == scene2 || i == StickerScene2.AI_CHAT_EDITOR_SCENE.getScene()) {
            ((AssetObservable) ChatRuntime.INSTANCE.getAssetObservable(stickerScene.getScene(), z).subscribeOn(ComputationScheduler.getInstance())).subscribe(new BulletinSuccessListener(error, success), new BulletinErrorListener(error));
            return;
        }
        ((AssetObservable) ChatRuntime.INSTANCE.getAssetObservable(i, z).subscribeOn(ComputationScheduler.getInstance())).subscribe(new AssetSuccessListener(error, success), new AssetErrorListener(error));
    }

    public void retrySendMessage(ChatConversation chatConversation, ChatMessage2 chatMessage) {
        // A null or unlisted scene returns without resending anything.
        String scene = chatMessage.getScene();
        String localPath;
        if (scene != null) {
            switch (scene) {
                case "canvas_ai_image_story":
                case "canvas_ai_image":
                case "private_image":
                case "share_image_system":
                case "photo_swap_ping":
                case "photo_swap_pong":
                    // Image scenes resend through the send manager; nothing happens when the
                    // manager is null.
                    IMediaMsgSendManager msgSendManager = getMsgSendManager();
                    if (msgSendManager != null) {
                        msgSendManager.resendImageMessage(chatConversation, chatMessage);
                        return;
                    }
                    return;
                case "share_live_highlight":
                case "share_video_system":
                case "private_video":
                case "quick_video_react":
                    // Video scenes resend the same way, through resendVideoMessage.
                    IMediaMsgSendManager msgSendManager2 = getMsgSendManager();
                    if (msgSendManager2 != null) {
                        msgSendManager2.resendVideoMessage(chatConversation, chatMessage);
                        return;
                    }
                    return;
                case "voice":
                    new AudioMsgSender();
                    // Voice resends need the first attachment's local path. A missing attachment
                    // list, no first attachment, or a null path ends the retry.
                    List attachments = chatMessage.getAttachments();
                    if (attachments == null) {
                        return;
                    }
                    Attachment attachment = (Attachment) ListUtils2.firstOrNull(attachments);
                    if (attachment == null || (localPath = attachment.localPath) == null) {
                        return;
                    }
                    File file = new LocalFile(localPath);
                    // A file that no longer exists ends the retry without notice.
                    if (file.exists()) {
                        // The size is taken before upload and handed to UploadCallback together
                        // with the path and the message.
                        final long length = file.length();
                        // The message text is built but not logged.
                        StringBuilderUtils.build(StringBuilderUtils.obtain().append("retrySendMessage. localFilePath = ").append(localPath));
                        MediaStepHelper.prepare();
                        // The same SharedRef goes to both ElementCapture and UploadCallback, so
                        // the capture step and the upload callback share one reference.
                        final SharedRef sharedRef = new SharedRef();
                        ElementCapture elementCapture = new ElementCapture(sharedRef);
                        // The step list holds, in order: capture, base interceptor, upload step,
                        // local file upload and audio validation.
                        List steps = ListFactory.listOf(new SendStep[]{new CaptureStep(elementCapture), new BaseInterceptor(), MediaStepHelper.createUploadStep(), new LocalFileUploadStep(localPath, UploadConfig.DEFAULT, new UploadCallback(sharedRef, chatMessage, length, localPath)), new AudioAttachmentValidator()});
                        // With FeatureFlags24 on, the steps are sent through the IM core user
                        // store. If the proxy, session or store is missing, the message is resent
                        // as-is through the KV store, and the step list goes unused.
                        if (FeatureFlags24.isEnabled()) {
                            ImBusinessType imBusinessType = ImBusinessType.TIKTOK_SOCIAL_IM;
                            IIMCoreProxyService service = IMCoreProxyHolder.get();
                            if (service != null) {
                                IMCoreSession session = service.getSession(imBusinessType);
                                if (session != null) {
                                    UserStore userStore = session.getUserStore();
                                    if (userStore != null) {
                                        // The target ties the message uuid and the steps to the
                                        // conversation id.
                                        ConversationTarget2 conversationTarget = new ConversationTarget2(chatMessage.getUuid(), steps, chatConversation.getId());
                                        SendCompletionCallback completionCallback = SendCompletionCallback.INSTANCE;
                                        userStore.sendToConversation(conversationTarget, new DefaultRequestOptions2(null, 3), completionCallback);
                                        return;
                                    }
                                }
                            }
                            MediaStepHelper.prepare();
                            ImKvDao store = UploadStepProvider.getStore();
                            if (store != null) {
                                store.sendChatMessage(chatMessage);
                                return;
                            }
                            return;
                        }
                        // With the flag off, the send is queued with the wrapped message and the
                        // steps; a null queue drops it.
                        SendQueue sendQueue = SendQueueProvider.get();
                        if (sendQueue != null) {
                            sendQueue.enqueue(new QueuedSend(new ChatMessageWrapper(chatMessage), steps, null, chatConversation, false, 44));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public Unit sendMessageToList(String str, List list, List list2) {

        // Each target gets its own empty map and tracker, and the manager is fetched again for
        // each target. When the manager is null, that target is skipped silently.
        for (String target : (List<String>) list) {
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            SendTracker tracker = new SendTracker();
            IMediaMsgSendManager msgSendManager17 = getMsgSendManager();
            if (msgSendManager17 != null) {

                msgSendManager17.sendToTarget(target, list2, str, tracker, linkedHashMap, null, QuoteMode.None.INSTANCE, null, null);
            }
        }
        // Returns Unit so Kotlin callers can treat this as a Unit-returning function.
        return Unit.INSTANCE;
    }

    public IMediaMsgSendManager getMsgSendManager() {
        // Example: abFlag -1 returns the lazy holder's value on every call. abFlag 0 looks up the
        // plugin and caches it, but a null result is not cached, so the lookup repeats on the next
        // call.
        if (this.abFlag < 0) {

            return (IMediaMsgSendManager) this.msgSendManagerLazy.getValue();
        }

        IMediaMsgSendManager manager = this.msgSendManager;
        if (manager == null) {
            manager = (IMediaMsgSendManager) PluggableExtentionKt.pluggableSpiForReal(IMediaMsgSendManager.class);
            this.msgSendManager = manager;
        }
        return manager;
    }
}
