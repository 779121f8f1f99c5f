package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS423S0200000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1

suspend fun displayTemplateCoroutine(
    viewModel: TemplateListViewModel,
    templateItem: TemplateItem,
    viewGroup: ViewGroup,
) {
    Trace.beginSection("TemplateListViewModel@ac46.display\$1")
    viewModel.setState(AFwS198S0000000_27_I1.`get$arr$`(94))
    viewModel.updateManager.display(
        templateItemList = viewModel.billboardCallbacks,
        templateItem = templateItem,
        viewGroup = viewGroup,
        onSuccess = AwS423S0200000_27_I1(viewModel, templateItem, 25),
        onFailure = AwS561S0100000_27_I1(viewModel, 161),
    )
    Trace.endSection()
}
