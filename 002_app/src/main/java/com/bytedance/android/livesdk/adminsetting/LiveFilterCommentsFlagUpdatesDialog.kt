/*
 * Shows a bottom sheet dialog with a title, a body in which the formatted tip text is bold, and an
 * optional illustration chosen by layout direction. Every close path just dismisses: the icon, the
 * confirm button, view_outter and LiveEndDismissDialogEvent. Each time the view is created, it
 * also sends the livesdk_comment_filter_education_popup_show event with the admin type and the
 * current user id.
 */
package com.bytedance.android.livesdk.adminsetting

import app.ui.ActionButton3
import app.ui.DialogParams2
import app.ui.ErrorCodeMapper
import app.ui.EventFactory
import app.ui.FontUtils
import app.ui.ImageLoader2
import app.ui.ImageUrlBuilder
import app.ui.ResourceUtils
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import com.bytedance.android.livesdk.userservice.UserService
import online.lihon.tiktok.R

class LiveFilterCommentsFlagUpdatesDialog : LiveDialogFragment() {

    override fun isSheet() = true

    override fun createParams(): DialogParams2 {
        return DialogParams2(R.layout.gds).apply {
            this.gravity = Gravity.BOTTOM
            this.layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT
            this.layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val originLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        val activity = activity ?: return originLayoutInflater

        return originLayoutInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        ViewUtils.setIconClickListener(view.findViewById<LiveIconView>(R.id.khu), View.OnClickListener {
            dismiss()
        })
        val confirmButton = view.findViewById<ActionButton3>(R.id.czl)
        ViewUtils.setButtonClickListener(confirmButton, View.OnClickListener {
            dismiss()
        })
        val outsideView = view.findViewById<View>(R.id.view_outter)
        ViewUtils.setViewClickListener(View.OnClickListener {
            dismiss()
        }, outsideView)
        tvTitle.setText(ResourceUtils.getString(2131835428))
        // This block is skipped when the fragment has no context, and tv_content then keeps its
        // text as inflated from layout gds.
        context?.let {
            val keyWordsPlaceHolder = "||||"
            val titleTips = ResourceUtils.getString(2131844026) ?: ""

            // The body is the formatted first string, a blank line, then a second string. Only the
            // first part contains the argument, so indices found in it stay valid in the whole
            // text.
            val text = StringBuilderUtils.toStringAndRelease(
                StringBuilderUtils.obtain().append(ResourceUtils.formatString(2131835426, titleTips)).append("\n\n")
                    .append(ResourceUtils.getString(2131835427))
            )
            // Formatting with a placeholder shows where the argument lands in the text
            val startIndex = ResourceUtils.formatString(2131835426, keyWordsPlaceHolder).indexOf(keyWordsPlaceHolder)
            // Formatting the same template with "||||" finds where the argument starts, and the
            // real tip's length gives the end. For example, if the template yields "Filter:
            // ||||.", startIndex is 8, and a tip of length 10 gives the range 8 to 18. A null tip
            // is mapped to "", which gives an empty range.
            val endIndex = titleTips.length + startIndex
            val spannableString = SpannableString(text)
            // Weight 700 is bold, and the span covers only the inserted tip.
            FontUtils.setFontWeightSpan(spannableString, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE, 700)
            tvContent.setText(spannableString)
        }
        dataChannel?.observeEvent(this, LiveEndDismissDialogEvent::class.java) {
            dismiss()
        }
        view.findViewById<View?>(R.id.m7h)?.also {
            // The image view is optional; in right-to-left layouts the rtl asset is loaded
            // instead.
            val translationUri = if (ResourceUtils.isRtl()) {
                ImageUrlBuilder.getResourceUrl("tiktok_live_watch_resource_demand_3", "filtered_comment_rtl_x2.png")
            } else {
                ImageUrlBuilder.getResourceUrl("tiktok_live_watch_resource_demand_3", "filtered_comment_x2.png")
            }
            ImageLoader2.loadImage(it, translationUri, null, true)
        }
        val builder = EventFactory.create("livesdk_comment_filter_education_popup_show")
        builder.setDataChannel(dataChannel)
        // putParam takes the value first and the key second.
        builder.putParam(ErrorCodeMapper.getAdminType(dataChannel), "admin_type")
        builder.putParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        builder.send()
    }

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9KSEhICEgLTE4HELIOSICE0ZgklPyoVISk4LD0QJyghLCEnOwMgKCgGOCEtPSogDCwtJSA0"
    }

}
