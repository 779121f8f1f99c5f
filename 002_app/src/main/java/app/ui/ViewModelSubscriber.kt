/*
 * Acts as its own lifecycle owner and receiver for Assem view model subscriptions, and forwards
 * every subscribe variant to SubscribeHelper. It also turns tracker events into FallbackEvents
 * posted on EventBus4 and keeps six delayed main-thread timers per video group. setGroupIdProvider
 * supplies the current group id and registers the observer with EventTracker2. reportEvent then
 * compares that id with event params to start or cancel timers. onDetach cancels every timer type
 * and unregisters the observer.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEcommerceAnchorOuterService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.util.Collections
import org.json.JSONObject

class ViewModelSubscriber(registry: LifecycleRegistry) : AssemSubscriber, ViewModelHost {

    /**
     * Handler on the main looper whose HandlerCallback receives timer messages. Each message's
     * what is the timer type and its obj is the group id.
     */
    val handler: LazyValue<Handler> = LazyFactory.create { Handler(Looper.getMainLooper(), HandlerCallback(this)) }
    val observer = SubscriberObserver(this)
    /**
     * Stays null until setGroupIdProvider is called. While it is null, video_play and stay_time
     * return early, and so does back-to-video without an aweme_id.
     */
    var groupIdProvider: (() -> String?)? = null

    override val uniqueOnlyDefault = true
    override val lifecycle: Lifecycle = registry
    /**
     * The owner, owner holder and receiver are all this object, backed by the registry given to
     * the constructor. There is no host owner or host receiver.
     */
    override val ownLifecycleOwner: LifecycleOwner get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder get() = this
    override val actualLifecycleOwner: LifecycleOwner get() = this
    override val hostLifecycleOwner: LifecycleOwner? = null
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver?> get() = this
    override val actualReceiver: ActualReceiver? get() = this
    override val receiverForHostVM: ActualReceiver? = null

    /**
     * Registers the observer with EventTracker2 on each call; onDetach unregisters it.
     */
    override fun setGroupIdProvider(provider: () -> String?) {
        groupIdProvider = provider
        EventTracker2.register(observer)
    }

    /**
     * Removes any pending message of all six timer types before tracker events stop arriving.
     */
    override fun onDetach() {
        cancelTimer(1003)
        cancelTimer(1005)
        cancelTimer(1008)
        cancelTimer(1010)
        cancelTimer(1030)
        cancelTimer(1060)
        EventTracker2.unregister(observer)
    }

    /**
     * Every subscribe overload forwards to SubscribeHelper with this object as owner. bindSelect2
     * takes the model before this object.
     */
    override fun <S : ViewState> subscribe(model: AssemViewModel<S>, config: SubscribeConfig<S>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, S) -> Unit): Subscription2 {
        return SubscribeHelper.bindSubscribe(this, model, config, callback, callback2)
    }

    override fun <S : ViewState, A> selectSubscribe(model: AssemViewModel<S>, selector: StateSelector<S, A>, config: SubscribeConfig<AsyncValue<A>>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, A) -> Unit): Subscription2 {
        return SubscribeHelper.bindSelect(this, model, selector, config, callback, callback2)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(model: AssemViewModel<S>, selector: StateSelector<S, A>, config: SubscribeConfig<AsyncValue<A>>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, A) -> Unit): Subscription2 {
        return SubscribeHelper.bindSelectOnAsync(this, model, selector, config, callback, callback2)
    }

    override fun <S : ViewState, A, B> selectSubscribe(model: AssemViewModel<S>, selector1: StateSelector<S, A>, selector2: StateSelector<S, B>, config: SubscribeConfig<Pair2<A, B>>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, A, B) -> Unit): Subscription2 {
        return SubscribeHelper.bindSelect2(model, this, config, callback, callback2, selector1, selector2)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(model: AssemViewModel<S>, selector1: StateSelector<S, A>, selector2: StateSelector<S, B>, selector3: StateSelector<S, C>, config: SubscribeConfig<Triple2<A, B, C>>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, A, B, C) -> Unit): Subscription2 {
        return SubscribeHelper.bindSelect3(this, model, selector1, selector2, selector3, config, callback, callback2)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(model: AssemViewModel<S>, selector1: StateSelector<S, A>, selector2: StateSelector<S, B>, selector3: StateSelector<S, C>, selector4: StateSelector<S, D>, config: SubscribeConfig<Quad<A, B, C, D>>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, A, B, C, D) -> Unit): Subscription2 {
        return SubscribeHelper.bindSelect4(this, model, selector1, selector2, selector3, selector4, config, callback, callback2)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(model: AssemViewModel<S>, selector1: StateSelector<S, A>, selector2: StateSelector<S, B>, selector3: StateSelector<S, C>, selector4: StateSelector<S, D>, selector5: StateSelector<S, E>, config: SubscribeConfig<Quint<A, B, C, D, E>>, callback: (Throwable?) -> Unit, callback2: (ActualReceiver?, A, B, C, D, E) -> Unit): Subscription2 {
        return SubscribeHelper.bindSelect5(this, model, selector1, selector2, selector3, selector4, selector5, config, callback, callback2)
    }

    /**
     * removeMessages runs only when a message of this type is pending, and none of that type
     * remain afterwards.
     */
    fun cancelTimer(type: Int) {
        val h = handler.value
        if (h.hasMessages(type)) {
            h.removeMessages(type)
        }
    }

    /**
     * Cancelling first keeps at most one pending message per type, so a repeated video_play
     * restarts the countdown.
     */
    fun scheduleTimer(type: Int, delayMs: Long, groupId: String?) {
        cancelTimer(type)
        val msg = handler.value.obtainMessage(type, groupId)
        HandlerHelper.sendMessageDelayed(handler.value, msg, delayMs)
    }

    /**
     * Message codes for the timers: each is 1000 plus the delay in seconds, e.g. 1030 for the
     * 30000 ms timer.
     */
    private val MSG_DELAY_3S = 1003
    private val MSG_DELAY_5S = 1005
    private val MSG_DELAY_8S = 1008
    private val MSG_DELAY_10S = 1010
    private val MSG_DELAY_30S = 1030
    private val MSG_DELAY_60S = 1060

    companion object {
        fun reportFallback(name: String, params: Map<String, Any?>?) {
            EventBus4.post(FallbackEvent("fallback", Collections.singletonList(name), params))
        }

        fun reportWithGroupId(name: String, params: EventParams) {
            // A missing group_id passes null to ParamMaps.of. The cast throws if the value is
            // non-null but not a String.
            val gid = params("group_id") as String?
            reportFallback(name, ParamMaps.of(gid))
        }

        /**
         * Builds EventParams from both the JSON and the map params, then maps known event names to
         * fallback reports or timer changes. Unknown or null names do nothing.
         */
        fun reportEvent(subscriber: ViewModelSubscriber, eventName: String?, paramMap: Map<String, Any?>? = null, jsonParams: JSONObject? = null) {
            val params = EventParams(jsonParams, paramMap)

            when (eventName) {
                "tiktokec_sv_back_to_video" -> {
                    // The aweme_id param wins; otherwise the current group id is used, and with
                    // neither the event is dropped.
                    val awemeId = params("aweme_id") as String? ?: subscriber.groupIdProvider?.invoke() ?: return
                    val service = pluggableSpi(IEcommerceAnchorOuterService::class.java)
                    // A missing service and a false answer both mean nothing is reported.
                    val canBack = service?.canBackToVideo(jsonParams, awemeId, paramMap) == true
                    if (canBack) {
                        reportFallback("ec_back_to_video", ParamMaps.of(awemeId))
                    }
                }

                "favourite_video" -> reportWithGroupId("click_favorite", params)
                "click_comment_button" -> reportWithGroupId("click_comment", params)
                "click_more_button" -> reportWithGroupId("click_share", params)
                "like" -> reportWithGroupId("like_click", params)
                "follow_finish" -> {
                    // One follow_finish yields two fallback reports with the same group id.
                    reportWithGroupId("fyp_follow_finish", params)
                    reportWithGroupId("follow_finish", params)
                }
                "video_play_finish" -> reportWithGroupId("video_play_finish", params)
                "video_play" -> {
                    val cur = subscriber.groupIdProvider?.invoke() ?: return
                    // cur is a String, so a group_id that is not an equal String, such as the
                    // number 123 against "123", fails the comparison and cancels the timers.
                    val groupId = params("group_id") ?: return
                    if (cur == groupId) {
                        // Playback of the current group starts all six timers, 3 to 60 seconds
                        // out, each tagged with that group id.
                        subscriber.scheduleTimer(subscriber.MSG_DELAY_3S, 3000, cur)
                        subscriber.scheduleTimer(subscriber.MSG_DELAY_5S, 5000, cur)
                        subscriber.scheduleTimer(subscriber.MSG_DELAY_8S, 8000, cur)
                        subscriber.scheduleTimer(subscriber.MSG_DELAY_10S, 10000, cur)
                        subscriber.scheduleTimer(subscriber.MSG_DELAY_30S, 30000, cur)
                        subscriber.scheduleTimer(subscriber.MSG_DELAY_60S, 60000, cur)
                    } else {
                        // A video_play for any other group cancels every pending timer.
                        subscriber.cancelTimer(subscriber.MSG_DELAY_3S)
                        subscriber.cancelTimer(subscriber.MSG_DELAY_5S)
                        subscriber.cancelTimer(subscriber.MSG_DELAY_8S)
                        subscriber.cancelTimer(subscriber.MSG_DELAY_10S)
                        subscriber.cancelTimer(subscriber.MSG_DELAY_30S)
                        subscriber.cancelTimer(subscriber.MSG_DELAY_60S)
                    }
                }
                "stay_time" -> {
                    // The group id value is unused here. It only gates the cancel, so without a
                    // provider the timers stay pending.
                    subscriber.groupIdProvider?.invoke() ?: return
                    subscriber.cancelTimer(subscriber.MSG_DELAY_3S)
                    subscriber.cancelTimer(subscriber.MSG_DELAY_5S)
                    subscriber.cancelTimer(subscriber.MSG_DELAY_8S)
                    subscriber.cancelTimer(subscriber.MSG_DELAY_10S)
                    subscriber.cancelTimer(subscriber.MSG_DELAY_30S)
                    subscriber.cancelTimer(subscriber.MSG_DELAY_60S)
                }
            }
        }
    }
}
