package com.ss.android.ugc.aweme.notification.vh

import common.DisposableBag
import app.ui.FeatureFlags52
import common.LazyFactory
import common.SubscribeSettingsItem
import app.ui.SwitchView
import common.ViewUtils
import listeners.SubscribeSwitchListener
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import online.lihon.tiktok.R

/**
 *  订阅通知设置，Cell View
 */
class SubscribeSettingsCell : PowerCell<SubscribeSettingsItem>() {

    var disposables: DisposableBag? = null
    lateinit var avatarView: TuxTextView
    lateinit var aiLivePhotoApi: TuxTextView
    lateinit var editExitApi: SwitchView
    lateinit var arityApi: SubscribeSettingsItem
    var arityAll: Int = 0
    var curItem: Int = 0
    val lazyMode = FeatureFlags52.lazyMode

    // A negative lazy mode takes the bag from a lazy holder, otherwise it is created on first use
    val disposablesLazy = if (lazyMode < 0) LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(233)) else null

    override fun onBindItemView(item: SubscribeSettingsItem) {
        super.onBindItemView(item)
        this.arityApi = item
        this.arityAll = item.settingType ?: 0
        this.curItem = (item.settingValue ?: 0) or 0
        avatarView.text = item.title
        editExitApi.isChecked = item.muted != true
        val hint = if (item.muted != true) item.enabledDescription else item.mutedDescription
        aiLivePhotoApi.text = hint
        ViewUtils.setOnClickListener(editExitApi, SubscribeSwitchListener(this, 105))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val inflaterView = ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.aap, parent, false)
        avatarView = inflaterView.findViewById(R.id.q6y)
        aiLivePhotoApi = inflaterView.findViewById(R.id.q5s)
        editExitApi = inflaterView.findViewById(R.id.q6w)
        return inflaterView
    }

    override fun onDestroy() {
        super.onDestroy()
        val bag: DisposableBag
        if (lazyMode < 0) {
            bag = disposablesLazy!!.value as DisposableBag
        } else {
            bag = disposables ?: DisposableBag().also { disposables = it }
        }
        bag.dispose()
    }
}
