/*
 * Configures an AssemBinder to use SkeletonLayoutAssembler and passes slot suppliers under the
 * "slots_override" key.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler

/** 骨架屏槽位初始化：指定 SkeletonLayoutAssembler 并写入 slots_override */
internal class SkeletonSlotsInitializer(
    val sessionInfo: SessionInfo
) : (AssemBinder) -> Unit {
    override fun invoke(binder: AssemBinder) {
        binder.assemblerClass = SkeletonLayoutAssembler::class
        // The session supplier is always present. The bot supplier is added only when the bridge
        // service exists and returns a bridge for this session, because listOfNotNull drops the
        // null pair.
        binder.slotsOverride = mapOf(
            "slots_override" to LinkedHashMap(
                listOfNotNull(
                    SessionViewId to { sessionInfo },
                    IMBridgeHolder.bridge.value?.getLegacyBridge(sessionInfo)?.let { bridge ->
                        BotViewId to { bridge }
                    }
                ).toMap()
            )
        )
    }
}
