/*
 * Builds the accessibility settings cell, choosing its update badge from flags kept in the
 * keva_a11y_settings_unit Keva repository, and handles its click by logging enter_a11y_settings
 * and opening the accessibility route.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.A11yActionHandler
import app.ui.A11yBadgeState
import app.ui.A11yCellState
import app.ui.A11yDimensionHolder
import app.ui.DisplayModeProvider
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.FeatureFlags2
import app.ui.FeatureGate11
import app.ui.IconRegistry
import app.ui.ResourceStrings3
import app.ui.ViewState
import com.bytedance.keva.Keva
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class AccessibilitySettingsVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        // Branches are tried in order and the first match wins; the first three give the same
        // badge text with the update marker on. The HDR branch needs API 24 or higher, the HDR
        // flag, display mode 1, and a stored HDR key that is false or missing.
        val badgeState = when {
            Build.VERSION.SDK_INT >= 24
                && FeatureFlags2.isA11yHdrSupported()
                && DisplayModeProvider.getMode() == 1
                && !Keva.getRepo("keva_a11y_settings_unit")
                    .getBoolean("keva_has_show_a11y_hdr_switch", false) -> {
                A11yBadgeState(
                    badgeText = ResourceStrings3.getString(2131824626),
                    showUpdateBadge = true
                )
            }

            (A11yDimensionHolder.getDimension() == 1 ||
                A11yDimensionHolder.getDimension() == 2)
                && FeatureGate11.isEnabled()
                && Keva.getRepo("keva_a11y_settings_unit")
                    .getBoolean("keva_has_show_a11y_caption_switch", true) -> {
                A11yBadgeState(
                    badgeText = ResourceStrings3.getString(2131824626),
                    showUpdateBadge = true
                )
            }

            // The caption and reduce-motion keys default to true, so with nothing stored the badge
            // shows through one of them; the caption branch also needs dimension 1 or 2 and
            // FeatureGate11 enabled.
            Keva.getRepo("keva_a11y_settings_unit")
                .getBoolean("keva_has_show_a11y_reduce_motion_switch", true) -> {
                A11yBadgeState(
                    badgeText = ResourceStrings3.getString(2131824626),
                    showUpdateBadge = true
                )
            }

            else -> {
                // Reached only when each consulted condition failed, so the badge has no text and
                // no update marker.
                A11yBadgeState(
                    badgeText = null,
                    showUpdateBadge = false
                )
            }
        }

        return A11yCellState(
            badgeState = badgeState,
            onClick = A11yActionHandler(this),
            primaryIcon = IconRegistry.accessibilityFill,
            titleRes = 2131823284,
            subtitleText = null,
            tertiaryIcon = IconRegistry.tertiaryIcon,
            isOn = null,
            onToggle = this::setOpenAccessibilitySettingsRepeat,
            uiPreset = null
        )
    }

    /**
     * Logs with the caller's enterFrom and enter_method click_setting before opening the route.
     */
    fun openAccessibilitySettings(context: Context, enterFrom: String) {
        val eventParams = EventParams3()
        eventParams.putEncoded("enter_from", enterFrom)
        eventParams.putEncoded("enter_method", "click_setting")
        EventLogger2.logEvent("enter_a11y_settings", eventParams.values)
        SmartRouter.buildRoute(
            context,
            "aweme://setting/accessibility"
        ).open()
        // withState reads the current state, typed here as A11yCellState, and the block copies its
        // fields into a new one with onToggle rebound and uiPreset cleared.
        withState {
            A11yCellState(
                badgeState = it.badgeState,
                onClick = it.onClick,
                primaryIcon = it.primaryIcon,
                titleRes = it.titleRes,
                subtitleText = it.subtitleText,
                tertiaryIcon = it.tertiaryIcon,
                isOn = it.isOn,
                onToggle = this::setOpenAccessibilitySettingsRepeat,
                uiPreset = null
            )
        }

    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
