/*
 * Builds the contacts-and-location settings cell; a click logs enter_contacts_and_location and
 * opens the privacy settings route with page_tag contacts_and_location.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ContactsAndLocationAction
import app.ui.ContactsAndLocationState
import app.ui.EventLogger2
import app.ui.MapUtils2
import app.ui.ViewState
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class ContactsAndLocationVM : BaseCellSettingsVM() {

    override fun defaultState(): ViewState {
        return ContactsAndLocationState(
            onClickAction = ContactsAndLocationAction(this),
            titleRes = 2131849292,
            isOn = this::setOpenContactsAndLocationRepeat
        )
    }

    fun openContactsAndLocation(context: Context, enterFrom: String) {
        // The event parameters are built directly as a map by MapUtils2.pairsToMap rather than
        // through EventParams3.
        EventLogger2.logEvent(
            "enter_contacts_and_location",
            MapUtils2.pairsToMap(
                "enter_method" to "click",
                "enter_from" to enterFrom
            )
        )
        // The route reuses the caller's enterFrom, so the event and the opened page receive the
        // same value; page_tag is the only fixed parameter.
        SmartRouter.buildRoute(context, "aweme://privacy/setting/page")
            .withParam("page_tag", "contacts_and_location")
            .withParam("enter_from", enterFrom)
            .open()
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
