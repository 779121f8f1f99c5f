/*
 * Builds the shoot page's component registrations from the configured shoot mode list.
 * registerModeSwitch resets the shared camera mode map, registers the mode switch component, then
 * registers a component and a camera mode for each of STORY and REVEAL found among the
 * descriptors. It finally fills tab factories that read those camera modes, so its steps must keep
 * that order. registerTopAndBottomTab registers the tab components and adds the top tab only when
 * the descriptors call for it. Each registration logs the implementation and API class names and
 * gives the registry a factory that builds the component through its own ComponentHolder.
 */
package app.ui

/**
 * 拍摄模式组件注册器。
 *  - [registerModeSwitch]：模式切换组件，以及逐模式组件（切换 api + CameraMode 创建）。
 *  - [registerTopAndBottomTab]：顶/底导航栏组件（依赖模式列表）。
 */
object ShootModeRegistrar {

    @JvmStatic
    fun registerModeSwitch(
        componentHost: ComponentHost,
        modelSpec: ModelSpec,
        state: ShootPageState,
    ) {
        val initMode = ComponentInitMode.IMMEDIATE
        // Cleared so that modes from an earlier call do not remain when the current configuration
        // drops STORY or REVEAL.
        ShootModeStore.cameraModes.clear()
        val registry = componentHost.registry
        val componentRegistry = ComponentScope(registry, "shoot_mode_switch")
        ComponentLog.log(
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("register component ").append(ShootModeSwitchComp::class.java.name)
                    .append(" api ").append(ComponentMarker2::class.java.name)
            )
        )
        val switchHolder = ComponentHolder()
        registry.register(
            "shoot_mode_switch", initMode, null,
            ComponentMarker2::class.java, ShootModeSwitchComp::class.java,
        ) {
            switchHolder.create(componentRegistry) { container ->
                ShootModeSwitchComp(container, modelSpec)
            }
        }

        // Content types of every descriptor of every entry, collected as a set; a single entry may
        // contribute both types.
        val shootModes = state.config.shootModeList.shootModes.flatMap {
            it.descriptors.map { descriptor -> descriptor.contentType }
        }.toSet()

        if (shootModes.contains(ContentType2.STORY)) {
            val mode = StoryCameraMode()
            ComponentLog.log(
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("register component ").append(StoryShootComponent::class.java.name)
                        .append(" api ").append(StoryShootApi::class.java.name)
                )
            )
            val storyHolder = ComponentHolder()
            componentRegistry.registry.register(
                componentRegistry.name, initMode, null,
                StoryShootApi::class.java, StoryShootComponent::class.java,
            ) {
                storyHolder.create(componentRegistry) { container ->
                    StoryShootComponent(container, ContentType2.STORY, ComponentMarker2::addMode)
                }
            }
            ShootModeStore.cameraModes[ContentType2.STORY] = mode
        }
        if (shootModes.contains(ContentType2.REVEAL)) {
            val mode = RevealCameraMode()
            ComponentLog.log(
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("register component ").append(RevealShootComponent::class.java.name)
                        .append(" api ").append(RevealShootApi::class.java.name)
                )
            )
            val revealHolder = ComponentHolder()
            componentRegistry.registry.register(
                componentRegistry.name, initMode, null,
                RevealShootApi::class.java, RevealShootComponent::class.java,
            ) {
                revealHolder.create(componentRegistry) { container ->
                    RevealShootComponent(ContentType2.REVEAL, container, ComponentMarker2::addMode)
                }
            }
            ShootModeStore.cameraModes[ContentType2.REVEAL] = mode
        }

        // Runs after cameraModes is filled. A STORY entry's factory uses the camera mode of its
        // first descriptor's content type; for example, an entry whose first descriptor is REVEAL
        // gets the RevealCameraMode stored above. If that type was not registered, error throws
        // IllegalStateException. Entries that share a shootMode overwrite each other's factory.
        state.config.shootModeList.shootModes.forEach { entry ->
            val map = ShootModeStore.tabFactories
            val key = entry.shootMode
            map[key] = when (key) {
                ShootModeType.STORY -> ShootRecordTabFactory(
                    ShootModeStore.cameraModes[entry.description.value.contentType] ?: error("top camera mode must exist"),
                )
            }
        }
    }

    @JvmStatic
    fun registerTopAndBottomTab(
        componentHost: ComponentHost,
        modelSpec: ModelSpec,
        state: ShootPageState,
    ) {
        val initMode = ComponentInitMode.IMMEDIATE
        val registry = componentHost.registry
        val componentRegistry = ComponentScope(registry, "shoot_top_and_bottom_tab")
        ComponentLog.log(
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("register component ").append(StoryShootComponent2::class.java.name)
                    .append(" api ").append(TopBottomTabApi::class.java.name)
            )
        )
        val tabHolder = ComponentHolder()
        registry.register(
            "shoot_top_and_bottom_tab", initMode, null,
            TopBottomTabApi::class.java, StoryShootComponent2::class.java,
        ) {
            tabHolder.create(componentRegistry) { container ->
                StoryShootComponent2(container)
            }
        }

        // Descriptors are flattened, so the count below is of descriptors, not of entries.
        val shootModes = state.config.shootModeList.shootModes.flatMap {
            it.descriptors
        }

        // The top tab appears for two or more descriptors, or for a single REVEAL one. For
        // example, one entry with one STORY descriptor registers no top tab, and an empty list
        // skips it because lastOrNull is null.
        if (shootModes.size > 1 || shootModes.lastOrNull()?.contentType == ContentType2.REVEAL) {
            ComponentLog.log(
                StringBuilderCache.release(
                    StringBuilderCache.obtain().append("register component ").append(ShootTopTapComponent::class.java.name)
                        .append(" api ").append(TabItem9::class.java.name)
                )
            )
            val topTabHolder = ComponentHolder()
            componentRegistry.registry.register(
                componentRegistry.name, initMode, null,
                TabItem9::class.java, ShootTopTapComponent::class.java,
            ) {
                topTabHolder.create(componentRegistry) { container ->
                    ShootTopTapComponent(container, modelSpec)
                }
            }
        }

        // The bottom tab is registered in every case.
        ComponentLog.log(
            StringBuilderCache.release(
                StringBuilderCache.obtain().append("register component ").append(ShootBottomTabComponent::class.java.name)
                    .append(" api ").append(TabItemAlt::class.java.name)
            )
        )
        val bottomTabHolder = ComponentHolder()
        componentRegistry.registry.register(
            componentRegistry.name, initMode, null,
            TabItemAlt::class.java, ShootBottomTabComponent::class.java,
        ) {
            bottomTabHolder.create(componentRegistry) { container ->
                ShootBottomTabComponent(container, modelSpec)
            }
        }
    }
}
