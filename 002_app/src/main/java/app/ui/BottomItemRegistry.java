/*
 * Maps bottom toolbar item tags to providers that compute an ItemIcon for that item, either from
 * one track slot or from the whole model. Slot-based tags are looked up in slotHandlers and
 * model-based tags in modelHandlers. Both lookups are gated by
 * HintFeatureUtils.isBgmLyricHintEnabled before the map is consulted. A disabled gate or an
 * unregistered tag yields null, so callers must treat null as no icon.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Map;

import kotlin.Pair;

public final class BottomItemRegistry {
    /**
     * Tags must match exactly, including their edit, overlay, text, captions, sticker, bgm,
     * sound_effect or voiceover segment. For example "bottom_item_edit_adjust_opacity" and
     * "bottom_item_overlay_edit_adjust_opacity" each resolve to their own OpacitySlotProvider
     * instance. A tag registered only under one prefix, such as background, returns null under any
     * other.
     */
    public static final Map<String, SlotActionProvider> slotHandlers = MapUtils2.mapOf(
            new Pair<>("bottom_item_edit_speed", new SpeedSlotProvider()),
            new Pair<>("bottom_item_edit_crop", new CropSlotProvider()),
            new Pair<>("bottom_item_edit_video_anim", new AnimationSlotProvider()),
            new Pair<>("bottom_item_edit_volume", new VolumeSlotProvider()),
            new Pair<>("bottom_item_edit_rotate", new RotateSlotProvider()),
            new Pair<>("bottom_item_edit_retouch", new RetouchSlotProvider()),
            new Pair<>("bottom_item_edit_adjust_filter", new AdjustFilterSlotProvider()),
            new Pair<>("bottom_item_edit_adjust_opacity", new OpacitySlotProvider()),
            new Pair<>("bottom_item_edit_reduce_noise", new ReduceNoiseSlotProvider()),
            new Pair<>("bottom_item_edit_reverse_video", new ReverseVideoSlotProvider()),
            new Pair<>("bottom_item_edit_background", new SlotResourceResolver()),
            new Pair<>("bottom_item_edit_cutout", new CutoutSlotProvider()),
            new Pair<>("bottom_item_edit_filter", new FilterSlotProvider()),
            new Pair<>("bottom_item_edit_segment_effect", new SegmentEffectSlotProvider()),
            new Pair<>("bottom_item_edit_magic", new MagicSlotProvider()),
            new Pair<>("bottom_item_edit_voice_effect", new VoiceChangeIconResolver()),
            new Pair<>("bottom_item_edit_mask", new MaskSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_speed", new SpeedSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_crop", new CropSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_volume", new VolumeSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_rotate", new RotateSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_retouch", new RetouchSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_adjust_opacity", new OpacitySlotProvider()),
            new Pair<>("bottom_item_overlay_edit_reduce_noise", new ReduceNoiseSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_animation", new AnimationSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_segment_effect", new SegmentEffectSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_magic", new MagicSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_mask", new MaskSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_cutout", new CutoutSlotProvider()),
            new Pair<>("bottom_item_overlay_edit_filter", new FilterSlotProvider()),
            new Pair<>("bottom_item_text_edit_text_to_speech", new TextToSpeechSlotProvider()),
            new Pair<>("bottom_item_text_edit_adjust_opacity", new OpacitySlotProvider()),
            new Pair<>("bottom_item_captions_edit_adjust_opacity", new OpacitySlotProvider()),
            new Pair<>("bottom_item_sticker_edit_adjust_opacity", new OpacitySlotProvider()),
            new Pair<>("bottom_item_bgm_edit_volume", new VolumeSlotProvider()),
            new Pair<>("bottom_item_bgm_edit_audio_fade", new AudioFadeSlotProvider()),
            new Pair<>("bottom_item_bgm_edit_sound_beats", new AudioStickPointsIconResolver()),
            new Pair<>("bottom_item_sound_effect_edit_volume", new VolumeSlotProvider()),
            new Pair<>("bottom_item_voiceover_edit_volume", new VoiceoverVolumeSlotProvider()),
            new Pair<>("bottom_item_voiceover_edit_reduce_noise", new ReduceNoiseSlotProvider()),
            new Pair<>("bottom_item_voiceover_edit_voice_effect", new VoiceChangeIconResolver())
    );
    /**
     * Only two model-level tags are registered here; getModelAction returns null for every other
     * tag.
     */
    public static final Map<String, ModelActionProvider> modelHandlers = MapUtils2.mapOf(
            new Pair<>("bottom_item_root_sound_sync", new SoundSyncModelProvider()),
            new Pair<>("bottom_item_bgm_edit_lyric", new LyricModelProvider())
    );

    /**
     * Resolves a slot-based icon for the given tag, or null when gated off or unregistered.
     */
    public static ItemIcon getSlotAction(NLETrackSlot slot, String tag) {
        ItemIcon icon = null;
        // The gate is checked with a null tag, so one result applies to every slot tag, unlike
        // getModelAction, which passes the actual tag.
        if (!HintFeatureUtils.isBgmLyricHintEnabled(null)) {
            return null;
        }
        // For an unknown tag the provider is null and icon stays null, so
        // "bottom_item_edit_unknown" returns null even with the gate on.
        SlotActionProvider provider = slotHandlers.get(tag);
        if (provider != null) {
            icon = provider.resolveAction(slot);
        }
        return icon;
    }

    /**
     * Resolves a model-based icon for the given tag, or null when gated off or unregistered.
     */
    public static ItemIcon getModelAction(String tag, NLEModel model, DiContainer modelProvider) {
        ItemIcon icon = null;
        // Here the gate is evaluated for this specific tag, so it can turn off model actions one
        // tag at a time.
        if (!HintFeatureUtils.isBgmLyricHintEnabled(tag)) {
            return null;
        }
        ModelActionProvider provider = modelHandlers.get(tag);
        if (provider != null) {
            // The container is passed through unchanged for providers that need further
            // dependencies.
            icon = provider.resolveAction(model, modelProvider);
        }
        return icon;
    }
}
