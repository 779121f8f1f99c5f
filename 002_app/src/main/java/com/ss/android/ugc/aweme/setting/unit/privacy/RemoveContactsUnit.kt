package com.ss.android.ugc.aweme.setting.unit.privacy

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionType7
import app.ui.AppContextHolder3
import app.ui.BindingParams
import app.ui.CellItemBase
import app.ui.ContactsCallback
import app.ui.ContactsClickCallback
import app.ui.FeatureFlags52
import app.ui.FindCtxSettings
import app.ui.HostActivity
import app.ui.LanguageSetter
import app.ui.LazyFactory
import app.ui.PushSettingPresenter
import app.ui.RemoveContactsCallback
import app.ui.UnitDialog
import com.ss.android.ugc.aweme.setting.page.BasePage
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

class RemoveContactsUnit(val page: BasePage) : LanguageSetter(null), PushSettingPresenter, View.OnClickListener {
    // A negative value switches to the lazily resolved context
    val lazyMode = FeatureFlags52.lazyMode

    private var contactsDialog: UnitDialog? = null

    private var activity: HostActivity? = null

    private val lazyContext =
        if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 835)) else null

    override fun createCellItem(): CellItemBase {
        val create = super.createCellItem()
        contactsDialog = UnitDialog().also { it.callback = this }
        setName(AFwS192S0000000_24_I1.`get$arr$`(703))
        FindCtxSettings.syncContacts(getActivityContext(), page, ContactsCallback(this), AwS558S0100000_24_I1(this, 842))
        return create
    }

    override fun createMeta(): BindingParams {
        val actionType = ActionType7.DESTRUCTIVE
        val title = AppContextHolder3.current().getString(2131849354)
        val subtitle = AppContextHolder3.current().getString(2131849355)
        return BindingParams(
            title, null, this, null, false, null, null, null, false, false, actionType, subtitle, false, false,
            this, null, null, 16730874
        )
    }

    fun getActivityContext(): Context? {
        if (lazyMode < 0) {
            return lazyContext!!.value as Context?
        }
        var host = activity
        if (host == null) {
            host = page.activity
            activity = host
        }
        return host
    }

    override fun onClose() {
        FindCtxSettings.dismiss(getActivityContext(), page)
    }

    override fun onConfirm() {
        onItemClick(0)
    }

    override fun onClick(view: View?) {
        FindCtxSettings.showContactsDialog(getActivityContext(), page, ContactsClickCallback(this), AwS558S0100000_24_I1(this, 403), AwS558S0100000_24_I1(this, 404))
    }

    override fun onItemClick(pos: Int) {
        FindCtxSettings.showRemoveContactsDialog(getActivityContext(), page, RemoveContactsCallback(this), AwS558S0100000_24_I1(this, 402), pos)
    }

    init {
        page.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    contactsDialog?.dismiss()
                }
            }
        })
    }
}
