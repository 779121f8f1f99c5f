/*
 * Shows, moves or removes a lyrics tip view inside the R.id.ij1 frame of the given container for
 * the current music. updateLyricsTip is the single entry point. The tip is created once, reused
 * across calls, detached from any old parent and re-added with margins each time, and its check
 * box is synced from the lyrics settings. If the target frame is missing or is not a FrameLayout,
 * the tip is removed.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.internal.AwS401S0200000_36_I1
import online.lihon.tiktok.R

class LyricsTipController(
    val container: ViewGroup,
    lyricsSettings: LyricsSettings,
    val musicApi: MemeAudioApi
) {
    val lyricsSettings: LyricsSwitchState = lyricsSettings
    val rootGroup: ViewGroup = container
    var lyricsTipView: LyricsLoadingView? = null

    companion object {
        val viewId = View.generateViewId()
    }

    fun updateLyricsTip(model: MusicModel?, show: Boolean) {
        // Both guards return before any view work, so a tip that is already attached stays even if
        // show is now false.
        if (musicApi.isDisabled) return
        if (!musicApi.lyricsSupported) return
        
        val shouldShow = model != null && show && model.hasLyricsCopyRight() && !model.isLocalMusic
        
        if (!shouldShow) {
            lyricsTipView?.let { view ->
                (view.parent as? ViewGroup)?.let { parent ->
                    ViewUtils.removeFromParent(view, parent)
                }
            }
            // Dropping the reference makes the next call that shows the tip build a fresh view.
            lyricsTipView = null
            return
        }
        
        if (lyricsTipView == null) {
            // Every tip gets the companion's viewId, generated once per process. animateVisibility
            // receives the old and new visibility, which may both be VISIBLE already.
            lyricsTipView = LyricsLoadingView(rootGroup.context).apply {
                id = viewId
                val oldVisibility = visibility
                visibility = View.VISIBLE
                VisibilityAnimator.animateVisibility(oldVisibility, View.VISIBLE, this)
            }
        }
        
        val commentLayout = rootGroup.findViewById<View>(R.id.ij1)
        if (commentLayout is FrameLayout) {
            val view = lyricsTipView
            // Detaching from the current parent first lets addView accept the view, and lets a
            // repeated call move the tip back into the frame.
            if (view != null) {
                (view.parent as? ViewGroup)?.let { parent ->
                    ViewUtils.removeFromParent(view, parent)
                }
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins are 16 dp left and right, 6 dp on top and 12 dp at the bottom, converted
                // to pixels.
                val horizontal = DimenUtils.toPixels(DpConverter.toDp(16))
                val top = DimenUtils.toPixels(DpConverter.toDp(6))
                val bottom = DimenUtils.toPixels(DpConverter.toDp(12))
                params.setMargins(horizontal, top, horizontal, bottom)
                commentLayout.addView(view, params)
            }
            
            // The toggle callback is rebuilt with the current model on each call, so it refers to
            // the latest music.
            lyricsTipView?.onToggle = AwS401S0200000_36_I1(this, model, 186)
            
            // The check state is copied from the stored setting on every call, rather than kept by
            // the view.
            val isEnabled = lyricsSettings.isLyricsEnabled()
            lyricsTipView?.checkBox?.setChecked(isEnabled)
            
            // Both the frame and the container are asked to lay out again after the child change.
            commentLayout.requestLayout()
            rootGroup.requestLayout()
        } else {
            lyricsTipView?.let { view ->
                (view.parent as? ViewGroup)?.let { parent ->
                    ViewUtils.removeFromParent(view, parent)
                }
            }
            lyricsTipView = null
        }
    }
}
