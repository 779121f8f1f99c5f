/*
 * Reacts to resource list events for the video animation fragment, and only onApplied does any
 * work. After a resource is applied, the panel is refreshed. Then, if the selected slot's
 * "anim_type" extra is non-blank, the animation of that type is found on the slot and selected in
 * the fragment, along with its mapped resource node.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation;
import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment;

import kotlin.text.StringsKt;

public final class VideoAnimSelectionListener implements ResourceSelectListener {
    public final VideoAnimFragment fragment;

    public VideoAnimSelectionListener(VideoAnimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(ResourceSelection selection) {
    }

    @Override
    public final void onApplied(ResourceSelection selection, boolean flag) {
        // The refresh runs before the reselection below, and it runs even when no slot is
        // selected.
        VideoAnimFragment.refreshPanel(this.fragment, null, false, 3);
        VideoAnimFragment videoAnimFragment = this.fragment;
        EditorHost3 editorHost = videoAnimFragment.editorHost;
        if (editorHost != null) {
            NLETrackSlot selectedSlot = editorHost.getSelectedSlot();
            if (selectedSlot != null && selectedSlot.hasExtra("anim_type")) {
                String extra = selectedSlot.getExtra("anim_type");
                if (!(extra == null || StringsKt.isBlank(extra))) {
                    if (extra == null) {
                        extra = "";
                    }
                    // A slot with no animation of that type leaves the selection unchanged.
                    NLEVideoAnimation animation = SlotUtils.findAnimByType(selectedSlot, extra);
                    if (animation != null) {
                        NLESegmentVideoAnimation segment = animation.getSegment();
                        // A missing segment passes null to ResourceNodeMapper.map.
                        videoAnimFragment.selectAnim(extra, ResourceNodeMapper.map(segment != null ? segment.getEffectSDKVideoAnimation() : null));
                    }
                }
            }
        }
    }
}
