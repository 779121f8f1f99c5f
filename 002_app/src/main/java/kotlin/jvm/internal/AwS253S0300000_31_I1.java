/*
 * Defines a zero-argument function object that carries three untyped slots and an integer kind,
 * and runs one of 28 static bodies when invoked. Each constructor stores a particular trio of
 * objects in first, second and third, and the matching body casts them back to those same types.
 * If the kind does not agree with what was stored, a ClassCastException is raised at invoke time
 * rather than at construction. The bodies cover routing to record, edit and publish pages, draft
 * records, publish notifications, merging AIGC info, and copying map values resolved through a
 * CardResolver. Most bodies return Unit; a few return a computed value, and some return null when
 * the data they need is absent.
 */
package kotlin.jvm.internal;

import app.ui.AILiveDialogHelper;
import app.ui.ActivityAnimUtils;
import app.ui.AigcExtraBuilder;
import app.ui.ApiConfig;
import app.AppContextHolder;
import app.AsyncRecordLauncher;
import app.AudioEnhanceChecker;
import app.ui.AudioEnhanceMode;
import app.BitmapPairHolder;
import app.ui.CardResolver;
import app.ChangeAvatarChecker;
import app.CollectionUtils;
import app.CoverExtractor;
import app.CreativeContext;
import app.DeviceCapabilities;
import app.DraftCallback;
import app.ui.DraftFileSizeMonitor;
import app.ui.DraftPublishCallback;
import app.DraftRecord;
import app.DraftSaveMode;
import app.DraftStore;
import app.ui.EditModelUtils;
import app.ui.EditRouter;
import app.EditorSession;
import app.EditorState;
import app.ElementRef;
import app.ui.ExecutorHolder;
import app.FailureListener;
import app.FeatureFlags;
import app.ui.ForwardingResultCallback;
import app.ui.FunctionTask;
import app.HostActivity;
import app.LambdaBase;
import app.ListUtils;
import app.LogConfig;
import app.Logger;
import app.MultiEditProcessor;
import app.NavigationFallback;
import app.ui.NavigationSceneFinder;
import app.NleDataConfig;
import app.NleEditorFactory;
import app.NotificationBuilder;
import app.PublishCoverLoader;
import app.PublishFlowContext;
import app.PublishProcessor;
import app.RecordJumpHandler;
import app.RecordLauncherCallback;
import app.RequestState;
import app.ui.ResourceAnimationExecutor;
import app.RetrofitApi;
import app.ui.SafResultCallback;
import app.ui.SafSceneConfigBuilder;
import app.ui.SceneHost;
import app.SecondaryBitmapPairHolder;
import app.ServiceLocator;
import app.SettingsManager;
import app.ShootRequest;
import app.StoryShootChecker;
import app.StringBuilderUtils;
import app.StringUtils;
import app.VideoCacheConfig;
import app.VideoUrlProvider;
import app.ViewUtils;

import tasks.MergedRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.capcutpromotion.CapcutPromotionPopupServiceImpl;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel;
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo;
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;
import com.ss.android.ugc.aweme.draft.model.AwemeDraft;
import com.ss.android.ugc.aweme.edit.audio.enhance.AudioEnhanceParam;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.scheduler.PublishService;
import com.ss.android.ugc.aweme.services.AsyncAVService;
import com.ss.android.ugc.aweme.services.external.ui.RecordConfig;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel;
import com.ss.android.ugc.aweme.shortvideo.EditorProRecordVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.gamora.editor.ailive.widget.EditAIGCHelpCenterScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are immutable in kind but not in slots, since all three slots are public and writable.
 * A body reads the slots only when invoke runs, so any reassignment made between construction and
 * invocation is seen.
 */
public class AwS253S0300000_31_I1 extends LambdaBase implements Function0 {
    /**
     * The three slots hold the captured arguments in constructor order; their runtime types are
     * fixed only by which constructor was used, and each body relies on that.
     */
    public Object first;
    /**
     * Fixed at construction and read only by invoke's switch; it is never changed afterwards, so
     * one instance always runs the same body.
     */
    public final int kind;
    public Object second;
    public Object third;

    /**
     * Kind 0 body: casts first to RecordJumpHandler, second to the record video context and third
     * to Activity, then hands all of them to performJumpToRecord and returns Unit.
     */
    public static final Object jumpToRecord(AwS253S0300000_31_I1 self) {
        ((RecordJumpHandler) self.first).performJumpToRecord((EditorProRecordVideoContext) self.second, (Activity) self.third);
        return Unit.INSTANCE;
    }

    /**
     * Kind 1 body: builds an API client from the service manager's Retrofit factory on each call,
     * gathers product names from the publish model's import infos, and executes a product-info
     * request for the aweme id with those names. It returns the response body itself rather than
     * Unit, so callers receive the fetched data.
     */
    public static final Object fetchPromotionInfo(AwS253S0300000_31_I1 self) {
        RetrofitApi.INSTANCE.getClass();
        RetrofitApi api = ServiceManager.get().getService(IRetrofitFactory.class).createBuilder(ApiConfig.BASE_URL).build().retrofit.create(RetrofitApi.class);
        Aweme aweme = (Aweme) self.first;
        String aid;
        // A null aweme or a null aid does not stop the request; an empty string is sent as the id
        // instead.
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        CapcutPromotionPopupServiceImpl impl = (CapcutPromotionPopupServiceImpl) self.second;
        PublishModel publishModel = (PublishModel) self.third;
        // Dereferences the second slot, so a null service object throws NullPointerException here,
        // before any parsing or network work is done.
        impl.getClass();
        ArrayList<String> arrayList = new ArrayList<>();
        VideoPublishEditModelKt videoPublishEditModel = null;
        BaseShortVideoContext editModel;
        if (publishModel != null) {
            editModel = publishModel.editModel;
        } else {
            editModel = null;
        }
        // Only edit models of type VideoPublishEditModel contribute product names; a null publish
        // model or any other edit model type leaves the list empty.
        if (editModel instanceof VideoPublishEditModel) {
            videoPublishEditModel = (VideoPublishEditModelKt) editModel;
        }
        if (videoPublishEditModel != null) {
            ArrayList<ImportVideoInfo> importInfoList = videoPublishEditModel.getImportInfoList();
            if (importInfoList != null) {
                for (ImportVideoInfo info : importInfoList) {
                    String description = info.getDescription();
                    if (description != null) {
                        try {
                            // Each description is parsed twice: once as an outer JSON object, then
                            // its "data" field is parsed as a nested JSON string. For example, a
                            // description whose data is the text {"product":"p1"} adds p1. A
                            // missing data field or malformed JSON throws JSONException, and the
                            // catch skips only that entry, so the other import infos are still
                            // read.
                            JSONObject jSONObject2 = new JSONObject(description);
                            JSONObject jSONObject3 = new JSONObject(jSONObject2.optString("data"));
                            String product = jSONObject3.optString("product");
                            // Products rejected by StringUtils.isValid are dropped without notice.
                            if (StringUtils.isValid(product)) {
                                arrayList.add(product);
                            }
                        } catch (JSONException unused) {
                        }
                    }
                }
            }
        }
        // All collected product names are joined with the comma separator into a single query
        // value, and the request is executed within this call rather than enqueued.
        return api.fetchProductInfo(aid, CollectionUtils.joinToString(arrayList, ",", null, null, 0, null, null, 62)).execute().body;
    }

    /**
     * Kind 2 body: looks up "log_extra" in the payload, tolerating a null payload, and copies each
     * of its entries into the target map in second. It returns Unit when a nested map was found
     * and null when the key is missing or not a map, in which case the target map is left
     * untouched.
     */
    public static final Object copyLogExtraIfPresent(AwS253S0300000_31_I1 self) {
        Map payload = (Map) self.first;
        Object logExtra;
        if (payload != null) {
            logExtra = payload.get("log_extra");
        } else {
            logExtra = null;
        }
        if (logExtra instanceof Map) {
            Map<String, String> map = (Map<String, String>) self.second;
            CardResolver resolver = (CardResolver) self.third;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) logExtra).entrySet()) {
                Object value = entry.getValue();
                // Only String values go through the resolver; any other value type is treated as
                // unresolved and becomes null.
                Object resolved = value instanceof String ? resolver.resolve((String) value) : null;
                // Keys and resolved values are both stringified, so a null result is stored as the
                // four-letter text "null". For example, an entry "a" mapped to 5 writes "a" mapped
                // to "null". Existing keys in the target map are overwritten.
                map.put(String.valueOf(entry.getKey()), String.valueOf(resolved));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Kind 3 body: performs the same log_extra copy as kind 2, including the null-payload
     * tolerance and the Unit-or-null result.
     */
    public static final Object copyLogExtraFromPayload(AwS253S0300000_31_I1 self) {
        Map payload = (Map) self.first;
        Object logExtra;
        if (payload != null) {
            logExtra = payload.get("log_extra");
        } else {
            logExtra = null;
        }
        if (logExtra instanceof Map) {
            Map<String, String> map = (Map<String, String>) self.second;
            CardResolver resolver = (CardResolver) self.third;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) logExtra).entrySet()) {
                Object value = entry.getValue();
                Object resolved = value instanceof String ? resolver.resolve((String) value) : null;
                map.put(String.valueOf(entry.getKey()), String.valueOf(resolved));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Kind 4 body: uses the same copy logic but reads the "media_params" entry instead of
     * "log_extra". It returns null when that entry is absent or not a map.
     */
    public static final Object copyMediaParams(AwS253S0300000_31_I1 self) {
        Map payload = (Map) self.first;
        Object mediaParams;
        if (payload != null) {
            mediaParams = payload.get("media_params");
        } else {
            mediaParams = null;
        }
        if (mediaParams instanceof Map) {
            Map<String, String> map = (Map<String, String>) self.second;
            CardResolver resolver = (CardResolver) self.third;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) mediaParams).entrySet()) {
                Object value = entry.getValue();
                Object resolved = value instanceof String ? resolver.resolve((String) value) : null;
                map.put(String.valueOf(entry.getKey()), String.valueOf(resolved));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Kind 5 body: performs the log_extra copy without the null check on the payload, so a null
     * first slot throws NullPointerException instead of returning null.
     */
    public static final Object copyLogExtraStrict(AwS253S0300000_31_I1 self) {
        Object logExtra = ((Map) self.first).get("log_extra");
        if (logExtra instanceof Map) {
            Map<String, String> map = (Map<String, String>) self.second;
            CardResolver resolver = (CardResolver) self.third;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) logExtra).entrySet()) {
                Object value = entry.getValue();
                Object resolved = value instanceof String ? resolver.resolve((String) value) : null;
                map.put(String.valueOf(entry.getKey()), String.valueOf(resolved));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Kind 6 body: gets the task's submitter and submits the shoot request together with its
     * request state, then returns Unit.
     */
    public static final Object submitShoot(AwS253S0300000_31_I1 self) {
        ((FunctionTask) self.first).getSubmitter().submitRequest((ShootRequest) self.second, (RequestState) self.third);
        return Unit.INSTANCE;
    }

    /**
     * Kind 7 body: builds and returns the publish notification object, not Unit. A cover bitmap
     * passed in second is used as given, and loading from the publish model is attempted only when
     * that bitmap is null and the capability check passes.
     */
    public static final Object showPublishNotification(AwS253S0300000_31_I1 self) {
        PublishService service = (PublishService) self.first;
        Bitmap loadBitmap = (Bitmap) self.second;
        PublishModel model = (PublishModel) self.third;
        if (loadBitmap == null && DeviceCapabilities.supports(16)) {
            // Any exception from loading the cover is swallowed, so the notification is still
            // built, with a null bitmap.
            try {
                loadBitmap = PublishCoverLoader.loadBitmap(model);
            } catch (Exception unused) {
            }
        }
        service.getClass();
        // The same service object is passed twice, once as the owner and once as the context,
        // while the title and text come from its string resources.
        NotificationBuilder builder = PublishService.createNotification(service, service, service.getString(2131860492), service.getString(2131860490), loadBitmap);
        builder.setFlag(16, true);
        return builder.build();
    }

    /**
     * Kind 8 body: stores both bitmaps into the holder's API, the first bitmap and then the
     * second, and afterwards calls clear with null. It returns Unit.
     */
    public static final Object updateBitmapPair(AwS253S0300000_31_I1 self) {
        ((BitmapPairHolder) self.first).aiLivePhotoApi.setFirst((Bitmap) self.second);
        ((BitmapPairHolder) self.first).aiLivePhotoApi.setSecond((Bitmap) self.third);
        ((BitmapPairHolder) self.first).aiLivePhotoApi.clear(null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 body: performs the same three calls as kind 8 on a SecondaryBitmapPairHolder.
     */
    public static final Object updateBitmapPairAlt(AwS253S0300000_31_I1 self) {
        ((SecondaryBitmapPairHolder) self.first).aiLivePhotoApi.setFirst((Bitmap) self.second);
        ((SecondaryBitmapPairHolder) self.first).aiLivePhotoApi.setSecond((Bitmap) self.third);
        ((SecondaryBitmapPairHolder) self.first).aiLivePhotoApi.clear(null);
        return Unit.INSTANCE;
    }

    /**
     * Kind 10 body: forwards the service, the launcher callback and the config builder to
     * AsyncRecordLauncher.launch.
     */
    public static final Object launchAsyncRecord(AwS253S0300000_31_I1 self) {
        AsyncRecordLauncher.launch((AsyncAVService) self.first, (RecordLauncherCallback) self.second, (RecordConfig.Builder) self.third);
        return Unit.INSTANCE;
    }

    /**
     * Kind 11 body: makes exactly the same launch call as kind 10.
     */
    public static final Object launchAsyncRecordAgain(AwS253S0300000_31_I1 self) {
        AsyncRecordLauncher.launch((AsyncAVService) self.first, (RecordLauncherCallback) self.second, (RecordConfig.Builder) self.third);
        return Unit.INSTANCE;
    }

    /**
     * Kind 12 body: opens the AIGC help-center scene with a bundle holding the guide video URL and
     * its cache path. The two callbacks are wrapped into a NavigationFallback that receives the
     * third slot before the second, so their order differs from the order in which they are
     * stored.
     */
    public static final Object showAigcGuide(AwS253S0300000_31_I1 self) {
        AILiveDialogHelper helper = AILiveDialogHelper.INSTANCE;
        SceneHost scene = (SceneHost) self.first;
        Function0 function0 = (Function0) self.second;
        Function0 function02 = (Function0) self.third;
        helper.getClass();
        Bundle bundle = new Bundle();
        ViewUtils.putString("video_url", VideoUrlProvider.getUrl(), bundle);
        VideoCacheConfig.INSTANCE.getClass();
        ViewUtils.putString("video_cache_path", VideoCacheConfig.cachePath(), bundle);
        NavigationFallback fallback = new NavigationFallback(scene, function02, function0);
        // When cancelableNavigation is set, the fallback is wrapped in a ForwardingResultCallback
        // tied to the scene; otherwise the fallback itself receives the navigation result.
        SafResultCallback forwardingResultCallback = FeatureFlags.cancelableNavigation ? new ForwardingResultCallback(scene, fallback) : fallback;
        SafSceneConfigBuilder builder = new SafSceneConfigBuilder();
        Activity activity = scene.requireActivity();
        // The executor is given the enter animation, the host activity and the exit animation
        // resources, and it animates the scene transition.
        builder.animation = new ResourceAnimationExecutor(online.lihon.tiktok.R.anim.fv, activity, online.lihon.tiktok.R.anim.bj);
        builder.callback = forwardingResultCallback;
        NavigationSceneFinder.find(scene).navigate(EditAIGCHelpCenterScene.class, bundle, builder.build());
        return Unit.INSTANCE;
    }

    /**
     * Kind 13 body: routes from shooting to the editor. Only a non-null context whose shootWay is
     * "story", with StoryShootChecker enabled, opens with the flag set to true; every other case,
     * including a null context, uses the plain open.
     */
    public static final Object routeAfterShoot(AwS253S0300000_31_I1 self) {
        ShortVideoContext context = (ShortVideoContext) self.first;
        if (Intrinsics.areEqual(context != null ? context.shootWay : null, "story") && StoryShootChecker.isEnabled()) {
            EditRouter.get().openWithFlag((Activity) self.second, (Intent) self.third, true);
        } else {
            EditRouter.get().open((Activity) self.second, (Intent) self.third);
        }
        // The transition runs after either open path, so both branches get the same activity
        // animation call.
        ActivityAnimUtils.applyTransition(0, (Activity) self.second, 0);
        return Unit.INSTANCE;
    }

    /**
     * Kind 14 body: resolves the "awemes" string from the payload and appends every Aweme found
     * under "aweme_data" in the resulting list to the list held in third. The payload itself is
     * not null-checked here.
     */
    public static final Object collectAwemes(AwS253S0300000_31_I1 self) {
        Object awemes = ((Map) self.first).get("awemes");
        Object list2;
        if (awemes instanceof String) {
            list2 = ((CardResolver) self.second).resolve((String) awemes);
        } else {
            list2 = null;
        }
        // Returns null and adds nothing when "awemes" is not a String or its resolution is not a
        // List.
        if (list2 instanceof List) {
            List<Aweme> list = (List<Aweme>) self.third;
            for (Object next : (List) list2) {
                // Non-map elements and entries whose "aweme_data" is not an Aweme are skipped. For
                // example, a resolved list of a map holding aweme A, the text "x", and a map
                // holding 3 appends only A.
                if (next instanceof Map) {
                    Object obj = ((Map) next).get("aweme_data");
                    if (obj instanceof Aweme) {
                        list.add((Aweme) obj);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Kind 15 body: performs the same strict log_extra copy as kind 5, which throws on a null
     * payload.
     */
    public static final Object copyLogExtraChecked(AwS253S0300000_31_I1 self) {
        Object logExtra = ((Map) self.first).get("log_extra");
        if (logExtra instanceof Map) {
            Map<String, String> map = (Map<String, String>) self.second;
            CardResolver resolver = (CardResolver) self.third;
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) logExtra).entrySet()) {
                Object value = entry.getValue();
                Object resolved = value instanceof String ? resolver.resolve((String) value) : null;
                map.put(String.valueOf(entry.getKey()), String.valueOf(resolved));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Kind 16 body: routes from the creative context to the editor. The holder is read without a
     * null check, so a null holder throws NullPointerException.
     */
    public static final Object routeAfterAvatar(AwS253S0300000_31_I1 self) {
        ShortVideoContext shortVideoContext = ((CreativeContext) self.first).holder.shortVideoContext;
        if (shortVideoContext != null) {
            CreativeModel model = shortVideoContext.creativeModel;
            // Because && binds tighter than ||, the flagged open needs either a change-avatar flow
            // that is not a social-avatar flow or a story shoot, and in both cases
            // ChangeAvatarChecker must also be enabled. For example, a story shoot with the
            // checker disabled falls through to the plain open.
            if ((model != null && model.changeAvatarModel.isFromChangeAvatar
                    && !model.changeAvatarModel.isFromSocialAvatar
                    || Intrinsics.areEqual(shortVideoContext.shootWay, "story")) && ChangeAvatarChecker.isEnabled()) {
                EditRouter.get().openWithFlag((HostActivity) self.second, (Intent) self.third, true);
            } else {
                EditRouter.get().open((HostActivity) self.second, (Intent) self.third);
            }
        } else {
            EditRouter.get().open((HostActivity) self.second, (Intent) self.third);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 17 body: chooses one AIGCInfo template, merges related infos into it, stores it on the
     * canvas data, and attaches a shared model carrying the AI-chat node's uuid.
     */
    public static final Object applyAigcInfo(AwS253S0300000_31_I1 self) {
        AIGCInfo template = ((CanvasVideoData) self.first).aigcInfo;
        String uuid = null;
        // The template is taken from the canvas data's own info first, then from the media model's
        // info, and as a last resort from a freshly constructed default.
        if (template == null) {
            MediaModel mediaModel = ((CreativeContext) self.second).mediaModel;
            if (mediaModel == null || (template = mediaModel.aigcInfo) == null) {
                template = new AIGCInfo(0, null, null, null, null, null, null, null, null, null, null, null, null,
                        false, false, null, false, 131071, null);
            }
        }
        MediaModel model = ((CreativeContext) self.second).mediaModel;
        if (model != null) {
            AIGCInfo mediaInfo = model.aigcInfo;
            // Skips the merge when the media info equals the template. This is the case when the
            // template was itself taken from the media model, so no info is merged into itself.
            if (mediaInfo != null && !Intrinsics.areEqual(mediaInfo, template)) {
                AigcExtraBuilder.merge(template, mediaInfo);
            }
        }
        CanvasVideoData videoData = (CanvasVideoData) self.first;
        // Reads holder.shortVideoContext without null checks, so a missing holder or context
        // throws NullPointerException at this point.
        CameraComponentModel cameraComponentModel = ((CreativeContext) self.second).holder.shortVideoContext.cameraComponentModel;
        ArrayList greenScreenSourceInfos;
        AIGCInfo[] infos;
        if (cameraComponentModel != null
                && (greenScreenSourceInfos = cameraComponentModel.greenScreenSourceInfos) != null) {
            // Missing camera data or a missing green-screen source list yields an empty array, so
            // the merge still runs with no extra sources.
            infos = (AIGCInfo[]) greenScreenSourceInfos.toArray(new AIGCInfo[0]);
        } else {
            infos = new AIGCInfo[0];
        }
        AigcExtraBuilder.merge(template, Arrays.copyOf(infos, infos.length));
        videoData.setAigcInfo(template);
        CanvasVideoData videoData2 = (CanvasVideoData) self.first;
        AIChatGenModel aiChatGenModel = ((CreativeModel) self.third).aiChatGenModel;
        if (aiChatGenModel != null) {
            AIChatGenNode postAIChatGenNode = aiChatGenModel.postAIChatGenNode;
            if (postAIChatGenNode != null) {
                uuid = postAIChatGenNode.getUuid();
            }
        }
        // The uuid stays null unless both the AI-chat model and its post node exist, and in that
        // case the shared model is built with a null uuid.
        videoData2.setImageVideoSharedModel(new ImageVideoSharedModel(uuid));
        return Unit.INSTANCE;
    }

    /**
     * Kind 18 body: sets the video cover to a single URL entry taken from the publish preview's
     * first-frame path. It also writes that path into the shared ElementRef, so the caller holding
     * the same reference can read it afterwards.
     */
    public static final Object setCoverFromPublish(AwS253S0300000_31_I1 self) {
        Video video2 = (Video) self.first;
        UrlModel urlModel = new UrlModel();
        ElementRef firstFramePath = (ElementRef) self.second;
        firstFramePath.element = ((VideoPublishEditModel) self.third).creativeModel.publishPreviewModel.firstFramePath;
        Logger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("PublishPreviewManager -> toPreviewData -> coverPath = ")
                .append((String) firstFramePath.element)));
        urlModel.setUrlList(ListUtils.listOf(new String[]{(String) firstFramePath.element}));
        video2.setCover(urlModel);
        return Unit.INSTANCE;
    }

    /**
     * Kind 19 body: builds a draft record in RESTORE mode, reports it through DraftStore, and then
     * passes it to the callback. A null callback is allowed and only skips the notification.
     */
    public static final Object restoreDraft(AwS253S0300000_31_I1 self) {
        ((DraftFileSizeMonitor) self.first).getClass();
        DraftRecord record = ((DraftFileSizeMonitor) self.first).buildRecord((AwemeDraft) self.second, DraftSaveMode.RESTORE, DraftFileSizeMonitor.createOptions());
        ((DraftFileSizeMonitor) self.first).store.getClass();
        DraftStore.report(record);
        DraftCallback callback = (DraftCallback) self.third;
        if (callback != null) {
            callback.onResult(record);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 20 body: does the same as kind 19, but builds the record in SAVE mode.
     */
    public static final Object saveDraft(AwS253S0300000_31_I1 self) {
        ((DraftFileSizeMonitor) self.first).getClass();
        DraftRecord record = ((DraftFileSizeMonitor) self.first).buildRecord((AwemeDraft) self.second, DraftSaveMode.SAVE, DraftFileSizeMonitor.createOptions());
        ((DraftFileSizeMonitor) self.first).store.getClass();
        DraftStore.report(record);
        DraftCallback callback = (DraftCallback) self.third;
        if (callback != null) {
            callback.onResult(record);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 21 body: builds a RESTORE record, but stores it in the monitor's drafts keyed by the
     * draft id instead of reporting it. The callback still receives the record.
     */
    public static final Object restoreDraftCached(AwS253S0300000_31_I1 self) {
        ((DraftFileSizeMonitor) self.first).getClass();
        DraftRecord record = ((DraftFileSizeMonitor) self.first).buildRecord((AwemeDraft) self.second, DraftSaveMode.RESTORE, DraftFileSizeMonitor.createOptions());
        ((DraftFileSizeMonitor) self.first).drafts.put(((AwemeDraft) self.second).getId(), record);
        DraftCallback callback = (DraftCallback) self.third;
        if (callback != null) {
            callback.onResult(record);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 22 body: does the same as kind 21, but in SAVE mode.
     */
    public static final Object saveDraftCached(AwS253S0300000_31_I1 self) {
        ((DraftFileSizeMonitor) self.first).getClass();
        DraftRecord record = ((DraftFileSizeMonitor) self.first).buildRecord((AwemeDraft) self.second, DraftSaveMode.SAVE, DraftFileSizeMonitor.createOptions());
        ((DraftFileSizeMonitor) self.first).drafts.put(((AwemeDraft) self.second).getId(), record);
        DraftCallback callback = (DraftCallback) self.third;
        if (callback != null) {
            callback.onResult(record);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 23 body: calls onFailed with no arguments and returns Unit. The second and third slots
     * are dereferenced first, so either one being null throws before the listener runs.
     */
    public static final Object notifyFailed(AwS253S0300000_31_I1 self) {
        FailureListener listener = (FailureListener) self.first;
        ((AtomicInteger) self.second).get();
        ((AtomicReference) self.third).get();
        listener.onFailed();
        return Unit.INSTANCE;
    }

    /**
     * Kind 24 body: hands the edit model, the current editor state and the lifecycle owner to the
     * shared multi-edit processor and returns the processor's result.
     */
    public static final Object processEditModel(AwS253S0300000_31_I1 self) {
        CoverExtractor.INSTANCE.getClass();
        MultiEditProcessor processor = CoverExtractor.processor;
        VideoPublishEditModel model = (VideoPublishEditModel) self.first;
        // The editor state is read from the ElementRef only at invoke time, so it reflects the
        // latest value assigned to the reference.
        EditorState element = (EditorState) ((ElementRef) self.second).element;
        AppContextHolder.get();
        LifecycleOwner owner = (LifecycleOwner) self.third;
        MultiEditVideoRecordData curMultiEditVideoRecordData;
        Pair playInOutTime;
        Integer start;
        int intValue;
        // The start offset is the play-in time only for a multi-video edit that uses the
        // time-reverse effect and has record data with a non-null in/out pair. For example, a pair
        // of 1200 and 5000 gives 1200, while any other edit gives 0.
        if (((VideoPublishEditModel) self.first).isMultiVideoEdit() && ((VideoPublishEditModel) self.first).isUseTimeReverseEffect()
                && (curMultiEditVideoRecordData = ((VideoPublishEditModel) self.first).getCurMultiEditVideoRecordData()) != null
                && (playInOutTime = curMultiEditVideoRecordData.getPlayInOutTime()) != null
                && (start = (Integer) playInOutTime.first) != null) {
            intValue = start;
        } else {
            intValue = 0;
        }
        return processor.process(model, element, owner, intValue, 3);
    }

    /**
     * Kind 25 body: queues a MergedRunnable on the main handler with a 50 ms delay and returns at
     * once, so the publish work runs later and not within invoke.
     */
    public static final Object postOpenPublish(AwS253S0300000_31_I1 self) {
        ExecutorHolder.mainHandler.postDelayed(50L,
                new MergedRunnable((PublishFlowContext) self.first, (Activity) self.second, (VideoPublishEditModel) self.third, 16));
        return Unit.INSTANCE;
    }

    /**
     * Kind 26 body: the slots hold the intent first and the model second, which is the reverse of
     * kind 27. The model is attached before routing, so the intent handed to the router already
     * carries it, and a log line is written afterwards.
     */
    public static final Object openPublishPage(AwS253S0300000_31_I1 self) {
        EditModelUtils.putEditModel((Intent) self.first, (VideoPublishEditModel) self.second);
        EditRouter.get().openWithContext((Context) self.third, (Intent) self.first);
        Logger.logWithTag(LogConfig.channel, "[DraftRoute] openVideoPublishPage done (veImpl)");
        return Unit.INSTANCE;
    }

    /**
     * Kind 27 body: opens the publish page for a draft, converting it to NLE data first when
     * needed. When audio enhancement applies, the page-opening steps below are not run here; the
     * work is handed to PublishProcessor instead.
     */
    public static final Object convertAndOpenPublish(AwS253S0300000_31_I1 self) {
        boolean empty = TextUtils.isEmpty(((VideoPublishEditModel) self.first).getNleData());
        // An empty draft, or a canvas draft when the recover setting is on, is converted to NLE first.
        boolean convertNle = empty
                || SettingsManager.getInstance().getBoolean(31744, "studio_single_canvas_photo_use_edit_model_recover_draft", true, true)
                && ((VideoPublishEditModel) self.first).isNLECanvas();
        AudioEnhanceParam audioEnhanceParam2 = ((VideoPublishEditModel) self.first).getAudioEnhanceParam();
        // Audio enhancement applies only when an enhance parameter exists, AudioEnhanceChecker
        // accepts it, and either the experiment or the mode is enabled.
        boolean enhanceAudio = audioEnhanceParam2 != null && AudioEnhanceChecker.isEnabled(audioEnhanceParam2)
                && (AudioEnhanceMode.isExperimentEnabled() || AudioEnhanceMode.isEnabled());
        if (convertNle) {
            // The service locator is initialized before the editor session is created, and the
            // session's editor then performs the conversion.
            ServiceLocator.get().initialize();
            EditorSession session = NleEditorFactory.create((VideoPublishEditModel) self.first, null, 4);
            NLEEditor roughCut = session.getEditorHolder().editor;
            if (enhanceAudio) {
                PublishProcessor importer = PublishProcessor.INSTANCE;
                VideoPublishEditModel model = (VideoPublishEditModel) self.first;
                Intent intent = (Intent) self.second;
                Context context = (Context) self.third;
                // The callback receives the context, the intent, the editor, the session and the
                // model, so everything needed to finish the flow travels with it into
                // PublishProcessor.run.
                DraftPublishCallback draftPublishCallback = new DraftPublishCallback(context, intent, roughCut, session, model);
                importer.getClass();
                PublishProcessor.run(draftPublishCallback);
            } else {
                // done is called on the editor before store, so the serialized NLE data written to
                // the model reflects the finished edit. Only when NleDataConfig is enabled are the
                // live model also stored and the change flag cleared.
                roughCut.done();
                ((VideoPublishEditModel) self.first).setNleData(roughCut.store());
                if (NleDataConfig.isEnabled()) {
                    ((VideoPublishEditModel) self.first).setNleModel(roughCut.getModel());
                    ((VideoPublishEditModel) self.first).setNleDataChange(false);
                }
            }
            Logger.logWithTag(LogConfig.channel, "[DraftRoute] converted NLE from editModel");
            // Skipped when enhancement was handed off, so the page is opened at most once per
            // call.
            if (!enhanceAudio) {
                EditModelUtils.putEditModel((Intent) self.second, (VideoPublishEditModel) self.first);
                EditRouter.get().openWithContext((Context) self.third, (Intent) self.second);
                Logger.logWithTag(LogConfig.channel, "[DraftRoute] openVideoPublishPage done (nleImpl)");
            }
        } else {
            // Drafts that need no conversion open directly, with the same intent setup as the
            // converted path.
            EditModelUtils.putEditModel((Intent) self.second, (VideoPublishEditModel) self.first);
            EditRouter.get().openWithContext((Context) self.third, (Intent) self.second);
            Logger.logWithTag(LogConfig.channel, "[DraftRoute] openVideoPublishPage done (nleImpl)");
        }
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object invoke() {
        // Any kind outside 0 to 27 returns null without reading the slots.
        switch (this.kind) {
            case 0:
                return jumpToRecord(this);
            case 1:
                return fetchPromotionInfo(this);
            case 2:
                return copyLogExtraIfPresent(this);
            case 3:
                return copyLogExtraFromPayload(this);
            case 4:
                return copyMediaParams(this);
            case 5:
                return copyLogExtraStrict(this);
            case 6:
                return submitShoot(this);
            case 7:
                return showPublishNotification(this);
            case 8:
                return updateBitmapPair(this);
            case 9:
                return updateBitmapPairAlt(this);
            case 10:
                return launchAsyncRecord(this);
            case 11:
                return launchAsyncRecordAgain(this);
            case 12:
                return showAigcGuide(this);
            case 13:
                return routeAfterShoot(this);
            case 14:
                return collectAwemes(this);
            case 15:
                return copyLogExtraChecked(this);
            case 16:
                return routeAfterAvatar(this);
            case 17:
                return applyAigcInfo(this);
            case 18:
                return setCoverFromPublish(this);
            case 19:
                return restoreDraft(this);
            case 20:
                return saveDraft(this);
            case 21:
                return restoreDraftCached(this);
            case 22:
                return saveDraftCached(this);
            case 23:
                return notifyFailed(this);
            case 24:
                return processEditModel(this);
            case 25:
                return postOpenPublish(this);
            case 26:
                return openPublishPage(this);
            case 27:
                return convertAndOpenPublish(this);
            default:
                return null;
        }
    }

    /**
     * Serves kinds 26 and 27, which both take a context, an intent and an edit model but read
     * their slots in different orders. All other kinds store the model first.
     */
    public AwS253S0300000_31_I1(Context context, Intent intent, VideoPublishEditModel videoPublishEditModel, int i) {
        super(0);
        this.kind = i;
        // Kind 26 stores the intent first; every other kind stores the edit model first.
        if (26 - i != 0) {
            this.first = videoPublishEditModel;
            this.second = intent;
            this.third = context;
            return;
        }
        this.first = intent;
        this.second = videoPublishEditModel;
        this.third = context;
    }

    /**
     * Fills the slots in the order the kind 12 body reads them: the scene host, then the two
     * callbacks.
     */
    public AwS253S0300000_31_I1(SceneHost sceneHost, Function0 function0, Function0 function02, int i) {
        super(0);
        this.kind = i;
        this.first = sceneHost;
        this.second = function0;
        this.third = function02;
    }

    /**
     * Used for kinds 19 to 22. The callback may be null because those bodies check it before
     * calling it.
     */
    public AwS253S0300000_31_I1(DraftFileSizeMonitor monitor, AwemeDraft awemeDraft, DraftCallback callback, int i) {
        super(0);
        this.kind = i;
        this.first = monitor;
        this.second = awemeDraft;
        this.third = callback;
    }

    /**
     * Fills the slots in the order kind 8 reads them: the holder, then the first and second
     * bitmaps.
     */
    public AwS253S0300000_31_I1(BitmapPairHolder holder, Bitmap bitmap, Bitmap bitmap2, int i) {
        super(0);
        this.kind = i;
        this.first = holder;
        this.second = bitmap;
        this.third = bitmap2;
    }

    /**
     * Fills the slots in the order kind 9 reads them: the secondary holder, then the two bitmaps.
     */
    public AwS253S0300000_31_I1(SecondaryBitmapPairHolder holder, Bitmap bitmap, Bitmap bitmap2, int i) {
        super(0);
        this.kind = i;
        this.first = holder;
        this.second = bitmap;
        this.third = bitmap2;
    }

    /**
     * Fills the slots in the order kind 16 reads them: the creative context, the host activity,
     * then the intent.
     */
    public AwS253S0300000_31_I1(CreativeContext creativeContext, HostActivity hostActivity, Intent intent, int i) {
        super(0);
        this.kind = i;
        this.first = creativeContext;
        this.second = hostActivity;
        this.third = intent;
    }

    /**
     * Fills the slots in the order kind 0 reads them: the jump handler, the record context, then
     * the activity.
     */
    public AwS253S0300000_31_I1(RecordJumpHandler recordJumpHandler, EditorProRecordVideoContext recordContext, Activity activity, int i) {
        super(0);
        this.kind = i;
        this.first = recordJumpHandler;
        this.second = recordContext;
        this.third = activity;
    }

    /**
     * Fills the slots in the order kind 6 reads them: the task, the shoot request, then its state.
     */
    public AwS253S0300000_31_I1(FunctionTask task, ShootRequest request, RequestState state, int i) {
        super(0);
        this.kind = i;
        this.first = task;
        this.second = request;
        this.third = state;
    }

    /**
     * Fills the slots in the order kind 23 reads them: the failure listener, the counter, then the
     * reference.
     */
    public AwS253S0300000_31_I1(FailureListener failureListener, AtomicInteger atomicInteger, AtomicReference atomicReference, int i) {
        super(0);
        this.kind = i;
        this.first = failureListener;
        this.second = atomicInteger;
        this.third = atomicReference;
    }

    /**
     * Fills the slots in the order kind 25 reads them: the flow context, the activity, then the
     * edit model.
     */
    public AwS253S0300000_31_I1(PublishFlowContext flowContext, Activity activity, VideoPublishEditModel videoPublishEditModel, int i) {
        super(0);
        this.kind = i;
        this.first = flowContext;
        this.second = activity;
        this.third = videoPublishEditModel;
    }

    /**
     * Fills the slots in the order kind 17 reads them: the canvas data, the creative context, then
     * the creative model.
     */
    public AwS253S0300000_31_I1(CanvasVideoData canvasVideoData, CreativeContext creativeContext, CreativeModel creativeModel, int i) {
        super(0);
        this.kind = i;
        this.first = canvasVideoData;
        this.second = creativeContext;
        this.third = creativeModel;
    }

    /**
     * Used for kind 1. A null aweme or a null publish model is tolerated by that body, but a null
     * service object is not.
     */
    public AwS253S0300000_31_I1(Aweme aweme, CapcutPromotionPopupServiceImpl capcutPromotionPopupServiceImpl, PublishModel publishModel, int i) {
        super(0);
        this.kind = i;
        this.first = aweme;
        this.second = capcutPromotionPopupServiceImpl;
        this.third = publishModel;
    }

    /**
     * Used for kind 18. The ElementRef is shared with the caller, which receives the cover path
     * through it.
     */
    public AwS253S0300000_31_I1(Video video, ElementRef elementRef, VideoPublishEditModel videoPublishEditModel, int i) {
        super(0);
        this.kind = i;
        this.first = video;
        this.second = elementRef;
        this.third = videoPublishEditModel;
    }

    /**
     * Used for kind 7. A null bitmap makes that body try to load the cover from the publish model.
     */
    public AwS253S0300000_31_I1(PublishService publishService, Bitmap bitmap, PublishModel publishModel, int i) {
        super(0);
        this.kind = i;
        this.first = publishService;
        this.second = bitmap;
        this.third = publishModel;
    }

    /**
     * Serves kinds 10 and 11, which make the same launch call.
     */
    public AwS253S0300000_31_I1(AsyncAVService asyncAVService, RecordLauncherCallback launcherCallback, RecordConfig.Builder builder, int i) {
        super(0);
        this.kind = i;
        this.first = asyncAVService;
        this.second = launcherCallback;
        this.third = builder;
    }

    /**
     * Used for kind 13. The short video context may be null, and that leads to the plain open.
     */
    public AwS253S0300000_31_I1(ShortVideoContext shortVideoContext, Activity activity, Intent intent, int i) {
        super(0);
        this.kind = i;
        this.first = shortVideoContext;
        this.second = activity;
        this.third = intent;
    }

    /**
     * Used for kind 24. The ElementRef is dereferenced only when the body runs.
     */
    public AwS253S0300000_31_I1(VideoPublishEditModel videoPublishEditModel, ElementRef elementRef, LifecycleOwner lifecycleOwner, int i) {
        super(0);
        this.kind = i;
        this.first = videoPublishEditModel;
        this.second = elementRef;
        this.third = lifecycleOwner;
    }

    /**
     * Used for kind 14. The resolver is stored second here, whereas the next overload stores it
     * third; the parameter types select the constructor and therefore the slot layout.
     */
    public AwS253S0300000_31_I1(Map map, CardResolver resolver, List list, int i) {
        super(0);
        this.kind = i;
        this.first = map;
        this.second = resolver;
        this.third = list;
    }

    /**
     * Used for kinds 2 to 5 and 15. It stores the source payload first, the target map second and
     * the resolver third.
     */
    public AwS253S0300000_31_I1(Map map, Map map2, CardResolver resolver, int i) {
        super(0);
        this.kind = i;
        this.first = map;
        this.second = map2;
        this.third = resolver;
    }
}
