package com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.PanelClickListener
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ArgHolder
import app.ui.AttrResolver
import app.ui.CoroutineLauncher
import app.ui.DrawableUtils
import app.ui.FlowUtils
import app.ui.GameEffectTabAction
import app.ui.GameEffectTemplateCollectCoroutine
import app.ui.GradientDrawableBuilder
import app.ui.GroupShotTabAction
import app.ui.ImServiceHolder
import app.ui.ItemSelectListener
import app.ui.ListItem
import app.ui.ListState
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.PageAnnotation
import app.ui.PagePositionCallback
import app.ui.PageSelectEvent
import app.ui.PanelDestroyEvent
import app.ui.PanelInitialState
import app.ui.PowerListView
import app.ui.SceneUtils
import app.ui.StateFlowFactory
import app.ui.StateHolder
import app.ui.TabAdapter
import app.ui.TabIdsProvider
import app.ui.TabViewPager
import app.ui.TemplateItem
import app.ui.TemplateSourceInfo
import app.ui.ViewUtils
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import org.greenrobot.eventbus.EventBus
import online.lihon.tiktok.R
import java.util.Collections
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.service.StartGroupShotConfig

@PageAnnotation
class GameEffectTemplateSelectionPanel : BaseFragment(),NavBarProvider,TabIdsProvider{
    @JvmField
    var rootView: View? = null
    @JvmField
    var footerLayout: FrameLayout? = null
    @JvmField
    var tabRecycler:PowerListView? = null
    @JvmField
    var viewPager:TabViewPager? = null
    @JvmField
    var groupShotConfig: StartGroupShotConfig? = null
    @JvmField
    var otherUserId:String? = null
    @JvmField
    var chatType:Int = 0
    @JvmField
    val stateFlow = StateFlowFactory.create(
        PanelInitialState.INITIAL
    )
    @JvmField
    val stateProvider:StateHolder = FlowUtils.asStateHolder(stateFlow)
    override fun getTabIds(): List<Int> {
        return Collections.singletonList(14)
    }
    @JvmField
    var conversationId:String = ""
    companion object{
        const val `_pnsPageId` = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAqLyowPDZiKCY0Oio5OTw7JzFiOiHELIOSo/LSY4PSo+OCktPSp9DyQhLAo1LiAvPRs2JTUgKDs2GyAgLCwnISoiGS49LSk="
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = ViewUtils.inflate(
            ViewUtils.inflaterOf(context),
            R.layout.ctn,
            container,
            false
        )?.also {
            it.background = GradientDrawableBuilder()
                .apply {
                    color = AttrResolver.resolveColor(R.attr.ed, it.context)
                }
                .build(it.context)
        }
        this.trackPage(AFwS185S0000000_20_I1.`get$arr$`(47))
        val ctx = context
        val contentView = if (ctx == null) {
            null
        } else {
            rootView?.let {rt->
                val insets = SceneUtils.computeInsets(ctx)
                DrawableUtils.applyPadding(rt, null, insets, null, null, 29)
                tabRecycler = rt.findViewById(R.id.rno)
                tabRecycler?.layoutManager = LinearLayoutManager(rt.context,LinearLayoutManager.HORIZONTAL,false)
                viewPager = rt.findViewById<TabViewPager>(R.id.rnq)?.apply {
                    registerOnPageChangeCallback(PagePositionCallback(this@GameEffectTemplateSelectionPanel))
                    viewItemOperator?.apply {
                        setOnItemSelectedListener(ItemSelectListener(this@GameEffectTemplateSelectionPanel))
                    }
                }
                rootView?.findViewById<View>(R.id.oac)
                footerLayout = rootView?.findViewById<FrameLayout>(R.id.ob0)
                rootView?.findViewById<View>(R.id.q1c)

            }
            groupShotConfig = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable("group_shot_config")
            } else {
                arguments?.getParcelable("group_shot_config", StartGroupShotConfig::class.java)
            }

            val gameEffectTemplateSelectionPanelConfig =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arguments
                        ?.getParcelable<GameEffectTemplateSelectionPanelConfig>("game_effect_template_selection_panel_config")
                } else {
                    arguments
                        ?.getParcelable(
                            "game_effect_template_selection_panel_config",
                            GameEffectTemplateSelectionPanelConfig::class.java
                        )
                }

            gameEffectTemplateSelectionPanelConfig?.apply {
                this@GameEffectTemplateSelectionPanel.conversationId = conversationId
                this@GameEffectTemplateSelectionPanel.chatType = chatType
                this@GameEffectTemplateSelectionPanel.otherUserId = otherUserId
            }
            ImServiceHolder.instance.provider()
                .monitor()
                .track(chatType,conversationId,"game_battle_action_bar","default")
            val dataList = arrayListOf<ListItem>()
            tabRecycler?.registerCell(PlaygroundTopTabCell::class.java)
            groupShotConfig?.apply {
                tabRecycler?.state?.let {
                    ListState.addItem(it, TabAdapter(ctx.getString(2131831390), GroupShotTabAction(
                        this@GameEffectTemplateSelectionPanel
                    ),stateProvider))
                }
                viewPager?.viewItemOperator?.registerCell(
                    GroupShotPlaygroundPageCell::class.java)
                dataList.add(
                    ArgHolder(this, AwS385S0200000_20_I1(this, this@GameEffectTemplateSelectionPanel, 53))
                )
            }

            tabRecycler?.state?.let {
                ListState.addItem(it, TabAdapter(ctx.getString(2131832594), GameEffectTabAction(
                    this@GameEffectTemplateSelectionPanel
                ),stateProvider))
            }
            viewPager?.viewItemOperator?.registerCell(
                GameEffectPlaygroundPageCell::class.java)
            dataList.add(TemplateItem(TemplateSourceInfo(
                conversationId,
                otherUserId,
                chatType,
                "game_battle_action_bar",
                "default"
            )
            ))
            viewPager?.viewItemOperator?.state?.setItems(dataList,null)
            CoroutineLauncher.launch(lifecycleScope, null, null, GameEffectTemplateCollectCoroutine(this, null), 3)
            rootView
        }
        return contentView.also {
            runCatching {
                (it as? View)?.also { panel ->
                    ViewTreeLifecycleOwner.set(panel, this.viewLifecycleOwner)
                    ViewTreeViewModelStoreOwner.set(panel, this)
                    panel.setTag(
                        R.id.view_tree_saved_state_registry_owner,
                        this
                    )
                    ActivityBinder.bind((activity as? ActivityHost))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(PanelDestroyEvent())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateFlow.value = PageSelectEvent(
            1,
            false
        )
        view.findViewById<View>(R.id.m04)?.let{
            ViewUtils.bindClickListener(PanelClickListener(this,4),it)
        }
    }

    override fun getTopBarConfig(): NavActionsBuilder {
        return NavActionsBuilder().apply {
            setActions(arrayOf<NavAction>(NavIconAction().apply {
                initDefaults()
                iconRes = R.raw.icon_x_mark_small
                setOnClick(AwS523S0100000_20_I1(this@GameEffectTemplateSelectionPanel,
                    73)
                )
            }))
        }
    }
}
