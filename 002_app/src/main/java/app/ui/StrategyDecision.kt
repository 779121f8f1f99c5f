/*
 * The tier change passed to StrategyItem.apply; fromTier is null on the first application.
 */
package app.ui

data class StrategyDecision(
    val strategyId: String,
    val fromTier: String?,
    val toTier: String,
    val sceneId: String = "high_load",
    val level: LevelKey,
)
