/*
 * Data sync task for the VIDEO_ANIM task type, where syncData does all the work. It walks every
 * animation of every slot in the scope's track info. From each one it collects a duration divided
 * by 1000, the resource file, the resource id and a category label. These are written into the
 * model's EditorProModel as three lists and a comma-joined string. shouldSyncTrack and validate
 * always return false, isEnabled always returns true, and hasSlot is true only for slots that
 * carry animations.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEResType;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel;

import java.util.ArrayList;

import kotlin.Unit;

public final class VideoAnimTask implements HighFrequencyDataSyncTask {
    public final TaskType4 taskType = TaskType4.VIDEO_ANIM;

    @Override
    public final boolean shouldSyncTrack(NLETrack nLETrack) {
        return false;
    }

    @Override
    public final void bind(TaskContext taskContext) {
    }

    @Override
    public final boolean validate(TaskContext taskContext, TaskCallback callback) {
        return false;
    }

    @Override
    public final Object syncDataTimed(TaskScope taskScope, TaskContext taskContext, boolean z, TaskDelegate taskDelegate) {
        // Delegates to DataSyncTimer, passing this task along with all arguments.
        return DataSyncTimer.syncDataWithTimeLog(this, taskScope, taskContext, z, taskDelegate);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final TaskType4 getTaskType() {
        return this.taskType;
    }

    @Override
    public final Object onSyncData(TaskScope taskScope, TaskContext taskContext, TaskContinuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object syncData(TaskScope taskScope, TaskContext taskContext, SyncDataContinuation syncDataContinuation) {
        // The four lists fill independently. An animation without a segment or resource node still
        // adds a duration but no file, id or label. Because of this, list positions can drift
        // apart.
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList<Long> arrayList3 = new ArrayList<>();
        ArrayList arrayList4 = new ArrayList();
        TrackInfo trackInfo = taskScope.trackInfo;
        // A missing track info or slot list still falls through and writes empty lists and an
        // empty string below.
        if (!(trackInfo == null || trackInfo.slots == null)) {
            for (NLETrackSlot nLETrackSlot : trackInfo.slots) {
                for (NLEVideoAnimation nLEVideoAnimation : nLETrackSlot.getVideoAnims()) {
                    // Integer division truncates. For example, 2500000 becomes 2500 and 999
                    // becomes 0.
                    arrayList3.add(BoxUtils.boxLong(nLEVideoAnimation.getDuration() / ((long) 1000)));
                    NLESegmentVideoAnimation segment = nLEVideoAnimation.getSegment();
                    if (segment != null) {
                        NLEResourceNode effectSDKVideoAnimation = segment.getEffectSDKVideoAnimation();
                        if (effectSDKVideoAnimation != null) {
                            String str = effectSDKVideoAnimation.getResourceFile();
                            if (str != null) {
                                arrayList.add(str);
                            }
                        }
                    }
                    NLESegmentVideoAnimation segment2 = nLEVideoAnimation.getSegment();
                    if (segment2 != null) {
                        NLEResourceNode effectSDKVideoAnimation2 = segment2.getEffectSDKVideoAnimation();
                        if (effectSDKVideoAnimation2 != null) {
                            String str = effectSDKVideoAnimation2.getResourceId();
                            if (str != null) {
                                arrayList2.add(str);
                            }
                        }
                    }
                    NLESegmentVideoAnimation segment3 = nLEVideoAnimation.getSegment();
                    if (segment3 != null) {
                        NLEResourceNode effectSDKVideoAnimation3 = segment3.getEffectSDKVideoAnimation();
                        if (effectSDKVideoAnimation3 != null) {
                            NLEResType resourceType = effectSDKVideoAnimation3.getResourceType();
                            if (resourceType != null) {
                                String type;
                                // Only ANIMATION_VIDEO_IN and ANIMATION_VIDEO_OUT get their own
                                // labels; every other resource type is labelled combo. A null type
                                // adds no label.
                                switch (resourceType) {
                                    case ANIMATION_VIDEO_IN:
                                        type = "video_anim_in";
                                        break;
                                    case ANIMATION_VIDEO_OUT:
                                        type = "video_anim_out";
                                        break;
                                    default:
                                        type = "video_anim_combo";
                                        break;
                                }
                                arrayList4.add(type);
                            }
                        }
                    }
                }
            }
        }
        // Joins the labels with commas and no trailing comma. For example, in then out gives
        // "video_anim_in,video_anim_out", and no labels gives "". The index only goes negative
        // after int overflow, and that path throws.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Object obj : arrayList4) {
            int i2 = i + 1;
            if (i >= 0) {
                sb.append((String) obj);
                if (i != arrayList4.size() - 1) {
                    sb.append(",");
                }
                i = i2;
            } else {
                ListUtils.throwCountOverflow();
                throw null;
            }
        }
        // The model's previous values are replaced by the collected lists and string.
        EditorProModel editorProModel = taskContext.model.getEditorProModel();
        editorProModel.setVideoAnimResourcePaths(arrayList);
        editorProModel.setVideoAnimEffectIds(arrayList2);
        editorProModel.setVideoAnimDurationList(arrayList3);
        editorProModel.setVideoAnimSelectionListStr(sb.toString());
        return Unit.INSTANCE;
    }

    @Override
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        // Only the slot is checked; the track argument is not used.
        return !nLETrackSlot.getVideoAnims().isEmpty();
    }
}
