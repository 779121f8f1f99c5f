/*
 * Contract for a store of editor component slots. Fifteen getters return ValueHolder3 holders, one
 * returns a LiveEvent for visibility, and a setter exists for each of them.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

public interface EditStateApi extends ApiComponent {
    /**
     * Pair each getter with its setter by the element type they share; for example, getMusicState
     * and setMusicState both use MaskApi.
     */
    ValueHolder3<EditVolumeV2Api> getEditState();
    ValueHolder3<EditStickerApi> getToolbarState();
    ValueHolder3<NleModelCallback> getNleCallback();
    /**
     * Visibility is the one slot exposed as a LiveEvent rather than a ValueHolder3.
     */
    LiveEvent<Boolean> getVisibleEvent();
    ValueHolder3<TextStickerEditor2> getStickerState();
    ValueHolder3<AutoCutDraftStore> getBeautyState();
    ValueHolder3<EditPlayerController> getCoverState();
    ValueHolder3<MaskApi> getMusicState();
    ValueHolder3<StickerEditorController> getAudioState();
    ValueHolder3<EditorProAdapterApi> getSpeedState();
    ValueHolder3<EditorInfiniStickerApi> getTextState();
    ValueHolder3<GreenScreenViewModel> getOverlayState();
    ValueHolder3<AutoCutMusicReporter> getFilterState();
    ValueHolder3<EditorProApi> getEffectState();
    ValueHolder3<EventSource3> getTransitionState();
    ValueHolder3<AnimationState> getAnimationState();
    void setOverlayState(GreenScreenViewModel value);
    void setMusicState(MaskApi value);
    void setStickerState(TextStickerEditor2 source);
    void setToolbarState(EditStickerApi value);
    /**
     * Takes a primitive boolean, while each other setter takes the component type of its slot.
     */
    void setVisible(boolean value);
    void setEditState(EditVolumeV2Api source);
    void setCoverState(EditPlayerController value);
    void setAudioState(StickerEditorController source);
    void setSpeedState(EditorProAdapterApi value);
    void setNleCallback(NleModelCallback source);
    void setEffectState(EditorProApi value);
    void setTextState(EditorInfiniStickerApi source);
    void setAnimationState(AnimationState source);
    void setFilterState(AutoCutMusicReporter source);
    void setBeautyState(AutoCutDraftStore source);
    void setTransitionState(EventSource3 source);
}
