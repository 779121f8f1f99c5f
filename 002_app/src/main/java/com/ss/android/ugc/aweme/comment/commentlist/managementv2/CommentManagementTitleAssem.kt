/*
 * Drives the comment panel's title row, which holds a title text, a "more" icon and a portal icon,
 * and routes each of them into batch comment management through CommentManagementAssemVM. In
 * onCreate it registers itself as IManagementTitleAbility in its assem scope. Once a parent is
 * set, it registers as the page-reuse and page-visibility protocol for its owner and hands the
 * owner and fragment to the view model. After the view is created, view-model state drives both
 * icons' visibility. Title and more-icon taps open management with isFromPortal false, while the
 * portal and pop-up paths use openBatchManagement with isFromPortal true and a tracked enter_from.
 */
package com.ss.android.ugc.aweme.comment.commentlist.managementv2

import app.ui.AbilityLocator
import app.ui.AssemHelper
import app.ui.AssemScopes
import app.ui.CommentTracker
import app.ui.ContextSourceDelegate
import app.ui.DimensionUtils
import app.ui.GradientDrawableBuilder
import app.ui.HostScopes
import app.ui.IconExperiment
import app.ui.InflateExperiment
import app.ui.InflateSettings
import app.ui.LayoutCache
import app.ui.ListUtils
import app.ui.ParamBuilder
import app.ui.PopupDialog
import app.ui.ProtocolRegistry
import app.ui.TuxIconParams
import app.ui.UserService
import app.ui.UserServiceProvider
import app.ui.ViewStyle
import app.ui.ViewStyler
import app.ui.ViewUtils
import app.ui.isCurrentUser
import app.ui.subscribe
import app.ui.vm
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol
import com.ss.android.ugc.aweme.experiment.CommentTimeSortFeatExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import online.lihon.tiktok.R
import java.lang.ref.WeakReference

/**
 * Entrance to comment batch management page.
 */
open class CommentManagementTitleAssem : UISlotAssem(), IManagementTitleAbility, ICommentPageReusedProtocol, ICommentPageVisibilityProtocol {

    private var titleView: TextView? = null
    private var moreIconView: TuxIconView? = null
    private var portalIconView: TuxIconView? = null
    private val contextDelegate = ContextSourceDelegate()
    private val commentContextSource by contextDelegate
    private val contextSource by contextDelegate
    private val viewModel by vm<CommentManagementAssemVM>()
    /**
     * Set in onCreate to whether this assem's scope is the host scope of its parent; it stays
     * false when no assem scope exists.
     */
    private var currentUserAuthor: Boolean = false
    private var popupWindow: PopupDialog? = null

    override fun isCurrentUserAuthor(): Boolean = currentUserAuthor

    override fun showManagementEntry(aweme: Aweme) {
        // A forced-hide flag on the common model suppresses the entry before any other check.
        if (commentContextSource?.commonModel?.forceHideBatchManagementView == true) return
        val sourceAweme = commentContextSource?.let { com.ss.android.ugc.aweme.comment.model.aweme(it) }
        // Opens management in three cases: the author uid is the current user, a non-author is
        // allowed the portal, or the more icon is currently visible.
        if (
            sourceAweme?.authorUid.isCurrentUser() ||
            (!sourceAweme?.authorUid.isCurrentUser() && viewModel.isPortalAllowed()) ||
            moreIconView?.visibility == View.VISIBLE
        ) {
            // Uses the same arguments as the title and more-icon taps, so entering through this
            // ability behaves like a tap.
            viewModel.toggleManagementPage(true, fragment = AssemHelper.fragmentOf(this), isFromPortal = false)
        }
    }

    fun onPortalClicked(enterFrom: String) {
        // The Keva flag is keyed by the current user id, so is_first is 1 only on a user's first
        // portal click and 0 on every later one.
        if (!Keva.getRepo("keva_repo_batch").getBoolean("keva_key_portal" + (UserServiceProvider.get() as UserService).curUserId, false)) {
            Keva.getRepo("keva_repo_batch").storeBoolean("keva_key_portal" + (UserServiceProvider.get() as UserService).curUserId, true)
            CommentTracker.sendEvent(ParamBuilder().apply {
                putInt(1, "is_first")
            }, "comment_batch_management_portal_left_ck")
        } else {
            CommentTracker.sendEvent(ParamBuilder().apply {
                putInt(0, "is_first")
            }, "comment_batch_management_portal_left_ck")
        }
        // Both branches send the tracking event before management opens.
        openBatchManagement(enterFrom)
    }

    override fun onPageStart() {
    }

    override fun onPageStop() {
    }

    override fun onPageHide() {
        // Closes any shown popup so it does not stay over a hidden page.
        popupWindow?.dismiss()
    }

    override fun onPopUpClicked() {
        openBatchManagement("pop_up")
    }

    /**
     * Shared by the portal and pop-up entries, it passes false and isFromPortal true, unlike the
     * taps. It also reports the caller's enterFrom, for example "pop_up" from onPopUpClicked.
     */
    private fun openBatchManagement(enterFrom: String) {
        // switch on comment manage panel
        viewModel.toggleManagementPage(false, fragment = AssemHelper.fragmentOf(this), isFromPortal = true)
        // track manage mode sw
        CommentTracker.sendEvent(ParamBuilder().apply {
            putEncoded("enter_from", enterFrom)
        }, "comment_batch_management_sw")
    }

    override fun onCreate() {
        super.onCreate()
        // register management title ability
        AssemScopes.scopeOf(this)?.let {
            AbilityLocator.registerAbility(it, this, IManagementTitleAbility::class.java, null, null)
            // True only when this scope is exactly the scope the parent hosts; a missing parent
            // makes the right side null and the result false.
            currentUserAuthor = it == AssemHelper.parentOf(this)?.let { parent -> HostScopes.scopeOf(parent, null) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregister management title ability
        AssemScopes.scopeOf(this)?.let {
            // Mirrors the registration in onCreate, so the ability is no longer found in the scope
            // after destruction.
            AbilityLocator.unregisterAbility(it, IManagementTitleAbility::class.java, null)
        }
    }

    override fun onPageShow() {
    }

    override fun onParentSet() {
        super.onParentSet()
        // expose the page protocols to the owner
        ProtocolRegistry.register(AbilityLocator.getOwner(this), ICommentPageReusedProtocol::class.java, ListUtils.listOf(this))
        ProtocolRegistry.register(AbilityLocator.getOwner(this), ICommentPageVisibilityProtocol::class.java, ListUtils.listOf(this))
        viewModel.editPreviewApi = AbilityLocator.getOwner(this)
        // The fragment is held weakly, so the view model does not keep it alive.
        viewModel.editExitApi = WeakReference(AssemHelper.fragmentOf(this))
    }

    override fun onPagePause() {
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        moreIconView = view.findViewById(R.id.u3j)
        if (IconExperiment.isEnabled()) {
            moreIconView?.setTuxIcon(TuxIconParams().apply {
                iconRes = R.raw.icon_ellipsis_horizontal
                tintColorAttr = R.attr.a2c
            })
        }
        titleView = view.findViewById(R.id.u3l)
        val portalIcon: TuxIconView = view.findViewById(R.id.u3n)
        portalIcon.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.c3
            // The portal icon gets a rounded background with a 16dp radius, converted to pixels
            // for the icon's display and filled from the c3 theme attribute.
            dpRadius = DimensionUtils.dpToPx(portalIcon, 16f)
        }.build(portalIcon.context)
        portalIconView = portalIcon
        // In split mode the more icon is pinned to the parent's end edge with no end margin, and
        // its START_OF anchor is dropped; params that are not RelativeLayout params are left as
        // they are.
        if (contextSource?.commonModel?.isSpiltMode == true) {
            if (moreIconView?.layoutParams is RelativeLayout.LayoutParams) {
                val lp = moreIconView?.layoutParams as RelativeLayout.LayoutParams
                lp.marginEnd = 0
                lp.removeRule(RelativeLayout.START_OF)
                lp.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }

        // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
        subscribe(viewModel, CommentManagementState::showMoreIcon) { visible: Boolean ->
            moreIconView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        subscribe(viewModel, CommentManagementState::isManaging) { _: Boolean ->
        }
        subscribe(viewModel, CommentManagementState::showPortal) { visible: Boolean ->
            portalIconView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (CommentTimeSortFeatExp.enableCommentSort(contextSource?.commonModel)) {
            // The sort-button show event depends on the more icon's visibility at this moment, and
            // it fires at most once per view creation.
            if (moreIconView?.visibility == View.VISIBLE) {
                CommentTracker.sendContextEvent("comment_sort_change_button_show", contextSource, null, null)
            }
        }
        // click listener
        moreIconView?.let {
            ViewUtils.setIconClickListener(it) {
                viewModel.toggleManagementPage(true, fragment = AssemHelper.fragmentOf(this), isFromPortal = false)
            }
        }

        // click listener
        titleView?.let {
            ViewUtils.setTextClickListener(it) {
                viewModel.toggleManagementPage(true, fragment = AssemHelper.fragmentOf(this), isFromPortal = false)
            }
        }

        // init view style
        ViewStyler.apply(moreIconView, ViewStyle.BUTTON)
        ViewStyler.apply(titleView, ViewStyle.BUTTON)
    }

    override fun getLayoutId(): Int {
        return R.layout.ahy
    }

    override fun getInflateContext(context: Context): Context {
        // keep the given context unless the layout can be inflated with the container's context
        if (!InflateSettings.isEnabled || !InflateExperiment.isEnabled) {
            // With both switches on, the container's context is used whatever the cache holds.
            // With either switch off, the cache decides, so layout ahy missing from LayoutCache
            // returns the given context.
            if (!LayoutCache.contains(getLayoutId())) {
                // super is still invoked, but its return value is discarded in favour of the
                // passed context.
                super.getInflateContext(context)
                return context
            }
        }
        return containerView.context
    }
}
