/*
 * Shows a video guide sheet as a Scene. It inflates its layout and sets the title text. One view
 * pops the navigation scene, and another runs the optional onConfirm from the params. The player
 * is bound to the params' video source and cover.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.scene.Scene
import com.ss.android.ugc.gamora.editor.ailive.widget.VideoPlayerView
import online.lihon.tiktok.R

class AudioFadeVideoScene(
    val panelArgs: GuideSheetParams
) : Scene() {

    /**
     * Created on first use with the view's context, so it must not be read before onCreateView
     * returns; its first use is in onViewCreated.
     */
    val videoPlayerView by lazy {
        VideoPlayerView(view!!.context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return UiHelpers.inflate(inflater, R.layout.o9, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.jul)?.setText(getString(2131835011))
        view.findViewById<View>(R.id.cvj)?.let { UiHelpers.setOnClick({ requireNavigationScene().pop() }, it) }
        view.findViewById<View>(R.id.cve)?.let {
            UiHelpers.setOnClick({
                panelArgs.onConfirm?.invoke()
            }, it)
        }
        videoPlayerView.bind(view, panelArgs.videoSource, panelArgs.videoCover)
    }
}
