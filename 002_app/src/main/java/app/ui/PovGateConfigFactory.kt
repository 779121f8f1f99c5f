/*
 * Builds a new GenerationOptions on every call by reading the refresh flag, a local setting and
 * two remote booleans; nothing is cached. The variant decides everything else, because under
 * LEGACY every derived flag is false and the route is LEGACY.
 */
package app.ui

/**
 * ═══════════════════════════════════════════════════════════════════════════
 *  PovGateConfigFactory — 生成策略配置工厂
 * ═══════════════════════════════════════════════════════════════════════════
 *
 *  组合 feature flag 与设置项，推导出 [GenerationOptions] 生成策略快照。
 */
object PovGateConfigFactory {
    fun getPovConfig(): GenerationOptions {
        val upgraded = AiTextPovRefreshFlag.isEnabled()
        val variant = if (upgraded) GateVariant.UPGRADED else GateVariant.LEGACY

        val editorEnabled =
            variant == GateVariant.UPGRADED &&
                EditorEntryPreGenerationSetting.enabled.value

        // A remote read that throws falls back to false, so a settings failure turns off
        // pre-generation and sprite preloading instead of propagating.
        val preGeneration =
            variant == GateVariant.UPGRADED &&
                AiTextPovRefreshFlag.isEnabled() &&
                runCatching {
                    RemoteSettings
                        .settings()
                        .getBoolean(JOVE_KEY, "ai_text_preload", true, false)
                }.getOrDefault(false)

        val preloadSprite =
            variant == GateVariant.UPGRADED &&
                AiTextPovRefreshFlag.isEnabled() &&
                runCatching {
                    RemoteSettings
                        .settings()
                        .getBoolean(JOVE_KEY, "ai_text_frame_fallback", true, false)
                }.getOrDefault(false)

        // The order of checks matters: LEGACY wins first, then a missing preGeneration gives
        // ON_DEMAND. For example, UPGRADED with preGeneration true and editorEnabled false gives
        // FOREGROUND, and preloadSprite never affects the route.
        val route =
            when {
                variant == GateVariant.LEGACY -> PovGateRoute.LEGACY
                !preGeneration -> PovGateRoute.ON_DEMAND
                editorEnabled -> PovGateRoute.EDITOR_ENTRY_PRE_GENERATION
                else -> PovGateRoute.FOREGROUND
            }

        return GenerationOptions(
            upgraded = upgraded,
            editorEnabled = editorEnabled,
            preGeneration = preGeneration,
            preloadSprite = preloadSprite,
            variant = variant,
            route = route,
        )
    }

    private const val JOVE_KEY = 31744
}
