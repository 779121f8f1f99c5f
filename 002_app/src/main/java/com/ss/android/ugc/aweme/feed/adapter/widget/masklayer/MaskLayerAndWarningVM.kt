/*
 * Decides whether the live room mask layer and warning tag are shown and publishes the result
 * through LiveData. The room state is read from dataChannel under LiveRoomStateKey, either through
 * a lazy value or a field that is cached once it is non-null, depending on roomInfoMode.
 * updateMaskLayer is the only method here that writes to the LiveData.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.masklayer

import app.ui.AwemeContext2
import app.ui.FeatureFlags52
import app.ui.LiveRoomStateKey
import app.ui.MaskRules

import androidx.lifecycle.MutableLiveData

import com.bytedance.ies.sdk.widgets.LiveWidgetViewModel

class MaskLayerAndWarningVM() : LiveWidgetViewModel() {
    var roomInfo: AwemeContext2? = null
    /**
     * Once true, updateMaskLayer returns early for active rooms and posts nothing.
     */
    var hasShownWarning = false

    var isMaskVisible = false

    // A negative mode resolves the room info through a lazy value instead of caching it on first use
    val roomInfoMode = FeatureFlags52.mode
    /**
     * Non-null exactly when roomInfoMode is negative, which the !! in resolveRoomInfo relies on.
     */
    val roomInfoLazy: Lazy<AwemeContext2?>? = if (roomInfoMode < 0) lazy {
        dataChannel?.Rk0(LiveRoomStateKey::class.java) as AwemeContext2?
    } else null
    var status: Int = 100

    val maskLayerVisible = MutableLiveData<Boolean>()

    val warningEvent = MutableLiveData<Unit>()
    val warningTagVisible = MutableLiveData<Boolean>()

    /**
     * For example, 100 and 200 pass and any other value, such as 300, fails.
     */
    fun isAllowedStatus(): Boolean {
        return status in listOf(100, 200)
    }

    fun resolveRoomInfo(): AwemeContext2? {
        if (roomInfoMode < 0) {
            return roomInfoLazy!!.value
        }
        var info = roomInfo
        // A null lookup is not cached, so it repeats on later calls; the lazy path keeps its first
        // result even when it is null.
        if (info == null) {
            info = dataChannel?.Rk0(LiveRoomStateKey::class.java) as AwemeContext2?
            roomInfo = info
        }
        return info
    }

    fun updateMaskLayer() {
        resolveRoomInfo()?.let { roomState ->
            val room = roomState.room
            if (room != null && roomState.isActive) {
                if (hasShownWarning) {
                    return
                }
                if (room.warningTag != null) {
                    warningTagVisible.value = true
                }
                // Written false before the rule check, so a room whose rules now decline the mask
                // ends with it hidden; when MaskRules agrees, observers see false and then true.
                maskLayerVisible.value = false
                if (MaskRules.shouldShowMask(roomState.room?.maskLayer, isMaskVisible)) {
                    maskLayerVisible.value = true
                }
            }
        }
    }
}
