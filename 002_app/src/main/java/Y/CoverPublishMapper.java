/*
 * Implements one Mapper whose behaviour is chosen by the integer kind given at construction, with
 * captured holding the single object that kind needs: a callback, an edit context, a scene, a list
 * or a download context. apply hands the input to one static helper per kind and returns null for
 * an unknown kind. Most helpers turn a cover Bitmap into a cropped, effect-applied and text-merged
 * cover, or turn download and draft-music permission responses into results or failures. Kind 9
 * builds a reactive chain that creates a kind-7 instance of this class to wrap its errors, so both
 * kinds share the same DownloadResult3.
 */
package Y;

import app.ui.ApiCall;
import app.ui.CoverEditContext;
import app.ui.DownloadContext2;
import app.ui.DownloadFailure;
import app.ui.DownloadResult3;
import app.ui.DraftMusicContext;
import app.ui.EditModelUtils;
import app.ui.EditRootScene;
import app.ui.JsonParser6;
import app.ui.ListUtils3;
import app.ui.Mapper;
import app.ui.Observable2;
import app.ui.PermissionCheckReporter;
import app.ui.SchedulerProvider;
import app.ui.StringBuilderUtils;
import app.ui.ValueSource2;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;
import com.ss.android.ugc.aweme.editSticker.model.EffectTextModel;
import com.ss.android.ugc.aweme.shortvideo.edit.DraftMusicPermissionCheckApi;
import com.ss.android.ugc.aweme.shortvideo.edit.DraftMusicPermissionCheckResponse;
import com.ss.android.ugc.aweme.shortvideo.edit.DraftMusicPermissionCheckResultBean;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public class CoverPublishMapper implements Mapper {
    /**
     * Fixed for the object's life and selects the helper in apply; captured is not final and may
     * be reassigned.
     */
    public final int kind;
    /**
     * Must be of the exact type the chosen kind casts to, otherwise apply throws
     * ClassCastException.
     */
    public Object captured;
    
    public CoverPublishMapper(Object captured, int i) {
        this.kind = i;
        this.captured = captured;
    }
    
    @Override
    public final Object apply(final Object o) {
        // Case order has no effect; the default branch yields null for any kind outside 0 to 9.
        switch (this.kind) {
            case 9: {
                return parseDownloadResult(this, o);
            }
            case 8: {
                return wrapMatcherView(this, o);
            }
            case 7: {
                return toDownloadFailure(this, o);
            }
            case 6: {
                return applyCoverTextFromScene(this, o);
            }
            case 5: {
                return cropAndMergeCover(this, o);
            }
            case 4: {
                return pairWithList(this, o);
            }
            case 3: {
                return checkDraftMusicPermissions(this, o);
            }
            case 2: {
                return applyCoverText(this, o);
            }
            case 1: {
                return cropAndApplyEffect(this, o);
            }
            default: {
                return null;
            }
            case 0: {
                return invokeCallback(this, o);
            }
        }
    }
    
    // 0 — call the wrapped Function1 callback with source value
    public static final Object invokeCallback(CoverPublishMapper m, Object src) {
        // Whatever the callback returns, including null, becomes the mapped value, and any
        // exception it throws propagates.
        return ((Function1) m.captured).invoke(src);
    }

    // 1 — crop to video aspect ratio and merge cover text + optional legacy effect
    public static final Object cropAndApplyEffect(CoverPublishMapper m, Object src) {
        Bitmap original = (Bitmap) src;
        CoverEditContext editCtx = (CoverEditContext) m.captured;
        int width = original.getWidth();
        int height = original.getHeight();

        // A zero bitmap width or zero video width leaves nothing sensible to crop and would divide
        // by zero below, so the input is returned unchanged.
        if (width == 0) return original;
        if (editCtx.getEditModel().videoWidth() == 0) return original;
        // Keeps the full bitmap width and picks the height matching the video aspect ratio; for a
        // 1080-wide bitmap and a 720x1280 video, 1080*1280/720 = 1920, with integer division
        // truncating any remainder.
        int cropHeight = width * editCtx.getEditModel().videoHeight() / editCtx.getEditModel().videoWidth();
        // Centres the crop vertically; for a 2400-high bitmap and cropHeight 1920, cropY =
        // (2400-1920)/2 = 240, so rows 240 to 2159 are kept.
        int cropY = (int) ((original.getHeight() - cropHeight) / 2.0f);
        // Falls back to the uncropped bitmap when the centred window would extend past the bottom
        // edge.
        if (cropY + cropHeight > height) return original;
        Bitmap cropped = Bitmap.createBitmap(original, 0, cropY, width, cropHeight);
        CoverPublishModel coverModel = editCtx.getEditModel().getCoverPublishModel();
        // Without a cover model or text model the cropped bitmap is still returned, so cropping
        // happens even when no text is merged.
        if (coverModel == null) return cropped;
        EffectTextModel textModel = coverModel.getEffectTextModel();
        if (textModel == null) return cropped;
        // Text is merged onto the effected image rather than the raw crop, and the effect is
        // applied only when EditModelUtils allows it for this edit model.
        Bitmap effectBitmap = EditModelUtils.shouldApplyEffect(editCtx.getEditModel()) ? editCtx.applyLegacyEffect(cropped) : cropped;
        Bitmap merged = textModel.mergeCoverText(effectBitmap);
        // A null merge falls back to the plain crop, so any effect already applied is discarded as
        // well.
        if (merged == null) return cropped;
        return merged;
    }

    // 2 — merge cover text directly onto bitmap from CoverEditContext
    public static final Object applyCoverText(CoverPublishMapper m, Object src) {
        // Unlike kind 1, no crop or effect is applied; any missing model or a null merge returns
        // the input bitmap unchanged.
        Bitmap source = (Bitmap) src;
        CoverEditContext editCtx = (CoverEditContext) m.captured;
        CoverPublishModel coverModel = editCtx.getEditModel().getCoverPublishModel();
        if (coverModel == null) return source;
        EffectTextModel textModel = coverModel.getEffectTextModel();
        if (textModel == null) return source;
        Bitmap result = textModel.mergeCoverText(source);
        if (result == null) return source;
        return result;
    }

    // 3 — check draft music permissions from API response, report each entity
    public static final Object checkDraftMusicPermissions(CoverPublishMapper m, Object src) {
        DraftMusicPermissionCheckResponse response = (DraftMusicPermissionCheckResponse) src;
        DraftMusicContext ctx = (DraftMusicContext) m.captured;
        List<DraftMusicPermissionCheckResultBean> resultList = response.result;

        // An absent or empty result list counts as allowed: only the first requested entity is
        // reported, with status 1 and an empty reason, and only if it and its id are non-null;
        // true is returned either way.
        if (resultList == null || resultList.isEmpty()) {
            List<DraftMusicPermissionCheckApi.PermissionCheckEntity> entities = ctx.entities;
            if (entities != null) {
                DraftMusicPermissionCheckApi.PermissionCheckEntity first = ListUtils3.first(entities);
                if (first != null) {
                    String entityId = first.getId();
                    if (entityId != null) {
                        PermissionCheckReporter.report(1, "", entityId);
                    }
                }
            }
            return true;
        }

        // Every bean is reported, status 1 when allowCurrent is set and 2 otherwise; the loop does
        // not stop at a denial, and a single denial makes the returned Boolean false.
        boolean allAllowed = true;
        for (DraftMusicPermissionCheckResultBean bean : resultList) {
            if (bean.allowCurrent) {
                PermissionCheckReporter.report(1, bean.reason, bean.id);
            } else {
                PermissionCheckReporter.report(2, bean.reason, bean.id);
                allAllowed = false;
            }
        }
        return allAllowed;
    }

    // 4 — pair the stored list with the incoming value
    public static final Object pairWithList(CoverPublishMapper m, Object src) {
        List list = (List) m.captured;
        // The captured list is the first element of the pair and the incoming value the second.
        return new Pair<>(list, src);
    }

    // 5 — crop to video aspect ratio and merge cover text (variant applying the scene's effect)
    public static final Object cropAndMergeCover(CoverPublishMapper m, Object src) {
        // Follows the same crop, effect and merge rules as kind 1, so its worked numbers apply
        // here; the edit model comes from the scene's editModel field and the effect from the
        // scene's applyEffect.
        Bitmap original = (Bitmap) src;
        EditRootScene scene = (EditRootScene) m.captured;
        int width = original.getWidth();
        int height = original.getHeight();

        if (width == 0) return original;
        VideoPublishEditModelKt editModel = scene.editModel;
        if (editModel.videoWidth() == 0) return original;

        int cropHeight = width * scene.editModel.videoHeight() / scene.editModel.videoWidth();
        int cropY = (int) ((original.getHeight() - cropHeight) / 2.0f);
        if (cropY + cropHeight > height) return original;

        Bitmap cropped = Bitmap.createBitmap(original, 0, cropY, width, cropHeight);
        CoverPublishModel coverModel = scene.editModel.getCoverPublishModel();
        if (coverModel == null) return cropped;

        EffectTextModel textModel = coverModel.getEffectTextModel();
        if (textModel == null) return cropped;

        Bitmap effectBitmap = EditModelUtils.shouldApplyEffect(scene.editModel) ? scene.applyEffect(cropped) : cropped;
        Bitmap merged = textModel.mergeCoverText(effectBitmap);
        if (merged == null) return cropped;
        return merged;
    }

    // 6 — merge cover text from EditRootScene using cover publish model
    public static final Object applyCoverTextFromScene(CoverPublishMapper m, Object src) {
        // Mirrors kind 2 with the scene's edit model: every missing model or null merge returns
        // the input bitmap.
        Bitmap source = (Bitmap) src;
        EditRootScene scene = (EditRootScene) m.captured;
        CoverPublishModel coverModel = scene.editModel.getCoverPublishModel();
        if (coverModel == null) return source;
        EffectTextModel textModel = coverModel.getEffectTextModel();
        if (textModel == null) return source;
        Bitmap result = textModel.mergeCoverText(source);
        if (result == null) return source;
        return result;
    }

    // 7 — wrap a download error into a DownloadFailure
    public static final Object toDownloadFailure(CoverPublishMapper m, Object src) {
        DownloadResult3 result = (DownloadResult3) m.captured;
        // The failure keeps the captured download result and a message made of "download fail: "
        // followed by the error's string form, such as "download fail: java.io.IOException:
        // timeout".
        return new DownloadFailure(result, StringBuilderUtils.toText(StringBuilderUtils.obtain().append("download fail: ").append(src)));
    }

    // 8 — emit the debug matcher view of the DownloadContext
    public static final Object wrapMatcherView(CoverPublishMapper m, Object src) {
        DownloadContext2 ctx = (DownloadContext2) m.captured;
        // The incoming value is ignored; the result is an Observable2 built from the context's
        // debugMatcherView.
        return Observable2.fromValue(ctx.debugMatcherView);
    }

    // 9 — parse JSON body, handle empty case, then chain DownloadResultMapper and error mapper
    public static final Object parseDownloadResult(CoverPublishMapper m, Object src) {
        DownloadResult3 result = (DownloadResult3) src;
        DownloadContext2 ctx = (DownloadContext2) m.captured;
        String rawJson = result.body;
        String parsed = JsonParser6.parse(rawJson);
        // The parsed form of the body is preferred, and the raw body is used whenever parsing
        // returns null.
        String jsonBody = parsed != null ? parsed : result.body;

        // An empty body becomes an immediate failure labelled "empty json"; otherwise the body is
        // wrapped as a source, subscribed on the provider's scheduler, flat-mapped through a
        // kind-2 DownloadResultMapper sharing ctx and result, and any error is turned by a kind-7
        // mapper into a DownloadFailure carrying this result. Both branches end in toObservable
        // for the caller.
        return (jsonBody.length() == 0 ? ApiCall.failed(new DownloadFailure(result, "empty json"))
                : ApiCall.fromSource(new ValueSource2<>(jsonBody)).subscribeOn(SchedulerProvider.get())
                .flatMap(new DownloadResultMapper(ctx, result, 2))
                .mapError(new CoverPublishMapper(result, 7))).toObservable();
    }
}
