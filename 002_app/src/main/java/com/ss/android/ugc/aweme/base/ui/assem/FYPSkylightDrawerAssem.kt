package com.ss.android.ugc.aweme.base.ui.assem

import X.Abilities
import X.AbilityCacheSetting
import X.AssemDataHolder
import X.AssemDataKey
import X.AssemFragments
import X.ClearModeEvent
import X.ClearModeHelpers
import X.ClearModeSettings
import X.ClearModeSource
import X.DimenUtils
import X.DrawerConfig
import X.DrawerController
import X.DrawerInsets
import X.DrawerPageChangeListener
import X.DrawerState
import X.DrawerStateCallback
import X.DrawerStyleExperiment
import X.EventSubscriber
import X.FeedServiceHub
import X.FragmentAbilityScopes
import X.LazyFactory
import X.LazyRef
import X.LazyValue
import X.LazyValues
import X.MathUtils
import X.PublishAnimStartEvent
import X.ScreenUtils
import X.ServiceProvider
import X.SkylightDrawerCallback
import X.SkylightDrawerData
import X.SkylightDrawerLayout
import X.SkylightExperiment
import X.SkylightHierarchyData
import X.ViewUtils
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ability.FeedRecommendSkylightDrawerAbility
import com.ss.android.ugc.aweme.ability.FeedSkylightDrawerLogicAbility
import com.ss.android.ugc.aweme.story.ability.StoryToolBarIconAbility
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AwS402S0200000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import org.greenrobot.eventbus.EventBus

class FYPSkylightDrawerAssem : UIContentAssem(), FeedRecommendSkylightDrawerAbility {
    @JvmField
    var storyToolBarIconAbility: StoryToolBarIconAbility? = null

    @JvmField
    var skylightEnabled: Boolean? = null

    @JvmField
    var feedSkylightLogicAbility: FeedSkylightDrawerLogicAbility? = null

    @JvmField
    var autoScrollAbility: IAutoAScrollAbility? = null

    @JvmField
    var stateListeners: CopyOnWriteArrayList<(Boolean) -> Unit>? = null

    @JvmField
    var drawerController: DrawerController? = null

    @JvmField
    var drawerState: SkylightDrawerData? = null

    // Set when clear mode closed (or blocked) the drawer, so it is reopened once clear mode ends.
    @JvmField
    var startedFlag: Boolean = false

    // A negative mode resolves dependencies through lazy holders instead of the cached fields.
    @JvmField
    val abilityMode: Int = AbilityCacheSetting.value

    @JvmField
    val managerLazy: LazyRef<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 230))

    @JvmField
    val anchorViewLazy: LazyRef<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 227))

    @JvmField
    val viewPagerLazy: LazyRef<*> = LazyFactory.create(AwS540S0100000_37_I1(this, 224))

    @JvmField
    val pagerHolder: LazyRef<*>

    @JvmField
    val hierarchyData: AssemDataHolder<SkylightHierarchyData>

    @JvmField
    val skylightAbilityHolder: LazyValue<*>?

    @JvmField
    val hierarchyLazy: LazyRef<*>

    @JvmField
    val storyAbilityHolder: LazyValue<*>?

    @JvmField
    val autoScrollHolder: LazyValue<*>?

    @JvmField
    val drawerAbilityHolder: LazyValue<*>?

    @JvmField
    val listenersHolder: LazyValue<*>?

    @JvmField
    val feedLazy: LazyRef<*>

    @JvmField
    val drawerStateHolder: LazyValue<*>

    @JvmField
    val drawerPageListener: DrawerPageChangeListener

    @JvmField
    val reopenHolder: LazyValue<*>?

    init {
        LazyFactory.create(AwS540S0100000_37_I1(this, 228))
        LazyFactory.create(AwS540S0100000_37_I1(this, 229))
        LazyFactory.create(AwS540S0100000_37_I1(this, 235))
        pagerHolder = LazyFactory.create(AwS540S0100000_37_I1(this, 236))
        hierarchyData = AssemDataHolder<SkylightHierarchyData>(
            checkSupervisorPrepared(),
            AssemDataKey(this, SkylightHierarchyData::class.java, "feed_skylight_hierarchy_data_key")
        )
        skylightAbilityHolder =
            if (abilityMode < 0) LazyValues.create(AwS540S0100000_37_I1(this, 226)) else null
        hierarchyLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 233))
        storyAbilityHolder =
            if (abilityMode < 0) LazyValues.create(AwS540S0100000_37_I1(this, 234)) else null
        autoScrollHolder =
            if (abilityMode < 0) LazyValues.create(AwS540S0100000_37_I1(this, 223)) else null
        drawerAbilityHolder =
            if (abilityMode < 0) LazyValues.create(AwS540S0100000_37_I1(this, 225)) else null
        listenersHolder =
            if (abilityMode < 0) LazyValues.create(AFwS163S0000000_37_I1.`get$arr$`(87)) else null
        val service = ServiceProvider.DEFAULT.getStoryHomepageService()
        service?.preload()
        feedLazy = LazyFactory.create(AwS540S0100000_37_I1(this, 232))
        drawerStateHolder = LazyValues.create(AwS540S0100000_37_I1(this, 231))
        drawerPageListener = DrawerPageChangeListener(this)
        reopenHolder =
            if (abilityMode < 0) LazyValues.create(AFwS163S0000000_37_I1.`get$arr$`(88)) else null
    }

    fun getStoryToolBarIconAbility(): StoryToolBarIconAbility? {
        if (abilityMode < 0) {
            return storyAbilityHolder!!.value as StoryToolBarIconAbility?
        }
        var ability = storyToolBarIconAbility
        if (ability == null) {
            ability = Abilities.find(Abilities.scopeOf(this), StoryToolBarIconAbility::class.java, null)
            storyToolBarIconAbility = ability
        }
        return ability
    }

    val viewPagerAbility: IViewPagerComponentAbility?
        get() = pagerHolder.value as IViewPagerComponentAbility?

    fun isSkylightEnabled(): Boolean {
        if (abilityMode < 0) {
            return reopenHolder!!.value as Boolean
        }
        var enabled = skylightEnabled
        if (enabled == null) {
            enabled = SkylightExperiment.isEnabled()
            skylightEnabled = enabled
        }
        return enabled
    }

    override fun isDrawerOpen(): Boolean {
        return manager?.manager?.isOpened() == true
    }

    override fun removeOnStateListener(listener: (Boolean) -> Unit) {
        getStateListeners().remove(listener)
    }

    override fun openDrawer(
        enterFrom: String?,
        isVideoEnd: Boolean,
        fromDraft: Boolean,
        fromPublish: Boolean,
        extraChallenges: String?,
        updateModel: Boolean
    ) {
        val current = drawerController
        if (current != null) {
            current.layout.manager = current
        }
        val state = if (isVideoEnd) DrawerState.OPENED else DrawerState.CLOSED
        if (ClearModeSettings.isEnabled()) {
            val currentEnterFrom = hierarchyData.value?.params?.get("enter_from") ?: ""
            if (ClearModeHelpers.get().isInClearMode(currentEnterFrom)) {
                startedFlag = true
                return
            }
        }
        val controller = drawerController ?: return
        DrawerController.changeState(
            controller, state, enterFrom, fromDraft, fromPublish, false, updateModel, extraChallenges, 16
        )
    }

    override fun getDrawerTranslationY(): Float {
        return manager?.translationY ?: 0f
    }

    @EventSubscriber
    fun onClearModeEvent(event: ClearModeEvent) {
        if (!ClearModeSettings.isEnabled()) return
        if (ClearModeSource.SWITCH_PAGE.type == event.type) {
            val fragment = AssemFragments.getFragment(this)
            if (fragment != null && fragment.userVisibleHint) return
        }
        val currentEnterFrom = hierarchyData.value?.params?.get("enter_from") ?: ""
        if (event.enterFrom != currentEnterFrom) return
        if (!event.enabled) {
            if (startedFlag) {
                val mention = drawerController
                if (mention?.state == DrawerState.CLOSED && mention != null) {
                    DrawerController.changeState(mention, DrawerState.OPENED, "clear_mode", false, false, false,
                        false, null, 124)
                }
            }
            startedFlag = false
            return
        }
        val current = drawerController
        if (current?.state == DrawerState.OPENED) {
            startedFlag = true
        }
        if (current != null) {
            DrawerController.changeState(current, DrawerState.CLOSED, "clear_mode", false, false,
                false, false, null, 124)
        }
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        ServiceProvider.DEFAULT.getCallbackRegistry().register("FYPSkylightDrawerAssem", SkylightDrawerCallback(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        val fragment = AssemFragments.getFragment(this)
        if (fragment != null) {
            Abilities.unregister(
                FragmentAbilityScopes.of(fragment, null), FeedRecommendSkylightDrawerAbility::class.java, null
            )
        }
        viewPagerAbility?.removePageChangeListener(drawerPageListener)
        EventBus.getDefault().unregister(this)
    }

    @EventSubscriber
    fun onPublishAnimStart(event: PublishAnimStartEvent) {
        if (event.from == "pull_down") {
            manager?.manager?.collapse()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val anchorView = anchorViewLazy.value as View?
        if (anchorView != null) {
            ViewUtils.applyTopOffset(MathUtils.roundToInt(DimenUtils.dp2px(16)), anchorView)
        }
        val mng = manager
        if (mng != null) {
            val bounds = when (DrawerStyleExperiment.value) {
                1 -> MathUtils.roundToInt(DimenUtils.dp2px(3))
                2 -> MathUtils.roundToInt(DimenUtils.dp2px(3))
                else -> MathUtils.roundToInt(DimenUtils.dp2px(0))
            }
            val ctx = context
            val top = if (ctx != null) ScreenUtils.getStatusBarHeight(ctx) else 0
            val params = DrawerConfig(0)
            params.insets = DrawerInsets(top, bounds)
            drawerController = DrawerController(
                mng, params, DrawerStateCallback(this), AwS402S0200000_37_I1(params, this, 84),
                AwS540S0100000_37_I1(this, 1241), AwS571S0100000_37_I1(this, 327),
                AwS571S0100000_37_I1(this, 328), AwS540S0100000_37_I1(this, 1242),
                AwS540S0100000_37_I1(this, 1243)
            )
            mng.setManagerProvider(AwS540S0100000_37_I1(this, 1240))
            FeedServiceHub.DEFAULT.getFeedService().getSkylightService().attachDrawer(mng)
        }
        val fragment = AssemFragments.getFragment(this)
        if (fragment != null) {
            Abilities.register(
                FragmentAbilityScopes.of(fragment, null), this, FeedRecommendSkylightDrawerAbility::class.java,
                null, null
            )
        }
    }

    fun getAutoScrollAbility(): IAutoAScrollAbility? {
        if (abilityMode < 0) {
            return autoScrollHolder!!.value as IAutoAScrollAbility?
        }
        var ability = autoScrollAbility
        if (ability == null) {
            ability = Abilities.find(Abilities.scopeOf(this), IAutoAScrollAbility::class.java, null)
            autoScrollAbility = ability
        }
        return ability
    }

    @Suppress("UNCHECKED_CAST")
    fun getStateListeners(): CopyOnWriteArrayList<(Boolean) -> Unit> {
        if (abilityMode < 0) {
            return listenersHolder!!.value as CopyOnWriteArrayList<(Boolean) -> Unit>
        }
        var listeners = stateListeners
        if (listeners == null) {
            listeners = CopyOnWriteArrayList()
            stateListeners = listeners
        }
        return listeners
    }

    override fun addOnStateListener(listener: (Boolean) -> Unit) {
        getStateListeners().add(listener)
    }

    val manager: SkylightDrawerLayout?
        get() = managerLazy.value as SkylightDrawerLayout?
}
