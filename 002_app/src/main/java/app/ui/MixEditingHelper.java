/*
 * Stateless helpers for mix editing. They decide whether a material task carries music, pick
 * template and material tag strings from the edit model and feature checks, and tell video
 * metadata from image metadata. They also build a size and type parameter object for a resource
 * node, convert a material model into a MaterialItem, and compare floats with a tolerance.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResType;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.google.gson.n_2;
import com.ss.android.ugc.aweme.creative.model.ailive.MixEditingMaterialModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.effectmanager.effect.model.AssetConsumerType;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;

import kotlin.text.b0;

public final class MixEditingHelper {
    /**
     * Sound-sync assets count as music when their asset id is not blank, and edit-effect assets
     * when their business extra music id is not blank. Every other consumer type returns false.
     */
    public static final boolean isMusicAsset(MixMaterialTask mixMaterialTask) {
        int consumerType = mixMaterialTask.asset.getAsset_consumer_type();
        if (consumerType == AssetConsumerType.SOUND_SYNC.getValue()) {
            return StringUtils2.isNotBlank(mixMaterialTask.asset.getAsset_id());
        }
        if (consumerType == AssetConsumerType.EDIT_EFFECT.getValue()) {
            return StringUtils2.isNotBlank(mixMaterialTask.asset.getBusiness_extra().getMusic_id());
        }
        return false;
    }

    /**
     * Gives "ai_alive_template" only when the AI-live studio mix is enabled for the model and its
     * edit origin does not enable mix material. Otherwise it gives "editing_assets".
     */
    public static final String getTemplateTag(VideoPublishEditModel videoPublishEditModel) {
        return AiLiveEditPolicy.isAiLiveStudioMixEnabled(videoPublishEditModel) && !EditOriginHelper.getEditOrigin(videoPublishEditModel).enableMixMaterial ? "ai_alive_template" : "editing_assets";
    }

    /**
     * With both checks passing, the AI_ALIVE value and the EDITING_ASSETS value are joined with a
     * comma in that order. With neither passing, it falls back to the EDITING_ASSETS value.
     */
    public static final String getMaterialTags(VideoPublishEditModel videoPublishEditModel) {
        ArrayList tags = new ArrayList<>();
        if (AiLiveEditPolicy.isAiLiveStudioMixEnabled(videoPublishEditModel)) {
            tags.add(MaterialTagType.AI_ALIVE.getValue());
        }
        if (AiLiveMixCheck.isAiLiveMixEnabled()) {
            tags.add(MaterialTagType.EDITING_ASSETS.getValue());
        }
        return !tags.isEmpty() ? ListUtils2.join(tags, ",", null, null, 0, null, null, 62) : MaterialTagType.EDITING_ASSETS.getValue();
    }

    /**
     * An explicit videoFlag decides first. Otherwise a playable resource path is preferred over a
     * playable source path, and that path is tested with "video" before "image".
     */
    public static final boolean isVideoMeta(MetaItem metaItem) {
        Boolean videoFlag = metaItem.videoFlag;
        if (videoFlag != null) {
            return videoFlag;
        }
        String path;
        if (FileNameResolver.isPlayablePath(metaItem.resourcePath)) {
            path = metaItem.resourcePath;
        } else if (FileNameResolver.isPlayablePath(metaItem.sourcePath)) {
            path = metaItem.sourcePath;
        } else {
            path = null;
        }
        if (StringUtils2.isNotBlank(path)) {
            if (b0.LJJIJIIJI(path, "video", false)) {
                return true;
            }
            if (b0.LJJIJIIJI(path, "image", false)) {
                return false;
            }
        }
        // Reached when no path was chosen or neither string test decided. Only a positive duration
        // counts as video, so 0 gives false.
        return metaItem.durationMillis > 0L;
    }

    /**
     * Width and height are taken from the node when both are positive. Otherwise they come from
     * the video file info for the resource file, falling back to the node's own values when that
     * info is null. hasAudio is always false, and a null resource file gives an empty path.
     */
    public static final n_2 buildResourceParams(NLEResourceNode nLEResourceNode) {
        n_2 params = new n_2();
        if (nLEResourceNode.getWidth() > 0L && nLEResourceNode.getHeight() > 0L) {
            params.LJJII(nLEResourceNode.getWidth(), "width");
            params.LJJII(nLEResourceNode.getHeight(), "height");
        } else {
            VEUtils.VEVideoFileInfo videoFileInfo = VEUtils.getVideoFileInfo(nLEResourceNode.getResourceFile());
            params.LJJII(videoFileInfo != null ? (Number) Integer.valueOf(videoFileInfo.width) : Long.valueOf(nLEResourceNode.getWidth()), "width");
            params.LJJII(videoFileInfo != null ? (Number) Integer.valueOf(videoFileInfo.height) : Long.valueOf(nLEResourceNode.getHeight()), "height");
        }
        params.LJJII(nLEResourceNode.getDuration(), "duration");
        params.LJJIFFI(nLEResourceNode.getResourceType() == NLEResType.VIDEO, "isVideo");
        params.LJJIFFI(false, "hasAudio");
        String resourceFile = nLEResourceNode.getResourceFile();
        params.LJJIII("path", resourceFile == null ? "" : resourceFile);
        return params;
    }

    public static final MaterialItem toMaterialItem(MixEditingMaterialModel mixEditingMaterialModel) {
        // Fields the model does not supply are passed as null, 0 or false.
        return new MaterialItem(mixEditingMaterialModel.type, mixEditingMaterialModel.name, mixEditingMaterialModel.icon, mixEditingMaterialModel.originAsset, null, mixEditingMaterialModel.fromRecommend, mixEditingMaterialModel.itemClickFrom, mixEditingMaterialModel.selectMethod, mixEditingMaterialModel.manualSelectSubType, mixEditingMaterialModel.insertedMobAsMixMaterial, null, 0, null, false, null, null, 64528);
    }

    public static final boolean isFloatChanged(float f, float f2) {
        // A difference above 0.001 counts as changed. For example, 1.0 against 1.0005 is unchanged
        // and 1.0 against 1.002 is changed. A NaN on either side makes the comparison false, so it
        // reports unchanged.
        if (java.lang.Math.abs(f - f2) > 0.001f) {
            return true;
        }
        return false;
    }
}
