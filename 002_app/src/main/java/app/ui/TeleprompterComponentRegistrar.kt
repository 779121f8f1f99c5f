/*
 * Registers the eight teleprompter components under the record_teleprompter scope, each binding an
 * API interface to an implementation. Every factory passes the same scope container, so a
 * component such as the settings sheet resolves its dependencies, like the camera component, from
 * one place. The presenter is the one registration loaded immediately, and all others load lazily.
 */
package app.ui

import online.lihon.tiktok.R

fun registerComponents(
    componentRegistry: ComponentRegistry3,
    parentScene: ParentScene
) {
    val registry = componentRegistry.registry
    // Scope shared by all the factories below; its diContainer is what each component receives.
    val scope = ComponentRegistry2(registry, "record_teleprompter")

    // Each registration is preceded by a log line naming the implementation and its API.
    ComponentLog.log("register component ${TeleprompterPresenter::class.java.name} api ${ToggleViewModel::class.java.name}")
    // Each registration gets a separate holder, and its getOrCreate wraps the constructor, so
    // repeated factory calls go through the same holder.
    val presenterHolder = InstanceHolder()
    // IMMEDIATE load mode, the only one in this function; every other registration uses LAZY.
    registry.registerComponent(
        "record_teleprompter", LoadMode.IMMEDIATE, null,
        ToggleViewModel::class.java, TeleprompterPresenter::class.java,
    ) { presenterHolder.getOrCreate { TeleprompterPresenter(scope.diContainer) } }

    ComponentLog.log("register slotUIComponent ${LyricsPanel::class.java.name} api ${LyricsPanelApi::class.java.name}")
    val panelHolder = InstanceHolder()
    // Slot components also name a fragment class, the container view id R.id.u0z and an initial
    // visibility of HIDE. The panel, music, settings and hint components also take parentScene,
    // while the others need only the container.
    registry.registerSlotComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        LyricsPanelApi::class.java, LyricsPanel::class.java, LyricsPanelFragment::class.java,
        R.id.u0z, VisibilityState.HIDE,
    ) { panelHolder.getOrCreate { LyricsPanel(parentScene, scope.diContainer) } }

    ComponentLog.log("register component ${TeleprompterMusicComponent::class.java.name} api ${TeleprompterMusicApi::class.java.name}")
    val musicHolder = InstanceHolder()
    registry.registerComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        TeleprompterMusicApi::class.java, TeleprompterMusicComponent::class.java,
    ) { musicHolder.getOrCreate { TeleprompterMusicComponent(parentScene, scope.diContainer) } }

    ComponentLog.log("register component ${RecordTeleprompterSettingsSheet::class.java.name} api ${RecordTeleprompterSettingsApi::class.java.name}")
    val settingsHolder = InstanceHolder()
    registry.registerComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        RecordTeleprompterSettingsApi::class.java, RecordTeleprompterSettingsSheet::class.java,
    ) { settingsHolder.getOrCreate { RecordTeleprompterSettingsSheet(parentScene, scope.diContainer) } }

    ComponentLog.log("register component ${CaptionComponent::class.java.name} api ${CaptionComponentApi::class.java.name}")
    val captionHolder = InstanceHolder()
    registry.registerComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        CaptionComponentApi::class.java, CaptionComponent::class.java,
    ) { captionHolder.getOrCreate { CaptionComponent(scope.diContainer) } }

    ComponentLog.log("register component ${TeleprompterHintComponent::class.java.name} api ${TeleprompterHintApi::class.java.name}")
    val hintHolder = InstanceHolder()
    registry.registerComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        TeleprompterHintApi::class.java, TeleprompterHintComponent::class.java,
    ) { hintHolder.getOrCreate { TeleprompterHintComponent(parentScene, scope.diContainer) } }

    ComponentLog.log("register component ${RecordControlViewModel::class.java.name} api ${RecordViewModel2::class.java.name}")
    val controlHolder = InstanceHolder()
    registry.registerComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        RecordViewModel2::class.java, RecordControlViewModel::class.java,
    ) { controlHolder.getOrCreate { RecordControlViewModel(scope.diContainer) } }

    ComponentLog.log("register component ${RecordCameraComponent::class.java.name} api ${RecordCameraApi::class.java.name}")
    val cameraHolder = InstanceHolder()
    registry.registerComponent(
        "record_teleprompter", LoadMode.LAZY, null,
        RecordCameraApi::class.java, RecordCameraComponent::class.java,
    ) { cameraHolder.getOrCreate { RecordCameraComponent(scope.diContainer) } }
}
