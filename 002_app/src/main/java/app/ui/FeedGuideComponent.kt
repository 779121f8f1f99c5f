/*
 * Drives the feed guide overlay. createView inflates it and keeps references to its guide view and
 * pull tip animator, and bind then updates them for each video event. With FeatureGate on, bind
 * reads start, pull_down, need_guide and current_speed from the event's extra params, hides the
 * pull tip, and starts or stops the guide and shows or hides the pull-down hint. With the gate
 * off, isShow only starts or stops the pull tip animation.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import online.lihon.tiktok.R

/**
 * feed 倍速与下拉提示的引导组件
 */
class FeedGuideComponent : GuideComponent {
    private var guideView: GuideView? = null
    private var pullTipView: PulseAnimator? = null

    override fun toResult(actionResult: VideoEvent) =
        GuideResultFactory.create(actionResult)

    override fun createView(activity: HostActivity, rootView: ViewGroup): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.b7c, rootView, false)
        // Both sizes set to -1 (MATCH_PARENT) make the overlay fill the root.
        view.layoutParams = FrameLayout.LayoutParams(-1, -1)
        // guideView stays null when the gate is off at creation, so later guideView calls in bind
        // are skipped even if the gate is on then.
        if (FeatureGate.isEnabled()) {
            guideView = view.findViewById(R.id.ck2)
        }
        pullTipView = view.findViewById(R.id.ck1)
        return view
    }

    override fun bind(
        actionResult: VideoEvent,
        aweme: Aweme,
        isShow: Boolean,
        fragment: Fragment
    ) {
        if (FeatureGate.isEnabled()) {
            val extra = actionResult.payload
            if (extra is ExtraData) {
                val params = extra.params
                if (params != null) {
                    val start = params["start"] as? Boolean
                    val pullDown = params["pull_down"] as? Boolean
                    val needGuide = params["need_guide"] as? Boolean
                    val currentSpeed = params["current_speed"] as? Float
                    // The hide is skipped once the tip is already GONE; otherwise
                    // VisibilityAnimator gets the old and new visibility.
                    if (pullTipView?.visibility != View.GONE) {
                        pullTipView?.let { pullTipView ->
                            val toVisibility = View.GONE
                            val fromVisibility = pullTipView.visibility
                            pullTipView.visibility = toVisibility
                            VisibilityAnimator.onVisibilityChanged(fromVisibility, toVisibility, pullTipView)
                        }
                    }
                    // A missing or non-Boolean start leaves the guide unchanged; a null speed
                    // falls back to 1.0 and a null need_guide to false.
                    if (start == true) {
                        guideView?.startGuide(currentSpeed ?: 1.0f, needGuide ?: false)
                    } else if (start == false) {
                        guideView?.stopGuide()
                    }
                    if (pullDown == true) {
                        guideView?.showPullDown()
                    } else if (pullDown == false) {
                        guideView?.hidePullDown()
                    }
                }
            }
        } else if (isShow) {
            pullTipView?.startAnimation()
        } else {
            pullTipView?.stopAnimation()
        }

    }

    override fun release() {

    }
}
