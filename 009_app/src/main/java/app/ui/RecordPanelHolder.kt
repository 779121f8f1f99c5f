/*
 * Lazily supplies the record model, chat cache and panel controller for the recording panel from a
 * host. The record model and controller use double-checked locking on this holder over volatile
 * fields. The chat cache comes from the host's chat service when the mode flag is negative;
 * otherwise it is chosen once from the record model's contents.
 */
package app.ui

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.IMCreativeRecordModel

class RecordPanelHolder(
    private val host: RecordComponents
) {
    private val modeFlag = FeatureFlags9.recordPanelMode
    private var strategy: RecordChatCache? = null
    @Volatile
    private var recordCreativeModel: IMCreativeRecordModel? = null
    @Volatile
    private var cachedComponent: RecordPanelController?=null
    /**
     * Built only for a negative flag, which is exactly the case in which getChatCache dereferences
     * it.
     */
    private val serviceLazy: Lazy<ChatCache>? = if (modeFlag < 0) {
        lazy { host.getChatService().chatCache() }
    } else null
    fun newHolder(): RecordPanelDependencies = RecordPanelDependencies(
        lazy { host.getAppContext() },
        lazy { host.getInputProvider() },
        lazy { host.getRecordModelGetter()!!.invoke() },
    )
    fun getRecordCreativeModel(): IMCreativeRecordModel {
        return recordCreativeModel ?: synchronized(this) {
            recordCreativeModel ?: host.recordModel.also { recordCreativeModel = it }
        }
    }
    fun getChatCache(): ChatCache {

        if (modeFlag < 0) {

            return serviceLazy!!.value

        }

        var cache = strategy
        if (cache != null) {
            return cache
        }

        val createdCache: RecordChatCache
        var cache_initial = getRecordCreativeModel()
        // The first match wins: a quick live react model beats the photo swap scene check, which
        // beats a game model. E.g. a model with both quick live react and game models gets
        // QuickLiveReactChatCache.
        when {
            cache_initial.quickLiveReactModel != null -> createdCache = QuickLiveReactChatCache()
            cache_initial.commonModel.photoSwapScene == "photo_swap_pong" -> createdCache = PhotoSwapPongChatCache()
            cache_initial.gameModel != null -> createdCache = GameChatCache()
            else -> createdCache = DefaultChatCache()
        }

        strategy = createdCache

        return createdCache

    }
    fun getComponent(): RecordPanelController {
        return cachedComponent ?: synchronized(this) {
            cachedComponent ?: (AiMojiSyncFactory.create() as RecordPanelController).apply {
                cachedComponent = this
            }
        }
    }
}
