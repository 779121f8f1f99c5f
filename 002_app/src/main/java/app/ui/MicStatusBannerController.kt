/*
 * Shows or hides a microphone banner and sets its icon from the `publicState` of a
 * `MusicPanelManager`. `bindViews` keeps the container and the icon view. `observeState` then
 * registers one block per state key with the lifecycle owner and `STARTED`: the loading key shows
 * the banner with the mic-on icon, the ready key shows it with the mic-slash icon, and the error
 * key hides it. On release the view model applies the music volume.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class MicStatusBannerController(
    context: StripBannerContext,
    stateHost: RestoreStateHost,
    config: StripBannerConfig,
    container: MusicServiceContainer,
    val viewModel: MusicPanelManager,
) : BaseMicBannerController(context, stateHost, config, container) {

    var containerView: ViewGroup? = null
    var micIconView: TuxIconView? = null

    override fun bindViews(container: View) {
        containerView = container.findViewById(R.id.o6_)
        micIconView = container.findViewById(R.id.kei)

        // The container and icon are already stored before this check, so a layout without the
        // more button still gets state updates but no menu click.
        val moreButton = container.findViewById<View>(R.id.qkq) ?: return
        ViewUtils.bindClickListener({ viewModel.openMoreMenu() }, moreButton)
    }

    override fun observeState(lifecycleOwner: LifecycleOwner) {
        val state = viewModel.publicState
        state.select(LoadingStateKey.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                setVisibility(true)
                setMicState(true)
            }
        state.select(ReadyStateKey.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                setVisibility(true)
                setMicState(false)
            }
        state.select(ErrorStateKey.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                setVisibility(false)
            }
    }

    override fun onRelease() {
        viewModel.applyMusicVolume()
    }

    fun setMicState(isOn: Boolean) {
        // The same 24 is used for width and height: it goes through `DpConverter` and then
        // `DimenUtils`, so the icon is square. `true` picks `icon_microphone` and `false` picks
        // `icon_microphone_slash`.
        val size = 24
        val params = TuxIconParams().apply {
            width = DimenUtils.toPx(DpConverter.toDp(size))
            height = DimenUtils.toPx(DpConverter.toDp(size))
            iconRes = if (isOn) R.raw.icon_microphone else R.raw.icon_microphone_slash
            colorAttr = R.attr.a2a
        }
        // `micIconView` stays null until `bindViews` finds it, so a call made earlier does
        // nothing.
        micIconView?.setTuxIcon(params)
    }
}
