/*
 * Sets up one reusable comment-cell slot. On view creation it registers itself for photo-detail
 * animations, finds its header, bottom bar or footer, and CTA views, and adjusts their offsets and
 * constraints based on ban state and feature switches. It may also start them fully transparent.
 * Later, showViewsForCid, hideViewsForCid and updateViewsForCid act on those cached views, but
 * only when the given cid matches the bound item's comment. The four view fields are the shared
 * state between these steps and stay null until onViewCreated assigns them, so each per-cid call
 * on an unassigned view does nothing.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.AbilityBinder
import app.ui.AbilityHost2
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AiImageCtaSetting
import app.ui.AssemBindable
import app.ui.AssemDefaultPolicy
import app.ui.AssemUtils
import app.ui.CommentInnerItem
import app.ui.CommentServiceProvider
import app.ui.CompactLayoutSwitch
import app.ui.ConstraintLayoutParams
import app.ui.ContextSourceDelegate
import app.ui.DensityUtils2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureSwitch6
import app.ui.ListUtils
import app.ui.PopupHelper2
import app.ui.ProtocolRegistry
import app.ui.ReplyPopupHelper
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SelectedCommentDelegate
import app.ui.SlotLayoutSwitch
import app.ui.SwitchFlagPi2
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.AwemeMixChecker
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.isAIImageComment
import com.ss.android.ugc.aweme.comment.photocomment.util.PhotoDetailAnimProtocol
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import online.lihon.tiktok.R

class PhotoCommentInnerCellAssem : ReusedUISlotAssem<PhotoCommentInnerCellAssem>(), AssemBindable, PhotoDetailAnimProtocol, AbilityHost2, ScopeProvider {

    /**
     * Set in onViewCreated; stays null if the lookup finds nothing, so every later use goes
     * through ?.let.
     */
    var headerView: android.view.View? = null

    var bottomBarView: android.view.View? = null

    var footerView: android.view.View? = null

    var ctaView: android.view.View? = null

    init {
        setPolicy(AssemDefaultPolicy.DEFAULT)
    }

    // Drops the registered animation protocol once the owner is destroyed.
    class ProtocolObserver : LifecycleEventObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                 ProtocolRegistry.unregister(null, PhotoDetailAnimProtocol::class.java, null)
            }
        }
    }

    /**
     * Read in onViewCreated: this one supplies the selected-comment list state that decides the ad
     * CTA branch.
     */
    val selectedCommentDelegate = SelectedCommentDelegate()

    /**
     * Supplies the context source whose aweme() feeds the mix check and the image-list-ad check in
     * onViewCreated.
     */
    val contextSourceDelegate = ContextSourceDelegate()

    /**
     * Unregisters under the owner found by AbilityLocator, keyed by this class and this instance.
     */
    override fun onBeforeDestroy() {
        ProtocolRegistry.unregister(AbilityLocator.getOwner(this), PhotoCommentInnerCellAssem::class.java, this)
    }

    override fun onDetached() {
    }

    /**
     * The cast assumes contentHolder holds a CommentInnerItem; a null holder or another item type
     * throws before any cid comparison.
     */
    override fun hideViewsForCid(cid: String) {
        if (cid != (contentHolder?.item as CommentInnerItem).comment.cid) {
            return
        } else {
            // 8 is the value of View.GONE, so hidden views also give up their layout space.
            headerView?.let { ViewUtils.setVisibility(8, it) }
            bottomBarView?.let { ViewUtils.setVisibility(8, it) }
            footerView?.let { ViewUtils.setVisibility(8, it) }
            ctaView?.let { ViewUtils.setVisibility(8, it) }
        }
    }

    override fun onDataChanged(data: Any?) {
    }

    /**
     * Accepts any data; onBind and onDataChanged are empty, so all view setup happens once in
     * onViewCreated.
     */
    override fun canBind(data: Any?): Boolean {
        return true
    }

    override fun bindAbility(ability: Any, baseAbilityClass: Class<*>) {
        AbilityBinder.bind(this, ability, baseAbilityClass)
    }

    override fun checkParentScope() {
        // Requires a CommentInnerCellScope parent, matching what getParentScopes and getScopes
        // report.
        ScopeChecker.check(this, arrayOf<Class<*>>(CommentInnerCellScope::class.java))
    }

    override fun onBindPayload(holder: ViewHolder2, payloads: MutableList<Any>) {
    }

    override fun getLayoutId(): Int {
        return R.layout.a2r
    }

    /**
     * Same cid guard as hideViewsForCid; nothing happens when getContext() returns null.
     */
    override fun updateViewsForCid(cid: String) {
        if (cid != (contentHolder?.item as CommentInnerItem).comment.cid) {
            return
        } else {
            getContext()?.let { context ->
                headerView?.let { PopupHelper2.of(it, context).update(true) }
                bottomBarView?.let { PopupHelper2.of(it, context).update(true) }
                footerView?.let { PopupHelper2.of(it, context).update(true) }
                ctaView?.let { PopupHelper2.of(it, context).update(true) }
            }
        }
    }

    /**
     * No abilities are exposed: every lookup returns null.
     */
    override fun getAbility(baseAbilityClass: Class<*>): Any? {
        return null
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        return mutableListOf<Class<*>>(CommentInnerCellScope::class.java)
    }

    override fun getScopes(): MutableList<Class<*>> {
        return mutableListOf<Class<*>>(CommentInnerCellScope::class.java)
    }

    override fun onBind(data: Any?) {
    }

    override fun onViewCreated(view: View) {
        // Registers this instance as the PhotoDetailAnimProtocol for the owner, so the
        // show/hide/update calls can reach it.
        ProtocolRegistry.register(AbilityLocator.getOwner(this), PhotoDetailAnimProtocol::class.java, ListUtils.listOf(this))

        val banAppealService = ComplianceServiceProvider.banAppealService()
        // Counts as banned if either ban check is true. The compact 60dp offset is then skipped
        // even when CompactLayoutSwitch is on, because the ban branch is tested first.
        val isBanComment = banAppealService.isBanned(3) || banAppealService.isBanCommentAndSendMessage()
        if (isBanComment) {
            val contentLayout = view.findViewById<android.view.View>(R.id.liw)
            contentLayout?.let { DensityUtils2.applyOffset(0, it) }
            val atLayout = view.findViewById<android.view.View>(R.id.yst)
            atLayout?.let { DensityUtils2.applyOffset(0, it) }
        } else if (CompactLayoutSwitch.isEnabled()) {
            val contentLayout = view.findViewById<android.view.View>(R.id.liw)
            // 60dp converted to pixels and rounded; at density 2.0 this gives an offset of 120px
            // for both the liw and yst views.
            contentLayout?.let { DensityUtils2.applyOffset(DimenUtils.roundToInt(DpConverter.dpToPx(60)), it) }
            val atLayout = view.findViewById<android.view.View>(R.id.yst)
            atLayout?.let { DensityUtils2.applyOffset(DimenUtils.roundToInt(DpConverter.dpToPx(60)), it) }
        }

        AssemUtils.execute(this, null) {
            headerView = view.findViewById(R.id.ncj)
        }

        // Only one of bottomBarView and footerView gets set. With the switch on, footerView stays
        // null; with it off, bottomBarView stays null.
        if (SlotLayoutSwitch.isEnabled()) {

            AssemUtils.execute(this, null) {
                bottomBarView = view.findViewById(R.id.eno)
            }
        } else {
            // Assigned directly, not inside execute, so footerView is available to the
            // compact-layout block right after.
            footerView = view.findViewById(R.id.ncj)
            AssemUtils.execute(this, null) {
                footerView
            }

            // Moves the ncj view into the yst container and lets the bottom bar end before it.
            if (CompactLayoutSwitch.isEnabled() && view is ConstraintLayout) {
                 view?.let {  it ->
                     val atLayout = it.findViewById<ViewGroup>(R.id.yst)
                     val headerView = it.findViewById<View>(R.id.ncj)
                     if (atLayout != null && headerView != null) {
                        val bottomBar = it.findViewById<View>(R.id.eno)
                        if (bottomBar != null) {
                            val headerParent = headerView.getParent()
                            // The view moves only while its parent is the root itself. If it
                            // already sits elsewhere, it keeps its place and only the bottom bar's
                            // constraints change.
                            if (headerParent is ViewGroup && headerParent == it) {
                                ViewUtils.removeChild(headerView, it)
                                // 44x38dp box pinned to the container's bottom and end (0 is
                                // ConstraintLayout's parent id), with 12dp margins on both.
                                val headerLayoutParams = ConstraintLayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(44)), DimenUtils.roundToInt(DpConverter.dpToPx(38))).apply {
                                    this.bottomToBottom = 0
                                    this.endToEnd = 0
                                    this.bottomMargin = DimenUtils.roundToInt(DpConverter.dpToPx(12))
                                    this.setMarginEnd(DimenUtils.roundToInt(DpConverter.dpToPx(12)))
                                }
                                atLayout.addView(headerView, headerLayoutParams)
                            }

                            // A safe cast: if the bottom bar's params are not constraint params,
                            // the bottom bar is left as it was.
                            val bottomBarLayoutParams = bottomBar.getLayoutParams() as? ConstraintLayoutParams
                            bottomBarLayoutParams?.apply {
                                // Width 0 means match constraints, so the bar stretches up to the
                                // start of ncj, minus a 16dp end margin.
                                this.width = 0
                                this.endToStart = R.id.ncj
                                this.setMarginEnd(DimenUtils.roundToInt(DpConverter.dpToPx(16)))
                                ViewUtils.setLayoutParams(bottomBar, this)
                            }
                        }
                     }
                 }
             }
        }

        // False when there is no holder, no item or no comment. True only when isAIImageComment()
        // returns true.
        val isAIImageComment = (landaAi@{
                val data = contentHolder?.item as CommentInnerItem?
                val comment = data?.comment ?: return@landaAi false
                return@landaAi comment.isAIImageComment() == true
             }).invoke()

         (landa@{
            if (isAIImageComment) {
                val source = contextSourceDelegate.get(this)
                val aweme = source?.aweme()
                // The AI CTA is used only if all three hold: an aweme exists, it passes the mix
                // check, and the lazy setting is on.
                if (aweme != null && AwemeMixChecker.isMix(aweme) && AiImageCtaSetting.lazyValue.value) {
                    ctaView = view.findViewById<android.view.View?>(R.id.ct6)
                    AssemUtils.execute(this, null) {
                        ctaView
                    }
                    // Returning here skips the ad branch, so ctaView is assigned by at most one
                    // path.
                    return@landa
                }
            }
            if (FeatureSwitch6.isEnabled()) {
                val listState = selectedCommentDelegate.get(this)
                // True when listState is null, or when fromLandscapeMode is null or true; only an
                // explicit false leads on to the ad checks.
                val isLandscapeFromLeft = listState?.fromLandscapeMode != false
                if (isLandscapeFromLeft) {
                } else {
                    // From here the ad CTA needs all of these: the user is not comment-banned, the
                    // aweme counts as an image-list ad, and no reply popup is showing.
                    val isBanCommentAndSendMessage = ComplianceServiceProvider.banAppealService().isBanCommentAndSendMessage()
                    if (isBanCommentAndSendMessage) {
                    } else {
                        val source = contextSourceDelegate.get(this)
                        val aweme = source.aweme()
                        val isCommentImageListAd = CommentServiceProvider.getService().isCommentImageListAd(aweme)
                        if (!isCommentImageListAd) {
                        } else {
                            if (ReplyPopupHelper.isShowing()) {
                            } else {
                                ctaView = view.findViewById<android.view.View?>(R.id.ct6)
                                AssemUtils.execute(this, null) {
                                    ctaView
                                }
                            }
                        }
                    }
                }
              }
         }
        ).invoke()

        // Starts every found view fully transparent. Only showViewsForCid, among the shown
        // methods, brings alpha back to 1.
        if (SwitchFlagPi2.enabled) {
            headerView?.let { ViewUtils.setAlpha(it, 0f) }
            bottomBarView?.let { ViewUtils.setAlpha(it, 0f) }
            footerView?.let { ViewUtils.setAlpha(it, 0f) }
            ctaView?.let { ViewUtils.setAlpha(it, 0f) }
        }

    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
    }

    /**
     * Shows and fully opaques the header, bottom bar and footer. The CTA is restored only while
     * the comment-and-message ban is off; otherwise it keeps the visibility and alpha it had.
     */
    override fun showViewsForCid(cid: String) {
        if (cid != (contentHolder?.item as CommentInnerItem).comment.cid) {
            return
        } else {
            headerView?.let { ViewUtils.setVisibility(0, it) }
            bottomBarView?.let { ViewUtils.setVisibility(0, it) }
            footerView?.let { ViewUtils.setVisibility(0, it) }
            if (!ComplianceServiceProvider.banAppealService().isBanCommentAndSendMessage()) {
                ctaView?.let { ViewUtils.setVisibility(0, it) }
                ctaView?.let { ViewUtils.setAlpha(it, 1f) }
            }
            headerView?.let { ViewUtils.setAlpha(it, 1f) }
            bottomBarView?.let { ViewUtils.setAlpha(it, 1f) }
            footerView?.let { ViewUtils.setAlpha(it, 1f) }
        }
    }

    override fun unBind() {
    }

    /**
     * Mirrors bindAbility by delegating to AbilityBinder with the same arguments.
     */
    override fun unbindAbility(ability: Any, baseAbilityClass: Class<*>) {
        AbilityBinder.unbind(this, ability, baseAbilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
    }
}
