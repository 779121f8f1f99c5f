/*
 * Static handlers that receive an instance whose inner field holds a captured object, plus one
 * argument p1, and that cast both to the types they expect. Some handlers return an updated copy
 * of an immutable state: ConfigState2, OnShowAction, FilterPanelState, CarouselPanelState or
 * CarouselBottomState. These change one field and pass the rest through copyWith or copy. Others
 * act on a view-side object such as FilterPanelViewModel, SlideSlot, CircleHost or
 * FullWidthCarouselComponent and return Unit. Two handlers, onEffectListReceived and onTouch,
 * build new instances of this class around the host or a MotionEvent and hand them to an adapter
 * header or a component registry.
 */
package kotlin.jvm.internal

import android.animation.ObjectAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import app.ApiComponent
import app.ui.BarColor
import app.ui.CameraRatio
import app.CarouselBottomState
import app.CarouselData
import app.CarouselEffectItem
import app.CarouselHeaderItem
import app.CarouselLayoutInfo
import app.CarouselPanelState
import app.ui.CarouselPresenter
import app.CarouselSelection
import app.ui.CircleHost
import app.CollectionUtils
import app.ui.ComponentRegistry4
import app.ui.ConfigState2
import app.ui.ContextUtil
import app.ui.ControlProgressChecker
import app.CubicBezierInterpolator
import app.ui.DebugFlags21
import app.DimenUtils
import app.ui.DpConverter
import app.EffectExposureRecorder
import app.ui.EffectFilter2
import app.ui.EffectLogger
import app.EffectSlideItem
import app.EffectStateProvider
import app.EffectStates
import app.ErrorConsumers
import app.LambdaBase
import app.ui.ListUtils3
import app.LogHelper
import app.LogLevel
import app.NetworkMonitor
import app.ui.OnShowAction
import app.PanelItem
import app.SelectRequest
import app.SelectTrigger
import app.ui.SessionItem
import app.ui.SlideSlot
import app.StringBuilderUtils
import app.TimelineTouchHandler
import app.ui.ValueHolder2
import app.ViewUtils
import com.bytedance.creativex.recorder.filter.panel.FilterPanelState
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.ss.android.ugc.aweme.creative.model.FeedPropPinModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthCarouselComponent
import config.DmConfig
import lambda.LayoutChangeListenerLambda
import Y.ObserverDispatcher
import lambda.ObserverLambda
import java.util.Collections

// Bodies of the invoke lambdas, which update filter panel, carousel and effect state.
open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {

    /**
     * The captured object that every handler casts to the type it needs; if it holds a different
     * type, the cast throws ClassCastException.
     */
    @JvmField
    var inner: Any? = null

    companion object {

        @JvmStatic
        fun onFilterPanelStart(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val component = p1 as ApiComponent
            val stateHost = component.stateHost()
            val viewModel = instance.inner as FilterPanelViewModel
            stateHost.observe(viewModel, ObserverLambda(viewModel, 17))
            // When the repository itself is null, both isNull flags print true, because each
            // safe-call chain collapses to null.
            ContextUtil.logger().d(StringBuilderUtils.release(StringBuilderUtils.obtain().append("viki filter, FilterPanelViewModel#onStart -> repository()?.asFilterSource()?.categoryFilters()?.observe,filterSource.isNull=").append((instance.inner as FilterPanelViewModel).creationVmLazy.invoke()?.asFilterSource() == null).append(", categoryFilters.isNull=").append((instance.inner as FilterPanelViewModel).creationVmLazy.invoke()?.asFilterSource()?.categoryFilters() == null).append(", isNetworkAvailable=").append(NetworkMonitor.INSTANCE.isNetworkAvailable())))
            (instance.inner as FilterPanelViewModel).creationVmLazy.invoke()?.asFilterSource()?.categoryFilters()?.observe(instance.inner as FilterPanelViewModel, ObserverLambda(instance.inner as FilterPanelViewModel, 18))
            (instance.inner as FilterPanelViewModel).creationVmLazy.invoke()?.asFilterSource()?.filterChanges()?.observe(instance.inner as FilterPanelViewModel, ObserverLambda(instance.inner as FilterPanelViewModel, 19))
            (instance.inner as FilterPanelViewModel).loadFilters()
            ContextUtil.logger().d("viki filter, FilterPanelViewModel#onStart -> repository()?.fetchDataWithReturn(false)?.subscribe")
            (instance.inner as FilterPanelViewModel).creationVmLazy.invoke()?.fetchDataWithReturn(true)?.subscribe(ObserverDispatcher(instance.inner as FilterPanelViewModel, 11), ErrorConsumers.IGNORE)?.also((instance.inner as FilterPanelViewModel).FLAG_BITS::add)
            return Unit
        }

        @JvmStatic
        fun applyButtonTheme(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            if ((p1 as Boolean)) (instance.inner as SlideSlot).applyTheme((instance.inner as SlideSlot).themedContext.value as Context, p1) else (instance.inner as SlideSlot).applyTheme((instance.inner as SlideSlot).defaultContext.value as Context, p1)
            return Unit
        }

        @JvmStatic
        fun relayoutCarousel(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val circleHost = instance.inner as CircleHost
            // When the current width equals lastScreenWidth, nothing is recomputed and the call
            // returns Unit at once.
            if (ScreenUtils.getScreenWidth(circleHost.getSceneContext()) != circleHost.lastScreenWidth) {
                // The cast requires MarginLayoutParams on the RecyclerView; other params types
                // throw ClassCastException.
                val ll = circleHost.recyclerView().getLayoutParams() as ViewGroup.MarginLayoutParams
                circleHost.itemSize = circleHost.computeItemSize()
                circleHost.listWidth = circleHost.computeListWidth()
                // With a side offset, startOffset is the screen width minus the rounded conversion
                // of 126. If that conversion gives 378 and screenWidth() is 1080, startOffset is
                // 702; without a side offset it is 0.
                circleHost.startOffset = if ((circleHost.hasSideOffset())) circleHost.screenWidth() - DimenUtils.roundPx(DpConverter.toPx(126)) else 0
                val dc2 = circleHost.layoutInfo.value as CarouselLayoutInfo
                if (circleHost.startOffset == -1) {
                    circleHost.startOffset = if (circleHost.hasSideOffset()) circleHost.screenWidth() - DimenUtils.roundPx(DpConverter.toPx(126)) else 0
                }
                // The shared layoutInfo's editPreviewApi receives the new start offset, so readers
                // of layoutInfo see the same value as circleHost.
                dc2.editPreviewApi = circleHost.startOffset
                val dg2 = circleHost.layoutManager()
                // containerWidth is assigned before the start padding, end padding and center
                // offset are recomputed, so those compute calls run against the new width.
                dg2.containerWidth = circleHost.screenWidth()
                dg2.startPadding = dg2.computeStartPadding()
                dg2.endPadding = dg2.computeEndPadding()
                dg2.centerOffset = dg2.computeCenterOffset()
                if (circleHost.listWidth == -1) {
                    circleHost.listWidth = circleHost.computeListWidth()
                }
                // The new width goes into the params, padding is refreshed, and then the params
                // are set back on the view through ViewUtils.setLayoutParams.
                ll.width = circleHost.listWidth
                circleHost.updatePadding(circleHost.recyclerView())
                ViewUtils.setLayoutParams(circleHost.recyclerView(), ll)
                // The position kept in the scroll listener's editPreviewApi is reapplied after the
                // relayout; onEffectListReceived writes that same field.
                val position = circleHost.scrollListener().editPreviewApi
                circleHost.recyclerView().scrollToPosition(position)
            }
            return Unit
        }

        @JvmStatic
        fun withEffectList(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return ConfigState2.copyWith(p1 as ConfigState2, null, null, false, false, false, CollectionUtils.copyOf((instance.inner as CarouselData).effects), null, null, 959)
        }

        @JvmStatic
        fun updateComponentVisibility(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            EffectLogger.info("CameraEffectCarouselComponent", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Update visibility: ").append(p1 as Boolean)))
            if ((p1 as Boolean)) (instance.inner as CarouselPresenter).show()
            else (instance.inner as CarouselPresenter).hide()
            return Unit
        }

        @JvmStatic
        fun withPinnedEffect(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val feedModel = instance.inner as FeedPropPinModel
            return OnShowAction.copyWith(p1 as OnShowAction, null, null, null, null, null, null, null, null, false, ValueHolder2(feedModel.effectId), 511)
        }

        @JvmStatic
        fun withBarColor(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return OnShowAction.copyWith(p1 as OnShowAction, null, null, null, null, null, instance.inner as BarColor, null, null, false, null, 991)
        }

        @JvmStatic
        fun withVisibilityEvent(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return ConfigState2.copyWith(p1 as ConfigState2, ValueHolder2(instance.inner as Boolean), null, false, false, false, null, null, null, 1021)
        }

        @JvmStatic
        fun animateForRatio(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val slideSlot = instance.inner as SlideSlot
            // The cached flag is filled from DmConfig on first use
            val moveDistance = if (slideSlot.layoutMode < 0) {
                slideSlot.staticLayout.value as Boolean
            } else {
                slideSlot.cachedStaticLayout ?: (DmConfig.current?.isEnabled() ?: false).also { slideSlot.cachedStaticLayout = it }
            }
            // The animation runs only when the flag is false and bottomContainer exists; in every
            // other case the call just returns Unit.
            if (!moveDistance) {
                val group = (instance.inner as SlideSlot).bottomContainer
                if (group != null) {
                    // For RATIO_9_16, translationY goes from SLIDE_OFFSET to 0; for any other p1,
                    // including null, it goes from 0 to SLIDE_OFFSET.
                    val targetTranslationY = if (p1 == CameraRatio.RATIO_9_16) Pair(SlideSlot.SLIDE_OFFSET, 0F) else Pair(0F, SlideSlot.SLIDE_OFFSET)
                    val scrollScaleUp = ObjectAnimator.ofFloat(
                        group,
                        "translationY",
                        targetTranslationY.first as Float,
                        targetTranslationY.second as Float
                    )
                    // The animator runs for 300 ms on a cubic Bezier curve with control points
                    // 0.25, 0.1, 0.1, 1.0, and ViewUtils.startAnimator starts it.
                    scrollScaleUp.duration = 300L
                    scrollScaleUp.interpolator = CubicBezierInterpolator(0.25, 0.1, 0.1, 1.0)
                    ViewUtils.startAnimator(scrollScaleUp)
                }
            }
            return Unit
        }

        @JvmStatic
        fun withSelection(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return OnShowAction.copyWith(p1 as OnShowAction, null, null, ValueHolder2(instance.inner as CarouselSelection), null, null, null, null, null, false, null, 1019)
        }

        @JvmStatic
        fun withCountFlag(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val visible = p1 as ConfigState2
            val count = instance.inner as Int?
            return ConfigState2.copyWith(visible, null, null, count == null || count != 0, false, false, null, null, null, 1015)
        }

        @JvmStatic
        fun withPendingSelected(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val state = p1 as FilterPanelState
            return state.copy(state.ui, state.selectedFilter, state.disableFilter, state.data, state.enterFilterBoxEvent, instance.inner as Pair<*, *>)
        }

        @JvmStatic
        fun onEffectListReceived(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val pair5 = p1 as Pair<*, *>
            val first = pair5.first as List<*>
            // The position may arrive as any Number; toInt truncates, so 2.9 becomes 2.
            val position = (pair5.second as Number).toInt()
            EffectLogger.info("CameraEffectCarouselScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Update effectList with size: ").append(first.size).append(" defaultPosition: ").append(position)))
            val host = instance.inner as CircleHost
            // The single header wraps a new instance of this class that captures the host as its
            // inner object.
            val headers = Collections.singletonList(CarouselHeaderItem(AwS554S0100000_20_I1(host, 494)))
            val adapter = host.carouselAdapter()
            (adapter.headerItems as ArrayList<Any?>).clear()
            (adapter.headerItems as ArrayList<Any?>).addAll(headers)
            // headerCount is taken from the refilled list, so it is always 1 after this step.
            adapter.headerCount = (adapter.headerItems as ArrayList<*>).size
            // Both the debug flag and a false currentTag are required. Setting currentTag below
            // stops later events from adding the listener again.
            if (DebugFlags21.scrollListenerEnabled && !(instance.inner as CircleHost).currentTag) {
                val hasELe = first.any { e -> (e is CarouselEffectItem) }

                // The listener is added once, and only for a list without CarouselEffectItem entries
                if (!hasELe) {
                    EffectLogger.info("CameraEffectCarouselScene", "addScrollRelatedListener when effectListWithDefaultPosition event received")
                    (instance.inner as CircleHost).addScrollRelatedListener((instance.inner as CircleHost).recyclerView())
                    (instance.inner as CircleHost).currentTag = true
                }
            }
            // Items are cleared and refilled in the same ArrayList the adapter holds, and
            // notifyDataSetChanged follows so the whole list rebinds.
            val adapter1 = (instance.inner as CircleHost).carouselAdapter()
            (adapter1.items as ArrayList<Any?>).clear()
            (adapter1.items as ArrayList<Any?>).addAll(first)
            adapter1.notifyDataSetChanged()
            val view = (instance.inner as CircleHost).recyclerView()
            val circle = instance.inner as CircleHost
            // If the RecyclerView already has a layout and none is pending, onListLaidOut runs
            // now; otherwise a layout-change listener bound to the host is registered.
            if (view.isLaidOut && !view.isLayoutRequested) {
                circle.onListLaidOut()
            } else {
                view.addOnLayoutChangeListener(LayoutChangeListenerLambda(circle, 3))
            }
            // Only positive positions scroll; 0 or a negative value leaves the list where it is. A
            // zero-distance scrollBy comes before scrollToCenter.
            if (position > 0) {
                val ln = instance.inner as CircleHost
                ln.layoutManager().scrollBy(ln.recyclerView(), 0, 0)
                ln.layoutManager().scrollToCenter(ln.recyclerView(), position)
                val listener = ln.scrollListener()
                val s = StringBuilderUtils.release(StringBuilderUtils.obtain().append("scrollToPosition, ").append(position))
                LogHelper.log(LogLevel.DEBUG, "CarouselViewMobScrollListener", s)
                // The position is recorded in editPreviewApi, which relayoutCarousel reads back,
                // and userScrolling is cleared to false.
                listener.editPreviewApi = position
                ln.scrollListener().userScrolling = false
            }
            return Unit
        }

        @JvmStatic
        fun withItemSelected(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val ao = p1 as CarouselPanelState
            val item = instance.inner as PanelItem
            return CarouselPanelState.copyWith(ao, null, ValueHolder2(Pair(item, true)), 1)
        }

        @JvmStatic
        fun withItemDeselected(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val ao = p1 as CarouselPanelState
            val item = instance.inner as PanelItem
            return CarouselPanelState.copyWith(ao, null, ValueHolder2(Pair(item, false)), 1)
        }

        @JvmStatic
        fun dispatchTouch(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            (p1 as TimelineTouchHandler).onTimelineTouch(instance.inner as MotionEvent)
            return Unit
        }

        @JvmStatic
        fun onTouch(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val ev = p1 as MotionEvent
            if (ControlProgressChecker.isEnabled((instance.inner as FullWidthCarouselComponent).controlProgressConfig)) {
                val disposable = (instance.inner as FullWidthCarouselComponent).diContainer.get(ComponentRegistry4::class.java, null)
                disposable.withComponent(TimelineTouchHandler::class.java, AwS554S0100000_20_I1(ev, 463))
            } else {
                (instance.inner as FullWidthCarouselComponent).touchHandler().onTimelineTouch(ev)
            }
            return Unit
        }

        @JvmStatic
        fun withEffectFlag(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return ConfigState2.copyWith(p1 as ConfigState2, null, null, false, false, !EffectFilter2.matches(instance.inner as Effect), null, null, null, 991)
        }

        @JvmStatic
        fun onVisibleChanged(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val visible = p1 as Boolean
            (instance.inner as FullWidthCarouselComponent).panelVisible.value = visible
            if (visible) {
                (instance.inner as FullWidthCarouselComponent).refreshEvent.emit(Unit)
            }
            return Unit
        }

        @JvmStatic
        fun onSlideBarItemClick(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val i = (p1 as Number).toInt()
            val fy = (instance.inner as FullWidthCarouselComponent).refreshEvent
            fy.emit(Unit)
            val sessionItem = ListUtils3.getOrNull(i, (instance.inner as FullWidthCarouselComponent).slideItems.value) as SessionItem?
            if (sessionItem != null) {
                val content = sessionItem.content
                if (content is EffectSlideItem) {
                    (instance.inner as FullWidthCarouselComponent).shootContext().recordParams().mobParams().enterMethod = "slide_bar"
                    (instance.inner as FullWidthCarouselComponent).selectTrigger.value = SelectTrigger.CLICK
                    // The request carries the effect id at the clicked index and the source string
                    // "click_icon_rec", after the enter method and trigger are set to slide_bar
                    // and CLICK.
                    val ri = (instance.inner as FullWidthCarouselComponent).effectIdAt(i)
                    (instance.inner as FullWidthCarouselComponent).openLoadMore(SelectRequest(null, ri, null, "click_icon_rec"))
                }
            }
            return Unit
        }

        @JvmStatic
        fun recordExposure(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val position = (p1 as Number).toInt()
            val effect = (instance.inner as FullWidthCarouselComponent).effectAt(position)
            if (effect != null) {
                EffectExposureRecorder.exposureTimes.put(effect.effectId, System.currentTimeMillis())
            }
            return Unit
        }

        @JvmStatic
        fun downloadStateOf(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val effectId = p1 as String
            return (instance.inner as FullWidthCarouselComponent).downloadState(effectId).current()
        }

        @JvmStatic
        fun withSelectedFilter(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val filterPanelState = p1 as FilterPanelState
            return filterPanelState.copy(filterPanelState.ui, instance.inner as FilterBean, filterPanelState.disableFilter, filterPanelState.data, filterPanelState.enterFilterBoxEvent, filterPanelState.pendingSelected)
        }

        @JvmStatic
        fun updateVisibility(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            EffectLogger.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("Update visibility: ").append(p1 as Boolean)))
            if ((p1 as Boolean)) (instance.inner as FullWidthCarouselComponent).show()
            else (instance.inner as FullWidthCarouselComponent).hide()
            return Unit
        }

        @JvmStatic
        fun resolveEffect(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val effect = p1 as Effect
            return (instance.inner as FullWidthCarouselComponent).resolveEffect(effect)
        }

        @JvmStatic
        fun effectState(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val effect = p1 as Effect
            return EffectStates.stateOf(instance.inner as EffectStateProvider, effect, false)
        }

        @JvmStatic
        fun effectStateForced(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val effect = p1 as Effect
            return EffectStates.stateOf(instance.inner as EffectStateProvider, effect, true)
        }

        @JvmStatic
        fun withBottomPair(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return CarouselBottomState.copyWith(p1 as CarouselBottomState, null, ValueHolder2(Pair((instance.inner as Pair<*, *>).first, (instance.inner as Pair<*, *>).second)), 55)
        }

        @JvmStatic
        fun withBottomFlag(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return CarouselBottomState.copyWith(p1 as CarouselBottomState, ValueHolder2(instance.inner as Boolean), null, 59)
        }

        @JvmStatic
        fun updateButtonText(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            EffectLogger.debug("CameraEffectCarouselBottomFuncComponentScene", StringBuilderUtils.release(StringBuilderUtils.obtain().append("button text = ").append(p1 as String)))
            val slideSlot = instance.inner as SlideSlot
            if (slideSlot.isCompactLayout()) {
                slideSlot.compactButtonText?.text = p1
            } else {
                slideSlot.buttonText?.text = p1
            }
            return Unit
        }

        @JvmStatic
        fun applyBarColor(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return OnShowAction.copyWith(p1 as OnShowAction, null, null, null, null, null, instance.inner as BarColor, null, null, false, null, 991)
        }

        @JvmStatic
        fun withPanelFlag(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return CarouselPanelState.copyWith(p1 as CarouselPanelState, ValueHolder2(instance.inner as Boolean), null, 2)
        }

        @JvmStatic
        fun withPairEvent(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            return OnShowAction.copyWith(p1 as OnShowAction, null, null, null, ValueHolder2(Pair((instance.inner as Pair<*, *>).first, (instance.inner as Pair<*, *>).second)), null, null, null, null, false, null, 1015)
        }

        @JvmStatic
        fun selectFilter(instance: AwS554S0100000_20_I1, p1: Any?): Any? {
            val filterPanelState = p1 as FilterPanelState
            return filterPanelState.copy(filterPanelState.ui, instance.inner as FilterBean, filterPanelState.disableFilter, filterPanelState.data, filterPanelState.enterFilterBoxEvent, filterPanelState.pendingSelected)
        }
    }
}
