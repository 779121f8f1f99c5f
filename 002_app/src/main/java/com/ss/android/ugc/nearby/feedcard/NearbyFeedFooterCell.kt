package com.ss.android.ugc.nearby.feedcard

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import app.listener.FooterClickListener
import app.ui.AppContextProvider
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.CaptionLoadingPanel
import app.ui.EmptyCallback
import app.ui.FooterExposureListener
import app.ui.FooterLinkSpan
import app.ui.FullSpanLayoutParams
import app.ui.LinkClickableSpan
import app.ui.LinkMovementHelper
import app.ui.LocationEnterTracker
import app.ui.NetworkStatus
import app.ui.StringBuilderUtils
import app.ui.ViewExposureUtil
import app.ui.ViewModelDelegate
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.nearby.container.NearbyLifecycleManager
import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import online.lihon.tiktok.R

class NearbyFeedFooterCell : PowerLoadingCell() {
    var loadingView: CaptionLoadingPanel? = null
    var footerTextView: TuxTextView? = null
    val context: Context = itemView.context

    val sharedViewModel: ViewModelDelegate<NearbyFeedSharedViewModel> =
        ViewModelDelegate(
            NearbyFeedSharedViewModel::class,
            AFwS147S0000000_25_I1.`get$arr$`(557),
            EmptyCallback(),
            AssemViewModelFactory.ownerOf(this),
            AssemContextProvider.contextOf(this),
            AFwS194S0000000_25_I1.`get$arr$`(647),
            null,
            null,
            null
        )

    val complianceAllowed: Boolean =
        ComplianceServiceProvider.getService().isEnabled(false)

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = ViewUtils.inflate(ViewUtils.inflaterFrom(parent.context), R.layout.dy1, parent, false)
        loadingView = view.findViewById(R.id.gny)
        footerTextView = view.findViewById(R.id.tv_footer)
        return view
    }

    override fun showFooterContent() {
        loadingView?.stopLoading()
        loadingView?.let { ViewUtils.setVisibilityOf(it, 8) }
        footerTextView?.let { ViewUtils.updateVisibility(it, 0) }

        footerTextView?.movementMethod = LinkMovementHelper.instance

        footerTextView?.let { view ->
            val line1 = context.getString(2131839050)
            val line2 = context.getString(2131839051)
            val fullText = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(line1).append('\n').append(line2)
            )
            val startIndex = fullText.indexOf(line2)
            val endIndex = startIndex + line2.length
            val spannable = SpannableString(fullText)

            val secondaryTextColor = AttrResolver.resolveColor(R.attr.a2k, context)
            val colorSpan = secondaryTextColor?.let { color ->
                ForegroundColorSpan(color)
            }
            try {
                spannable.setSpan(colorSpan, startIndex, endIndex, 33)
            } catch (e: Throwable) {
            }

            val footerLinkSpan = FooterLinkSpan(this)
            try {
                spannable.setSpan(footerLinkSpan, startIndex, endIndex, 33)
            } catch (e: Throwable) {
            }

            val linkSpan = LinkClickableSpan(52, false)
            try {
                spannable.setSpan(linkSpan, startIndex, endIndex, 33)
            } catch (e: Throwable) {
            }

            view.text = spannable
        }

        ViewExposureUtil.observe(itemView, FooterExposureListener(this))
    }

    override fun onPrepareLoad() {
        // A pending skip request is consumed once instead of showing the loading state.
        if (complianceAllowed && sharedViewModel.value.skipLoadingOnce && NearbyLifecycleManager.isActive) {
            sharedViewModel.value.skipLoadingOnce = false
            return
        }

        footerTextView?.let { ViewUtils.updateVisibility(it, 8) }
        loadingView?.let { ViewUtils.setVisibilityOf(it, 0) }
        loadingView?.startLoading()

        if (!NearbyLifecycleManager.isActive) return
        val viewModel = sharedViewModel.value
        if (viewModel.loadMoreTracked) return
        viewModel.loadMoreTracked = true
        LocationEnterTracker.logLoadMore(viewModel.currentPosition(), viewModel.enterTime, "double_column")
    }

    override fun showLoadError() {
        val view = itemView
        loadingView?.stopLoading()
        loadingView?.let { ViewUtils.setVisibilityOf(it, 8) }
        footerTextView?.let { ViewUtils.updateVisibility(it, 0) }

        ViewUtils.bindClickListener(FooterClickListener(this, 119), view)

        footerTextView?.let { view2 ->
            AppContextProvider.ensureInitialized()
            val networkAvailable = try {
                NetworkStatus.isAvailable()
            } catch (e: Exception) {
                false
            }
            view2.text = if (networkAvailable) {
                view.context.getString(2131839052)
            } else {
                view.context.getString(2131839053)
            }
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val lp = itemView.layoutParams
        if (lp is FullSpanLayoutParams) {
            lp.fullSpan = true
        }
    }
}
