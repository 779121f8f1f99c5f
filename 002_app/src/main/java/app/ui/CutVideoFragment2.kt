/*
 * Sets up the title bar of a video-cutting screen. It inflates the bar's layout, pushes the bar
 * down below the status bar, binds its title, icons, next button and visibility to a shared title
 * bar model, and wires the back and next clicks. Both models are obtained per host activity, so
 * other screens of that activity share them. onActivityCreated dereferences backButton, so it
 * relies on onViewCreated having looked the buttons up first.
 */
package app.ui

import adapters.BackClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.listeners.CoverClickListener
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoTitleBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import kotlin.jvm.internal.AwS596S0100000_31_I1
import online.lihon.tiktok.R

class CutVideoFragment2 : JediBaseFragment2(), ReceiverOwner {

    var videoViewModel: CutVideoViewModel? = null
    var titleBarViewModel: CutVideoTitleBarViewModel? = null
    var backButton: ImageView? = null
    var nextButton: ButtonView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils.inflate(inflater, R.layout.eub, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        videoViewModel = ActivityViewModels.of(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        titleBarViewModel = ActivityViewModels.of(mActivity as HostActivity).get(CutVideoTitleBarViewModel::class.java)

        // A compact bar sits right under the status bar; otherwise it gets 25dp of extra space,
        // e.g. a 24px status bar at density 2 gives 50 + 24 = 74px.
        if (videoViewModel!!.hasCompactTitleBar()) {
            val view = mView
            val params = view.layoutParams
            // Other parent layout types leave the margin unchanged.
            if (params is LinearLayout.LayoutParams) {
                params.topMargin = ScreenUtils.getStatusBarHeight(mActivity)
                ViewUtils.setLayoutParams(view, params)
            } else if (params is FrameLayout.LayoutParams) {
                params.topMargin = ScreenUtils.getStatusBarHeight(mActivity)
                ViewUtils.setLayoutParams(view, params)
            }
        } else {
            // This branch needs FrameLayout params; any other type makes the cast throw.
            val p = mView.layoutParams as FrameLayout.LayoutParams
            p.topMargin = ScreenUtils2.dpToPx(25f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            ViewUtils.setLayoutParams(mView, p)
        }

        // Each subscription reads one property of titleBarViewModel through its selector and hands
        // it to this fragment.
        selectNonNullSubscribe(titleBarViewModel!!, TitleSelector.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 41))
        selectNonNullSubscribe(titleBarViewModel!!, BackIconSelector.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 44))
        selectNonNullSubscribe(titleBarViewModel!!, NextTextSelector.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 47))
        selectNonNullSubscribe(titleBarViewModel!!, NextEnabledSelector.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 50))
        selectNonNullSubscribe(titleBarViewModel!!, TitleBarVisibleSelector.INSTANCE, SelectorConfig(), AwS596S0100000_31_I1(this, 35))

        // Only the new pipeline gets a one-shot listener that reports the bar's bottom edge (top
        // margin plus height) once the bar is laid out.
        if (videoViewModel!!.cutVideoContext.editModel.newVideoPipelineExtraModel.isNewVideoPipelineEnabled) {
            ViewUtils.addOnGlobalLayoutListener(mView.viewTreeObserver, TitleBarLayoutListener(this))
        }
        ViewUtils.setOnClickListener(backButton!!, BackClickListener(this, 25))
        // nextButton is null-checked here, while backButton is assumed present.
        if (nextButton != null) {
            ViewUtils.setButtonClickListener(nextButton!!, CoverClickListener(this, 13))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton = requireViewById(R.id.lsc) as ImageView
        nextButton = requireViewById(R.id.tvNext) as ButtonView
    }

    override val uniqueOnlyGlobal: Boolean
    get() = true
}
