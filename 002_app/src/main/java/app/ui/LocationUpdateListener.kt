package app.ui

import com.bytedance.i18n.location.api.LocationData
import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionViewModel
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS99S0110000_25_I1

class LocationUpdateListener(
    val viewModel: PositionSelectionViewModel,
    val isAutoRefresh: Boolean
) : LocationCallback {
    override fun onLocationUpdate(data: LocationData) {
        viewModel.setState(AwS99S0110000_25_I1(data, isAutoRefresh, 12))
    }

    override fun onError(code: Int, msg: String) {
        viewModel.setState(AFwS194S0000000_25_I1.`get$arr$`(776))
    }
}
