/*
 * Implements a Kotlin one-argument function whose invoke runs one of eight static bodies, chosen
 * by the id fixed at construction. Each constructor stores four captures in the shared untyped
 * fields first, second, third and text, and the matching body casts them back to the types that
 * constructor took. Ids 0 to 4 report an onboarding outcome, route a pre-request response into the
 * preload manager, turn a Gecko or resource load result into a ResourceRequest or a Throwable for
 * paired callbacks, and track a highlight download before opening the video editor. Ids 5 to 7
 * cache a preload response. Constructor and id must agree, or the casts throw ClassCastException.
 */
package kotlin.jvm.internal;

import app.ui.AwemeResponseState;
import app.ui.AwemeResponseSuccess;
import app.ui.ErrorMapper5;
import app.ui.EventLogger26;
import app.ui.Failure4;
import app.ui.GeckoLoadResult;
import app.ui.HighlightTracker;
import app.ui.HostActivity;
import app.ui.JsonUtils3;
import app.ui.LambdaBase;
import app.ui.MapUtils2;
import app.ui.OnboardingParams;
import app.ui.OnboardingTarget;
import app.ui.PreRequest;
import app.ui.PreloadCache;
import app.ui.PreloadManager3;
import app.ui.ResourceLoader2;
import app.ui.ResourceRequest;
import app.ui.ResourceResult;
import app.ui.ResourceSource4;
import app.ui.UnknownStateException;

import android.os.SystemClock;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.ecommerce.mix.base.InterfacePreloadData;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.AnchorInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighLightExtra;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightCellItem;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.HighlightVideoInfo;
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel;
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

/**
 * Single-argument callbacks for onboarding reporting, preload responses, resource loading
 * and highlight downloads; {@link #id} selects the body, the constructor fixes the captures.
 */
public class HighlightCallbackLambda extends LambdaBase implements Function1 {

    /**
     * Picks the body in invoke. It is final, so one instance always runs the same body.
     */
    public final int id;
    /**
     * Untyped captures whose meaning depends on the constructor. For example, first holds the
     * onboarding target, preload cache, preload manager, view model or success callback.
     */
    public Object first;
    public String text;
    public Object second;
    public Object third;

    /**
     * Used with id 0. reportDidExecute reads the type from text, the params from second and the
     * logger from third.
     */
    public HighlightCallbackLambda(OnboardingTarget host, String type,
                                   OnboardingParams refOrigin, EventLogger26 endpointTarget, int id) {
        super(1);
        this.id = id;
        this.first = host;
        this.text = type;
        this.second = refOrigin;
        this.third = endpointTarget;
    }

    /**
     * Used with ids 5 to 7. The key becomes the cache key, and onSuccess may be null because the
     * bodies check it.
     */
    public HighlightCallbackLambda(PreloadCache localFiles, String key,
                                   Function2 onSuccess, InterfacePreloadData resp, int id) {
        super(1);
        this.id = id;
        this.first = localFiles;
        this.text = key;
        this.second = onSuccess;
        this.third = resp;
    }

    /**
     * Used with id 1. The callback may be null; handleAwemeResponse checks it before invoking it
     * on failure.
     */
    public HighlightCallbackLambda(PreloadManager3 preload, PreRequest handler,
                                   Function1 callback, String successKey, int id) {
        super(1);
        this.id = id;
        this.first = preload;
        this.second = handler;
        this.third = callback;
        this.text = successKey;
    }

    /**
     * Used with id 4. mediaPath goes into text and becomes the media_path route parameter.
     */
    public HighlightCallbackLambda(HighlightsListViewModel viewModel, HighlightCellItem item,
                                   HostActivity activity, String mediaPath, int id) {
        super(1);
        this.id = id;
        this.first = viewModel;
        this.second = item;
        this.third = activity;
        this.text = mediaPath;
    }

    /**
     * Used with ids 2 and 3. onSuccess receives the built ResourceRequest, and onError receives a
     * Throwable plus Boolean.FALSE.
     */
    public HighlightCallbackLambda(Function1 onSuccess, String uri,
                                   Function2 onError, ResourceLoader2 loader, int id) {
        super(1);
        this.id = id;
        this.first = onSuccess;
        this.text = uri;
        this.second = onError;
        this.third = loader;
    }

    @Override
    public final Object invoke(Object p0) {
        // An id outside 0 to 7 returns null instead of Unit.INSTANCE.
        switch (id) {
            case 0: return reportDidExecute(this, p0);
            case 1: return handleAwemeResponse(this, p0);
            case 2: return handleGeckoResult(this, p0);
            case 3: return handleResourceResult(this, p0);
            case 4: return handleHighlightDownload(this, p0);
            case 5: return cachePreloadA(this, p0);
            case 6: return cachePreloadB(this, p0);
            case 7: return cachePreloadC(this, p0);
            default: return null;
        }
    }

    /** Logs whether the onboarding animation ran, with its type and optional biz key. */
    public static final Object reportDidExecute(HighlightCallbackLambda self, Object p0) {
        // p0 must be a non-null Boolean; unboxing null throws NullPointerException.
        boolean didExecute = (Boolean) p0;
        String type = self.text;
        String bizKey = ((OnboardingParams) self.second).bizKey;
        Boolean didExecuteBoxed = didExecute;
        // Starts with two entries: did_execute and type.
        Map params = MapUtils2.mapOf(new Pair[]{
                new Pair<>("did_execute", didExecuteBoxed),
                new Pair<>("type", type)});
        // biz_key is added only when the key is non-null and passes the b0 check, so the map holds
        // two or three entries.
        if (bizKey != null && !b0.LJJJJIZL(bizKey)) {
            params.put("biz_key", bizKey);
        }
        // Success logs code 1 with "success"; failure logs code 0 with the unfinished-animation
        // message, using the same params.
        if (didExecute) {
            ((EventLogger26) self.third).log(1, "success", params);
        } else {
            ((EventLogger26) self.third).log(0, "Onboarding animation did not finish", params);
        }
        return Unit.INSTANCE;
    }

    /** Forwards a successful pre-request, or reports the mapped failure to the callback and monitor. */
    public static final Object handleAwemeResponse(HighlightCallbackLambda self, Object p0) {
        AwemeResponseState resp = (AwemeResponseState) p0;
        // Three cases. Success forwards the data with the callback and the key in text. Failure
        // notifies the callback and the monitor. Any other state throws UnknownStateException.
        if (resp instanceof AwemeResponseSuccess) {
            ((PreloadManager3) self.first).handlePreRequestSuccess(
                    (PreRequest) self.second,
                    ((AwemeResponseSuccess) resp).data,
                    (Function1) self.third,
                    self.text);
        } else if (resp instanceof Failure4) {
            Function1 callback = (Function1) self.third;
            if (callback != null) {
                // The callback is told before the monitor, and ErrorMapper5.map is called once for
                // each of them. The monitor gets null as its third argument.
                callback.invoke(ErrorMapper5.map((Failure4) resp));
            }
            ((PreloadManager3) self.first).monitorLoadResultFail(
                    (PreRequest) self.second,
                    ErrorMapper5.map((Failure4) resp),
                    null,
                    self.text);
        } else {
            throw new UnknownStateException();
        }
        return Unit.INSTANCE;
    }

    /** Hands a loaded Gecko file to the success callback, or its error message to the error callback. */
    public static final Object handleGeckoResult(HighlightCallbackLambda self, Object p0) {
        GeckoLoadResult result = (GeckoLoadResult) p0;
        String path = result.getFilePath();
        // Both the success flag and a non-null path are required. A successful result with a null
        // path takes the error branch.
        if (result.isSuccess() && path != null) {
            Function1 success = (Function1) self.first;
            // UriProtector.parse runs only when the bundle meta has no local path; its return
            // value is not kept.
            if (result.bundle.meta.getLocalPath() == null) {
                UriProtector.parse(self.text);
            }
            ResourceRequest request = new ResourceRequest();
            request.path = path;
            // Intrinsics.areEqual tolerates null. Channel "assets" maps to ASSET, and any other
            // channel, including null, maps to DISK: for example, "remote" gives DISK.
            request.source = Intrinsics.areEqual(result.channel, "assets")
                    ? ResourceSource4.ASSET
                    : ResourceSource4.DISK;
            String src = result.channel;
            // The raw channel string is also passed to ResourceLoader2.setSource after the enum is
            // chosen.
            ResourceLoader2.setSource(request, src);
            success.invoke(request);
        } else {
            Function2 onError = (Function2) self.second;
            String msg = result.failure.getErrorMessage();
            Throwable err = new Throwable(msg);
            // Only the error message survives into the new Throwable; the failure's own type and
            // stack are not passed on.
            onError.invoke(err, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /** Hands a loaded resource to the success callback, or its error to the error callback. */
    public static final Object handleResourceResult(HighlightCallbackLambda self, Object p0) {
        ResourceResult resource = (ResourceResult) p0;
        String path = resource.getLocalPath();
        // Mirrors handleGeckoResult, but the success flag is a field and UriProtector.parse is
        // called every time.
        if (resource.success && path != null) {
            Function1 success = (Function1) self.first;
            UriProtector.parse(self.text);
            ResourceRequest request = new ResourceRequest();
            request.path = path;
            // Here "builtin" is the channel that selects ASSET; everything else selects DISK.
            request.source = Intrinsics.areEqual(resource.channel, "builtin")
                    ? ResourceSource4.ASSET
                    : ResourceSource4.DISK;
            String src = resource.channel;
            ResourceLoader2.setSource(request, src);
            success.invoke(request);
        } else {
            Function2 onError = (Function2) self.second;
            // The message is resource.error.toString(), so a null error throws
            // NullPointerException instead of reaching onError.
            String msg = resource.error.toString();
            Throwable err = new Throwable(msg);
            onError.invoke(err, Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Tracks the highlight download; when granted, opens the video editor with the downloaded
     * media, the highlight parameters and its anchor.
     */
    public static final Object handleHighlightDownload(HighlightCallbackLambda self, Object p0) {
        // p0 must be a non-null Boolean, as unboxing null throws.
        boolean granted = (Boolean) p0;
        long now = System.currentTimeMillis();
        HighlightsListViewModel viewModel = (HighlightsListViewModel) self.first;
        // Elapsed milliseconds since the view model started loading. With loadStartTime 1000 and
        // now 3500 it is 2500, and that value goes to both the tracker and the report.
        long duration = now - viewModel.loadStartTime;
        String fallbackText = "";
        if (granted) {
            // Success and failure set the state from string table entries 287 and 288.
            viewModel.setState(StringTable.get(287));
            HighlightCellItem hci = (HighlightCellItem) self.second;
            HighlightVideoInfo hvi = hci.videoInfo;
            // Length falls back to 0 when either the video info or its length is null.
            Long boxedLength = hvi == null ? null : hvi.length;
            long length = boxedLength == null ? 0 : boxedLength;
            HighlightVideoInfo hvi2 = hci.videoInfo;
            // fragmentId falls back to "" when either the video info or its fragment id is null.
            String fragmentId = hvi2 == null ? "" : hvi2.fragmentId;
            if (fragmentId == null) {
                fragmentId = "";
            }
            // Tracked as "finish_loading" here and as "others" in the failure branch, with
            // otherwise identical arguments.
            HighlightTracker.trackLoading(
                    length,
                    duration,
                    viewModel.roomId,
                    viewModel.sourceId,
                    fragmentId,
                    "finish_loading",
                    hci.daInfo,
                    viewModel.isEcom
            );
            HostActivity activity = (HostActivity) self.third;
            String roomId = viewModel.roomId;
            String mediaPath = self.text;
            // A LinkedHashMap keeps insertion order: video_fragment_id if present, room_id,
            // is_ecom, optional title and toast, then landing_to_record.
            HashMap parameters = new LinkedHashMap<>();
            HighlightVideoInfo videoInfo = hci.videoInfo;
            if (videoInfo != null) {
                String videoFragmentId = videoInfo.fragmentId;
                if (videoFragmentId != null) {
                    parameters.put("video_fragment_id", videoFragmentId);
                }
            }
            parameters.put("room_id", roomId);
            Boolean yes = Boolean.TRUE;
            parameters.put("is_ecom", yes);
            HighLightExtra highLightExtra = hci.highLightExtra;
            if (highLightExtra != null) {
                String suggestVideoTitle = highLightExtra.suggestVideoTitle;
                if (suggestVideoTitle != null) {
                    parameters.put("suggest_video_title", suggestVideoTitle);
                }
            }
            HighLightExtra toastExtra = hci.highLightExtra;
            if (toastExtra != null) {
                String suggestVideoToast = toastExtra.suggestVideoToast;
                if (suggestVideoToast != null) {
                    parameters.put("suggest_video_toast", suggestVideoToast);
                }
            }
            parameters.put("landing_to_record", yes);
            // Nests the parameters under a single key; the whole map is serialized to JSON for the
            // route.
            HashMap initialModel = new LinkedHashMap<>();
            initialModel.put("high_light_video_parameters_model", parameters);
            // Holds zero or one anchor, added only when both highLightExtra and anchorInfo are
            // non-null.
            ArrayList anchors = new ArrayList<>();
            HighLightExtra anchorExtra = hci.highLightExtra;
            if (anchorExtra != null) {
                AnchorInfo anchorInfo = anchorExtra.anchorInfo;
                if (anchorInfo != null) {
                    Integer type = anchorInfo.type;
                    // A null type becomes 0. A null keyword, url, language or content becomes "".
                    int anchorType = type != null ? type.intValue() : 0;
                    String keyword = anchorInfo.keyword;
                    String anchorKeyword = keyword == null ? "" : keyword;
                    String url = anchorInfo.url;
                    String anchorUrl = url == null ? "" : url;
                    String language = anchorInfo.language;
                    String anchorLanguage = language == null ? "" : language;
                    String content = anchorInfo.content;
                    String anchorContent = content != null ? content : fallbackText;
                    // iconUrl, extra, subtype and canDelete are passed through unchanged and may
                    // be null.
                    String iconUrl = anchorInfo.iconUrl;
                    String extra = anchorInfo.extra;
                    String subtype = anchorInfo.subtype;
                    Boolean canDelete = anchorInfo.canDelete;
                    // The anchor is stamped with SystemClock.elapsedRealtime at build time.
                    anchors.add(new CreateAnchorInfo(anchorType, anchorKeyword, anchorUrl, anchorLanguage,
                            anchorContent, iconUrl, Long.valueOf(SystemClock.elapsedRealtime()), extra, "", "",
                            subtype, canDelete, true, null, null, false, null));
                }
            }
            // Builds the edit route on the host activity. It is opened before download_success is
            // reported.
            SmartRoute route = SmartRouter.buildRoute(activity, "//openVideoEdit");
            route.withParam("media_path", mediaPath);
            route.withParam("shoot_way", "livesdk_tiktokec_shop_highlight");
            route.withParam("anchors", JsonUtils3.toJson(anchors));
            route.withParam("creative_initial_model", JsonUtils3.toJson(initialModel));
            route.open();
            HighlightsListViewModel.report$default((HighlightsListViewModel) self.first,
                    "download_success", duration, null, 12);
        } else {
            // Failure branch: tracks "others", reports download_fail with its reason string and
            // never opens the editor.
            viewModel.setState(StringTable.get(288));
            HighlightCellItem hci = (HighlightCellItem) self.second;
            HighlightVideoInfo hvi = hci.videoInfo;
            Long boxedLength = hvi == null ? null : hvi.length;
            long length = boxedLength == null ? 0 : boxedLength;
            HighlightVideoInfo hvi2 = hci.videoInfo;
            String fragmentId = hvi2 == null ? "" : hvi2.fragmentId;
            if (fragmentId == null) {
                fragmentId = "";
            }
            HighlightTracker.trackLoading(
                    length,
                    duration,
                    viewModel.roomId,
                    viewModel.sourceId,
                    fragmentId,
                    "others",
                    hci.daInfo,
                    viewModel.isEcom
            );
            HighlightsListViewModel.report$default((HighlightsListViewModel) self.first,
                    "download_fail", duration, "granted is false.", 4);
        }
        return Unit.INSTANCE;
    }

    /** Caches a non-null preload response under the captured key and notifies the listener. */
    public static final Object cachePreloadA(HighlightCallbackLambda self, Object p0) {
        // A null response does nothing: it is not cached and the listener is not called.
        if (p0 != null) {
            ((Map) ((PreloadCache) self.first).cache).put(self.text, p0);
            Function2 onSuccess = (Function2) self.second;
            if (onSuccess != null) {
                // The listener gets the path of the captured preload data together with the cached
                // value.
                onSuccess.invoke(((InterfacePreloadData) self.third).path, p0);
            }
        }
        return Unit.INSTANCE;
    }

    /** Same as {@link #cachePreloadA}, for a separate call site. */
    public static final Object cachePreloadB(HighlightCallbackLambda self, Object p0) {
        // Identical body to cachePreloadA, including the null guard and the optional listener.
        if (p0 != null) {
            ((Map) ((PreloadCache) self.first).cache).put(self.text, p0);
            Function2 onSuccess = (Function2) self.second;
            if (onSuccess != null) {
                onSuccess.invoke(((InterfacePreloadData) self.third).path, p0);
            }
        }
        return Unit.INSTANCE;
    }

    /** Same as {@link #cachePreloadA}, for a separate call site. */
    public static final Object cachePreloadC(HighlightCallbackLambda self, Object p0) {
        // Identical body to cachePreloadA, including the null guard and the optional listener.
        if (p0 != null) {
            ((Map) ((PreloadCache) self.first).cache).put(self.text, p0);
            Function2 onSuccess = (Function2) self.second;
            if (onSuccess != null) {
                onSuccess.invoke(((InterfacePreloadData) self.third).path, p0);
            }
        }
        return Unit.INSTANCE;
    }
}
