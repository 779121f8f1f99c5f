/*
 * Wires a mic toggle to the shared MusicPanelManager state. Tapping the toggle view flips
 * musicSoundEnabled through enableMusicSound. Callbacks passed to LJIIIZ at STARTED update the
 * container's visibility and enabled flag and the mic icon. bindView has to run before those
 * callbacks fire, or the nullable view fields are still null and each update is skipped.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class MicIconPanel(
    params: Context3,
    musicPanelContext: MusicStatus,
    verticalMusicView: Config3,
    musicLogicPresenter: MusicServiceContainer,
    val musicPanelManager: MusicPanelManager
) : BaseMicBannerController(params, musicPanelContext, verticalMusicView, musicLogicPresenter) {
    var micContainer: ViewGroup? = null
    var mic: TuxIconView? = null

    override fun refresh() {
        // The manager derives musicSoundEnabled from the forced-off flag and the panel volume, so
        // refreshing here just re-runs that derivation.
        musicPanelManager.refreshMusicState()
    }

    override fun bindView(view: View) {
        micContainer = view.findViewById(R.id.o6_)
        mic = view.findViewById(R.id.kei)

        val toggleView = view.findViewById<View>(R.id.qkq)
        if (toggleView != null) {
            ViewHelpers.bindClickListener(View.OnClickListener {
                // Reads the current value through LIZJ and requests its negation. For example, a
                // current value of true asks for false, which mutes and remembers the selection.
                val enabled = musicPanelManager.publicState
                    .stateOf(MusicState::musicSoundEnabled)
                    .LIZJ() as Boolean
                musicPanelManager.enableMusicSound(!enabled)
            }, toggleView)
        }
    }

    override fun observe(owner: LifecycleOwner) {
        val state = musicPanelManager.publicState

        state.stateOf(MusicState::micVisible)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { visible: Boolean ->
                micContainer?.visibility = if (visible) View.VISIBLE else View.GONE
                // Redraws the icon on visibility changes as well, using the current sound flag, so
                // a container that was just shown matches the state.
                updateMicIcon(state.stateOf(MusicState::musicSoundEnabled).LIZJ() as Boolean)
            }

        state.stateOf(MusicState::musicSoundEnabled)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { enabled: Boolean ->
                updateMicIcon(enabled)
            }

        state.stateOf(MusicState::micClickable)
            .LJIIIZ(owner, Lifecycle.State.STARTED) { clickable: Boolean ->
                micContainer?.isEnabled = clickable
            }
    }

    fun updateMicIcon(isEnabled: Boolean) {
        val icon = IconDrawableBuilder()
        // 24 dp is converted to pixels and rounded, giving a square icon for both width and
        // height.
        val size = 24
        icon.width = DensityUtils.roundPx(DimensionUtils.dpToPx(size))
        icon.height = DensityUtils.roundPx(DimensionUtils.dpToPx(size))
        icon.iconRes = if (isEnabled) {
            R.raw.icon_microphone
        } else {
            R.raw.icon_microphone_slash
        }
        icon.tintColorAttr = R.attr.a2a
        // Nothing happens when bindView found no view for this id.
        mic?.setTuxIcon(icon)
    }
}
