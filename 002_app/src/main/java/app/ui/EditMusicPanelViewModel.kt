package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.als.LiveEvent
import com.bytedance.als.dsl.AlsVMContainer
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class EditMusicPanelViewModel(
    diContainer: DiContainer,
    private val hostScene: SceneHost,
    private val hostContainerId: Int,
) : CaptionHost2(diContainer, hostScene, hostContainerId) {

    private val apiComponent: MusicImportController = this
    private val playbackViewModel: LazyValue<StatefulPanel> = ViewModelLocator.lazyViewModel(
        this,
        StatefulPanel::class.java
    )
    private val trackViewModel: LazyValue<EffectListenerHost> = ViewModelLocator.lazyViewModel(
        this,
        EffectListenerHost::class.java
    )
    private val volumeViewModel: LazyValue<MusicWavePanel> = ViewModelLocator.lazyViewModel(
        this,
        MusicWavePanel::class.java
    )
    private val stateViewModel: LazyValue<EditSubPanel?> = ViewModelLocator.lazyViewModelOrNull(
        this,
        EditSubPanel::class.java
    )
    private val loadingState: LiveData<Boolean> = MutableLiveData()
    private val volumeEvent: LiveEvent<Boolean> = LiveEvent()
    private val playingState: LiveData<Boolean> = MutableLiveData()
    private val dismissEvent: LiveData<Unit> = MutableLiveData()
    private val musicStateHandler: EditSubPanel? get() = stateViewModel.getValue()
    private val volumeHandler: MusicWavePanel get() = volumeViewModel.getValue()
    private val playbackHandler: StatefulPanel get() = playbackViewModel.getValue()
    private val trackHandler: EffectListenerHost get() = trackViewModel.getValue()

    override fun hideSubPanel() {
        musicStateHandler?.hide()
    }

    override fun onStart() {

    }

    override fun getVolumeChangeEvent(): LiveEvent<Boolean> {

        return volumeEvent
    }

    override fun onMusicLoaded() {

    }

    override fun onRetry() {

    }

    override fun isUsingSavedMusic(): Boolean {

        return false
    }

    override fun onSearchCleared() {

    }

    override fun onStop() {

    }

    override fun getApiComponent(): MusicImportController {

        return apiComponent
    }

    override fun confirmChange(isApplyAll: Boolean, onConfirmed: (Boolean) -> Unit) {

    }

    override fun onRecordingChanged(isRecordingMusic: Boolean) {

    }

    override fun getLoadingState(): LiveData<Boolean> {

        return loadingState
    }

    override fun onPermissionChanged(hasPermission: Boolean) {

    }

    override fun checkDownload(
        hasDownloaded: Boolean,
        onResult: (Boolean) -> Unit
    ) {

    }

    override fun onPanelShown() {

    }

    override fun onPanelHidden() {

    }

    override fun onMusicPlayStart() {

    }

    override fun initViewModels() {
        val configBuilder = AFwS191S0000000_23_I1.`get$arr$`(483)
        val container = AlsViewModelProviders.of(this).get(AlsVMContainer::class.java)
        val config = VmContainerConfig(0)
        configBuilder.invoke(config)
        container.config = config
        ActivityResolver.register(this, AwS557S0100000_23_I1(this, 1051))
        ActivityHelper.observe(this, AFwS191S0000000_23_I1.`get$arr$`(484))
    }

    override fun clearMusic() {
        playbackHandler.clear()
    }

    override fun getDismissEvent(): LiveData<Unit> {
        return dismissEvent
    }

    override fun getPlayingState(): LiveData<Boolean> = playingState

    override fun release() {
        trackHandler.releaseTracks()
    }

    override fun setTrimRange(range: Pair<Int, Int>) {
        trackHandler.setRange(range)
    }

    override fun isMusicReady(): Boolean {
        return trackHandler.isReady()
    }

    override fun setMusicMuted(isMuted: Boolean) {
        getVideoEditor().setVolume(
            VEVolumeChangeOp.ofMusic(
                if (isMuted) {
                    getEditModel().musicVolume
                } else {
                    0f
                }
            )
        )
    }

    override fun setPlaybackEnabled(enabled: Boolean) {
        trackHandler.setEnabled(enabled)
    }

    override fun setAutoPlay(enabled: Boolean) {
        autoPlayEnabled = enabled
    }

    override fun setFadeIn(durationMs: Int) {
        volumeHandler.setDuration(durationMs)
    }

    override fun setSelectedIndex(index: Int) {
        playbackHandler.setProgress(index)
    }

    override fun setMusicPosition(position: Int) {
        playbackHandler.setIndex(position)
    }

    override fun setTrackSelected(trackIndex: Int, selected: Boolean) {
        trackHandler.selectTrack(trackIndex, selected)
    }

    override fun refreshMusic() {
        playbackHandler.reload()
    }

    override fun selectMusic(
        music: AVMusic,
        isReference: Boolean,
        onSelected: (Boolean) -> Unit
    ) {
        onSelected(true)
    }
}
