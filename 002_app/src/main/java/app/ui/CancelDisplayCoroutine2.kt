package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateListViewModel
import kotlin.jvm.internal.AFwS198S0000000_27_I1
import kotlin.jvm.internal.AwS423S0200000_27_I1
import kotlin.jvm.internal.AwS561S0100000_27_I1

suspend fun cancelDisplayCoroutine2(
    viewModel: TemplateListViewModel,
    viewGroup: ViewGroup,
    templateItem: TemplateItem,
) {
    Trace.beginSection("TemplateListViewModel@ac46.cancelDisplay\$1\$1")
    viewModel.setState(AFwS198S0000000_27_I1.`get$arr$`(221))
    viewModel.updateManager.cancelDisplay(
        templateItemList = viewModel.billboardCallbacks,
        context = viewGroup.context,
        templateItem = templateItem,
        onSuccess = AwS423S0200000_27_I1(viewModel, templateItem, 84),
        onFailure = AwS561S0100000_27_I1(viewModel, 301),
    )
    Trace.endSection()
}
