package kotlin.jvm.internal

import X.ActionSheetBuilder
import X.ArchiveListState
import X.ArchiveLoadResult
import X.ArchivePageState
import X.ArchiveStateHolder
import X.AwemeEventSubject
import X.AwemeFlagEvent
import X.BindingSpec
import X.BottomBarExperiment
import X.BottomInfoRegistration
import X.ClassComponentSpec
import X.CollectionInfo
import X.CollectionOps
import X.ComponentLoadMode
import X.CoroutineLauncher
import X.DispatcherProvider
import X.FeedCellFlags
import X.FeedPageChecker
import X.FragmentChecker
import X.FriendsFeedPanel
import X.FriendsFeedState
import X.InflateConfig
import X.InstanceComponentSpec
import X.InteractAreaRegistration
import X.ItemParamsProvider
import X.KClassFactory
import X.LambdaBase
import X.ListUpdateMode
import X.MainThreadExecutor
import X.ProsConsTab
import X.ProsConsTabState
import X.PublishTaskInfo
import X.RefPair
import X.ResourceHost
import X.ScheduleActionReportBlock
import X.ScheduledPublishManager
import X.ScopeFactory
import X.SheetActionHandler
import X.StoryCellSwitch
import X.StoryExtraSwitch
import X.StoryFeatureSwitch
import X.StoryPageUtils
import X.StringBuilderPool
import X.TriggerAssembly
import X.TriggerSpec
import X.UnmatchedBranchException
import X.ValueRef
import X.ViewInflater
import Y.ArgsRunnable
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.feed.collection.collection.ability.FeedCollectionProgressBarAbility
import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.relation.feed.performanceui.PerformanceUserCardRootAssem
import com.ss.android.ugc.aweme.relation.feed.v4.RecSwipeUserCardRootAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchVideoKeyFrameAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsTabAssemViewModel
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.BannerInteractProtocol
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.InteractAreaContainer
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.archive2.feed.StoryArchiveV2FeedSharedViewModel
import com.ss.android.ugc.aweme.story.feed.common.collection.component.FeedCollectionContainerComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryCollectionViewPagerComponent
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import com.ss.android.ugc.aweme.story.feed.common.sub.video.StoryVideoCellConfig
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveBottomAreaComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryImmersiveBottomInfoComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryOtherBottomBarComponent
import com.ss.android.ugc.aweme.story.feed.immersive.component.post.StoryImmersiveInteractInfoAreaComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent

open class AwS391S0200000_26_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$57`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val booleanValue = o as Boolean
            (i.first as AwemeEventSubject).onNext(AwemeFlagEvent(i.second as Aweme?, booleanValue))
            return Unit
        }

        @JvmStatic
        fun `invoke$58`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val listRef = ValueRef(i.first as List<*>?)
            val awemeRef = ValueRef(i.second as Aweme?)
            return RefPair(listRef, awemeRef)
        }

        @JvmStatic
        fun `invoke$59`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            assembler.bindComponent(i.first as PerformanceUserCardRootAssem, AwS560S0100000_26_I1(i.second as View?, 200))
            assembler.bindComponent(i.first as PerformanceUserCardRootAssem, AwS560S0100000_26_I1(i.second as View?, 201))
            return Unit
        }

        @JvmStatic
        fun `invoke$6`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val sheetBuilder = o as ActionSheetBuilder
            sheetBuilder.addItem(0, (i.first as ResourceHost).getString(2131830882), AwS560S0100000_26_I1(i.second as SheetActionHandler?, 17))
            sheetBuilder.addItem(1, (i.first as ResourceHost).getString(2131830881), AwS560S0100000_26_I1(i.second as SheetActionHandler?, 18))
            return Unit
        }

        @JvmStatic
        fun `invoke$60`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            assembler.bindComponent(i.first as RecSwipeUserCardRootAssem, AwS560S0100000_26_I1(i.second as View?, 203))
            assembler.bindComponent(i.first as RecSwipeUserCardRootAssem, AwS560S0100000_26_I1(i.second as View?, 204))
            return Unit
        }

        @JvmStatic
        fun `invoke$61`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val bindingSpec = o as BindingSpec
            bindingSpec.factory = AwS516S0100000_13_I1(i.first as SearchVideoKeyFrameAssem?, 99)
            bindingSpec.onBind(AwS452S0200000_26_I1(i.first as SearchVideoKeyFrameAssem?, i.second as View?, 11))
            return Unit
        }

        @JvmStatic
        fun `invoke$62`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val tabState = o as ProsConsTabState
            if (tabState.selected) {
                val viewModel = i.first as SearchProsConsTabAssemViewModel
                val indexOf = tabState.tabKeys.indexOf((i.second as ProsConsTab).key)
                if (indexOf >= 0) {
                    viewModel.withState(AwS109S0101000_26_I1(indexOf, viewModel, 11))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$63`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val tabState = o as ProsConsTabState
            val list: List<*>? = when ((i.first as ListUpdateMode).ordinal) {
                0 -> i.second as List<*>?
                1 -> CollectionOps.plus(tabState.items, i.second as List<*>?)
                else -> throw UnmatchedBranchException()
            }
            return ProsConsTabState.copyDefault(tabState, null, null, list, null, false, null, null, false, 251)
        }

        @JvmStatic
        fun `invoke$64`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val protocols = i.first as List<*>?
            if (protocols != null) {
                val container = i.second as InteractAreaContainer?
                for (protocol in protocols as List<BannerInteractProtocol>) {
                    if (protocol !is BaseCellTriggerComponent) {
                        throw IllegalStateException("The type implementing BannerInteractProtocol is not supported!")
                    }
                    TriggerAssembly.bindTrigger(assembler, container, AwS391S0200000_26_I1(container, protocol, 65))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$65`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val triggerSpec = o as TriggerSpec
            triggerSpec.containerKey = (i.first as InteractAreaContainer).containerKey()
            triggerSpec.trigger = i.second as BaseCellTriggerComponent?
            return Unit
        }

        @JvmStatic
        fun `invoke$66`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val loadResult = o as ArchiveLoadResult
            return (i.first as StoryArchiveV2FeedSharedViewModel)
                .applyLoadResult(loadResult, i.second as ArchiveListState?, loadResult.items(), loadResult.cursor(), loadResult.hasMore(), loadResult.total())
        }

        @JvmStatic
        fun `invoke$67`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val stateHolder = o as ArchiveStateHolder
            val viewModel = i.first as StoryArchiveV2FeedSharedViewModel
            val state: ArchivePageState? = viewModel.state
            if (state != null) {
                (i.second as (Any?) -> Any?).invoke(state)
                viewModel.newState(ArchiveListState.copyDefault(stateHolder.getListState(), null, null, null, state.pagingState(), 7))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$68`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val collectionInfo = (i.first as FeedCollectionContainerComponent).pageContext().collectionInfo
            if (collectionInfo != null) {
                val component = i.first as FeedCollectionContainerComponent
                val view = i.second as View?
                assembler.bindComponent(component, AwS391S0200000_26_I1(view, collectionInfo, 70))
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(267))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$69`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val sheetBuilder = o as ActionSheetBuilder
            val component = i.first as StoryUploadProgressComponent
            sheetBuilder.addItem(
                2,
                component.getContentView().context.getString(2131831032),
                AwS391S0200000_26_I1(i.second as Aweme?, i.first as StoryUploadProgressComponent?, 72)
            )
            sheetBuilder.addItem(1, component.getContentView().context.getString(2131821387), null)
            return Unit
        }

        @JvmStatic
        fun `invoke$7`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val panel = i.first as FriendsFeedPanel
            val viewModel = i.second as FriendsV3FeedListViewModel
            panel.pendingUpdate = false
            val state = viewModel.currentState() as FriendsFeedState?
            val keepPosition = FriendsFeedPanel.shouldKeepPosition(viewModel)
            val list = FriendsFeedPanel.buildItems(state)
            panel.items = list
            panel.bindViewModel(viewModel)
            MainThreadExecutor.run(ArgsRunnable(panel, list, keepPosition, 1))
            return Unit
        }

        @JvmStatic
        fun `invoke$70`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val componentSpec = o as InstanceComponentSpec
            componentSpec.contentView = (i.first as View).findViewById<View>(2131402318)
            val component: BaseFeedCollectionViewPagerComponent = StoryCollectionViewPagerComponent()
            component.collectionInfo = i.second as CollectionInfo?
            componentSpec.component = component
            return Unit
        }

        @JvmStatic
        fun `invoke$71`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val publishService = (i.first as StoryUploadProgressComponent).publishServiceLazy.value as IAVPublishService
            val taskInfo = i.second as PublishTaskInfo?
            val publishModel: PublishModel? = taskInfo?.model?.publishModel
            publishService.reportQuitAutoUploadingEvent(publishModel, "cancel")
            return Unit
        }

        @JvmStatic
        fun `invoke$72`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val aweme = i.first as Aweme?
            if (aweme != null) {
                val component = i.second as StoryUploadProgressComponent
                val scheduleId = getScheduleId(aweme)
                val collectionInfo = component.pageContext().collectionInfo
                var adapterCount: Int? = null
                val eventType = collectionInfo?.pageParams?.param?.getEventType() ?: ""
                if (scheduleId != null) {
                    CoroutineLauncher.launch(
                        ScopeFactory.create(DispatcherProvider.background),
                        null,
                        null,
                        ScheduleActionReportBlock(scheduleId, eventType, "cancel", null),
                        3
                    )
                }
                val adapterAbility = component.adapterAbility()
                if (adapterAbility != null) {
                    val itemParams = ItemParamsProvider.get(component) as VideoItemParams?
                    adapterAbility.removeItem(aweme.aid)
                }
                val builder = StringBuilderPool.obtain().append("cancelPublish adapter count: ")
                val countAbility = component.adapterAbility()
                if (countAbility != null) {
                    val adapter = countAbility.pagerAdapter()
                    if (adapter != null) {
                        adapterCount = adapter.count
                    }
                }
                StringBuilderPool.release(builder.append(adapterCount))
                val progressAbility = component.adapterAbility()
                if (progressAbility != null) {
                    val adapter = progressAbility.pagerAdapter()
                    if (adapter != null) {
                        val count = adapter.count
                        val progressBar = component.progressBarAbilityLazy.value as FeedCollectionProgressBarAbility?
                        progressBar?.updateCount(count)
                    }
                }
                ScheduledPublishManager.shared.updateSchedule(getScheduleId(aweme), true)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$73`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val component = i.first as BaseCellContentComponent
            assembler.bindComponent(component, AwS560S0100000_26_I1(i.second as StoryVideoCellConfig?, 245))
            assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(306))
            assembler.bindDeferredComponent(component, AFwS196S0000000_26_I1.`get$arr$`(307))
            assembler.bindComponent(component, AFwS194S0000000_25_I1.`get$arr$`(628))
            assembler.bindComponent(component, AwS559S0100000_25_I1(component, 605))
            if (FeedCellFlags.extraComponentEnabled) {
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(308))
            }
            val pageUtils = StoryPageUtils.shared
            val collectionInfo = component.pageContext().collectionInfo
            if (pageUtils.checkFragment(collectionInfo?.fragment)) {
                assembler.bindDeferredComponent(component, AFwS196S0000000_26_I1.`get$arr$`(309))
            }
            val collectionInfo1 = component.pageContext().collectionInfo
            if (pageUtils.checkFragment(collectionInfo1?.fragment) && StoryFeatureSwitch.isEnabled()) {
                assembler.bindDeferredComponent(component, AFwS196S0000000_26_I1.`get$arr$`(310))
            }
            assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(311))
            assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(298))
            assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(299))
            if (StoryFeatureSwitch.isEnabled()) {
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(300))
            }
            if (StoryFeatureSwitch.isEnabled()) {
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(301))
            }
            assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(302))
            if (StoryCellSwitch.isEnabled()) {
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(303))
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(304))
            }
            if (!FeedPageChecker.matches(component.pageContext().pageKey())) {
                val collectionInfo2 = component.pageContext().collectionInfo
                if (FragmentChecker.isEligible(collectionInfo2?.fragment)) {
                    assembler.bindClassComponent(component, AFwS196S0000000_26_I1.`get$arr$`(305))
                }
            }
            if (FeedPageChecker.matches(component.pageContext().pageKey()) && StoryExtraSwitch.isEnabled()) {
                assembler.bindClassComponent(component, AFwS194S0000000_25_I1.`get$arr$`(627))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$74`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val component = i.first as StoryImmersiveBottomAreaComponent
            if (StoryPageUtils.isCollectionPage(component.pageContext().collectionInfo)) {
                assembler.bindClassComponent(component, AFwS196S0000000_26_I1.`get$arr$`(317))
            }
            val pageParams: BaseFeedPageParams? = component.pageContext().pageParams
            if (pageParams != null) {
                val view = i.second as View?
                assembler.bindComponent(component, AwS391S0200000_26_I1(view, pageParams, 76))
            }
            if (StoryPageUtils.isCollectionPage(component.pageContext().collectionInfo)) {
                assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(318))
            }
            assembler.bindClassComponent(component, AFwS196S0000000_26_I1.`get$arr$`(319))
            assembler.bindComponent(component, AFwS196S0000000_26_I1.`get$arr$`(320))
            return Unit
        }

        @JvmStatic
        fun `invoke$75`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val component = i.first as StoryOtherBottomBarComponent
            assembler.bindClassComponent(component, AwS560S0100000_26_I1(i.second as View?, 258))
            assembler.bindClassComponent(component, AwS560S0100000_26_I1(i.second as View?, 259))
            if (!BottomBarExperiment.isEnabled()) {
                assembler.bindClassComponent(component, AwS560S0100000_26_I1(i.second as View?, 260))
            } else if (BottomBarExperiment.isVariantEnabled()) {
                assembler.bindClassComponent(component, AwS560S0100000_26_I1(i.second as View?, 261))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$76`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val componentSpec = o as InstanceComponentSpec
            componentSpec.containerId = online.lihon.tiktok.R.id.iin
            val component = InteractBottomBannerComponent()
            val view = i.first as View
            val pageParams = i.second as BaseFeedPageParams?
            component.bannerView = view.findViewById<View>(online.lihon.tiktok.R.id.iin)
            component.pageParams = pageParams
            componentSpec.component = component
            return Unit
        }

        @JvmStatic
        fun `invoke$77`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val assembler = o as Assembler
            val component = i.first as StoryImmersiveInteractInfoAreaComponent
            assembler.bindClassComponent(component, AwS391S0200000_26_I1(component, i.second as ViewGroup?, 78))
            component.registrations().add(BottomInfoRegistration())
            assembler.bindComponent(component, AwS391S0200000_26_I1(component, i.second as ViewGroup?, 79))
            component.registrations().add(InteractAreaRegistration())
            return Unit
        }

        @JvmStatic
        fun `invoke$78`(i: AwS391S0200000_26_I1, o: Any?): Any? {
            val componentSpec = o as ClassComponentSpec
            val contentView = ViewInflater.inflate(i.first as StoryImmersiveInteractInfoAreaComponent?, InflateConfig(13), i.second as ViewGroup?)
            componentSpec.contentView = contentView
            componentSpec.containerId = contentView.id
            componentSpec.componentClass = KClassFactory.create(StoryImmersiveBottomInfoComponent::class.java)
            componentSpec.loadMode = ComponentLoadMode.SECONDARY
            return Unit
        }
    }
}
