/*
 * Shows a creative tool's title, subtitle and long description, driven by the descState of the
 * shared CreativeToolDetailViewModel. onViewCreated first runs prepareView, then subscribes
 * asynchronously, and renderByState routes each emitted state to one render method. The text views
 * are nullable fields, so every render write is a safe call that does nothing while a view is
 * unset, and contentText mirrors the last description text.
 */
package com.ss.android.ugc.aweme.creativedetail.assem

import android.view.View
import app.ui.BusinessInfo
import app.ui.SupervisorStateGetter
import app.ui.SupervisorStateLazy
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailState
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailViewModel
import online.lihon.tiktok.R

/**
 * Displays the description of a creative tool, bound to [CreativeToolDetailViewModel].
 */
class CreativeToolDescAssem : DynamicAssem() {

    private val templateDetailVM by assemViewModel<CreativeToolDetailViewModel>()

    private val businessInfoLazy = SupervisorStateLazy<BusinessInfo>(
        checkSupervisorPrepared(),
        SupervisorStateGetter(this, BusinessInfo::class.java, null)
    )

    private var titleView: TuxTextView? = null
    private var subtitleView: TuxTextView? = null
    private var descriptionView: TuxTextView? = null
    private var rootView: View? = null
    private var contentText: String? = null

    override fun onViewCreated(contentView: View) {
        prepareView()
        // Each new descState value triggers a render; the callback keeps contentView so that the
        // None case can hide it.
        templateDetailVM.asyncSubscribe(CreativeToolDetailState::descState) {
            renderByState(contentView, it)
        }
    }

    private fun renderByState(contentView: View, state: DetailDescState) {
        when (state) {
            is DetailDescState.Content -> renderContent(state)
            is DetailDescState.Description -> renderDescription(state)
            is DetailDescState.None -> renderNone(contentView)
            is DetailDescState.Empty -> renderEmpty()
        }
    }

    private fun renderContent(content: DetailDescState.Content) {
        titleView?.text = content.title
        subtitleView?.text = content.subtitle.orEmpty()
    }

    private fun renderDescription(description: DetailDescState.Description) {
        val longDesc = description.longDesc
        descriptionView?.text = longDesc
        // contentText gets the same text, so it stays in step with descriptionView.
        contentText = longDesc
    }

    override fun getLayoutId(): Int = R.layout.g1p

    private fun renderNone(contentView: View) {
        // GONE hides the whole assem view and also removes the space it takes in the layout.
        contentView.visibility = View.GONE
    }

    private fun renderEmpty() {
        // Empty clears the title, subtitle and contentText to empty strings but leaves the view
        // visible.
        titleView?.text = ""
        subtitleView?.text = ""
        contentText = ""
    }
}
