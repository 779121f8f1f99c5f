/*
 * Handles assets whose mix-editing material type is CC_TEMPLATE. download first derives the
 * template type, a music-unavailable flag and a music URL, choosing source fields by
 * ExperimentGate, and reports them; it then launches one of two flow pipelines in the owner's
 * lifecycle scope. For draft assets, the asset download and a music download are combined through
 * DraftTransform, wrapped by DraftPolicy with a pair flow, run through DraftDownloadStep and
 * caught by DraftErrorHandler. Other assets get only the asset download, via StreamFlow,
 * DownloadStep and ErrorHandler.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;
import com.ss.android.ugc.effectmanager.effect.model.Asset;
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModelKt;
import com.ss.android.ugc.effectmanager.effect.model.AssetType;
import com.ss.android.ugc.effectmanager.effect.model.TemplateMusicInfo;

import kotlin.Pair;

import kotlinx.coroutines.flow.b;

public final class CcTemplateHandler implements AssetHandler {
    public final LifecycleOwner lifecycleOwner;
    public final DownloadContext downloadContext;

    public CcTemplateHandler(final LifecycleOwner lifecycleOwner, final DownloadContext downloadContext) {
        this.lifecycleOwner = lifecycleOwner;
        this.downloadContext = downloadContext;
    }

    @Override
    public boolean accepts(final Object o) {
        final AssetHolder assetHolder = (AssetHolder) o;
        // Casts to AssetHolder; any other object type throws ClassCastException.
        return MixEditingMaterialUtils.getMaterialType(assetHolder.asset) == MixEditingMaterialType.CC_TEMPLATE;
    }

    @Override
    public boolean isLocked(final Object o) {
        // CC templates are never reported as locked.
        return false;
    }

    @Override
    public void onCancel(final Object o) {
    }

    @Override
    public void download(final Object o, final boolean b, final DownloadCallback downloadCallback) {
        final AssetHolder assetHolder = (AssetHolder) o;
        final Asset asset = assetHolder.asset;
        // An unknown asset type gives null here, and the report then receives a null template
        // type.
        final AssetType assetType = AssetPanelModelKt.toAssetType(asset.getAsset_type());
        final TemplateType map = (assetType != null) ? TemplateTypeMapper.map(assetType) : null;
        final Boolean value;
        // The gate picks which unavailable field is read, and a null from either becomes false;
        // for example, with the gate off and music_post_unavailable null, b3 is false.
        if (ExperimentGate.isEnabled()) {
            value = asset.getBusiness_extra().getMusic_unavailable_in_post();
        } else {
            value = asset.getBusiness_extra().getMusic_post_unavailable();
        }
        Boolean b3;
        if (value != null) {
            b3 = value;
        } else {
            b3 = false;
        }
        // Prefer the template's own backup music URL when the gate is on
        String s = null;
        String s2;
        if (ExperimentGate.isEnabled()) {
            final TemplateMusicInfo template_music_info = asset.getBusiness_extra().getTemplate_music_info();
            if (template_music_info != null) {
                s = template_music_info.getBackup_music_url();
                // With the gate on, the order is the backup URL in template_music_info, then
                // template_backup_music_url; with it off, only music_url is used.
                if (s == null) {
                    s2 = asset.getBusiness_extra().getTemplate_backup_music_url();
                } else {
                    s2 = s;
                }
            } else {
                s2 = asset.getBusiness_extra().getTemplate_backup_music_url();
            }
        } else {
            s2 = asset.getBusiness_extra().getMusic_url();
        }
        final String music_id = asset.getBusiness_extra().getMusic_id();
        // Runs before the draft check, so each download call reports once, whichever branch
        // follows.
        AssetDownloadReporter.report(map, asset.getAsset_id(), music_id, s2, b3, "mix_editing");
        // Only draft assets start a music download next to the asset download.
        if (DraftPolicy.isDraft(asset)) {
            final Pair pair = AssetPairFactory.createPair(asset);
            final FlowBridge pairFlow = new FlowBridge(new SupplierFlow(new PairSupplier(pair)), 51);
            final DownloadContext downloadContext = this.downloadContext;
            final b assetFlow = FlowUtils.flow(new AssetDownloadFunction(downloadContext, asset, -1, null));
            // The asset download is wrapped in DraftAssetFlow with the context and asset, then
            // moved to IO.
            final AsyncFlow draftAssetFlow = FlowUtils.flowOn(new DraftAssetFlow(assetFlow, downloadContext, asset), IoDispatchers.IO);
            final Context context = downloadContext.context;
            // Music id and URL are read again with the same rules as above, so s4 matches s2
            // unless the gate changes between reads.
            final String music_id2 = asset.getBusiness_extra().getMusic_id();
            String s3 = null;
            String s4;
            if (ExperimentGate.isEnabled()) {
                final TemplateMusicInfo template_music_info2 = asset.getBusiness_extra().getTemplate_music_info();
                if (template_music_info2 != null) {
                    s3 = template_music_info2.getBackup_music_url();
                    if (s3 == null) {
                        s4 = asset.getBusiness_extra().getTemplate_backup_music_url();
                    } else {
                        s4 = s3;
                    }
                } else {
                    s4 = asset.getBusiness_extra().getTemplate_backup_music_url();
                }
            } else {
                s4 = asset.getBusiness_extra().getMusic_url();
            }
            final Boolean value2;
            // Unlike b3, the null-to-false default applies only with the gate on; with it off,
            // music_post_unavailable is passed as is, possibly null.
            if (ExperimentGate.isEnabled()) {
                final Boolean v = asset.getBusiness_extra().getMusic_unavailable_in_post();
                if (v != null) {
                    value2 = v;
                } else {
                    value2 = false;
                }
            } else {
                value2 = asset.getBusiness_extra().getMusic_post_unavailable();
            }
            final String asset_id2 = asset.getAsset_id();
            // The music download receives the context, the flag, the music id, the asset id and
            // the URL.
            final b musicFlow = FlowUtils.flow(new MusicDownloadFunction(context, value2, music_id2, asset_id2, s4, null));
            final MusicFlowHandler musicFlowHandler = new MusicFlowHandler(null);
            // The music flow is filtered through MusicFlowHandler and run on IO before it is
            // combined with the asset flow.
            final AsyncFlow musicFlowOnIo = FlowUtils.flowOn(new FilterState(musicFlowHandler, musicFlow), IoDispatchers.IO);
            final DraftTransform draftTransform = new DraftTransform(downloadCallback, null);
            // Asset and music downloads are combined before the draft wrapper applies
            final AsyncFlow flowOn = FlowUtils.flowOn(DraftPolicy.wrap(pairFlow, new CombineFlow(draftAssetFlow, musicFlowOnIo, draftTransform)), IoDispatchers.IO);
            final DraftDownloadStep draftDownloadStep = new DraftDownloadStep(downloadCallback, asset, assetHolder, null);
            // Completion handling through DraftDownloadStep runs on the default dispatcher, and
            // DraftErrorHandler then catches failures from the flows upstream of it.
            final AsyncFlow onCompletion = FlowUtils.flowOn(new BulletinFlowSource(draftDownloadStep, flowOn), DefaultDispatchers.DEFAULT);
            final DraftErrorHandler draftErrorHandler = new DraftErrorHandler(downloadCallback, null);
            final CatchingFlow catch1 = new CatchingFlow(onCompletion, draftErrorHandler);
            // The job is bound to the lifecycle scope, and download returns without waiting.
            FlowUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), catch1);
        } else {
            // Non-draft assets skip music: only the asset download runs, through StreamFlow under
            // DraftPolicy.wrap on IO.
            final Pair pair2 = AssetPairFactory.createPair(asset);
            final FlowBridge pairFlow2 = new FlowBridge(new SupplierFlow(new PairSupplier(pair2)), 43);
            final DownloadContext downloadContext2 = this.downloadContext;
            final b assetFlow2 = FlowUtils.flow(new AssetDownloadFunction(downloadContext2, asset, -1, null));
            final AsyncFlow flowOn3 = FlowUtils.flowOn(DraftPolicy.wrap(pairFlow2, new StreamFlow(assetFlow2, downloadContext2, asset)), IoDispatchers.IO);
            // Same completion and error shape as the draft branch, using DownloadStep and
            // ErrorHandler.
            final DownloadStep downloadStep = new DownloadStep(downloadCallback, asset, assetHolder, null);
            final AsyncFlow onCompletion2 = FlowUtils.flowOn(new BulletinFlowSource(downloadStep, flowOn3), DefaultDispatchers.DEFAULT);
            final ErrorHandler errorHandler = new ErrorHandler(downloadCallback, null);
            final CatchingFlow catch2 = new CatchingFlow(onCompletion2, errorHandler);
            FlowUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), catch2);
        }
    }
}
