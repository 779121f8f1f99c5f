/*
 * Hosts the cut-video screen's indicator and preview child scenes, pins both to the bottom, and
 * publishes the preview panel's height to CutVideoPreviewViewModel as videoPanDownloadProgress.
 * onCreateView inflates the container, onViewCreated shows both children, and onActivityCreated
 * then reads the children's views. The height is published once from a posted runnable and, when
 * the new video pipeline flag is on, again through CutVideoLayoutListener after a global layout.
 * The listener reads previewViewModel and previewScene from this scene, so both must be ready
 * before it fires.
 */
package app.ui

import X._0lXp
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.marginBottom
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import online.lihon.tiktok.R

class CutVideoPreviewScene : BaseCutScene(), _0lXp {

    private var presenter: VECutVideoPresenter? = null
    private var playerState: CutVideoPlayerState? = null

    /**
     * Public because CutVideoLayoutListener writes through it; it is assigned only in
     * onActivityCreated, and reading it earlier throws.
     */
    lateinit var previewViewModel: CutVideoPreviewViewModel
    private lateinit var cutViewModel: CutVideoViewModel
    private var multiVideoViewModel: CutMultiVideoViewModel? = null

    private val indicatorScene: Scene by lazy { CutVideoEditIndicatorScene() }
    /**
     * The Lazy is kept separately so the public getter below shares the same single fragment
     * instance that onViewCreated shows.
     */
    private val previewSceneLazy = lazy { CutVideoEditFragment() }
    val previewScene: CutVideoEditFragment
        get() = previewSceneLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cutViewModel = ViewModelLocator.of(mActivity as FragmentActivity).get(CutVideoViewModel::class.java)
        ViewModelProviders.of(mActivity as FragmentActivity).get(VideoEditViewModel::class.java)
        previewViewModel = ViewModelLocator.of(mActivity as FragmentActivity).get(CutVideoPreviewViewModel::class.java)
        multiVideoViewModel = ViewModelProviders.of(mActivity as FragmentActivity).get(CutMultiVideoViewModel::class.java)

        indicatorScene.mView.apply {
            // The cast assumes the children sit in a FrameLayout; other params types would throw
            // ClassCastException.
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            AndroidApiProxy.setLayoutParams(indicatorScene.mView, params)
        }
        previewScene.mView.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            AndroidApiProxy.setLayoutParams(previewScene.mView, params)
        }

        // Posting defers the read until after the view has been measured, when height is no longer
        // 0.
        HandlerHook.viewPost(previewScene.mView, Runnable {
            previewViewModel.setState {
                // For example, a 300px panel with a 24px bottom margin stores 324.
                copy(videoPanDownloadProgress = previewScene.mView.height + previewScene.mView.marginBottom)
            }
        })

        // The edit config's pipeline flag decides whether a second, post-layout measurement is
        // taken.
        val isNewBottomLayoutEnable =
            cutViewModel.getEditState().editConfig.newVideoPipelineExtraModel.isNewVideoPipelineEnabled
        if (isNewBottomLayoutEnable) {
            // Report the panel height again once the layout has settled.
            AndroidApiProxy.addOnGlobalLayoutListener(mView.viewTreeObserver, CutVideoLayoutListener(this))
        }
    }

    /**
     * With attachToRoot false the inflated root itself is returned; the cast gives the ViewGroup
     * that the children are shown in.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        AndroidApiProxy.inflate(inflater, R.layout.eu_, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(indicatorScene)
        show(previewScene)
    }
}
