/*
 * Hosts a live-event countdown sticker: it inflates the countdown layout, hands its views to a
 * CountDownController and keeps that controller in sync with sticker data and live-event results.
 * setup or observeState creates a fresh controller, then bindCountDown fills it from an
 * InteractStickerStruct. In the interactive container, setup also wires the subscribe and sticker
 * click callbacks. Results that LiveEventDispatcher sends under the update and delete names arrive
 * in onEvent, and destroy unregisters both names. observeState ties timer, subscription, title and
 * sticker-state changes from the state holder to the controller while the lifecycle owner is at
 * least STARTED.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventCountdownStickerTitleEnableSetting
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.LiveEventCountDownStickerModel
import online.lihon.tiktok.R

class LiveEventCountDownStickerView(
    context: Context,
    commonParam: InteractStickerCommonParam? = null,
) : BaseStickerView2<LiveEventCountDownStickerModel>(0, context, null, commonParam),
    BattleStateListener {

    /**
     * Set only by observeState; reading these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stateHolder: StateHolder<LiveEventCountDownStickerModel>
    lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Replaced by a new controller on each setup or observeState call; bindCountDown reads it, so
     * one of them must run first.
     */
    lateinit var countDownController: CountDownController

    /**
     * Created on first use, with the constructor's commonParam.
     */
    val onClickListener: InteractStickerHost by lazy { InteractStickerHost(commonParam) }

    override fun destroy() {
        // Undoes the registrations made in setup.
        LiveEventDispatcher.unregisterListener("live_event_update_result", this)
        LiveEventDispatcher.unregisterListener("live_event_delete_result", this)
    }

    fun bindCountDown(struct: InteractStickerStruct) {
        val controller = countDownController
        val inflater = ViewUtils.layoutInflater(controller.context)
        val root = ViewUtils.inflate(inflater, R.layout.dhf, this, false) as LinearLayout
        controller.rootLayout = root
        controller.countView = root.findViewById(R.id.cye)
        controller.dateView = root.findViewById(R.id.tv_live_event_date)
        controller.titleView = root.findViewById(R.id.tv_live_event_title)
        // The title is shown only when the remote setting is on, the controller's title is
        // non-empty and it is not the default title. These values are read as they are at this
        // point, before the struct's title is assigned below.
        if (LiveEventCountdownStickerTitleEnableSetting.INSTANCE.value &&
            controller.title.isNotEmpty() && !controller.isDefaultTitle
        ) {
            // The !! throws if the inflated layout has no view with this id.
            ViewUtils.setVisibility(controller.titleView!!, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(controller.titleView!!, View.GONE)
        }
        // Added to this view, which is then centered when its layout params are FrameLayout
        // params.
        addView(controller.rootLayout!!)
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER

        val countDownStickerStruct = struct.countDownStickerStruct
        if (countDownStickerStruct != null) {
            val cc = countDownController
            cc.setSubscribed(countDownStickerStruct.subscribe ?: false)
            // A null expiry sets the start time to 0, a negative one leaves it unchanged, and 0 or
            // more is used as is.
            val expiredTime = countDownStickerStruct.expiredTime
            if (expiredTime != null) {
                if (expiredTime >= 0L) {
                    cc.setStartTime(expiredTime)
                }
            } else {
                cc.setStartTime(0L)
            }
            // A null title is stored and shown as an empty string, then refresh redraws with it.
            val title = countDownStickerStruct.title ?: ""
            cc.title = title
            cc.titleView!!.text = title
            cc.refresh()
        }
    }

    override fun onEvent(event: JsEvent) {
        when (event.name) {
            "live_event_update_result" -> {
                // Missing data or a module that fails to parse ends handling with no change.
                val data = event.data ?: return
                val module: LiveEventModule = LiveEventParser.parseLiveEventModule(data) ?: return
                val cc = countDownController
                cc.setSubscribed(module.subscribed)
                // Refresh runs once after the default-title flag is set and again after the title,
                // and the start time is set last, after both refreshes.
                cc.isDefaultTitle = module.isDefaultTitle
                cc.refresh()
                cc.title = module.title
                cc.titleView!!.text = module.title
                cc.refresh()
                cc.setStartTime(module.startTime)
            }
            "live_event_delete_result" -> {
                // Hides the view and unregisters both names, so no further results reach it.
                UiUtils.hide(this)
                destroy()
            }
        }
    }

    override fun setup(event: InteractStickerStruct, stickerModel: StickerModel) {
        this.struct = event
        // Null container params count as not editing.
        val isEditing = interactStickerContainerCommonParam?.isEditable == true

        countDownController = CountDownController(context)

        // For any other model type only the struct and controller are set; nothing is inflated or
        // registered.
        if (stickerModel is LiveEventCountDownStickerModel) {
            bindCountDown(event)
            postInvalidate()

            val containerType = interactStickerContainerCommonParam?.containerType
            // Clicks are wired only in the INTERACT container: the count view triggers subscribe,
            // and the whole root triggers a sticker click through a debounced listener.
            if (containerType == InteractContainerType.INTERACT) {
                val controller = countDownController
                val clickCallback: () -> Unit = { onClickListener.onSubscribeClick(event) }
                controller.clickCallback = clickCallback
                controller.countView?.let { ViewUtils.setOnClickListener(it) { clickCallback() } }

                val rootClickCallback: () -> Unit = { onClickListener.onStickerClick(event) }
                countDownController.rootClickCallback = rootClickCallback
                countDownController.rootLayout?.let {
                    ViewUtils.setOnDebounceClickListener(it) { rootClickCallback() }
                }
            }

            // Outside editing, both update and delete results are handled; while editing only
            // updates are registered, so a delete result does not hide the sticker.
            if (!isEditing) {
                LiveEventDispatcher.registerListener("live_event_update_result", this)
                LiveEventDispatcher.registerListener("live_event_delete_result", this)
                return
            }
            LiveEventDispatcher.registerListener("live_event_update_result", this)
        }
    }

    fun observeState(
        lifecycleOwner: LifecycleOwner,
        stateHolder: StateHolder<LiveEventCountDownStickerModel>,
    ) {
        this.stateHolder = stateHolder
        this.lifecycleOwner = lifecycleOwner
        countDownController = CountDownController(context)
        // Uses the struct last stored, as setup does, and inflates a new layout into this view.
        bindCountDown(struct)

        val controller = countDownController
        val holder = this.stateHolder
        val owner = this.lifecycleOwner

        // Each observer runs only while the owner is at least STARTED: timer changes only redraw,
        // subscription changes go to the controller, and title or sticker-state changes refresh
        // it.
        holder.getState(TimerKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            postInvalidate()
        }
        holder.getState(SubscribeKey).LJIIIZ(owner, Lifecycle.State.STARTED) { subscribed ->
            controller.setSubscribed(subscribed)
        }
        holder.getState(TitleKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            controller.refresh()
        }
        holder.getState(StickerStateKey).LJIIIZ(owner, Lifecycle.State.STARTED) {
            controller.refresh()
        }
    }
}
