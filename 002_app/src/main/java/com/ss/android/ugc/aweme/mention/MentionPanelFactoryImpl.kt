/*
 * Builds the mention panel view for a request, either by inflating a ViewStub or by inflating into
 * a container and appending it, then applies request.config before wrapping the view in a
 * MentionPanelDelegate. The config steps run in sequence: full-screen sizing of the panel,
 * visibility of one child, padding and constraint changes on two content views, and a minimum
 * height taken from the tallest content view in full-screen mode. request.onCreated receives the
 * configured view before the delegate is built and bindViews runs. A wrong anchor type or a failed
 * inflation returns null, and an unrecognised host type throws UnknownStateException.
 */
package com.ss.android.ugc.aweme.mention

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import app.ui.ArrayUtils
import app.ui.ConstraintLayoutParams
import app.ui.MentionPanelCallbacks
import app.ui.MentionPanelDelegate
import app.ui.MentionPanelHostType
import app.ui.MentionPanelRequest
import app.ui.ThemedLayoutInflater
import app.ui.UnknownStateException
import app.ui.ViewUtils
import java.lang.ref.WeakReference
import kotlin.math.max
import online.lihon.tiktok.R

class MentionPanelFactoryImpl : IMentionPanelFactory {
    override fun createMentionPanel(anchorView: View?, fragment: Fragment, callbacks: MentionPanelCallbacks, request: MentionPanelRequest): MentionPanelDelegate? {
        val panelView = when(request.config.hostType) {
            MentionPanelHostType.VIEW_STUB -> {
                // VIEW_STUB mode requires a ViewStub anchor. The stub gets the panel layout and a
                // ThemedLayoutInflater wrapping its context's inflater before it is inflated.
                val viewStub = anchorView as? ViewStub ?: return null
                viewStub.setLayoutResource(R.layout.ct3)
                viewStub.setLayoutInflater(ThemedLayoutInflater(viewStub.context, ViewUtils.getLayoutInflater(viewStub.context)))
                ViewUtils.inflateStub(viewStub) as? ViewGroup ?: return null
            }
            MentionPanelHostType.CONTAINER -> {
                val viewGroup = anchorView as? ViewGroup ?: return null
                val layoutInflater = ViewUtils.getLayoutInflater(viewGroup.context)
                // The panel is inflated detached and then attached with addView, which places it
                // last among the container's children.
                val inflated = ViewUtils.inflateView(layoutInflater, R.layout.ct3, viewGroup, false) as? ViewGroup ?: return null
                viewGroup.addView(inflated)
                inflated
            }
            else -> throw UnknownStateException()
        }
        val config = request.config
        if(config.fullScreen) {
            val layoutParams = panelView.layoutParams
            // MATCH_PARENT in both directions makes the panel fill its parent.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            ViewUtils.updateLayoutParams(panelView, layoutParams)
        }
        // The or3 child is optional, and if it is absent the visible flag has no effect.
        panelView.findViewById<View>(R.id.or3)?.run {
            ViewUtils.setVisibility(if(config.visible) View.VISIBLE else View.GONE, this)
        }
        val contentViews = ArrayUtils.toArrayList(panelView.findViewById<View>(R.id.ovy), panelView.findViewById(R.id.ovx))
        var heightHint = 0
        contentViews.forEach {contentView: View ->
            val paddingTop = config.paddingTop
            val paddingBottom = config.paddingBottom
            // When both values are zero, the layout's own padding is kept. Any non-zero value
            // replaces both top and bottom padding, so a zero on one side clears that side.
            if(paddingTop != 0 || paddingBottom != 0) {
                val origTop = contentView.paddingTop
                val origBottom = contentView.paddingBottom
                contentView.setPaddingRelative(contentView.paddingStart, paddingTop, contentView.paddingEnd, paddingBottom)
                val layoutParams = contentView.layoutParams
                val t: Int = layoutParams.height
                // Only a fixed positive height is adjusted, because MATCH_PARENT and WRAP_CONTENT
                // are negative. This keeps the content area the same size while the padding
                // changes. For example, height 300 with old padding 20/20 and new padding 40/10
                // becomes max(0, 300-40)+50 = 310.
                if(t > 0) {
                    layoutParams.height = max(0, t - origTop - origBottom) + paddingTop + paddingBottom
                }
                ViewUtils.updateLayoutParams(contentView, layoutParams)
            }
            if(config.pinToTop) {
                (contentView.layoutParams as? ConstraintLayoutParams)?.run {
                    // In ConstraintLayout, 0 is PARENT_ID and -1 is UNSET, so the view is pinned
                    // to the parent's top and released from the bottom.
                    topToTop = 0
                    bottomToBottom = -1
                    ViewUtils.updateLayoutParams(contentView, this)
                }
            }
            if(config.fullScreen) {
                // heightHint keeps the largest content height, read after any padding adjustment;
                // negative MATCH_PARENT or WRAP_CONTENT values never exceed the initial 0.
                heightHint = max(heightHint, contentView.layoutParams.height)
            }
        }
        if(config.fullScreen && heightHint > 0) {
            // The minimum height is only raised here, never lowered.
            panelView.minimumHeight = max(panelView.minimumHeight, heightHint)
        }
        request.onCreated?.invoke(panelView)
        // A null fixedHeight becomes 0, and the fragment is held through a WeakReference so the
        // delegate does not keep it alive.
        return MentionPanelDelegate(panelView, WeakReference(fragment), request.theme, callbacks, request.config.fixedHeight?: 0, request.config.overlayEnabled, request.animate).apply {
            bindViews()
        }
    }
}
