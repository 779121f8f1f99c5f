/*
 * Supplies GiftPanelCoordinatorViewModel instances built from the given data channel and a room
 * repository.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel

class GiftPanelViewModelFactory(
    val channel: DataChannel
) : ViewModelProvider.Factory {
    /**
     * Built once per factory, so every view model this factory creates shares one repository.
     */
    val roomRepository: RoomRepository = RoomRepositoryImpl(
        GiftRemoteDataSource(),
        GiftPageListHelper()
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class throws IllegalArgumentException, so the unchecked cast below only sees
        // this type.
        require(modelClass == GiftPanelCoordinatorViewModel::class.java) {
            "Factory only supports GiftPanelCoordinatorViewModel"
        }
        return GiftPanelCoordinatorViewModel(
            roomRepository,
            channel
        ) as T
    }
}
