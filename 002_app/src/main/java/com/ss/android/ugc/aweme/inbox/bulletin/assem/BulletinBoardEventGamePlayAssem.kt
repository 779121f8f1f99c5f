package com.ss.android.ugc.aweme.inbox.bulletin.assem

import android.view.View

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.BoardParamKey
import app.ui.FeatureFlags70
import app.ui.GamePlayEvent
import app.ui.LazyValue3
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinEventGamePlayAbility

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class BulletinBoardEventGamePlayAssem(
) : UIContentAssem(),
    BulletinEventGamePlayAbility,
    AbilityProvider {
    private val paramLazy: LazyValue3<BoardParamKey> = LazyValue3(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, BoardParamKey::class.java, "bulletin_board_param"))

    private val viewModelLazy = ViewModelLazy2(
        BulletinProfileViewModel::class,
        AwS518S0100000_15_I1(this, 285),
        ViewModelFactory(),
        AssemVMFactory.create(this),
        ViewModelOwnerProvider.get(this),
        AFwS177S0000000_15_I1.`get$arr$`(120),
        AwS518S0100000_15_I1(this, 286),
        AssemConfig(this, true, true),
        AssemHost(this)
    )

    private val itemNames = mutableListOf<String>()

    override fun getGamePlayItems(): List<String>? = itemNames.takeIf { it.isNotEmpty() }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        if (FeatureFlags70.isEventGamePlayEnabled() || FeatureFlags70.isGamePlayEnabled()) {
            // mask 6: default values for the remaining subscribe options
            SubscribeHelper.subscribe(this, viewModelLazy.value, GamePlayEvent.INSTANCE, null, AwS580S0100000_15_I1(this, 45), 6)
        }
    }

    override fun provideAbility(key: String): Ability2? {
        // the ability key is matched by its hash only
        if (key.hashCode() != 1631640230) return null
        return this
    }
}
