/*
 * Shows the business-claim section of a POI detail page. bindData checks the
 * PoiDetailClaimResponse, shows or hides the content, and then fills the title, a subtitle from
 * buildSubtitle and a round header image. It then builds a row of up to three manage-tool
 * entrances through bindManageTools. Every step writes through view references that onViewCreated
 * sets, so that must run first. An Exception at each stage is caught and reported under
 * POI_DETAIL_CLAIM with a stage label, so one bad field leaves the section partly filled rather
 * than propagating.
 */
package com.ss.android.ugc.aweme.poi.detail.claim

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.LinearLayout
import app.BooleanUtils
import app.ui.ErrorCategory3
import app.ui.ErrorReporter7
import app.ui.ImageDisplayOptions
import app.ImageLoader
import app.ui.ListUtils3
import app.ui.ViewListenerUtils
import app.ViewUtils
import app.ViewUtils2
import app.ui.ViewVisibility2
import app.ui.CircleOptions
import app.ui.PoiClaimEntranceView
import app.WidthSpan
import click.ToolClickLambda
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.claim.data.PoiBusinessAccountInfo
import com.ss.android.ugc.aweme.poi.detail.claim.data.PoiClaimManageToolModel
import com.ss.android.ugc.aweme.poi.detail.claim.data.PoiDetailClaimResponse
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import kotlin.jvm.internal.AwS390S0200000_25_I1
import online.lihon.tiktok.R

class PoiDetailClaimAssem : PoiDetailBaseAssem() {

    companion object {
        @JvmStatic
        fun buildSubtitle(data: PoiBusinessAccountInfo?): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            try {
                val nick = data?.nick
                val display = data?.ownerText
                if (BooleanUtils.isTrue(nick?.length?.let { it > 0 }) && BooleanUtils.isTrue(display?.length?.let { it > 0 })) {
                    builder.append(nick)
                    builder.append(
                        SpannableString(" ").also {
                            val span = WidthSpan(ViewVisibility2.dp(2f).toInt())
                            try {
                                it.setSpan(
                                    span,
                                    0,
                                    1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Throwable) {
                                // the spacer is optional; a failed span leaves a plain space
                            }
                        }
                    )
                    builder.append("·")
                    builder.append(
                        SpannableString(" ").also {
                            val span = WidthSpan(ViewVisibility2.dp(2f).toInt())
                            try {
                                it.setSpan(
                                    span,
                                    0,
                                    1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            } catch (e: Throwable) {
                                // the spacer is optional; a failed span leaves a plain space
                            }
                        }
                    )
                    builder.append(display)
                } else if (BooleanUtils.isTrue(nick?.length?.let { it > 0 })) {
                    builder.append(nick)
                } else if (BooleanUtils.isTrue(display?.length?.let { it > 0 })) {
                    builder.append(display)
                }
            } catch (throwable: Exception) {
                ErrorReporter7.reportError(
                    ErrorCategory3.POI_DETAIL_CLAIM,
                    "get_subtitle_str",
                    null,
                    throwable
                )
            }
            return builder
        }
    }

    override fun getLayoutId(): Int = R.layout.e97
    override fun needsDividerWrapper(): Boolean = true

    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var headerImage: SmartImageView? = null
    var toolsContainer: LinearLayout? = null

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        titleView = rootView?.findViewById(R.id.rue)
        subtitleView = rootView?.findViewById(R.id.rud)
        toolsContainer = rootView?.findViewById(R.id.o6p)
        headerImage = rootView?.findViewById(R.id.rtn)
    }

    fun bindManageTools(manageToolList: List<PoiClaimManageToolModel>?) {
        // A null or empty list is reported as an entrance load failure and hides the tools
        // container.
        if (manageToolList.isNullOrEmpty()) {
            ErrorReporter7.reportError(
                ErrorCategory3.POI_DETAIL_CLAIM,
                "load_entrance_fail",
                null,
                Throwable()
            )
            ViewVisibility2.hide(toolsContainer)
            return
        }
        // Without a context nothing is rebuilt. Otherwise the old entrance views are cleared
        // first, so a second bind does not stack duplicates.
        context?.let { ctx ->
            toolsContainer?.let { ViewUtils.clearViews(it) }
            // At most three tools are shown, and any others are dropped.
            val toolList = ListUtils3.take(manageToolList, 3)
            val toolSize = toolList.size
            // three tools get tighter spacing and padding
            val margin1 = ViewVisibility2.dp(if (toolSize >= 3) 8.0f else 12.0f).toInt()
            // margin1 is the gap between entrances and margin2 is each entrance's horizontal
            // padding. Three tools get 8dp and 12dp, while one or two tools get 12dp and 16dp.
            val margin2 = ViewVisibility2.dp(if (toolSize >= 3) 12.0f else 16.0f).toInt()
            toolList.forEachIndexed { index, manageToolModel ->
                val entranceView = PoiClaimEntranceView(ctx).apply {
                    setHorizontalPadding(margin2)
                    // A failure while binding one tool is reported, and that entrance is still
                    // added with whatever was set before the failure.
                    try {
                        iconView?.setImageDrawable(
                            this@apply.buildIcon(
                                manageToolModel.iconUrl
                            )
                        )
                        lynxUrl = manageToolModel.bizType
                        clickView?.let {
                            ViewUtils.bindClickListener(
                                ToolClickLambda(
                                    manageToolModel,
                                    this@apply,
                                    30
                                ), it
                            )
                        }
                        ViewListenerUtils.bindAttachListener(
                            this@apply,
                            AwS390S0200000_25_I1(
                                manageToolModel,
                                this@apply,
                                290
                            )
                        )
                        textView?.text = manageToolModel.text
                    } catch (throwable: Exception) {
                        ErrorReporter7.reportError(
                            ErrorCategory3.POI_DETAIL_CLAIM,
                            "bind_data",
                            null,
                            throwable
                        )
                    }
                }
                // A width of 0 with weight 1 splits the row equally among the entrances, and -2
                // makes the height wrap its content.
                val layoutParams = LinearLayout.LayoutParams(0, -2, 1.0f)
                // Only the gaps between entrances get an end margin, so the last one has none.
                if (index != toolList.size - 1) {
                    layoutParams.marginEnd = margin1
                }
                // addView throws for a child that already has a parent, so the view is detached
                // first.
                ViewUtils2.detachFromParent(entranceView)
                entranceView.layoutParams = layoutParams
                toolsContainer?.addView(entranceView)
            }
        }
    }


    override fun bindData(data: BaseComponentData) {
        // The cast is unchecked, so data must be a PoiDetailClaimResponse.
        val poiClaimData = data as PoiDetailClaimResponse
        super.bindData(poiClaimData)
        // An invalid response hides the content and skips all binding, which leaves the views with
        // their earlier values.
        if (!poiClaimData.isValid()) {
            setContentVisible(false)
            return
        }
        setContentVisible(true)
        try {
            val accountInfo = poiClaimData.getBusinessAccountInfo()
            titleView?.text = accountInfo?.title
            subtitleView?.text = buildSubtitle(accountInfo)
            val image = ImageLoader.load(accountInfo?.headerImg ?: "")
            // The same drawable serves as the placeholder and the error image, and the circle
            // options make the header round.
            image.placeholder(R.drawable.cx5)
            image.error(R.drawable.cx5)
            val displayOptions = ImageDisplayOptions()
            displayOptions.roundAsCircle = true
            image.options = CircleOptions(displayOptions)
            image.into(headerImage)
            // The load starts only after the target and the options are set on the request.
            ViewUtils.load(image)
            // The tools are bound last inside the same try, so an earlier Exception skips them as
            // well.
            bindManageTools(poiClaimData.getManageToolList())
        } catch (throwable: Exception) {
            ErrorReporter7.reportError(
                ErrorCategory3.POI_DETAIL_CLAIM,
                "load_tab_content",
                null,
                throwable
            )
        }
    }
}
