package app.ui

import android.view.View
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdkapi.host.IHostAction
import kotlin.jvm.internal.AFwS165S0000000_39_I1

class GiftTopViewProvider : TopViewFactory {

    override fun getView(): View {
        val hostAction = ServiceLocator7.getService(IHostAction::class.java)
        val topContext = hostAction?.getTopContext()
        return ServiceLocator7.getService(IGiftService::class.java).generateCPCTopView(topContext, true, AFwS165S0000000_39_I1.`get$arr$`(8))
    }
}
