package app.ui

import android.view.View
import android.view.ViewStub
import app.coroutines.ContinuationBase
import app.listeners.AdapterListener
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.AbsTakoRightBottomEntrance
import com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.TakoRightBottomFixedEntrance
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS391S0200000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1
import java.lang.ref.WeakReference
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.tako.otherpage.feed.mainentrance.ui.TakoRightBottomFixedEntrance\$onViewCreated\$1",
    f = "TakoRightBottomInCellEntrance.kt",
    l = [],
    m = "invokeSuspend"
)
class TakoOnViewCreatedCoroutine(
    val entrance: TakoRightBottomFixedEntrance,
    continuation: Continuation<in TakoOnViewCreatedCoroutine>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<in Unit>, Any?> {

    override fun invokeSuspend(result: Any?): Any? {
        TraceLogger.begin("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
        CoroutineIntrinsics.coroutineSuspended()
        ResultUtils.throwOnFailure(result)
        val fixedViewModel = entrance.getFixedViewModel()
        val ability = entrance.getFeedPanelAbility()
        entrance.getHierarchyData().findFragmentContainer()
        if (!fixedViewModel.initialized) {
            fixedViewModel.initialized = true
            val lastAwemeRef = ValueRef()
            val eventHandler = AwS391S0200000_26_I1(lastAwemeRef, fixedViewModel, 141)
            val subscriber = FeedEventSubscriber(eventHandler)
            EventBus.getDefault().LJIJJ(subscriber)
            val closeBlock = AwS529S0100000_26_I1(subscriber, 1549)
            fixedViewModel.addCloseable(CloseableAction(closeBlock))
            CoroutineBuilders.launch(
                fixedViewModel.assemVMScope,
                null,
                null,
                EntranceAwemeSyncCoroutine(fixedViewModel, lastAwemeRef, null),
                3
            )
            val aweme: Aweme?
            if (ability != null) {
                ability.getViewPagerAbility()?.addViewPagerListener(EntrancePageListener(ability, fixedViewModel))
                aweme = ability.getCurrentAweme() ?: FeedAwemeHelper.getCurrentAweme()
            } else {
                aweme = FeedAwemeHelper.getCurrentAweme()
            }
            fixedViewModel.currentAweme.value = aweme
        }
        val fragmentView = entrance.getHierarchyData().findFragmentContainer()?.fragment?.view
        if (fragmentView != null) {
            // Reuse the already inflated entrance, otherwise inflate it from its stub
            val entranceView: View = fragmentView.findViewById<View>(R.id.ycn) ?: run {
                val stub = fragmentView.findViewById<ViewStub>(2131402390)
                if (stub == null) {
                    TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
                    return Unit
                }
                stub.setInflatedId(R.id.ycn)
                stub.setLayoutResource(R.layout.fvg)
                ViewHelpers.inflateSafely(stub) ?: run {
                    TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
                    return Unit
                }
            }
            GestureViewTags.setGestureTag(entranceView, ThemeHolder2.fixedEntrance.value)
            entrance.attachEntranceView(entranceView)
            entrance.initEntranceView(entranceView)
            val pager: VerticalViewPager? = entrance.getFeedPanelAbility()?.getViewPagerAbility()?.getViewPager()
            val offsetViewModel = GuideOffsetViewModelLookup.find(pager)
            if (offsetViewModel != null) {
                // Drop entries whose views were already collected
                val staleViews = offsetViewModel.trackedViews.filter { it.viewRef.get() == null }
                if (staleViews.isNotEmpty()) {
                    for (tracked in staleViews) {
                        offsetViewModel.offsetListeners.remove(tracked.listener)
                    }
                    offsetViewModel.trackedViews.removeAll(staleViews)
                }
                if (offsetViewModel.trackedViews.none { it.viewRef.get() === entranceView }) {
                    val reference = WeakReference(entranceView)
                    val listener = ViewOffsetListener(reference)
                    offsetViewModel.trackedViews.add(TrackedView(reference, listener))
                    if (!offsetViewModel.offsetListeners.contains(listener)) {
                        offsetViewModel.offsetListeners.add(listener)
                    }
                    listener.onOffsetChanged(offsetViewModel.currentOffset)
                }
            }
            ViewHelpers.setClickListener(AdapterListener(entrance, entranceView, 25), entranceView)
            AssemSubscriptions.subscribe(
                entrance,
                entrance.getFixedViewModel(),
                FixedEntranceVisibleProperty.INSTANCE,
                null,
                AwS591S0100000_26_I1(entranceView, 98),
                6
            )
            AssemSubscriptions.subscribe(
                entrance,
                entrance.getFixedViewModel(),
                FixedEntranceContentProperty.INSTANCE,
                null,
                AwS591S0100000_26_I1(entranceView, 99),
                6
            )
            val baseEntrance: AbsTakoRightBottomEntrance = entrance
            val stateConfig = SubscriberConfig<Any?>()
            stateConfig.listener = AFwS241S0000000_26_I1.`get$arr$`(83)
            AssemSubscriptions.subscribe(
                baseEntrance,
                baseEntrance.getEntranceViewModel(),
                EntranceStateProperty.INSTANCE,
                stateConfig,
                AFwS241S0000000_26_I1.`get$arr$`(84),
                4
            )
            val viewConfig = SubscriberConfig<Any?>()
            viewConfig.listener = AFwS241S0000000_26_I1.`get$arr$`(78)
            AssemSubscriptions.subscribe(
                baseEntrance,
                baseEntrance.getEntranceViewModel(),
                EntranceViewProperty.INSTANCE,
                viewConfig,
                AwS591S0100000_26_I1(entranceView, 97),
                4
            )
            val iconConfig = SubscriberConfig<Any?>()
            iconConfig.listener = AFwS241S0000000_26_I1.`get$arr$`(79)
            AssemSubscriptions.subscribe(
                baseEntrance,
                baseEntrance.getEntranceViewModel(),
                EntranceIconProperty.INSTANCE,
                iconConfig,
                AFwS241S0000000_26_I1.`get$arr$`(80),
                4
            )
            val textConfig = SubscriberConfig<Any?>()
            textConfig.listener = AFwS241S0000000_26_I1.`get$arr$`(81)
            AssemSubscriptions.subscribe(
                baseEntrance,
                baseEntrance.getEntranceViewModel(),
                EntranceTextProperty.INSTANCE,
                textConfig,
                AFwS241S0000000_26_I1.`get$arr$`(82),
                4
            )
            TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
            return Unit
        }
        TraceLogger.end("TakoRightBottomFixedEntrance@7cd3.onViewCreated\$1")
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TakoOnViewCreatedCoroutine(
            entrance,
            completion as Continuation<in TakoOnViewCreatedCoroutine>
        ) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        return (create(scope, continuation) as ContinuationBase).invokeSuspend(Unit)
    }
}
