package com.ss.android.ugc.aweme.music.v2.assem

import android.view.View
import android.widget.FrameLayout
import app.objects.EasterEggVMKey
import app.ui.AccountServiceHolder
import app.ui.AndroidUtils
import app.ui.AssemVMFactory
import app.ui.EasterEggClickListener
import app.ui.EasterEggCloseListener
import app.ui.EasterEggDetailState
import app.ui.EasterEggDialog
import app.ui.EasterEggErrorListener
import app.ui.EasterEggInfoState
import app.ui.EasterEggStartListener
import app.ui.EventCenter
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.VMOwnerScope
import app.ui.VMStoreFactories
import app.ui.ViewGoneHelper
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class MusicEasterEggAssem : DynamicAssem() {
    companion object {
        @JvmStatic
        fun buildPrefKey(musicId: String): String {
            AccountServiceHolder.ensureInitialized()
            val userId = AccountServiceHolder.accountService.userService().getCurUserId().let { id ->
                if (id.isEmpty()) "0" else id
            }
            val musicKey = musicId.ifEmpty { "0" }
            return String.format("need_show_easter_egg_%s", "${userId}_$musicKey")
        }
    }

    @JvmField
    var kevaStore: Keva? = null

    @JvmField
    var activeDialog: EasterEggDialog? = null

    @JvmField
    var listenersRegistered = false

    @JvmField
    var storedKey: String? = null

    @JvmField
    var isShowing = false

    @JvmField
    var musicDetail: MusicDetail? = null

    @JvmField
    val legacyFlag: Int = LazyInitConfig.mode

    @JvmField
    val musicDetailVMLazy: AssemVMLazy<MusicDetailViewModel>

    init {
        val detailClass = MusicDetailViewModel::class
        musicDetailVMLazy = AssemVMFactory.create(
            this, AssemVMFactory.ownerKey(this, detailClass), VMOwnerScope.INSTANCE, VMStoreFactories.DEFAULT,
            EasterEggVMKey(detailClass, 118), EasterEggDetailState.INSTANCE, null, true
        )
    }

    @JvmField
    val kevaLazy: LazyValue<*>? = if (legacyFlag < 0) LazyFactory.lazy(AFwS159S0000000_34_I1.`get$arr$`(205)) else null

    @JvmField
    val startListener = EasterEggStartListener(this)

    @JvmField
    val closeListener = EasterEggCloseListener(this)

    @JvmField
    val clickListener = EasterEggClickListener(this)

    @JvmField
    val errorListener = EasterEggErrorListener(this)

    override fun getLayoutId(): Int {
        return R.layout.dvm
    }

    override fun onViewCreated(view: View) {
        prepareView()

        val onEasterEggInfo = AwS568S0100000_34_I1(this, 175)
        musicDetailVMLazy.value.asyncSubscribe(EasterEggInfoState.INSTANCE) { onEasterEggInfo.invoke(it) }
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    fun release() {
        if (listenersRegistered) {
            EventCenter.removeListener("onStart", startListener)
            EventCenter.removeListener("onError", errorListener)
            EventCenter.removeListener("onClick", clickListener)
            EventCenter.removeListener("onClose", closeListener)
            listenersRegistered = false
        }
        activeDialog?.dismiss(true)
        activeDialog = null

        ViewGoneHelper.hide(contentView)

        val view = contentView
        if (view is FrameLayout) {
            AndroidUtils.removeAllChildren(view)
        }

        isShowing = false
    }
}
