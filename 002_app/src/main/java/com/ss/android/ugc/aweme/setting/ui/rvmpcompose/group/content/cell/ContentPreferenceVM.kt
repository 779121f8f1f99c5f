/*
 * Builds the content-preference settings cell and gates its opening on the account state.
 * openWithLoginCheck creates a LoadingDialog3 kept in the companion's shared field and logs
 * enter_content_preference with the user's parental role and login state. It then either passes
 * the dialog to a ContentPreferenceLoginCallback through requestLogin, or dismisses it and opens
 * the route directly. onCleared releases ContentPreferenceCleaner before the base cleanup.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.content.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ComplianceRole
import app.ui.ContentPreferenceAction
import app.ui.ContentPreferenceCleaner
import app.ui.ContentPreferenceLoginCallback
import app.ui.ContentPreferenceState
import app.ui.DialogUtils
import app.ui.EventLogger2
import app.ui.EventParams3
import app.ui.LoadingDialog3
import app.ui.ServiceLocator3
import app.ui.UserService2
import app.ui.ViewState
import app.ui.ViewUtils
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM

class ContentPreferenceVM : BaseCellSettingsVM() {

    companion object {
        /**
         * Shared by every instance through the companion, so each openWithLoginCheck call replaces
         * the previous dialog.
         */
        @JvmField
        var dialog: LoadingDialog3? = null

        /**
         * Always sends enter_from settings_page, whatever the caller's own entry source.
         */
        @JvmStatic
        fun openContentPreference(context: Context) {
            val route = SmartRouter.buildRoute(context, "aweme://contentpreference")
            route.withParam("enter_from", "settings_page")
            route.open()
        }
    }

    override fun defaultState(): ViewState {
        return ContentPreferenceState(
            onClickAction = ContentPreferenceAction(this),
            isOn = this::setOpenContentPreferenceRepeat
        )
    }

    override fun onCleared() {
        ContentPreferenceCleaner.release()
        super.onCleared()
    }

    fun openWithLoginCheck(context: Context?, enterFrom: String) {
        // A null context returns before any dialog is created or any event is logged.
        if (context == null) {
            return
        }

        dialog = LoadingDialog3(context).also {
            ViewUtils.register(it)
        }
        // Maps the parental role to the event's role value: CHILD gives teen, PARENT gives parent,
        // anything else gives unknown; the role may be queried twice.
        val role = if (ComplianceServiceProvider.getParentalService().getUserRole() == ComplianceRole.CHILD) {
            "teen"
        } else if (ComplianceServiceProvider.getParentalService().getUserRole() == ComplianceRole.PARENT) {
            "parent"
        } else {
            "unknown"
        }

        val eventParams = EventParams3()
        eventParams.putEncoded("enter_from", enterFrom)
        eventParams.putEncoded("previous_page", "settings_page")
        eventParams.putEncoded("enter_method", "click_button")
        eventParams.putEncoded("role", role)
        eventParams.putEncoded("entry_point", "setting_privacy")
        // login_type is 1 when isLogin returns true, else 0.
        eventParams.putEncoded(
            "login_type",
            if ((ServiceLocator3.getAccountService() as UserService2).isLogin())
                "1"
            else
                "0"
        )
        EventLogger2.logEvent("enter_content_preference", eventParams.values)
        // When isLogin returns true, requestLogin receives a callback holding the dialog, this
        // view model and the context, with an empty second argument. Otherwise the dialog is
        // dismissed if it is showing, and the page opens at once.
        if ((ServiceLocator3.getAccountService() as UserService2).isLogin()) {
            ComplianceServiceProvider.getLoginService().requestLogin(
                ContentPreferenceLoginCallback(dialog!!, this, context),
                ""
            )
        } else {
            val currentDialog = dialog!!
            if (currentDialog.isShowing) {
                currentDialog.dismiss()
                DialogUtils.dismissQuietly(currentDialog)
            }
            openContentPreference(context)
        }
    }

    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {

    }
}
