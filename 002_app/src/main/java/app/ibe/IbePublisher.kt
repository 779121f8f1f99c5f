package app.ibe

import app.slot.AigcSlotHelper
import app.task.AigcTaskHelper
import app.ui.AdSourceInfo
import app.ui.AudioManagerHolder
import app.ui.FeedSourceType
import app.ui.IbePublishable
import app.ui.LynxSchemaCodes
import app.ui.PublishContext
import app.ui.ServiceLocator5
import com.ss.android.ugc.aweme.ad.feed.ibe.CommerceIBEService
import com.ss.android.ugc.aweme.commerce.tools.common.CommerceToolsModel
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1

class IbePublisher(taskHelper: AigcTaskHelper) : AudioManagerHolder, IbePublishable {

    override val context: PublishContext = taskHelper

    @JvmField
    val commerceModelHelper = AigcSlotHelper(AFwS177S0000000_15_I1.`get$arr$`(531))

    override fun initialize() {}

    override fun publishAll() {
        val model = commerceModelHelper.resolve(this) as CommerceToolsModel
        model.ibeContext.ibeInfos.forEach { ibeInfo ->
            CommerceIBEService.getInstance().handleIbeInfo(
                ibeInfo,
                ServiceLocator5.DEFAULT,
                LynxSchemaCodes(
                    ibeInfo = ibeInfo,
                    adSourceInfo = AdSourceInfo(sourceType = FeedSourceType.PUBLISH.value)
                ),
                AFwS220S0000000_40_I1.`get$arr$`(45),
                AFwS166S0000000_40_I1.`get$arr$`(66)
            )
        }
    }
}
