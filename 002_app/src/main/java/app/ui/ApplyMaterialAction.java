/*
 * Runs as a no-argument callback when a mix material is ready. It marks the asset's state, copies
 * the task's source onto the item, and then either applies the material through the host or only
 * reports the selection. When the host has a track, the material is applied only if the track
 * already counts the asset as applied or forceApply is set; otherwise the listener is told of the
 * selection. With the download flag on, the music capsule delegate is started in both track
 * branches. Without a track, the material is applied at once.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApplyMaterialAction extends Lambda implements Function0 {
    public final boolean $applyNow;
    public final MixMaterialTask $material;
    public final boolean $shouldApply;
    public final MixMaterialComponent this$0;
    public final int $index;
    public final int $type;
    public final MaterialItem $item;
    public final boolean $forceApply;

    public ApplyMaterialAction(MixMaterialTask mixMaterialTask, boolean applyNow, MixMaterialComponent mixMaterialComponent, int index, int type, boolean shouldApply, MaterialItem materialItem, boolean forceApply) {
        super(0);
        this.$material = mixMaterialTask;
        this.$applyNow = applyNow;
        this.this$0 = mixMaterialComponent;
        this.$index = index;
        this.$type = type;
        this.$shouldApply = shouldApply;
        this.$item = materialItem;
        this.$forceApply = forceApply;
    }

    @Override
    public final Object invoke() {
        // The asset state is updated before any branch, so it happens whether or not the material
        // ends up applied.
        MixEditingModelHelper.updateAssetState(this.$material.asset.getAsset_id(), true, this.$applyNow);
        MixMaterialTask mixMaterialTask = this.$material;
        MaterialSource materialSource = mixMaterialTask.source;
        // A null task source leaves the item's existing source in place.
        if (materialSource != null) {
            this.$item.source = materialSource;
        }
        MixMaterialComponent mixMaterialComponent = this.this$0;
        MixEditingHost host = mixMaterialComponent.host;
        MixEditingTrack track = host.track;
        if (track != null) {
            boolean forceApply = this.$forceApply;
            MaterialItem materialItem = this.$item;
            int index = this.$index;
            int type = this.$type;
            boolean shouldApply = this.$shouldApply;
            boolean isApplied = track.isApplied(mixMaterialTask.asset.getAsset_id());
            // The logged shouldApply is isApplied || forceApply, which is the branch condition
            // below. It is not the $shouldApply field that goes into ApplyParams.
            TLog.i(LogTag.MIX_EDITING,
                    StringBuilderPool.release(StringBuilderPool.obtain()
                    .append("MixEditingMaterialOperationComponent -> onMixMaterialResourceReady -> assetId=")
                    .append(mixMaterialTask.asset.getAsset_id()).append(", isApplied=").append(isApplied).append(", forceApply=").append(forceApply)
                    .append(", shouldApply=").append(isApplied || forceApply)));
            // The material is not yet applied and not forced, so it is only selected. The capsule
            // call gets false for reportEnabled and forceApply while a non-cancel item is
            // selected, and true for both when no item or a cancel item is selected.
            if (!isApplied && !forceApply) {
                if (DownloadFlags.isEnabled()) {
                    MixEditingTrack mixEditingTrack = mixMaterialComponent.host.track;
                    if (mixEditingTrack != null) {
                        MaterialItem selectedItem = mixEditingTrack.getSelectedItem();
                        if (selectedItem != null && selectedItem.type != MixEditingMaterialType.CANCEL_TYPE) {
                            mixMaterialComponent.host.musicCapsuleDelegate.launchMusicCapsuleLoading(false, mixMaterialTask, false, 0, false);
                        } else {
                            mixMaterialComponent.host.musicCapsuleDelegate.launchMusicCapsuleLoading(false, mixMaterialTask, true, 0, true);
                        }
                    } else {
                        mixMaterialComponent.host.musicCapsuleDelegate.launchMusicCapsuleLoading(false, mixMaterialTask, true, 0, true);
                    }
                }
                MixEditingListener mixEditingListener = mixMaterialComponent.host.listener;
                if (mixEditingListener != null) {
                    mixEditingListener.notifySelected(materialItem);
                }
            } else {
                if (materialItem.getAsset() != null) {
                    // Mask 96 sets bit 0x40, so ApplyParams gets forceFlag true. It leaves bit
                    // 0x80 clear, so materialItem is kept. The apply is skipped when the item has
                    // no asset.
                    mixMaterialComponent.host.applyMaterial(new ApplyParams(index, type, 0, mixMaterialTask, shouldApply, materialItem, 96), MaterialResultFactory.createResult(materialItem));
                }
                if (DownloadFlags.isEnabled()) {
                    mixMaterialComponent.host.musicCapsuleDelegate.launchMusicCapsuleLoading(false, mixMaterialTask, true, 0, true);
                }
            }
        } else {
            MaterialItem materialItem;
            // With no track there is no isApplied check, no capsule update and no asset check
            // before applying.
            host.applyMaterial(new ApplyParams(this.$index, this.$type, 0, mixMaterialTask, this.$shouldApply, materialItem = this.$item, 96), MaterialResultFactory.createResult(materialItem));
        }
        return Unit.INSTANCE;
    }
}
