/*
 * Holds a working copy of panel settings in cachedSettings. loadSettings and copyFromAppContext
 * fill it. saveSettings pushes a copy of it to the data holder, AppContext and the AppConfig3
 * listener. sendGuestRequestAction sends it to the server with a background key taken from the
 * shared-background ability.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.getMultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdkapi.host.IHostAppContext

class GuestRequestSettingsStore(val contextProvider: ContextProvider) {

    @Volatile
    var cachedSettings: MultiLiveAnchorPanelSettings? = null
    /**
     * The live id is looked up once, on first use of value.
     */
    val liveIdLazy = LazyFactory.create {
        ServiceLocator7.getService(IHostAppContext::class.java).liveId()
    }

    fun loadSettings(): MultiLiveAnchorPanelSettings? {
        val holder = getMultiGuestDataHolder()
        // A missing holder or missing panel settings sets the cache to null, discarding any
        // earlier copy.
        cachedSettings = holder?.getPanelSettings()?.copy()
        return cachedSettings
    }

    fun copyFromAppContext() {
        val appConfig = AppContext.getInstance().panelSettings
        // When AppContext has no settings, the current cache is kept.
        if (appConfig != null) {
            val copy = appConfig.copy()
            cachedSettings = copy
        }
    }

    fun saveSettings() {
        val cached = cachedSettings
        // A null cache sends null to all three targets below.
        val settings = if (cached == null) {
            null
        } else {
            cached.copy()
        }
        getMultiGuestDataHolder()?.setPanelSettings(settings)
        AppContext.getInstance().panelSettings = settings
        AppConfig3.instance.onSettingsChanged(settings)
    }

    fun sendGuestRequestAction(
        reason: Int,
        onSuccess: Function0<Unit>,
    ) {
        val channel = contextProvider.dataChannel
        val roomId = RoomIdProvider.currentRoomId()
        val liveId = (liveIdLazy.value as Number).toInt().toLong()
        val settings = cachedSettings
        val ability = findSharedBgAbility()
        val backgroundKey = (ability?.viewModel()?.state as SharedBgState?)?.backgroundKey
        val skinId = StringSanitizer.sanitize(backgroundKey)
        val onSuccess2 = GuestRequestSettingsCallback(this)
        // The reason code is fixed at 13; the caller's reason goes out as config, for example 3,
        // 2, 11 or 15 from the view holder.
        MultiLiveStarter.updatePanelSettings(
            dataChannel = channel,
            roomId = roomId,
            liveId = liveId,
            settings = settings,
            reason = 13,
            assetEffectId = null,
            assetEffectName = skinId,
            config = reason,
            extraParams = null,
            onSuccess = onSuccess2,
            onFailure = { onSuccess() },
        )
    }

    fun findSharedBgAbility(): ISharedBgAbility? {
        // Returns null when there is no data channel or no ability host under the
        // ToolbarEventSource key.
        val dataChannel = contextProvider.dataChannel ?: return null
        val abilityHost = dataChannel.get(ToolbarEventSource::class.java) as AbilityHost?
        if (abilityHost == null) {
            return null
        }
        return AbilityResolver4.resolve(abilityHost, ISharedBgAbility::class.java, null)
    }
}
