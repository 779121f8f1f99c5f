/*
 * Handles assets whose mix-editing material type is AI_TEMPLATE. download builds one flow
 * pipeline: the template download runs on IO, and each item becomes a data flow through
 * AiTemplateDownloadDataFunction. That result is combined with a separate template fetch through
 * AiCombineTransform, and DraftPolicy wraps it with a flow of the asset's pair. AiDownloadStep
 * then runs over it on the default dispatcher and AiErrorHandler catches failures. The chain is
 * launched in the owner's lifecycle scope, and the callback reaches the combiner, the step and the
 * error handler.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.effectmanager.effect.model.Asset;

import kotlin.Pair;

import kotlinx.coroutines.flow.b;

public final class AiTemplateHandler implements AssetHandler {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final ExtendedEffectService editorHelper;
    public final DownloadContext downloadContext;

    public AiTemplateHandler(final Context context, final LifecycleOwner lifecycleOwner, final ExtendedEffectService editorHelper, final DownloadContext downloadContext) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.editorHelper = editorHelper;
        this.downloadContext = downloadContext;
    }

    @Override
    public boolean accepts(final Object o) {
        // Casts to AssetHolder, so any other object type throws ClassCastException.
        return MixEditingMaterialUtils.getMaterialType(((AssetHolder) o).asset) == MixEditingMaterialType.AI_TEMPLATE;
    }

    @Override
    public boolean isLocked(final Object o) {
        // No AI template is ever reported as locked.
        return false;
    }

    @Override
    public void onCancel(final Object o) {
    }

    @Override
    public void download(final Object o, final boolean b, final DownloadCallback downloadCallback) {
        final AssetHolder assetHolder = (AssetHolder) o;
        final Asset asset = assetHolder.asset;
        final String asset_id = asset.getAsset_id();
        final String panelId = this.downloadContext.panelId;
        // The asset's pair feeds pairFlow, which is used only as the first argument to
        // DraftPolicy.wrap.
        final Pair pair = AssetPairFactory.createPair(asset);
        final FlowBridge pairFlow = new FlowBridge(new SupplierFlow(new PairSupplier(pair)), 44);
        final String template_group_id = asset.getBusiness_extra().getTemplate_group_id();
        final String template_type = asset.getBusiness_extra().getTemplate_type();
        final String music_id = asset.getBusiness_extra().getMusic_id();
        final DownloadContext downloadContext = this.downloadContext;
        final b flow = FlowUtils.flow(new AiTemplateDownloadFunction(downloadContext, this, template_group_id, template_type, music_id, asset_id, panelId, null));
        // The template download is placed on the IO dispatcher before its items are transformed.
        final AsyncFlow flowOn = FlowUtils.flowOn(flow, IoDispatchers.IO);
        final TransformedFlow transformFlow = FlowUtils.transformFlow(new AiTemplateDownloadDataFunction(this, asset_id, null), flowOn);
        final Context context = this.context;
        // The fetch uses only the asset id and context, independent of the download's output.
        final AsyncFlow flowOn2 = FlowUtils.flowOn(FlowUtils.flow(new AiTemplateFetchFunction(asset_id, context, null)), IoDispatchers.IO);
        final AiCombineTransform combineTransform = new AiCombineTransform(downloadCallback, null);
        // Template data and fetched template are combined before the draft wrapper applies
        final WrappedFlow wrap = DraftPolicy.wrap(pairFlow, new CombineFlow(transformFlow, flowOn2, combineTransform));
        final AiDownloadStep aiDownloadStep = new AiDownloadStep(downloadCallback, asset, assetHolder, null);
        final AsyncFlow onCompletion = FlowUtils.flowOn(new BulletinFlowSource(aiDownloadStep, wrap), DefaultDispatchers.DEFAULT);
        final AiErrorHandler aiErrorHandler = new AiErrorHandler(downloadCallback, null);
        final CatchingFlow catch1 = new CatchingFlow(onCompletion, aiErrorHandler);
        // download returns right away; results arrive through the callback, and the job stops when
        // the lifecycle scope is cancelled.
        FlowUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), catch1);
    }
}
