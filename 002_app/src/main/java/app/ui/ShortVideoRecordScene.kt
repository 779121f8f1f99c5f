/*
 * Hosts the recording page. Once the activity is created, it asks the pluggable PageFactory for a
 * page built from the ShortVideoContext and attaches that page to itself. If no factory is found
 * or create returns null, the scene stays empty. Its view is built in code: a full-size root frame
 * holding two full-size child frames with fixed ids.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.gamora.PageFactory
import online.lihon.tiktok.R

class ShortVideoRecordScene(val context: ShortVideoContext) : SceneHost() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val universalPageFactory = pluggableSpi(PageFactory::class.java)
        // Nothing is attached when no factory is found or create returns null.
        universalPageFactory?.create(context)?.let { it.attach(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return createSceneView(inflater, container, savedInstanceState)
    }

    override fun createSceneView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val frameLayout = FrameLayout(requireSceneContext())
        frameLayout.id = R.id.u05
        // -1 is MATCH_PARENT for both width and height, so the root fills its container.
        ViewUtils.setLayoutParams(frameLayout, FrameLayout.LayoutParams(-1, -1))
        val frameLayout2 = FrameLayout(frameLayout.context)
        frameLayout2.id = R.id.tzt
        ViewUtils.setLayoutParams(frameLayout2, ViewGroup.LayoutParams(-1, -1))
        frameLayout.addView(frameLayout2)
        val frameLayout3 = FrameLayout(frameLayout.context)
        frameLayout3.id = R.id.tzs
        ViewUtils.setLayoutParams(frameLayout3, ViewGroup.LayoutParams(-1, -1))
        // The frame added second is drawn above the first one, since both fill the root.
        frameLayout.addView(frameLayout3)
        return frameLayout
    }
}
