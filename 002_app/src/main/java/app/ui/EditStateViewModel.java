/*
 * Holds the editor's shared component slots as observable holders, so one part of the editor can
 * publish a component and others can read it. Each slot is an h0_2 created with a null value in
 * the constructor. The matching setter forwards to that store's LJII, and the getter returns the
 * same store, sometimes through a second field typed as ValueHolder3. Visibility is kept apart in
 * an EventLiveData2 that setVisible posts to and that both getVisibleFlag and getVisibleEvent
 * return. The class serves as its own API component.
 */
package app.ui;

import com.bytedance.als.LiveEvent;
import com.bytedance.als.h0_2;

public final class EditStateViewModel extends BaseComponent implements EditStateApi {
    /**
     * Some slots have a store and live pair of fields. Both fields of a pair hold one object, and
     * the live field only narrows its type to ValueHolder3.
     */
    public final h0_2<EditVolumeV2Api> editStateStore;
    public final ValueHolder3<EditVolumeV2Api> editStateLive;
    /**
     * Slots without a live field are returned straight from their store by the getters.
     */
    public final h0_2<TextStickerEditor2> stickerStateStore;
    public final h0_2<AutoCutDraftStore> beautyStateStore;
    public final h0_2<EditPlayerController> coverStateStore;
    public final h0_2<EditStickerApi> toolbarStateStore;
    public final ValueHolder3<EditStickerApi> toolbarStateLive;
    public final h0_2<MaskApi> musicStateStore;
    public final h0_2<AnimationState> animationStateStore;
    public final h0_2<StickerEditorController> audioStateStore;
    public final ValueHolder3<StickerEditorController> audioStateLive;
    public final h0_2<EditorInfiniStickerApi> textStateStore;
    public final ValueHolder3<EditorInfiniStickerApi> textStateLive;
    public final h0_2<GreenScreenViewModel> overlayStateStore;
    public final ValueHolder3<GreenScreenViewModel> overlayStateLive;
    public final h0_2<AutoCutMusicReporter> filterStateStore;
    public final ValueHolder3<AutoCutMusicReporter> filterStateLive;
    public final h0_2<EditorProApi> effectStateStore;
    public final ValueHolder3<EditorProApi> effectStateLive;
    public final h0_2<EditorProAdapterApi> speedStateStore;
    public final h0_2<NleModelCallback> nleCallbackStore;
    public final ValueHolder3<NleModelCallback> nleCallbackLive;
    public final h0_2<EventSource3> transitionStateStore;
    public final ValueHolder3<EventSource3> transitionStateLive;
    /**
     * Unlike the slots, visibility gets no initial value here; it changes through setVisible.
     */
    public final EventLiveData2<Boolean> visibleState;
    public static final int LIVE_SLOT_COUNT = 8;

    /**
     * Every slot starts out holding null, so readers must handle null until a setter has run.
     */
    public EditStateViewModel() {
        h0_2<EditVolumeV2Api> editStateStore = new h0_2<>(null);
        this.editStateStore = editStateStore;
        // Aliases the store rather than wrapping it, so getEditState hands out the same object
        // that setEditState writes to.
        this.editStateLive = editStateStore;
        h0_2<TextStickerEditor2> stickerStateStore = new h0_2<>(null);
        this.stickerStateStore = stickerStateStore;
        h0_2<AutoCutDraftStore> beautyStateStore = new h0_2<>(null);
        this.beautyStateStore = beautyStateStore;
        h0_2<EditPlayerController> coverStateStore = new h0_2<>(null);
        this.coverStateStore = coverStateStore;
        h0_2<EditStickerApi> toolbarStateStore = new h0_2<>(null);
        this.toolbarStateStore = toolbarStateStore;
        this.toolbarStateLive = toolbarStateStore;
        h0_2<MaskApi> musicStateStore = new h0_2<>(null);
        this.musicStateStore = musicStateStore;
        h0_2<AnimationState> animationStateStore = new h0_2<>(null);
        this.animationStateStore = animationStateStore;
        h0_2<StickerEditorController> audioStateStore = new h0_2<>(null);
        this.audioStateStore = audioStateStore;
        this.audioStateLive = audioStateStore;
        h0_2<EditorInfiniStickerApi> textStateStore = new h0_2<>(null);
        this.textStateStore = textStateStore;
        this.textStateLive = textStateStore;
        h0_2<GreenScreenViewModel> overlayStateStore = new h0_2<>(null);
        this.overlayStateStore = overlayStateStore;
        this.overlayStateLive = overlayStateStore;
        h0_2<AutoCutMusicReporter> filterStateStore = new h0_2<>(null);
        this.filterStateStore = filterStateStore;
        this.filterStateLive = filterStateStore;
        h0_2<EditorProApi> effectStateStore = new h0_2<>(null);
        this.effectStateStore = effectStateStore;
        this.effectStateLive = effectStateStore;
        h0_2<EditorProAdapterApi> speedStateStore = new h0_2<>(null);
        this.speedStateStore = speedStateStore;
        h0_2<NleModelCallback> nleCallbackStore = new h0_2<>(null);
        this.nleCallbackStore = nleCallbackStore;
        this.nleCallbackLive = nleCallbackStore;
        h0_2<EventSource3> transitionStateStore = new h0_2<>(null);
        this.transitionStateStore = transitionStateStore;
        this.transitionStateLive = transitionStateStore;
        this.visibleState = new EventLiveData2<>();
    }

    @Override
    public ValueHolder3<EditVolumeV2Api> getEditState() {
        return this.editStateLive;
    }

    @Override
    public ValueHolder3<EditStickerApi> getToolbarState() {
        return this.toolbarStateLive;
    }

    @Override
    public ValueHolder3<NleModelCallback> getNleCallback() {
        return this.nleCallbackLive;
    }

    /**
     * Exposes the concrete EventLiveData2 type of the visibility holder.
     */
    public EventLiveData2<Boolean> getVisibleFlag() {
        return this.visibleState;
    }

    @Override
    public ApiComponent getApiComponent() {
        // Calls asApiComponent and discards its result; both that method and this one return this
        // object.
        asApiComponent();
        return this;
    }

    @Override
    public ValueHolder3<AnimationState> getAnimationState() {
        // Returns the store directly, because animation state has no separate live field.
        return this.animationStateStore;
    }

    /**
     * Each setter below forwards its argument unchanged to the LJII method of the store its paired
     * getter returns. No null check is made, so null is passed through.
     */
    @Override
    public void setOverlayState(GreenScreenViewModel value) {
        this.overlayStateStore.LJII(value);
    }

    @Override
    public void setMusicState(MaskApi value) {
        this.musicStateStore.LJII(value);
    }

    @Override
    public void setStickerState(TextStickerEditor2 value) {
        this.stickerStateStore.LJII(value);
    }

    /**
     * Writes here also reach toolbarStateLive, since that field aliases this store.
     */
    @Override
    public void setToolbarState(EditStickerApi value) {
        this.toolbarStateStore.LJII(value);
    }

    @Override
    public void setVisible(boolean value) {
        // Uses post on the EventLiveData2 rather than LJII, so visibility goes through the event
        // holder and not through a slot store.
        this.visibleState.post(value);
    }

    @Override
    public void setEditState(EditVolumeV2Api value) {
        this.editStateStore.LJII(value);
    }

    @Override
    public void setCoverState(EditPlayerController state) {
        this.coverStateStore.LJII(state);
    }

    @Override
    public void setAudioState(StickerEditorController source) {
        this.audioStateStore.LJII(source);
    }

    @Override
    public void setSpeedState(EditorProAdapterApi value) {
        this.speedStateStore.LJII(value);
    }

    @Override
    public void setNleCallback(NleModelCallback source) {
        // getNleCallback returns nleCallbackLive, which is the same object as this store.
        this.nleCallbackStore.LJII(source);
    }

    @Override
    public void setEffectState(EditorProApi value) {
        this.effectStateStore.LJII(value);
    }

    @Override
    public void setTextState(EditorInfiniStickerApi source) {
        this.textStateStore.LJII(source);
    }

    @Override
    public void setAnimationState(AnimationState source) {
        this.animationStateStore.LJII(source);
    }

    @Override
    public void setFilterState(AutoCutMusicReporter source) {
        this.filterStateStore.LJII(source);
    }

    @Override
    public void setBeautyState(AutoCutDraftStore state) {
        this.beautyStateStore.LJII(state);
    }

    @Override
    public void setTransitionState(EventSource3 source) {
        this.transitionStateStore.LJII(source);
    }

    @Override
    public LiveEvent<Boolean> getVisibleEvent() {
        // Gives API callers the same instance as getVisibleFlag, typed as LiveEvent.
        return this.visibleState;
    }

    @Override
    public ValueHolder3<TextStickerEditor2> getStickerState() {
        return this.stickerStateStore;
    }

    @Override
    public ValueHolder3<AutoCutDraftStore> getBeautyState() {
        return this.beautyStateStore;
    }

    @Override
    public ValueHolder3<EditPlayerController> getCoverState() {
        return this.coverStateStore;
    }

    @Override
    public ValueHolder3<MaskApi> getMusicState() {
        return this.musicStateStore;
    }

    @Override
    public ValueHolder3<StickerEditorController> getAudioState() {
        // audioStateLive and audioStateStore are one object, so either field gives the same
        // result.
        return this.audioStateLive;
    }

    @Override
    public ValueHolder3<EditorProAdapterApi> getSpeedState() {
        // Speed state also has no live field, so the store itself is returned.
        return this.speedStateStore;
    }

    @Override
    public ValueHolder3<EditorInfiniStickerApi> getTextState() {
        return this.textStateLive;
    }

    @Override
    public ValueHolder3<GreenScreenViewModel> getOverlayState() {
        return this.overlayStateLive;
    }

    @Override
    public ValueHolder3<AutoCutMusicReporter> getFilterState() {
        return this.filterStateLive;
    }

    @Override
    public ValueHolder3<EditorProApi> getEffectState() {
        return this.effectStateLive;
    }

    @Override
    public ValueHolder3<EventSource3> getTransitionState() {
        return this.transitionStateLive;
    }

    /**
     * Typed view of this object as EditStateApi; no copy or wrapper is made.
     */
    public EditStateApi asApiComponent() {
        return this;
    }
}
