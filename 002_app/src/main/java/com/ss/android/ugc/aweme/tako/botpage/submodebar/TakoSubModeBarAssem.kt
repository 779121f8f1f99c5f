/*
 * Shows the current mode's sub-mode tabs as a horizontal list and reports which tab is chosen.
 * onViewCreated configures the list and launches SubModeBarCollector. It also resubmits the shared
 * items list whenever the message ability's state changes or the multiple-select VM reports a
 * selection change. selectSubMode first passes the chosen item to the message ability, then sends
 * a SelectSubModeSignal through the context ability. Each ability is looked up at the moment it is
 * needed, and a step is skipped when its lookup returns null.
 */
package com.ss.android.ugc.aweme.tako.botpage.submodebar

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AbilityLocator
import app.ui.ActionBarItemModel
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.BulletinRecyclerView
import app.ui.CoroutineLauncher
import app.ui.FeatureFlags9
import app.ui.ListLoadState
import app.ui.MessageVMInitializer
import app.ui.MultipleSelectVMInitializer
import app.ui.SelectSubModeSignal
import app.ui.SkillLabelVMInitializer
import app.ui.SpacingDecoration2
import app.ui.SubModeBarCollector
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

/**
 * 子模式切换栏 Assem，展示当前模式下的子模式 Tab，
 * 选中某项时通知消息能力并派发选中信号。
 */
class TakoSubModeBarAssem : UISlotAssem() {
    /** 机器人 UI 接口 */
    var botUiAbility: ITakoAIBotUIAbility? = null
    /** 子模式列表 RV */
    var subModeRecyclerView: BulletinRecyclerView? = null
    /** 是否触发过加载 */
    var initialized: Boolean = false
    /** 配置值 */
    val subModeFlag: Int = FeatureFlags9.value
    /** 渲染的数据模型 */
    var items: MutableList<ActionBarItemModel> = ArrayList()
    /** 多选开关状态 VM */
    private val multipleSelectVM: TakoMultipleSelectVM by AssemViewModelFactory.assemViewModel(
        this,
        AssemViewModelFactory.resolveOwner(this, TakoMultipleSelectVM::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        MultipleSelectVMInitializer,
        null,
        true,
    )
    /** 配置值小于 0 时才创建 */
    val fallbackVm: Lazy<ITakoAIBotUIAbility?>? = if (subModeFlag < 0) {
        // The ability lookup runs on the first read of value, not at construction. When
        // subModeFlag is 0 or more the property itself is null.
        lazy { AbilityLocator.find(AbilityLocator.locateParams(this), ITakoAIBotUIAbility::class.java, null) }
    } else null
    /** 消息模型 */
    private val messageModel: MessageViewModel by AssemViewModelFactory.assemViewModel(
        this,
        AssemViewModelFactory.resolveOwner(this, MessageViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        { MessageViewModel::class.java.name },
        MessageVMInitializer,
        null,
        true,
    )
    /** 输入技能标签 VM */
    private val skillLabelViewModel: TakoInputSkillLabelViewModel by AssemViewModelFactory.assemViewModel(
        this,
        AssemViewModelFactory.resolveOwner(this, TakoInputSkillLabelViewModel::class),
        AssemConfig,
        AssemLazyConfig.create { owner -> owner },
        { TakoInputSkillLabelViewModel::class.java.name },
        SkillLabelVMInitializer,
        null,
        true,
    )

    /**
     * 处理子模式选中：通知消息能力，并派发选中信号。
     */
    fun selectSubMode(item: ActionBarItemModel) {
        // The message ability receives the event before the signal is sent; a missing ability
        // skips only its own step.
        AbilityLocator.find(AbilityLocator.locateParams(this), IMessageAbility::class.java, null)
            ?.dispatchEvent(item)
        AbilityLocator.find(AbilityLocator.locateParams(this), ITakoContextAbility::class.java, null)
            ?.bindCallback(SelectSubModeSignal(item))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        subModeRecyclerView = view.findViewById(R.id.p9v)
        subModeRecyclerView?.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            state.loadState = ListLoadState.LATEST
            registerCell(TakoSubModeItemCell::class.java)
            setTag(R.id.snm, AbilityLocator.locateParams(this@TakoSubModeBarAssem))
            // 2 is View.OVER_SCROLL_NEVER.
            overScrollMode = 2
            addItemDecoration(SpacingDecoration2(3))
        }

        // The collector is given this assem and runs on the assem's lifecycleScope.
        CoroutineLauncher.launch(lifecycleScope, null, null, SubModeBarCollector(this, null), 3)
        AbilityLocator.find(AbilityLocator.locateParams(this), IMessageAbility::class.java, null)
            ?.subscribeState { _ -> subModeRecyclerView?.state?.submitList(items, null) }
        multipleSelectVM.subscribeSelectChanged { _ -> subModeRecyclerView?.state?.submitList(items, null) }
    }

    override fun ur(): Int = R.layout.fs4
}
