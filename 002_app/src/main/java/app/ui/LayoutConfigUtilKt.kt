/*
 * Converts between the live link-mic layout and LayoutConfig. micCount counts seats minus one: it
 * is read as seatCount − 1 and sent back as micCount + 1. For example, 5 seats give micCount 4,
 * and a change to that config asks for 5. parseConfig turns JSON into a config limited to allowed
 * types. layoutConditionMet compares a wanted config with the live state. requestLayoutChange asks
 * for the switch.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.LayoutConfig
import com.bytedance.android.livesdk.service.ILinkMicInteractAbilityService

/**
 * When the live type is not positive, the result is type 1 with micCount 0 instead of the live
 * values.
 */
fun currentLayoutConfig(): LayoutConfig {
    val panelLayoutType = LinkMicManager.getInstance().dataSource.panelLayoutType
    val max = LinkMicManager.getInstance().dataSource.seatCount() - 1
    return if (panelLayoutType > 0) {
        LayoutConfig().apply {
            this.panelLayoutType = panelLayoutType
            micCount = max
        }
    } else {
        LayoutConfig().apply {
            this.panelLayoutType = 1
            micCount = 0
        }
    }
}

fun parseConfig(layoutInfo: String?): LayoutConfig? {
    val cfg = layoutInfo?.let {
        if (it.isNotBlank()) {
            PlaybookUtils.fromJson(LayoutConfig::class.java, it, LayoutConfig())
        } else {
            null
        }
    } ?: return null

    // A missing panel type is derived from layoutType: 1→2, 2→3, 3→4, 4→5, and anything else →1.
    if (cfg.panelLayoutType <= 0) {
        cfg.panelLayoutType = when (cfg.layoutType) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 1
        }
    }

    // Types 11 and 12 are allowed only when layoutLevel is at least 1; otherwise those slots
    // repeat 6 and 7. Type 1 is absent, so layoutType 9 with panelLayoutType 0 maps to 1 and
    // parseConfig returns null.
    val validTypes = listOf(
        2, 4, 5, 3, 6,
        if (AppConfigHelper.layoutLevel() >= 1) 11 else 6,
        7,
        if (AppConfigHelper.layoutLevel() >= 1) 12 else 7
    )

    return if (validTypes.contains(cfg.panelLayoutType)) {
        cfg
    } else {
        null
    }
}

/**
 * Each branch passes the same value to onResult that it returns. A co_host link is checked first
 * and fails. Types 2 and 4 need only a type match, while other types also need a guest-count
 * match. For example, a config of type 3 with micCount 4 matches live type 3 with 5 seats.
 */
fun layoutConditionMet(
    layoutConfig: LayoutConfig?,
    onResult: (Boolean) -> Unit
): Boolean {
    val curPanelLayoutType = LinkMicManager.getInstance().dataSource.panelLayoutType
    val curGuestCount = LinkMicManager.getInstance().dataSource.seatCount() - 1
    val coHostOwnerId = ServiceLocator7.getService(ILinkMicInteractAbilityService::class.java).currentLinkType()

    return when {
        coHostOwnerId == "co_host" -> {
            onResult(false)
            false
        }

        layoutConfig == null -> {
            if (curPanelLayoutType > 0) {
                Logger13.info("PlaybookDecoration", "layoutConditionMet true, layoutConfig==null & currentPanelLayoutType > 0")
                onResult(true)
                true
            } else {
                onResult(false)
                false
            }
        }

        layoutConfig.panelLayoutType == 2 || layoutConfig.panelLayoutType == 4 -> {
            if (layoutConfig.panelLayoutType == curPanelLayoutType) {
                Logger13.info("PlaybookDecoration", "layoutConditionMet true, flow")
                onResult(true)
                true
            } else {
                onResult(false)
                false
            }
        }

        layoutConfig.panelLayoutType == curPanelLayoutType && curGuestCount == layoutConfig.micCount -> {
            Logger13.info("PlaybookDecoration", "layoutConditionMet true, not flow")
            onResult(true)
            true
        }

        else -> {
            onResult(false)
            false
        }
    }
}

fun requestLayoutChange(layoutConfig: LayoutConfig, onResult: (Boolean, String?) -> Unit) {
    LinkMicManager.getInstance().action.changeLayout(
        panelLayoutType = layoutConfig.panelLayoutType,
        micCount = layoutConfig.micCount + 1,
        onSuccess = { onResult(true, null) },
        onFailure = { onResult(false, it) }
    )
}
