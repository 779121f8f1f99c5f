package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.view.View

import androidx.lifecycle.lifecycleScope

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.BoardParamKey
import app.ui.BulletinChannelType
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.EasterEggCallback
import app.ui.EasterEggCoroutine
import app.ui.EasterEggEvent
import app.ui.EggClickListener
import app.ui.EggCloseListener
import app.ui.EggContainerView
import app.ui.EggErrorListener
import app.ui.EggStartListener
import app.ui.EmojiConfigStore
import app.ui.EventBus5
import app.ui.FeatureFlags52
import app.ui.LazyValue3
import app.ui.LynxEventBridge
import app.ui.ServiceLocator3
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibility3

import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.keva.Keva
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.inbox.ab.BulletinBoardEasterEggSetting
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEasterEggAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinHybridAbility

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class BulletinEasterEggAssem : UIContentAssem(), BulletinEasterEggAbility, AbilityProvider {
    var kevaRepo: Keva? = null
    var lynxBridge: LynxEventBridge? = null
    var listening = false
    var channelType: BulletinChannelType? = null
    var eggVisible = false

    private val repoFlag = FeatureFlags52.VALUE
    private val paramLazy: LazyValue3<BoardParamKey> = LazyValue3(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BoardParamKey::class.java, "bulletin_board_param"))

    private val viewModelLazy = ViewModelLazy2(
        BulletinProfileViewModel::class,
        AwS518S0100000_15_I1(this, 296),
        ViewModelFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.get(this),
        AFwS177S0000000_15_I1.`get$arr$`(124),
        AwS518S0100000_15_I1(this, 297),
        AssemConfig(this, true, true),
        AssemHost(this)
    )

    var defaultId = "0"
    private val sharedRepoLazy: Lazy<Keva>?
    init {
        if (repoFlag < 0) {
            sharedRepoLazy = lazy { Keva.getRepo("music_easter_egg") }
        } else {
            sharedRepoLazy = null
        }
    }

    override fun triggerEasterEgg(callback: EasterEggCallback) {
        // mask 2: default start mode
        CoroutineLauncher.launch(lifecycleScope, Dispatchers2.BACKGROUND, null, EasterEggCoroutine(this, callback, null), 2)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    private val startListener = EggStartListener(this)
    private val closeListener = EggCloseListener(this)
    private val clickListener = EggClickListener(this)
    private val errorListener = EggErrorListener(this)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val cfgBb = BulletinBoardEasterEggSetting.get()
        if (cfgBb.easterEggInfo.any { it.bulletinBoardId == paramLazy.value?.boardId }) {
            EmojiConfigStore.preload(
                lifecycleScope,
                "music_lynx_egg",
                "pages/home/template.js",
                AFwS177S0000000_15_I1.`get$arr$`(122),
                AFwS177S0000000_15_I1.`get$arr$`(123)
            )
        }
        SubscribeHelper.subscribe(this, viewModelLazy.value, EasterEggEvent.INSTANCE, null, AwS580S0100000_15_I1(this, 46), 6)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }


    fun getCount(suffix: String): Int {
        return if (repoFlag < 0) {
            sharedRepoLazy!!.value.getInt(buildKey(suffix), 0)
        } else {
            (kevaRepo ?: Keva.getRepo("music_easter_egg").also { kevaRepo = it }).getInt(
                buildKey(suffix),
                0
            )
        }
    }

    fun buildKey(suffix: String): String {
        ServiceLocator3.ensureInitialized()
        val userId = ServiceLocator3.currentUserService().getCurUserId().ifEmpty { "0" }
        val boardId = paramLazy.value?.boardId ?: "0"
        return "need_show_bb_easter_egg_%s".format("${userId}_${boardId}_${suffix}")
    }

    fun release() {
        val hybridView = AbilityLocator.find(AbilityLocator.scopeOf(this), BulletinHybridAbility::class.java, null)?.getHybridView()
        if (listening) {
            EventBus5.unregister("onStart", startListener)
            EventBus5.unregister("onError", errorListener)
            EventBus5.unregister("onClick", clickListener)
            EventBus5.unregister("onClose", closeListener)
            listening = false
        }
        lynxBridge?.let { bridge ->
            hybridView?.removeBridge(bridge)
            lynxBridge = null
        }
        eggVisible = false
        ViewVisibility3.reset(LJJIZ())
        (LJJIZ() as? EggContainerView)?.let {
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(it, null)
            it.removeAllViews()
        }
    }


    override fun provideAbility(key: String): Ability2? {
        // the ability key is matched by its hash only
        if (key.hashCode() != -1182243573) return null
        return this
    }
}
