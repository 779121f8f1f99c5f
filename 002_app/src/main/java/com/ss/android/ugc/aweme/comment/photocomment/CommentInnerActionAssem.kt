/*
 * Drives the action button of a photo comment's inner view. When its view is created, it registers
 * itself as a PhotoDetailAnimProtocol, wires the action and long-press views, offsets the content
 * by the status bar height and may start it transparent. After that, the protocol callbacks set
 * its visibility from the selected-comment state read through selectedCommentDelegate.
 * onSelectedCommentChanged hides the content, and onZoomHostUiRestored shows it again at full
 * alpha. onDestroy calls ProtocolRegistry.unregister to pair with the registration made in
 * onViewCreated.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.photocomment.util.PhotoDetailAnimProtocol
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentActionMenuVM
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import online.lihon.tiktok.R
import ui.AbilityLocator
import ui.AssemEventConfig
import ui.AssemLazyConfig
import ui.AssemVMScope
import ui.AssemViewModelFactory
import app.ui.CommentListState
import app.ui.ContextSourceDelegate
import ui.ContextUtils
import ui.FeatureFlags
import ui.LayoutUtils
import ui.PopupHelper
import app.ui.ProtocolRegistry
import app.ui.SelectedCommentDelegate
import ui.SourceFinder
import ui.SwitchFlagPi
import ui.ViewHider
import ui.ViewUtils

class CommentInnerActionAssem : UIContentAssem(), PhotoDetailAnimProtocol {
    var actionView: View? = null
    var longPressActionView: View? = null

    val selectedCommentDelegate = SelectedCommentDelegate()
    val contextSourceDelegate = ContextSourceDelegate()

    val commentActionMenuVM: AssemVMLazy = run {
        val vmClass = CommentActionMenuVM::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerProducer(this, vmClass),
            AssemLazyConfig.DEFAULT,
            AssemEventConfig.DEFAULT,
            { vmClass.java.name },
            AssemVMScope.DEFAULT,
            null,
            true
        )
    }

    val contextSource: CommentContextSource?
        get() = contextSourceDelegate.resolve(this)

    override fun onSelectedCommentChanged(commentId: String?) {
        // The content is hidden only when the resolved selected comment's cid equals commentId. If
        // the delegate or its current comment is absent, the left side is null, so a null
        // commentId also hides the content.
        if (selectedCommentDelegate.resolve(this)?.curSelectedComment?.cid == commentId) {
            ViewUtils.setVisibility(View.GONE, contentView)
        }
    }

    override fun showActionMenu(etiquette: String?) {
        val context = contentView.context
        val view = contentView
        PopupHelper.create(view, context)
            .show(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProtocolRegistry.unregister(AbilityLocator.locate(this), CommentInnerActionAssem::class.java, this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        ProtocolRegistry.register(
            AbilityLocator.locate(this), PhotoDetailAnimProtocol::class.java, mutableListOf<PhotoDetailAnimProtocol>(this)
        )
        actionView = view.findViewById<View>(R.id.bs7)
        longPressActionView = view.findViewById<View>(R.id.pao)
        // With the flag on, the long-press view is hidden but still gets a listener that opens the
        // action menu.
        if (FeatureFlags.isLongPressMenuEnabled()) {
            ViewHider.hide(longPressActionView)
            longPressActionView?.let {
                ViewUtils.setOnClickListener(View.OnClickListener {
                    showActionMenu(null)
                }, it)
            }
        }
        actionView?.let {
            // A tap on the action view is forwarded as a long click on the root view, so the tap
            // runs whatever long-click handling the root view has.
            ViewUtils.setOnClickListener(View.OnClickListener {
                view.performLongClick()
            }, it)
        }
        // Push the content below the status bar when hosted in an activity
        val hostContext = hostContext
        // The top margin equals the status bar height and is applied only when hostContext unwraps
        // to an Activity.
        if (hostContext != null && ContextUtils.unwrapActivity(hostContext) != null) {
            val contentView = contentView
            val currentContext = this.hostContext
            LayoutUtils.applyTopMargin(
                ScreenUtils.getStatusBarHeight(
                    if (currentContext != null) ContextUtils.unwrapActivity(currentContext) else null
                ),
                contentView
            )
        }
        // Starting at alpha 0 keeps the content invisible until onZoomHostUiRestored sets alpha
        // back to 1.
        if (SwitchFlagPi.enabled) {
            ViewUtils.setAlpha(contentView, 0f)
        }

        SourceFinder.find(
            AbilityLocator.locate(this), "source_default_key", CommentListState::class.java, null
        )?.observe { }
    }

    override fun onZoomHostUiRestored(etiquette: String?) {
        // Restores the content only while no comment has its zoom host UI hidden, or when no
        // selected-comment state resolves.
        if (selectedCommentDelegate.resolve(this)?.zoomHostUiHiddenCid == null) {
            ViewUtils.setVisibility(View.VISIBLE, contentView)
            ViewUtils.setAlpha(contentView, 1f)
        }
    }
}
