package Y

import androidx.lifecycle.Observer
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.favorites.business.FavoritesFragmentV2
import kotlin.jvm.internal.AFwS211S0000000_35_I1
import kotlin.jvm.internal.AwS129S1200000_35_I1
import kotlin.jvm.internal.AwS569S0100000_35_I1
import kotlin.jvm.internal.AwS630S0100000_35_I1
import shared.AppContextProvider
import shared.EmptyErrorConsumer
import shared.EmptyResultConsumer
import shared.FavoritesTabApiFactory
import app.ui.IoScheduler
import shared.ListMapper
import Y.ListUtil
import shared.RequestDisposable
import shared.SchedulerProvider
import shared.StringBuilderUtils
import app.ui.TabIndexMapper
import shared.TabResultConsumer
import shared.ViewFlags

open class AObserverS72S1200000_35_I1(
    fragment: FavoritesFragmentV2?,
    position: Int?,
    tabKey: String?,
    dispatchIndex: Int
) : Observer<Any?> {
    @JvmField
    val dispatchIndex: Int = dispatchIndex

    @JvmField
    var fragment: Any? = fragment

    @JvmField
    var position: Any? = position

    @JvmField
    var tabKey: String? = tabKey

    final override fun onChanged(value: Any?) {
        when (dispatchIndex) {
            0 -> `onChanged$0`(this, value)
            1 -> `onChanged$1`(this, value)
            else -> return
        }
    }

    companion object {
        @JvmStatic
        fun `onChanged$0`(observer: AObserverS72S1200000_35_I1, value: Any?) {
            val data = value as List<*>
            if (!data.isEmpty()) {
                val fragment = observer.fragment as FavoritesFragmentV2
                val state = fragment.viewPager.fragmentItemOperator.state
                val currentItem = fragment.viewPager.currentItem
                val tabItem = fragment.tabContainer.getTabAt(currentItem)
                val tag = tabItem?.tag
                var str = tag as? String
                if (str == null) {
                    str = ""
                }
                val oldDataList = state.getDataList()
                if (ViewFlags.isEnabled()) {
                    val oldItems = oldDataList as ArrayList<*>
                    if (!oldItems.isEmpty()) {
                        if (oldItems.size - data.size == 1) {
                            fragment.pendingSlide = currentItem != oldItems.size - 1
                            fragment.slideEnterMethod = "auto_slide"
                        } else if (data.size - oldItems.size == 1) {
                            fragment.pendingSlide = true
                        }
                    }
                }
                if (fragment.tabHelper().indexOfTab(str) == -1 && tabItem != null) {
                    fragment.fragmentAdapter()
                    state.submitList(ListMapper.mapItems(data), ARunnableS36S0101000_35_I1(currentItem, fragment, 2))
                } else {
                    fragment.fragmentAdapter()
                    state.submitList(ListMapper.mapItems(data), ARunnableS131S0100000_35_I1(fragment, 126))
                }
                val tabIndexMapper = fragment.tabIndexMapper
                val onSuccess = AwS129S1200000_35_I1(fragment, observer.position as Int?, observer.tabKey, 5)
                val onFailure = AwS630S0100000_35_I1(fragment, 13)
                // The tab list is requested only once per mapper
                if (!tabIndexMapper.requested) {
                    tabIndexMapper.requested = true
                    val api = FavoritesTabApiFactory.create()
                    val userId = AppContextProvider.currentUserId
                    tabIndexMapper.disposable = api.fetchTabs(userId ?: "", TabIndexMapper.defaultParams(), null)
                        .subscribeOn(IoScheduler.get())
                        .observeOn(SchedulerProvider.mainThread())
                        .doOnNext(AfS64S0400000_35_I1(data, onSuccess, tabIndexMapper, onFailure, 1))
                        .subscribe(EmptyResultConsumer.INSTANCE, EmptyErrorConsumer.INSTANCE) as RequestDisposable
                }
                fragment.logger().info(
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("FavoritesFragmentV2 tabLiveData observe: ")
                            .append(ListUtil.joinToString(data, ",", null, null, 0, null, AFwS211S0000000_35_I1.`get$arr$`(386), 30))
                    )
                )
                return
            }
            (observer.fragment as FavoritesFragmentV2).logger().info("FavoritesFragmentV2 tabLiveData observe empty")
        }

        @JvmStatic
        fun `onChanged$1`(observer: AObserverS72S1200000_35_I1, value: Any?) {
            val data = value as List<*>
            if (!data.isEmpty()) {
                val fragment = observer.fragment as FavoritesFragmentV2
                val state = fragment.viewPager.fragmentItemOperator.state
                fragment.fragmentAdapter()
                state.submitList(ListMapper.mapItems(data), null)
                val tabIndexMapper = fragment.tabIndexMapper
                val onSuccess = AwS129S1200000_35_I1(fragment, observer.position as Int?, observer.tabKey, 6)
                val onFailure = AwS569S0100000_35_I1(fragment, 504)
                val tracing = MethodIDManager.enter(202159)
                val api = FavoritesTabApiFactory.create()
                val userId = AppContextProvider.currentUserId
                tabIndexMapper.disposable = api.fetchTabs(userId ?: "", TabIndexMapper.defaultParams(), null)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(SchedulerProvider.mainThread())
                    .doOnNext(AfS64S0400000_35_I1(data, onSuccess, onFailure, tabIndexMapper, 0))
                    .subscribe(TabResultConsumer.INSTANCE, AfS170S0100000_13_I1(onFailure, 98)) as RequestDisposable
                if (tracing) {
                    MethodIDManager.exit()
                }
                fragment.logger().info(
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("FavoritesFragmentV2 tabLiveData observe: ")
                            .append(ListUtil.joinToString(data, ",", null, null, 0, null, AFwS211S0000000_35_I1.`get$arr$`(387), 30))
                    )
                )
                return
            }
            (observer.fragment as FavoritesFragmentV2).logger().info("FavoritesFragmentV2 tabLiveData observe empty")
        }
    }
}
