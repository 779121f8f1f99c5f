/*
 * Backs one disclosure row in the privacy settings list, keyed by the name passed in. The default
 * state comes from the compliance item state, and both click paths log before running the item's
 * handler. A PrivacySettingListener in PnsSettingsRegistry keeps the row tied to settings updates.
 * A remote flag decides whether the listener lives from init to onCleared, or from ON_CREATE to
 * ON_DESTROY.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventTracker2
import app.ui.MapUtils2
import app.ui.PnsSettingsRegistry
import app.ui.PnsSettingsStore
import app.ui.PrivacyItemCellState
import app.ui.PrivacySettingListener
import app.ui.ViewState
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingAPIService
import kotlin.jvm.functions.Function2

open class PrivacyItemVM(name: String) : BaseCellSettingsVM() {

    val itemName: String = name
    /**
     * Makes the show event fire once per instance, even if ON_CREATE arrives again.
     */
    var itemShowLogged = false
    /**
     * Non-null exactly while registered; each unregister path also resets it, and the null checks
     * prevent a second registration.
     */
    var settingListener: PrivacySettingListener? = null

    init {
        SettingsManager.getInstance()
        // The flag defaults to true, so unless it is off only onCleared removes this listener.
        val shouldFix = SettingsManager.getBooleanValue(
            "fix_timing_of_refresh_privacy_settings_right_label",
            true
        )

        // With the fix enabled the listener lives from construction until onCleared
        if (shouldFix && settingListener == null) {
            val listener = PrivacySettingListener(this)
            settingListener = listener
            PnsSettingsStore.instance()
            PnsSettingsRegistry.register(listener)
        }
    }

    /**
     * With no compliance item state for itemName the row is PrivacyItemCellState.EMPTY. Each click
     * lambda passes its second argument on as the Context. Without a secondaryAction the secondary
     * click passes an empty navUri and a null handler, so it only logs and calls afterClick.
     */
    final override fun defaultState(): ViewState {
        val itemState = ComplianceServiceProvider.getService().getPrivacyItemState(itemName)

        var result: ViewState = PrivacyItemCellState.EMPTY

        if (itemState != null) {
            result = PrivacyItemCellState(
                startIcon = itemState.startIcon,
                endIcon = itemState.endIcon,
                contentDesc = itemState.title,
                key = itemName,
                rightLabel = itemState.rightLabel,
                onClick = { _, window ->
                    handleClick(
                        context = window,
                        navUri = itemState.navUri,
                        handler = itemState.handler
                    )
                },
                onSecondaryClick = { _, window ->
                    handleClick(
                        context = window,
                        navUri = itemState.secondaryAction?.navUri ?: "",
                        handler = itemState.secondaryAction?.handler
                    )
                }
            )
        }

        return result
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

        when (event) {
            Lifecycle.Event.ON_CREATE -> {

                SettingsManager.getInstance()
                val shouldFix = SettingsManager.getBooleanValue(
                    "fix_timing_of_refresh_privacy_settings_right_label",
                    true
                )

                // Flag-off path; the null check skips registering again on a repeated ON_CREATE.
                if (!shouldFix && settingListener == null) {
                    val listener = PrivacySettingListener(this)
                    settingListener = listener
                    PnsSettingsStore.instance()
                    PnsSettingsRegistry.register(listener)
                }

                if (!itemShowLogged) {
                    itemShowLogged = true
                    MapUtils2.mapOf(
                        arrayOf(
                            Pair("page_tag", "settings"),
                            Pair("item_name", itemName),
                            Pair("item_type", "Disclosure"),
                            Pair("is_enabled", "true")
                        )
                    ).let {
                        EventTracker2.logEvent("pns_tpsc_item_show", it)
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> {

                SettingsManager.getInstance()
                val shouldFix = SettingsManager.getBooleanValue(
                    "fix_timing_of_refresh_privacy_settings_right_label",
                    true
                )

                // With the flag on the listener outlives this event and onCleared releases it.
                if (!shouldFix) {
                    settingListener?.let {
                        PnsSettingsStore.instance()
                        PnsSettingsRegistry.unregister(it)
                    }
                    settingListener = null
                }
            }

            else -> {}
        }
    }

    /**
     * Covers both flag settings, including a flag-off listener whose ON_DESTROY never arrived.
     */
    final override fun onCleared() {
        settingListener?.let {
            PnsSettingsStore.instance()
            PnsSettingsRegistry.unregister(it)
        }
        settingListener = null
        super.onCleared()
    }

    /**
     * Logs the click with the show event's parameters, runs the handler if present, then calls
     * afterClick, which does nothing here but runs even when there is no handler.
     */
    fun handleClick(
        context: Context,
        navUri: String,
        handler: Function2<Context, String, Unit>?,
    ) {
        MapUtils2.mapOf(
            arrayOf(
                Pair("page_tag", "settings"),
                Pair("item_name", itemName),
                Pair("item_type", "Disclosure"),
                Pair("is_enabled", "true")
            )
        ).let {
            EventTracker2.logEvent("pns_tpsc_item_click", it)
        }

        handler?.invoke(context, navUri)
        afterClick()
    }

    /**
     * The current state must be a PrivacyItemCellState or the cast throws. Without the service the
     * label becomes "", so a row showing "On" is cleared; an unchanged label issues no update.
     */
    open fun refreshRightLabel() {

        val pnsService = pluggableSpi(IPrivacySettingAPIService::class.java)
        val realRightLabel = pnsService?.getRightLabel(itemName) ?: ""

        val currentLabel = (getState() as PrivacyItemCellState).rightLabel

        if (realRightLabel != currentLabel) {
            setState {
                copy(rightLabel = realRightLabel)
            }
        }
    }

    open fun afterClick() {
    }
}
