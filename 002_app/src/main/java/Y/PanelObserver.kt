package Y

import app.ui.AutoPickError
import app.ui.ChromaKeyCutoutPresenter
import app.ui.CutoutPanelHost
import app.ui.EditorAgentLogger
import app.ui.EmptyState12
import app.ui.ErrorCodeException4
import app.ui.ErrorState19
import app.ui.FlowStartedEvent
import app.ui.IdleState7
import app.ui.LoadState41
import app.ui.Logger11
import app.ui.MusicFlag
import app.ui.MusicPanelComponent3
import app.ui.MusicPanelManager
import app.ui.MusicStatus
import app.ui.ParentComponent
import app.ui.PendingRefresh
import app.ui.RepickState
import app.ui.StringUtils4
import app.ui.SuccessState4
import app.ui.TextEditPanelScene2
import app.ui.ToolbarPresenter3
import app.ui.UnknownStateException
import app.ui.ValueHolder2
import app.ui.ValueObserver
import app.ui.AlphaVideoComponent

import com.ss.android.ugc.aweme.autopick.component.sheet.AutoPickPanelComponent
import com.ss.android.ugc.aweme.autopick.component.sheet.BaseAutoPickClipRailPanelComponent
import com.ss.android.ugc.aweme.music.model.extractAVMusic

import dmt.av.video.VEPreviewMusicParams

import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AwS36S0010000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1

@Suppress(
    "PARAMETER_NAME_CHANGED_ON_OVERRIDE",
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
)
class PanelObserver(var target: Any?, val caseIndex: Int) : ValueObserver {

    private fun onChanged0(state: Any?) {
        if(state is SuccessState4) {
            if((target as AlphaVideoComponent).panelApi() == null && !(target as AlphaVideoComponent).scanSignalSent) {
                (target as AlphaVideoComponent).scanSignalSent = true
                Logger11.info(EditorAgentLogger.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] scan done (no panel api), signaling scene")
                (target as AlphaVideoComponent).trace("scan_done_signal_scene", "reason=no_panel_api")
                (target as AlphaVideoComponent).setState(AFwS217S0000000_38_I1.`get$arr$`(15))
            }
            return
        }
        if(state is EmptyState12) {
            if(!(target as AlphaVideoComponent).scanSignalSent) {
                (target as AlphaVideoComponent).scanSignalSent = true
                Logger11.info(EditorAgentLogger.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] scan done (state=Empty), signaling scene")
                (target as AlphaVideoComponent).trace("scan_done_signal_scene", "reason=Empty")
                (target as AlphaVideoComponent).setState(AFwS217S0000000_38_I1.`get$arr$`(16))
            }
            return
        }
        if(state is ErrorState19 && !(target as AlphaVideoComponent).scanSignalSent) {
            (target as AlphaVideoComponent).scanSignalSent = true
            Logger11.info(EditorAgentLogger.DEFAULT, "AlphaVideoComponent", "[AlphaVideo] scan error, signaling scene to abort")
            (target as AlphaVideoComponent).trace("scan_error_signal_scene", "reason=Error")
            (target as AlphaVideoComponent).setState(AFwS217S0000000_38_I1.`get$arr$`(17))
        }
    }

    private fun onChanged1(state: Any?) {
        val repickState = state as RepickState?
        val component = target as AutoPickPanelComponent
        val msg = if(repickState is SuccessState4) {
            buildString {
                append("type=Success repickInFlight=")
                append(component.repickInFlight)
                append(" assetCount=")
                append((repickState as SuccessState4).result.assets.size)
            }
        } else if(repickState is EmptyState12) {
            buildString {
                append("type=Empty repickInFlight=")
                append(component.repickInFlight)
                append(" reason=")
                append((repickState as EmptyState12).reason)
            }
        } else if(repickState is ErrorState19) {
            buildString {
                append("type=Error repickInFlight=")
                append(component.repickInFlight)
                append(" message=")
                append((repickState as ErrorState19).message)
                append(" throwable=")
                append((repickState as ErrorState19).throwable?.javaClass?.simpleName)
            }
        } else if(repickState == IdleState7.INSTANCE) {
            buildString {
                append("type=Idle repickInFlight=")
                append(component.repickInFlight)
            }
        } else if(repickState == FlowStartedEvent.INSTANCE) {
            buildString {
                append("type=Loading repickInFlight=")
                append(component.repickInFlight)
            }
        } else {
            throw UnknownStateException()
        }
        component.trace("orchestration_state", msg)
        if(repickState is SuccessState4) {
            component.handleSuccess((repickState as SuccessState4))
            return
        }
        if(repickState is EmptyState12) {
            component.setState(AFwS217S0000000_38_I1.`get$arr$`(34))
            return
        }
        if(repickState is ErrorState19) {
            component.trace("ignore_upstream_error_for_panel", buildString {
                append("state=")
                append(repickState.javaClass.simpleName)
                append(" debugMockErrorType=")
                append(component.debugMockErrorType)
            })
            val errorType = if((repickState as ErrorState19).throwable is ErrorCodeException4 && AutoPickPanelComponent.ignoredErrorCodes.contains(((repickState as ErrorState19).throwable as ErrorCodeException4).getErrorCode())) AutoPickError.NO_INTERNET else AutoPickError.SOMETHING_WENT_WRONG
            component.setState(AwS572S0100000_38_I1(errorType, 59))
        }
    }

    private fun onChanged2(state: Any?) {
        val repickState = state as RepickState?
        val component = target as BaseAutoPickClipRailPanelComponent
        val msg = if(repickState is SuccessState4) {
            buildString {
                append("type=Success repickInFlight=")
                append(component.repickInFlight)
                append(" assetCount=")
                append((repickState as SuccessState4).result.assets.size)
            }
        } else if(repickState is EmptyState12) {
            buildString {
                append("type=Empty repickInFlight=")
                append(component.repickInFlight)
                append(" reason=")
                append((repickState as EmptyState12).reason)
            }
        } else if(repickState is ErrorState19) {
            buildString {
                append("type=Error repickInFlight=")
                append(component.repickInFlight)
                append(" message=")
                append((repickState as ErrorState19).message)
                append(" throwable=")
                append((repickState as ErrorState19).throwable?.javaClass?.simpleName)
            }
        } else if(repickState == IdleState7.INSTANCE) {
            buildString {
                append("type=Idle repickInFlight=")
                append(component.repickInFlight)
            }
        } else if(repickState == FlowStartedEvent.INSTANCE) {
            buildString {
                append("type=Loading repickInFlight=")
                append(component.repickInFlight)
            }
        } else {
            throw UnknownStateException()
        }
        component.trace("orchestration_state", msg)
        if(repickState is SuccessState4) {
            component.handleSuccess((repickState as SuccessState4))
            return
        }
        if(repickState is EmptyState12) {
            component.setState(AFwS217S0000000_38_I1.`get$arr$`(35))
            return
        }
        if(repickState is ErrorState19) {
            val errorType = if((repickState as ErrorState19).throwable is ErrorCodeException4 && BaseAutoPickClipRailPanelComponent.networkErrorCodes.contains(((repickState as ErrorState19).throwable as ErrorCodeException4).getErrorCode())) AutoPickError.NO_INTERNET else AutoPickError.SOMETHING_WENT_WRONG
            component.setState(AwS572S0100000_38_I1(errorType, 63))
        }
    }

    private fun onChanged3(any: Any?) {
        if((target as PendingRefresh).refreshPending) {
            (target as PendingRefresh).refresh(true)
        }
    }

    private fun onChanged4(state: Any?) {
        (state as ValueHolder2?)?.also { holder ->
            (target as CutoutPanelHost).sliderApi()?.also { it.update((holder.value() as Long?) ?: 0L) }
        }
    }

    private fun onChanged5(state: Any?) {
        val loadState = state as LoadState41?
        if(loadState != LoadState41.LOADING) {
            ((target as ChromaKeyCutoutPresenter).getBrushApi()?.loadStateData())?.also { valueHolder ->
                valueHolder.removeObserver(target as ChromaKeyCutoutPresenter)
            }
        }
        when(loadState) {
            LoadState41.SUCCESS -> {
                (target as ChromaKeyCutoutPresenter).setState(AFwS217S0000000_38_I1.`get$arr$`(63))
                (target as ChromaKeyCutoutPresenter).showTutorialIfNeeded()
            }
            LoadState41.FAIL -> (target as ChromaKeyCutoutPresenter).setState(AFwS217S0000000_38_I1.`get$arr$`(65))
            LoadState41.LOADING -> (target as ChromaKeyCutoutPresenter).setState(AFwS217S0000000_38_I1.`get$arr$`(66))
            else -> {
            }
        }
    }

    private fun onChanged6(state: Any?) {
        if((state as Boolean?) != null) {
            (target as TextEditPanelScene2).notifyVisibilityChanged(true)
        }
    }

    private fun onChanged7(state: Any?) {
        (target as ToolbarPresenter3).onStop()
    }

    private fun onChanged8(dataEvent: Any?) {
        val dataEvent = dataEvent as VEPreviewMusicParams
        val isEvent = StringUtils4.isNotEmpty(dataEvent.mPath)
        // the diagnostic text is built but never emitted
        buildString {
            append("MusicPanelManager.previewMusicChangeEvent: eventPathPresent=")
            append(StringUtils4.isNotEmpty(dataEvent.mPath))
            append(", eventMusicId=")
            append(dataEvent.musicId ?: "")
            append(", modelHasMusic=")
            append((target as MusicPanelManager).editModel()?.hasMusic())
            append(", modelPathPresent=")
            append(!(target as MusicPanelManager).editModel()?.creativeModel?.musicBuzModel?.musicPath.isNullOrEmpty())
            append(", currentMusicId=")
            append(((target as MusicPanelManager).editModel()?.creativeModel?.musicBuzModel).extractAVMusic()?.musicId ?: "")
            append(", stateBefore=")
            append((target as MusicPanelManager).stateHolder.entry(MusicFlag.MUSIC_ENABLED).current() as Boolean)
            append(", resolvedIsMusicEnabled=")
            append(isEvent)
        }
        (target as MusicPanelManager).stateHolder.update(AwS36S0010000_38_I1(isEvent, 17), true)
    }

    private fun onChanged9(value: Any?) {
        with((target as MusicPanelComponent3).getMusicPanelManager()) {
            musicView.selectedMusic()?.also {
                lastSelectedMusic = it
                lastSelectedPosition = MusicStatus.SELECTED
            }
            volumePanel?.dismiss()
        }
    }

    private fun onChanged10(e: Any?) {
        val l = e as Boolean?
        (target as ParentComponent).toggleHolder().also {
            val enabled: Boolean = l!!
            it.listener?.onToggle(enabled)
        }
    }

    // runs the handler selected by caseIndex
    override fun onChanged(value: Any?) {
        when(caseIndex) {
            0 -> onChanged0(value)
            1 -> onChanged1(value)
            2 -> onChanged2(value)
            3 -> onChanged3(value)
            4 -> onChanged4(value)
            5 -> onChanged5(value)
            6 -> onChanged6(value)
            7 -> onChanged7(value)
            8 -> onChanged8(value)
            9 -> onChanged9(value)
            10 -> onChanged10(value)
        }
    }

}
