/*
 * Classifies a widget status by equality checks against fixed status objects, not stored flags.
 */
package com.ss.android.ugc.aweme.inbox.widget.v2

import app.ui.WidgetClosedStatus
import app.ui.WidgetDisabledStatus
import app.ui.WidgetHideStatus
import app.ui.WidgetInitStatus
import app.ui.WidgetRefreshEvent

abstract class InboxWidgetStatus {

    /**
     * Anonymous subclasses have no simple name, so they fall back to the default string.
     */
    override fun toString(): String = this::class.simpleName ?: super.toString()

    fun isEnable(): Boolean = this != WidgetClosedStatus && this != WidgetDisabledStatus

    fun isInit(): Boolean = this == WidgetInitStatus

    /**
     * Closed counts here too, so it is both completed and not enabled.
     */
    fun isCompleted(): Boolean = this == WidgetRefreshEvent || this == WidgetHideStatus || this == WidgetClosedStatus

    fun isShow(): Boolean = this == WidgetRefreshEvent

    fun isHide(): Boolean = this == WidgetHideStatus
}
