/*
 * Panel that MultiClipsAdjustBottomScene shows while a single clip is being edited, with the clip
 * cover and back and confirm buttons. It inflates layout t1 and binds its views in
 * onActivityCreated. The confirm button's enabled state tracks the bottom view model's current
 * tab. The parent reads coverView and thumbnailCache to load the thumbnail.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listeners.ClickDispatcher
import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewModel
import online.lihon.tiktok.R

class SingleEditModeBottomScene(
    diContainer: DiContainer,
    parentScene: MultiClipsAdjustBottomScene
) : PanelScene(diContainer, parentScene, R.id.iiz) {

    /**
     * Null until onActivityCreated binds it, so the parent's image load depends on that having
     * run.
     */
    var coverView: AvatarImageView? = null
    var backButtonView: View? = null
    var confirmButtonView: View? = null

    val cutMultiVideoViewModel: CutMultiVideoViewModel by ApiDelegates.inject(apiProvider, CutMultiVideoViewModel::class.java, null)
    val bottomViewModel: EditAdjustClipsBottomViewModel by ApiDelegates.inject(apiProvider, EditAdjustClipsBottomViewModel::class.java, null)
    val thumbnailCache: FrameCache by ApiDelegates.inject(apiProvider, FrameCache::class.java, null)

    override fun getTag(): String {
        return "SingleEditModeBottomScene"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.t1, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        coverView = requireViewById(R.id.video_cover)
        coverView?.apply {
            // clipToOutline makes the view draw only inside the rounded outline supplied by
            // RoundOutlineProvider2.
            outlineProvider = RoundOutlineProvider2(14)
            clipToOutline = true
        }

        backButtonView = requireViewById(R.id.lsi)
        // Back and confirm clicks both go through ClickDispatcher, using codes 63 and 64; the
        // action for each code is defined there.
        ViewUtils.bindClickListener(ClickDispatcher(this, 63), backButtonView)

        confirmButtonView = requireViewById(R.id.lu9)
        ViewUtils.bindClickListener(ClickDispatcher(this, 64), confirmButtonView)

        // Confirm is enabled only while currentTabIndex is 0 and is disabled on every other tab.
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsBottomState::currentTabIndex) { index: Int ->
            confirmButtonView?.isEnabled = index == 0
        }
    }
}
