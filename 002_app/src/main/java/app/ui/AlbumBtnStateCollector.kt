/*
 * Combines the camera input flow, a text state and the recording flow, hands each combination to
 * AlbumBtnStateFlowBody with fz, and suspends while collecting inside a trace section.
 */
package app.ui

suspend fun AlbumBtnStateCollector(
  vm: CameraInputVM,
  fz: UiStateHolder<ScalingInputBtnUiState>
) {
  TraceLogger.begin("DefaultCameraAndAlbumButtonAbility@4f12.getAlbumBtnState$1")

  val fw = vm.cameraConfig.inputStateFlow()

  // A negative stateIndex takes the lazy state; otherwise the state is created once and cached on
  // vm for later calls.
  val value = if (vm.stateIndex < 0) {
    vm.stateLazy.value
  } else {
    vm.cachedState ?: vm.createIsTextEmptyState(vm.scope).also { vm.cachedState = it }
  }

  val presenter = vm.albumPresenter
  // Without an album presenter, recording is always false.
  val fo = presenter?.isRecordingFlow() ?: StateFlowFactory.create(false)

  val gf = FlowUtils.combine(fw, value, fo, AlbumBtnStateFlowBody(vm, null, fz))
  FlowUtils.collect(gf)
  TraceLogger.end("DefaultCameraAndAlbumButtonAbility@4f12.getAlbumBtnState$1")
}
