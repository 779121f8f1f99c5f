/*
 * Builds, for one incoming string value, the flow that fetches AI template data. When
 * AutoCutNleFlag is on, it turns the download context's media items into MetaExt entries,
 * serializes the optional extra supplier's result to JSON, and returns the SmartMovieApi.request
 * flow for a SmartMovieRequest tagged for logging. Otherwise it returns a flow built from
 * AiTemplateFallbackFunction. AiTemplateHandler passes it to FlowUtils.transformFlow over its
 * template download flow, and create stores each value before invokeSuspend reads it.
 */
package app.ui;

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt;
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.mixediting.resource.utils.downloader.AITemplateAssetDownloader$downloadData$2", f = "AITemplateAssetDownloader.kt", l = {}, m = "invokeSuspend")
public final class AiTemplateDownloadDataFunction extends SuspendBlock implements Function2 {
    // Keeps the handler and asset id for every copy made by create; the arity 2 passed up matches
    // invoke's two arguments.
    public AiTemplateDownloadDataFunction(final AiTemplateHandler handler, final String s, final SuspendContinuation<? super AiTemplateDownloadDataFunction> continuation) {
        this.handler = handler;
        this.assetId = s;
        super(2, (SuspendContinuation) continuation);
    }

    // Set by create and read back in invokeSuspend as a String, which is passed as s to both the
    // request and the fallback function.
    public Object value;
    public final AiTemplateHandler handler;
    public final String assetId;

    @Override
    public final SuspendContinuation<Unit> create(final Object value, final SuspendContinuation<?> continuation) {
        // Each call gets a fresh instance, so separate invocations never share the value field.
        final AiTemplateDownloadDataFunction aiTemplateDownloadDataFunction = new AiTemplateDownloadDataFunction(this.handler, this.assetId, (SuspendContinuation) continuation);
        aiTemplateDownloadDataFunction.value = value;
        return (SuspendContinuation<Unit>) (SuspendContinuation) aiTemplateDownloadDataFunction;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // Resumes the new instance with Unit; the flow it builds is the return value.
        return ((AiTemplateDownloadDataFunction) this.create(coroutineScope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        TraceLogger.beginSection("AITemplateAssetDownloader@2497.downloadData$2");
        CoroutineIntrinsics.suspendedMarker();
        // Rethrows if the resume value carries a failure, before anything is built.
        ResultUtils.throwOnFailure(o);
        final String s = (String) this.value;
        final AiTemplateHandler handler = this.handler;
        final String assetId = this.assetId;
        Object o2;
        if (AutoCutNleFlag.isEnabled()) {
            final ArrayList<MetaExt> c = new ArrayList<MetaExt>();
            final Iterable<AutoCutMediaModel> invoke = handler.downloadContext.mediaItems.invoke();
            // Capacity comes from sizeOrDefault on the media items, with 10 as its default.
            final ArrayList<MetaExt> collection = new ArrayList<MetaExt>(CollectionUtils.sizeOrDefault(invoke, 10));
            final Iterator<AutoCutMediaModel> iterator = invoke.iterator();
            while (iterator.hasNext()) {
                final AutoCutMediaModel autoCutMediaModel = iterator.next();
                // Starts from constructor defaults; only path, width, height, video flag and
                // duration are overwritten below.
                final MetaExt e = new MetaExt(0, null, null, null, null, 0, 0L, 0L, 0, false, 0L, false, 4095, null);
                // Use the local file when it exists, otherwise fall back to the content URI
                String path;
                if (LocalFiles.exists(autoCutMediaModel.filePath)) {
                    path = autoCutMediaModel.filePath;
                }
                else {
                    String fileUriPath;
                    // A null URI yields an empty path, so in this branch setPath never receives
                    // null; a missing local file with no URI ends up with an empty path.
                    if ((fileUriPath = autoCutMediaModel.fileUriPath) == null) {
                        fileUriPath = "";
                    }
                    path = fileUriPath;
                }
                e.setPath(path);
                e.setWidth(autoCutMediaModel.width);
                e.setHeight(autoCutMediaModel.height);
                e.setVideo(autoCutMediaModel.isVideoType);
                e.setDuration(autoCutMediaModel.duration);
                collection.add(e);
            }
            c.addAll(collection);
            // This list stays empty and is passed to the request beside the media list c.
            final ArrayList<Object> list = new ArrayList<Object>();
            final Function0 extraSupplier = handler.downloadContext.extraSupplier;
            Object invoke2;
            // Without an extra supplier, toJson receives null, and a null JSON result becomes an
            // empty string, so the request always gets a non-null string.
            if (extraSupplier != null) {
                invoke2 = extraSupplier.invoke();
            }
            else {
                invoke2 = null;
            }
            String json;
            if ((json = JsonHelper.toJson(invoke2)) == null) {
                json = "";
            }
            // The asset id, media list, empty list, JSON and s go into the request together with
            // the fixed flags and mask given here.
            final SmartMovieRequest smartMovieRequest = new SmartMovieRequest(null, assetId, null, c, list, json, true, false, s, false, 101252);
            final HashMap<String, String> languageTag = new HashMap<String, String>();
            // Logging tags: the template type comes from ALGORITHM_TEMPLATE, the music log id and
            // template URL are placeholders, and the group id is empty.
            languageTag.put("source", "source_auto_cut");
            languageTag.put("autocut_template_type", String.valueOf(TemplateType.ALGORITHM_TEMPLATE.getValue()));
            languageTag.put("autocut_music_log_id", "not_set");
            languageTag.put("autocut_log_template_url", "not_set");
            languageTag.put("autocut_log_template_url", "not_set");
            languageTag.put("autocut_template_group_id", "");
            languageTag.put("panel_key", "editing_assets");
            smartMovieRequest.languageTag = languageTag;
            // The request flow is returned wrapped in two FlowBridge layers rather than collected
            // here.
            o2 = new FlowBridge(new FlowBridge(SmartMovieApi.request(smartMovieRequest), 46), 47);
        }
        else {
            // Without the flag, the fallback function receives the download context, asset id and
            // s, and is turned into a flow.
            o2 = FlowUtils.flow(new AiTemplateFallbackFunction(handler.downloadContext, assetId, s, null));
        }
        TraceLogger.endSection("AITemplateAssetDownloader@2497.downloadData$2");
        return o2;
    }
}
