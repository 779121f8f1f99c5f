/*
 * Manages one challenge sheet through fragment lifecycle events, keeping its state in fields
 * shared on Auction3DSChallengeHelper. Creation of a fragment tagged "pipo_container" records it
 * as the container. Each later resume or destroy compares its fragment against that record. On
 * resume, the sheet content is wrapped under a nav bar, and page and button events are logged
 * once. On destroy, the record and the callbacks are cleared, and then a retention dialog may be
 * shown, depending on the dismissing flag, the activity state and whether the bar was attached.
 */
package app.ui

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.navigation.TuxNavBar
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/** Fragment生命周期监听：容器创建→记录容器引用，Resumed→挂载自定义NavBar+埋点，销毁→流失弹窗。 */
class ChallengeSheetCallbacks(val activity: HostActivity) : FragmentLifecycleCallbacks() {

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f.tag != "pipo_container") return
        // Only one container is recorded at a time. A second tagged fragment is ignored while the
        // first is still reachable through the weak reference, which does not keep the fragment
        // alive.
        if (Auction3DSChallengeHelper.containerFragmentRef?.get() != null) return
        Auction3DSChallengeHelper.containerFragmentRef = WeakReference(f)
        ChallengeLogger.log(Log.INFO, "challenge sheet attached", "Auction3DSChallengeHelper")
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        // Resumes of any other fragment are ignored. If no container was recorded or it has been
        // collected, the ref is null and every fragment returns here.
        if (f != Auction3DSChallengeHelper.containerFragmentRef?.get()) return
        // 仅NavBar首次挂载成功后采集enter_page
        if (!Auction3DSChallengeHelper.challengeLoaded) {
            // With no params the url is empty, so no lock icon is shown.
            val url = Auction3DSChallengeHelper.challengeParams?.url ?: ""
            // 内容区触摸时阻止外层sheet拦截事件
            val onContentTouch: (View, MotionEvent) -> Boolean = { v, _ ->
                v.parent?.requestDisallowInterceptTouchEvent(true)
                false
            }
            // The close icon goes through the same retention dialog as the fallback in
            // onFragmentDestroyed.
            val onClose: () -> Unit = { Auction3DSChallengeHelper.showRetention(activity) }

            // 在容器内容区顶部挂载TuxNavBar
            var attached = false
            val view = f.view
            if (view == null) {
                ChallengeLogger.log(Log.INFO, "attach failed: sheet has no view", "Auction3DSTitleBar")
            } else {
                val context = view.context
                if (context != null) {
                    val container = view.findViewById<View>(
                        SystemApiProxy.getIdentifier(
                            context.resources, "sheet_content_container", "id", context.packageName
                        )
                    )
                    if (container is ViewGroup) {
                        // The tag check means a repeat resume does not add a second bar. It just
                        // counts the existing one as attached.
                        if (container.findViewWithTag<View>("Auction3DSTitleBar") == null) {
                            val bar = TuxNavBar(context)
                            bar.tag = "Auction3DSTitleBar"
                            val actions = NavBarActions()
                            val title = NavTitle()
                            title.text = context.getString(2131841267)
                            // https页面标题前显示锁图标
                            if (url.startsWith("https")) {
                                title.iconRes = R.raw.icon_lock_fill
                                title.iconTint = null
                            }
                            actions.title = title
                            val closeAction = NavIconAction()
                            closeAction.tintEnabled = true
                            closeAction.applyTint()
                            closeAction.iconRes = R.raw.icon_x_mark
                            closeAction.setOnClick { onClose() }
                            actions.setEndActions(closeAction)
                            actions.showDivider = true
                            bar.setNavActions(actions)
                            // Converts 52 dp to pixels. For example, at density 3.0 the bar is 156
                            // px tall.
                            val barHeight = (52 * context.resources.displayMetrics.density).toInt()
                            // Only the first child of the container is moved under the bar.
                            val content = container.getChildAt(0)
                            if (content == null) {
                                ChallengeLogger.log(Log.INFO, "attach failed: content container empty", "Auction3DSTitleBar")
                            } else {
                                // 原内容移入纵向布局：NavBar在上，内容占满剩余空间
                                SystemApiProxy.removeFromParent(content, container)
                                val layout = LinearLayout(context)
                                layout.orientation = LinearLayout.VERTICAL
                                layout.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, barHeight))
                                // A height of 0 with weight 1 gives the content all the vertical
                                // space below the bar.
                                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0)
                                params.weight = 1.0f
                                layout.addView(content, params)
                                container.addView(
                                    layout,
                                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                                )
                                // Since onContentTouch returns false, the content view still
                                // receives the touch after the parent is told not to intercept.
                                content.setOnTouchListener { v, event -> onContentTouch(v, event) }
                                ChallengeLogger.log(Log.INFO, "nav bar attached", "Auction3DSTitleBar")
                                attached = true
                            }
                        } else {
                            attached = true
                        }
                    } else {
                        ChallengeLogger.log(Log.INFO, "attach failed: content container not found", "Auction3DSTitleBar")
                    }
                }
            }
            // Stored whether or not a tracker exists. Once true, the attach branch is skipped on
            // later resumes and destroy skips the retention dialog.
            Auction3DSChallengeHelper.challengeLoaded = attached
            if (attached) {
                // Without a tracker no events are logged, but the attach result is already saved.
                val tracker = Auction3DSChallengeHelper.tracker ?: return
                // The entered flag keeps enter_page and the two button_show events to one logging
                // per tracker.
                if (!tracker.entered) {
                    tracker.entered = true
                    ChallengeTracker.logEvent("tiktokec_enter_page", tracker.buildParams())
                    // 按钮曝光埋点
                    listOf("continue", "close")
                        .forEach { k -> ChallengeTracker.logEvent("tiktokec_button_show", tracker.buttonParams(k)) }
                }
            }
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f != Auction3DSChallengeHelper.containerFragmentRef?.get()) {
            ChallengeLogger.log(
                Log.INFO, "other fragment destroyed: ${f.javaClass.simpleName}/${f.tag}",
                "Auction3DSChallengeHelper"
            )
            return
        }
        // The reference is cleared and the callbacks detached before any of the checks below, so
        // every exit path tears them down.
        Auction3DSChallengeHelper.containerFragmentRef = null
        Auction3DSChallengeHelper.detachFragmentCallbacks()
        // 业务主动关闭，跳过流失弹窗
        if (Auction3DSChallengeHelper.dismissing) {
            // The flag is reset, so one business close suppresses the dialog for only this
            // destroy.
            Auction3DSChallengeHelper.dismissing = false
            ChallengeLogger.log(Log.INFO, "container closed by business, skip retention", "Auction3DSChallengeHelper")
            return
        }
        // 随Activity销毁或重建时跳过弹窗
        if (activity.isFinishing || activity.isChangingConfigurations) {
            ChallengeLogger.log(Log.INFO, "container destroyed with activity, skip retention", "Auction3DSChallengeHelper")
            return
        }
        // NavBar已挂载后容器被销毁视为异常，不弹窗
        if (Auction3DSChallengeHelper.challengeLoaded) {
            ChallengeLogger.log(Log.INFO, "container destroyed unexpectedly, skip retention", "Auction3DSChallengeHelper")
            return
        }
        // 用户关闭容器→兜底弹流失确认弹窗
        ChallengeLogger.log(Log.INFO, "container closed by user, show retention (fallback)", "Auction3DSChallengeHelper")
        // Reached only when the container was destroyed without a business close, while the
        // activity stays alive, and with the bar never attached.
        Auction3DSChallengeHelper.showRetention(activity)
    }
}
