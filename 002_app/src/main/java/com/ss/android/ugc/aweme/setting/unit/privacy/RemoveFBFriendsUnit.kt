package com.ss.android.ugc.aweme.setting.unit.privacy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ActionType7
import app.ui.AppContextHolder3
import app.ui.BindingParams
import app.ui.CellItemBase
import app.ui.DimenUtils
import app.ui.DisposableBag
import app.ui.DpConverter
import app.ui.FbClickCallback
import app.ui.FbRemoveCallback
import app.ui.FbSyncCallback
import app.ui.FeatureFlags52
import app.ui.FindCtxSettings
import app.ui.HostActivity
import app.ui.LanguageSetter
import app.ui.LazyFactory
import app.ui.PushSettingPresenter
import app.ui.UnitDialog
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.setting.page.BasePage
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AwS527S0100000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

class RemoveFBFriendsUnit(val page: BasePage) : LanguageSetter(null), PushSettingPresenter, View.OnClickListener {
    // A negative value switches to the lazily resolved context
    val lazyMode = FeatureFlags52.lazyMode
    private val compositeDisposable = DisposableBag()
    private var fbDialog: UnitDialog? = null
    private var activity: HostActivity? = null

    private val lazyContext =
        if (lazyMode < 0) LazyFactory.create(AwS527S0100000_24_I1(this, 836)) else null

    override fun createCellItem(): CellItemBase {
        super.createCellItem()
        fbDialog = UnitDialog().also { it.callback = this }
        setName(AFwS192S0000000_24_I1.`get$arr$`(712))
        FindCtxSettings.syncFacebook(getActivityContext(), page, FbSyncCallback(this), AwS558S0100000_24_I1(this, 845))
        return defaultCellItem()
    }

    override fun createMeta(): BindingParams {
        val actionType = ActionType7.DESTRUCTIVE
        val title = AppContextHolder3.current().getString(2131849356)
        val subtitle = AppContextHolder3.current().getString(2131849357)
        val context = getActivityContext()
        val top = View(context)
        ViewUtils.setLayoutParams(
            top,
            ViewGroup.LayoutParams(DimenUtils.convert(DpConverter.convert(12)), DimenUtils.convert(DpConverter.convert(12)))
        )
        return BindingParams(
            title, null, this, null, false, top, null, null, false, false, actionType, subtitle, false, false,
            this, null, null, 16730842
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
        FindCtxSettings.showFbRemoveDialog(getActivityContext(), page, FbRemoveCallback(this), AwS558S0100000_24_I1(this, 405))
    }

    override fun onClick(view: View?) {
        FindCtxSettings.showFbDialog(getActivityContext(), page, FbClickCallback(this), AwS558S0100000_24_I1(this, 406), AwS558S0100000_24_I1(this, 407))
    }

    override fun onItemClick(pos: Int) {
        onConfirm()
    }

    init {
        page.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    fbDialog?.dismiss()
                }
            }
        })
    }
}
