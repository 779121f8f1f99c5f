/*
 * Bundles the panel's callbacks; the defaults reject searches, accept every effect, and give each
 * flag call a new InputFlagStore.
 */
package app.ui

import com.ss.android.ugc.aweme.effect.EffectModel

class EffectSearchPanelConfig(
    val onSearch: (EffectModel, Int, Boolean) -> Boolean = { _, _, _ -> false },
    val filter: (EffectModel) -> Boolean = { true },
    val onEffectAction: (EffectModel, Int, String, Boolean, String, String) -> Boolean = DefaultApplyAction(),
    val flagStateProvider: () -> InputFlagStore = { InputFlagStore() },
)
