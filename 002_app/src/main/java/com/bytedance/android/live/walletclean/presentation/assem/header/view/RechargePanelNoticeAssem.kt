/*
 * Header slot that shows the panel notice. When its view is created it keeps the root view, looks
 * up the text, divider and icon views, attaches click listeners to the action text and the extra
 * view, and then subscribes to the slot property of the view model so that a callback can fill
 * those views. `hide` reverses the display by dropping the stored notice and setting both the
 * container and root views to GONE.
 */
package com.bytedance.android.live.walletclean.presentation.assem.header.view

import app.ui.NoticeClickListener
import app.ui.NoticeDisplayData
import app.ui.NoticeExtraClickListener
import app.ui.NoticeSlotProperty
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.walletclean.presentation.assem.WalletRechargePanelScope
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS587S0100000_22_I1
import online.lihon.tiktok.R

/**
 * RechargePanelNoticeAssem - Notice display component
 *
 * Header slot that shows the panel notice and can be hidden.
 */
class RechargePanelNoticeAssem : BaseRechargePanelHeaderSlotAssem(), ScopeProvider {

    // UI references for cascading updates
    var rootView: View? = null

    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var actionView: TuxTextView? = null
    var dividerView: View? = null
    var extraDividerView: View? = null
    var iconView: ImageView? = null

    var noticeShown = false
    var noticeExposed = false
    var noticeClicked = false

    var noticeData: NoticeDisplayData? = null

    /**
     * This check and getParentScopes name the same parent scope class, so they must be kept in
     * sync.
     */
    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(WalletRechargePanelScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(WalletRechargePanelScope::class.java)
    }

    /**
     * Clears the notice and hides the container and root views.
     */
    fun hide() {
        noticeData = null

        // If containerView is not a ViewGroup, only rootView is hidden.
        val host = containerView() as? ViewGroup
        host?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
        rootView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The root is kept here so that hide() can set it to GONE later.
        rootView = view

        // Any lookup can return null if the id is not in the inflated layout, so every later use
        // of these views goes through a safe call.
        titleView = view.findViewById(R.id.twx)
        subtitleView = view.findViewById(R.id.twr)
        actionView = view.findViewById(R.id.tww)
        dividerView = view.findViewById(R.id.twu)
        extraDividerView = view.findViewById(R.id.twq)
        iconView = view.findViewById(R.id.twt)

        actionView?.let { ViewUtils.setTextClickListener(it, NoticeClickListener(this)) }
        extraDividerView?.let { ViewUtils.setClickListener(NoticeExtraClickListener(this), it) }

        // Subscribing last means the views above are already set if the callback runs at once.
        SubscribeHelper.selectSubscribe(this, vm.value, NoticeSlotProperty.INSTANCE, null, AwS587S0100000_22_I1(this, 47), 6)
    }

    override fun layoutId(): Int = R.layout.hbr

    companion object {
        /**
         * Shows [text] in [view], or hides the view when the text is null or empty.
         */
        @JvmStatic
        fun setTextOrHide(view: TuxTextView?, text: String?) {
            // For example, "Hi" sets the text and shows the view, while null or "" hides it. A
            // null view with non-empty text does nothing.
            if (!text.isNullOrEmpty()) {
                if (view != null) {
                    view.text = text
                    ViewUtils.setVisibility(view, View.VISIBLE)
                }
                return
            }
            if (view != null) {
                ViewUtils.setVisibility(view, View.GONE)
            }
        }
    }
}
