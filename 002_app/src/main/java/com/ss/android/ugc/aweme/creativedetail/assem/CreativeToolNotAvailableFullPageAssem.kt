/*
 * Shows the status full page used when detail page elements are hidden. It sets the page's scene
 * from the business type and re-runs the base status refresh whenever the view model's statusState
 * changes. onViewCreated writes the scene into config.params before the base onViewCreated runs.
 */
package com.ss.android.ugc.aweme.creativedetail.assem

import android.view.View
import app.ui.BusinessInfo
import app.ui.BusinessType
import app.ui.SupervisorStateGetter
import app.ui.SupervisorStateLazy
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailState
import com.ss.android.ugc.aweme.creativedetail.viewmodel.CreativeToolDetailViewModel
import com.ss.android.ugc.aweme.detail.prefab.DetailPageStatusViewAssem

/**
 * To display a full page when hiding detailpage elements.
 */
class CreativeToolNotAvailableFullPageAssem : DetailPageStatusViewAssem() {

    private val templateDetailVM by assemViewModel<CreativeToolDetailViewModel>()

    private val businessInfoLazy = SupervisorStateLazy<BusinessInfo>(
        checkSupervisorPrepared(),
        SupervisorStateGetter(this, BusinessInfo::class.java, null)
    )

    override fun prepareView() {
    }

    override fun refreshStatus() {
        templateDetailVM.asyncSubscribe(CreativeToolDetailState::statusState) {
            // Each emission re-runs the base refreshStatus; calling this override itself only adds
            // the subscription.
            super.refreshStatus()
        }
    }

    override fun onViewCreated(contentView: View) {
        // Without business info no scene is written, and the base sees whatever params config
        // already holds.
        businessInfoLazy.value?.let { businessInfo ->
            config.params["scene"] = when (businessInfo.businessType) {
                BusinessType.DUET -> "DETAIL_CREATIVE_TOOL_DUET"
                BusinessType.AI_MAGIC -> "DETAIL_CREATIVE_TOOL_AI_MAGIC"
            }
        }
        super.onViewCreated(contentView)
    }

    companion object
}
