/*
 * Shows an AI translation anchor on a search photo item. onViewCreated inflates its ViewStub,
 * caches the anchor view and its container, and sets up the label. It then reads the
 * search_user_feedback settings to get the photo AI translation URL. The container is always made
 * visible. The anchor is made clickable, with an AiTranslationClickAction, only when that URL is
 * not blank. onBind toggles only the anchor's visibility by event, so the settings are read once
 * per view creation and not on each rebind.
 */
package com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.bottomanchors.protocol

import android.view.View
import android.view.ViewStub
import app.ui.AiTranslationClickAction
import app.ui.AiTranslationEventMarker
import app.ui.AssemBindable
import app.ui.FragmentUtils6
import app.ui.OutreachHandler
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.config.SearchUserFeedbackSettings
import online.lihon.tiktok.R

class SearchPhotoAiTranslationAnchorAssem : ReusedUIContentAssem<SearchPhotoAiTranslationAnchorAssem>(), AssemBindable {
    /**
     * Looked up from R.id.v_9 in onViewCreated; while it is null, both onBind and the click setup
     * skip it.
     */
    var translationAnchorView: View? = null
    var anchorContainer: View? = null
    /**
     * Holds the most recently bound handler; it is overwritten on every bind.
     */
    var anchorInfo: OutreachHandler? = null

    override fun beforeBind(item: Any) {
    }

    override fun canBind(item: Any): Boolean = true

    override fun onBind(item: Any) {
        val info = item as OutreachHandler
        anchorInfo = info

        translationAnchorView?.let { anchorView ->
            val visibility = if (info.event == AiTranslationEventMarker) View.VISIBLE else View.GONE
            ViewUtils.setVisibility(visibility, anchorView)
        }
    }

    override fun onViewCreated(view: View) {
        view.findViewById<ViewStub>(R.id.v_b)?.let {
            ViewUtils.inflateStub(it)
        }
        translationAnchorView = view.findViewById(R.id.v_9)
        anchorContainer = view.findViewById(R.id.v__)
        view.findViewById<TuxTextView>(R.id.v_a)?.let {
            FragmentUtils6.setup(it)
        }
        // A missing settings entry or a missing URL field ends the chain as null, which leaves the
        // anchor unclickable.
        val feedbackList = SettingsManager.LIZLLL()
            .LJIIIIZZ("search_user_feedback", SearchUserFeedbackSettings.FeedbackList::class.java, null) as SearchUserFeedbackSettings.FeedbackList?
        // A blank URL counts as no URL.
        val aiTranslationUrl = feedbackList?.photoAiTranslationInfoUrl?.trim()?.takeIf { it.isNotEmpty() }
        // The container is shown whether or not a URL exists, so the anchor's visibility depends
        // only on onBind.
        anchorContainer?.let {
            ViewUtils.setVisibility(View.VISIBLE, it)
        }
        // Clearing the listener and turning off clickable together makes taps do nothing.
        if (aiTranslationUrl == null) {
            translationAnchorView?.let {
                ViewUtils.bindClickListener(null, it)
            }
            translationAnchorView?.isClickable = false
        } else {
            translationAnchorView?.isClickable = true
            translationAnchorView?.let {
                // The trimmed URL is captured here, so a settings change takes effect only after
                // the next onViewCreated.
                ViewUtils.bindClickListener(AiTranslationClickAction(this, aiTranslationUrl), it)
            }
        }
    }

    override fun onBindWithPayloads(item: ViewHolder2, payloads: List<*>) {
        onBind(item)
    }

    override fun onRecycled() {
    }

    override fun unBind() {
    }
}
