/*
 * Shows a bottom sheet that introduces one try-mode practice feature, chosen by the WebpFileName
 * argument read in onCreate. onViewCreated looks up the views and fills the title, icons and texts
 * for one of four variants: multi_guest, co_host or match, interact, or gift. It plays that
 * variant's one-loop guide animation through showGuide, wires the action button to dismiss the
 * sheet and open the feature, and sets that variant's TryModeFlags guide flag to false. onStart
 * styles the status bar and registers the fragment as the view-tree owners on the dialog's decor
 * view.
 */
package com.bytedance.android.livesdk.broadcast.trymode

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.ui.ActionButton3
import app.ui.AlphaViewWrapper
import app.ui.AnimatedImageView
import app.ui.AnimatedTextView
import app.ui.DialogParams2
import app.ui.EventFactory
import app.ui.FeatureFlags52
import app.ui.ImageRequest5
import app.ui.ImmersionBarHelper
import app.ui.LazyFactory
import app.ui.ResourceUtils
import app.ui.StringResolver7
import app.ui.TryModeFlags
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.tux.system.TuxImmersionBar
import online.lihon.tiktok.R

class TryModeEducationDialogFragment : AbTryModeEducationDialogFragment() {
    /**
     * Null until onCreate, then an empty string when the argument is missing. An empty string
     * matches no branch, so the layout keeps its defaults and no animation plays.
     */
    var webpFileName: String? = null
    /**
     * Evaluated once at construction from the current user and sent only by reportClick.
     */
    val anchorId = UserService.getInstance().user().getCurrentUser().id.toString()

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KjcjKCswKTY4HELIOSZzshMSgjLSp9HDc1BCA3LQAoPCwyPCwjJws6KSkjLgkhKSIhLCEn"

        @JvmStatic
        fun reportShow(function: String) {
            // Show events carry only the function name. Click events use a different event name
            // and also add anchor_id.
            EventFactory.create("livesdk_trymode_practice_edu_show").apply {
                addParam(function, "function")
            }.send()
        }
    }

    fun reportClick(function: String) {
        EventFactory.create("practice_edu_click").apply {
            addParam(anchorId, "anchor_id")
            addParam(function, "function")
        }.send()
    }

    /**
     * A full-width sheet pinned to the bottom with no background dimming.
     */
    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.i06).apply {
            themeRes = R.style.aku
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            type = 3
            dimAmount = 0f
        }
    }

    override fun isSheet() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webpFileName = arguments?.getString("WebpFileName") ?: ""
    }


    override fun onStart() {
        super.onStart()
        // The status bar is styled only when the context resolves to an activity. The owner setup
        // below runs either way.
        if (ViewUtils.getActivity(context) != null) {
            val bar: TuxImmersionBar = ImmersionBarHelper.create(this, false)
            bar.lightStatusBar(false, false)
            bar.barParams.reset()
            bar.statusBarColor(Color.BLACK)
            bar.barParams.navigationBarColor(false)
            bar.applyStatusBar()
        }
        // Without a dialog window or decor view, the owner registration is skipped.
        val window = dialog?.window ?: return
        val rootView = window.decorView ?: return
        // Setting these on the decor view lets view-tree lookups from inside the dialog window
        // resolve the lifecycle, ViewModel store and saved state registry to this fragment.
        ViewTreeLifecycleOwner.set(rootView, this)
        ViewTreeViewModelStoreOwner.set(rootView, this)
        rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeView = view.findViewById<View>(R.id.g_c)
        // Close dismisses the sheet first and then reports click_close.
        ViewUtils4.bindClickListener(View.OnClickListener {
            dismiss()
            reportClick("click_close")
        }, closeView)
        animationView = view.findViewById(R.id.ar_)
        titleView = view.findViewById(R.id.h8k)
        firstItemLayout = view.findViewById(R.id.g0h)
        firstItemIcon = view.findViewById(R.id.g0i)
        firstItemText = view.findViewById(R.id.g0j)
        secondItemLayout = view.findViewById(R.id.g0k)
        secondItemIcon = view.findViewById(R.id.g0l)
        secondItemText = view.findViewById(R.id.g0m)
        thirdItemText = view.findViewById(R.id.g0n)
        actionButton = view.findViewById(R.id.jkl)

        // "match" shares the co_host branch, so it reports cohost and loads
        // ttlive_try_mode_education_guide_co_host.webp.
        when (webpFileName) {
            "multi_guest" -> {
                reportShow("multi")
                // This is the only branch that resolves its title through StringResolver7, and it
                // leaves the action button's text as set in the layout.
                titleView?.setText(StringResolver7.getString(2131843929, "pm_mt_liveTryMode_tryModePage_onboardingMultiSheet_title"))
                firstItemIcon?.setImageResource(R.drawable.fjl)
                firstItemText?.setText(2131843924)
                secondItemIcon?.setImageResource(R.drawable.fjk)
                secondItemText?.setText(2131843925)

                showGuide("multi_guest")
                ViewUtils4.bindButtonClick(actionButton, View.OnClickListener {
                    reportClick("click_start")
                    dismiss()
                    openMultiGuest()
                })
                // Cleared after the button is bound, once this variant has been shown. Each branch
                // clears only its own flag.
                TryModeFlags.multiGuestGuide.setValue(false)
            }
            "co_host", "match" -> {
                reportShow("cohost")
                titleView?.setText(2131843914)
                firstItemIcon?.setImageResource(R.drawable.fji)
                firstItemText?.setText(2131843910)
                secondItemIcon?.setImageResource(R.drawable.fjf)
                secondItemText?.setText(2131843911)
                actionButton?.setText(2131843932)
                showGuide("co_host")
                ViewUtils4.bindButtonClick(actionButton, View.OnClickListener {
                    reportClick("click_start")
                    dismiss()
                    openCoHost()
                })
                TryModeFlags.coHostGuide.setValue(false)
            }
            "interact" -> {
                reportShow("interaction")
                // The interact and gift variants use a single-text layout. The animation grows to
                // 212 dp here (220 dp for gift), its top margin is zeroed, and both icon rows are
                // hidden.
                ViewUtils.setHeight(ResourceUtils.dpToPx(212.0f).toInt(), animationView)
                ViewUtils.setTopMargin(ResourceUtils.dpToPx(0.0f).toInt(), animationView)
                titleView?.setText(2131843920)
                ViewUtils.hideView(firstItemLayout)
                ViewUtils.hideView(secondItemLayout)
                ViewUtils.hideTextView(thirdItemText)
                thirdItemText?.setText(2131843918)
                showGuide("interact")
                ViewUtils4.bindButtonClick(actionButton, View.OnClickListener {
                    reportClick("click_start")
                    dismiss()
                    openInteraction()
                })
                TryModeFlags.interactGuide.setValue(false)
            }
            "gift" -> {
                reportShow("gift")
                ViewUtils.setHeight(ResourceUtils.dpToPx(220.0f).toInt(), animationView)
                ViewUtils.setTopMargin(ResourceUtils.dpToPx(0.0f).toInt(), animationView)
                titleView?.setText(2131843917)
                ViewUtils.hideView(firstItemLayout)
                ViewUtils.hideView(secondItemLayout)
                ViewUtils.hideTextView(thirdItemText)
                thirdItemText?.setText(2131843915)
                showGuide("gift")
                ViewUtils4.bindButtonClick(actionButton, View.OnClickListener {
                    reportClick("click_start")
                    dismiss()
                    openGift()
                })
                TryModeFlags.giftGuide.setValue(false)
            }
            else -> {}
        }
    }

    override fun requireE2EAdaption() = true

    /**
     * Read at construction and declared before guideLazy, whose initializer depends on it. Kotlin
     * runs property initializers in declaration order, so moving this below guideLazy would make
     * that check see 0.
     */
    val experimentFlag = FeatureFlags52.experimentValue

    /**
     * A negative value takes the ImageRequest5 from LazyFactory. Otherwise guideLazy is null, and
     * guide builds an ImageRequest5 on first access and caches it in _guide.
     */
    val guideLazy = if (experimentFlag < 0) {
        LazyFactory.create { ImageRequest5() }
    } else {
        null
    }

    val guide get() = if (experimentFlag >= 0) {
        _guide ?: ImageRequest5().also { _guide = it }
    } else {
        guideLazy?.value
    }
    var _guide: ImageRequest5? = null

    /**
     * These view references stay null until onViewCreated assigns them, which is why every use
     * goes through a safe call.
     */
    var animationView: AnimatedImageView? = null
    var titleView: AnimatedTextView? = null
    var firstItemLayout: LinearLayout? = null
    var firstItemIcon: AlphaViewWrapper? = null
    var firstItemText: AnimatedTextView? = null
    var secondItemLayout: LinearLayout? = null
    var secondItemIcon: AlphaViewWrapper? = null
    var secondItemText: AnimatedTextView? = null
    var actionButton: ActionButton3? = null
    var thirdItemText: AnimatedTextView? = null

    fun showGuide(function: String) {
        // animationView must already be looked up, because it becomes the target. For example,
        // showGuide("gift") loads ttlive_try_mode_education_guide_gift.webp to play once with
        // autoplay, and play is then also called explicitly.
        guide!!.apply {
            targetView = animationView
            demandKey = "tiktok_live_broadcast_demand_6"
            fileName = "ttlive_try_mode_education_guide_${function}.webp"
            loopCount = 1
            autoPlay = true
            load()
        }
        guide!!.play()
    }

    var clickListener: View.OnClickListener? = null
}
