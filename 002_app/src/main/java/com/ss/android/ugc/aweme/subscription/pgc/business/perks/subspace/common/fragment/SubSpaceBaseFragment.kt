/*
 * Sets up the shared chrome of a sub-space page once its view exists. onViewCreated colors the
 * status bar, expands the close button and wires it to popBackOrFinish, hands the R.id.cyq view to
 * the bindCloseButton hook, fills the title and pads the header by the status bar height. The
 * close-button lookup is cached in bindCloseButtonView and dropped in onDestroyView. The inflater
 * is wrapped so that every inflated view gets SubSpaceContextWrapper's context.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.ui.AttrResolver
import app.ui.ImmersionBarFactory
import app.ui.ScreenModeUtils
import app.ui.StatusBarUtils
import app.ui.StringChecks
import app.ui.SubSpaceContextWrapper
import app.ui.TouchAreaUtils
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.subscription.pgc.commonui.fragment.PgcBaseFragment
import online.lihon.tiktok.R

open class SubSpaceBaseFragment : PgcBaseFragment() {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY5KzwwOiw8PSY8Jms8Lix9KjA/ICE2OzZiHELIOSOSohIzZiOjoxOzUtKip9KyohJCA9ZiM+KCg+LSs4ZxwmKhY8KCw2CiQ/LAkhKSIhLCEn"

        // Marks views whose top padding already includes the status bar height.
        @JvmField
        val paddingTag = Any()
    }

    /**
     * When set, popBackOrFinish uses it instead of the activity's fragment manager.
     */
    var customFragmentManager: FragmentManager? = null
    var extraPadding = 0
    var bindCloseButtonView: ImageView? = null

    open val title: String?
        get() = ""

    var subtitle: String = ""

    open fun bindCloseButton(closeButton: ImageView?) {}

    /**
     * Pops this fragment with custom animations when the manager holds more than one fragment, and
     * otherwise finishes the activity. With neither a custom manager nor an activity it does
     * nothing, and any exception is swallowed.
     */
    fun popBackOrFinish() {
        try {
            val manager = customFragmentManager ?: run {
                val activity = activity ?: return
                activity.supportFragmentManager ?: return
            }
            if (manager.fragments.size > 1) {
                val transaction = manager.beginTransaction()
                transaction.setCustomAnimations(R.anim.mh, R.anim.mg)
                transaction.LJIJ(this)
                transaction.LJIIJJI()
            } else {
                activity?.finish()
            }
        } catch (e: Exception) {
        }
    }

    open fun clearFromXmlViewCache() {
        bindCloseButtonView = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFromXmlViewCache()
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(SubSpaceContextWrapper.wrap(inflater.context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applied only when a context exists and the color attribute resolves; the navigation
        // bar's light mode is turned off in split-screen.
        context?.let { AttrResolver.resolveInt(R.attr.fcl, it) }?.let { color ->
            val immersionBar = ImmersionBarFactory.create(this)
            immersionBar.barParams.setNavigationBarLightModel(!ScreenModeUtils.isSplitScreenMode(context))
            immersionBar.setStatusBarColor(color)
            immersionBar.apply()
        }

        // Both statements fill the cache lazily, so R.id.bs7 is searched once per view. The touch
        // area grows by 10, and a click runs popBackOrFinish.
        TouchAreaUtils.expand(10, bindCloseButtonView ?: (this.view?.findViewById<View>(R.id.bs7) as ImageView?).also { bindCloseButtonView = it })
        (bindCloseButtonView ?: (this.view?.findViewById<View>(R.id.bs7) as ImageView?).also { bindCloseButtonView = it })
            ?.let { ViewUtils.bindClickListener(it) { popBackOrFinish() } }
        bindCloseButton(view.findViewById(R.id.cyq))
        view.findViewById<TextView>(R.id.title).apply {
            title.let {
                if (StringChecks.isNotEmpty(it)) {
                    text = it
                }
            }
        }
        applyStatusBarPadding(view)
    }

    open fun applyStatusBarPadding(root: View) {
        val closeButton = root.findViewById<View>(R.id.bs7)
        val paddedView = closeButton?.parent as? View ?: root.findViewById<View>(R.id.xlm) ?: return
        // The tag makes this idempotent: a second call on the same header returns here instead of
        // adding the height again.
        if (paddedView.getTag(R.id.xlm) == paddingTag) {
            return
        }
        val height = StatusBarUtils.getStatusBarHeight(root.context)
        if (height <= 0) {
            paddedView.setTag(R.id.xlm, paddingTag)
            return
        }
        val layoutParams = paddedView.layoutParams
        // Only a fixed height grows. A height of 120 with a 60 bar becomes 180, alongside 60 more
        // top padding. match_parent and wrap_content are negative and stay as they are.
        if (layoutParams != null && layoutParams.height > 0) {
            layoutParams.height += height
            ViewUtils.setLayoutParams(paddedView, layoutParams)
        }
        paddedView.setPadding(
            paddedView.paddingLeft,
            paddedView.paddingTop + height,
            paddedView.paddingRight,
            paddedView.paddingBottom
        )
        paddedView.setTag(R.id.xlm, paddingTag)
    }
}
