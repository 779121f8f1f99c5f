/*
 * Claims assets whose mixed-editing material type is AUTO_PICK_TEMPLATE and downloads them
 * asynchronously. downloadData rejects an asset without an NLE summary through the callback.
 * Otherwise it combines a flow built from that summary with a music flow that runs on IO, and
 * routes it through DraftPolicy.guard with a flow built from the asset pair. The result is
 * collected with a 10-second timeout on the IO dispatcher, errors are caught, and the whole chain
 * is launched in the owner's lifecycle scope. The same callback is passed into the combine,
 * collect and catch stages, so results and failures reach the caller from there rather than as a
 * return value.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.nle.editor_jni.NLETemplateModel;
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.BusinessExtra;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

import kotlinx.coroutines.flow.b;

public final class AutoPickTemplateDownloader implements AssetHandler {

    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final DownloadContext editorHost;
    public final Function0<VideoPublishEditModel> editModelProvider;

    public AutoPickTemplateDownloader(
            Context context,
            LifecycleOwner lifecycleOwner,
            DownloadContext editorHost,
            Function0<? extends VideoPublishEditModel> editModelProvider
    ) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.editorHost = editorHost;
        this.editModelProvider = (Function0<VideoPublishEditModel>) editModelProvider;
    }

    /**
     * Builds "nleTemplate(<store summary>,<short draft summary>)" for logging. Any Throwable from
     * store(), saveToDraft or the formatters is caught and rendered instead, e.g.
     * IllegalStateException("x") gives "nleTemplate(summaryError=IllegalStateException:x)".
     */
    public static String describeTemplate(NLETemplateModel model) {
        Object result;
        try {
            result = "nleTemplate(" + NleSummaryFormatter.format(model.store()) + ','
                    + NleSummaryFormatter.formatShort(NLETemplateModel.saveToDraft(model), 6) + ')';
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            // A ResultFailure wrapper marks the failure, so exceptionOrNull_impl below can tell it
            // apart from the success string.
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        Throwable error = ResultCompat.exceptionOrNull_impl(result);
        // On success, result holds the String built in the try block, so the cast holds.
        return (String) (error != null
                ? "nleTemplate(summaryError=" + error.getClass().getSimpleName() + ':' + error.getMessage() + ')'
                : result);
    }

    @Override
    public final boolean shouldCancel(Object holder) {
        // This handler never asks for an in-flight download to be cancelled.
        return false;
    }

    @Override
    public final boolean accepts(Object item) {
        // The item must be an AssetHolder; any other type throws ClassCastException here.
        AssetHolder holder = (AssetHolder) item;
        return MixEditingMaterialUtils.getMaterialType(holder.asset) == MixEditingMaterialType.AUTO_PICK_TEMPLATE;
    }

    @Override
    public final void downloadData(Object item, boolean highPriority, Callback callback) {
        AssetHolder holder = (AssetHolder) item;
        Asset asset = holder.asset;
        String assetId = asset.getAsset_id();
        String musicId = asset.getBusiness_extra().getMusic_id();
        // A missing music id becomes "", so the log lines and the music flow always receive a
        // non-null id.
        if (musicId == null) {
            musicId = "";
        }
        Logger.i(MixEditingLogTag.DOWNLOAD, "AutoPickTemplateAssetDownloader -> downloadData ENTRY assetId=" + assetId + ", musicId=" + musicId + ", highPriority=" + highPriority);

        BusinessExtra businessExtra = asset.getBusiness_extra();
        String nleSummary;
        // A missing business extra, a null summary, or one that b0.LJJJJIZL flags all collapse to
        // null, which the next check reports as an error.
        if (businessExtra == null || (nleSummary = businessExtra.getNle_summary()) == null || b0.LJJJJIZL(nleSummary)) {
            nleSummary = null;
        }
        boolean hasNleSummary = nleSummary != null;
        Logger.i(MixEditingLogTag.DOWNLOAD, "AutoPickTemplateAssetDownloader -> downloadData: assetId=" + assetId + ", musicId=" + musicId + ", hasNleSummary=" + hasNleSummary);

        if (nleSummary == null) {
            Logger.e(MixEditingLogTag.DOWNLOAD, "AutoPickTemplateAssetDownloader -> nleSummary is null or blank, cannot proceed assetId=" + assetId);
            // Fails fast through the callback and returns, so no flow is built or launched for
            // this asset.
            callback.onError(new RuntimeException("AutoPick template requires nleSummary but it's null"));
            return;
        }

        b nleFlow = FlowUtils.flowOf(
                new AutoPickTemplateAssetDownloader$downloadData$nleFlow$1(nleSummary, this, null)
        );

        b musicFlow = FlowUtils.flowOf(
                new AutoPickTemplateAssetDownloader$downloadData$musicFlow$1(musicId, context, null)
        );

        // Only the music flow is shifted to Dispatchers2.IO here; the NLE flow runs on whatever
        // dispatcher the combined flow uses.
        FlowSource flowOn = FlowUtils.flowOn(
                musicFlow,
                Dispatchers2.IO
        );

        Pair assetPair = AssetPairFactory.createPair(asset);

        // The combined NLE and music flow carries the callback, so the combine step can report to
        // the caller directly.
        MergedFlow rawFlow = DraftPolicy.guard(
                new FlowOperator(
                        new AssetPairFlow(new AssetPairHolder(assetPair)),
                        49
                ),
                new CombinedFlow(nleFlow, flowOn, new AutoPickTemplateAssetDownloader$downloadData$rawFlow$1(callback, null))
        );

        BulletinFlowSource collectFlow = new BulletinFlowSource(new AutoPickTemplateAssetDownloader$downloadData$collectFlow$1(
                assetId, asset, callback, holder, null
        ), rawFlow);

        // DelayFunctions.toMillis turns 10 seconds into 10000 ms, the limit applied to collecting
        // the whole combined chain.
        AssetTimeout withTimeout = new AssetTimeout(
                collectFlow,
                DelayFunctions.toMillis(10, TimeUnit2.SECONDS),
                null
        );

        FlowSource flowOn2 = FlowUtils.flowOn(
                new TimeoutWrapper(withTimeout),
                IoDispatcher.INSTANCE
        );

        CatchingFlow catchFlow = new CatchingFlow(
                flowOn2,
                new AutoPickTemplateAssetDownloader$downloadData$$inlined$catch$1(
                        assetId, callback, null
                )
        );

        // downloadData returns at once; collection runs in lifecycleScope and is cancelled when
        // the owner is destroyed.
        FlowUtils.launchIn(
                LifecycleOwnerKt.getLifecycleScope(lifecycleOwner),
                catchFlow
        );
    }

    @Override
    public final void release(Object holder) {
    }
}
