/*
 * Holds the bodies for a family of one-argument lambdas that all share one class. Each instance
 * stores a captured object in target. Each static function in the companion takes that instance
 * plus the lambda's argument, casts target to the type it works on, and reacts. Most bodies push a
 * value into a view, widget, presenter or view model and return Unit, while onConfigValue,
 * onScaleState and the three reference checks return a computed value. The bodies keep no state of
 * their own: flags and cached values live on the target, and repeated calls rely on those flags to
 * skip work.
 */
package kotlin.jvm.internal

import Y.ARunnableS89S0200000_38_I1
import adapters.AfS149S0200000_38_I1
import app.ui.AvatarLogger2
import app.ui.AvatarWidget
import app.ui.AuthPresenter
import app.ui.AnimatorHolder6
import app.ui.AuthStatusModel
import app.ui.BaseBottomTagComponent
import app.ui.ButtonUpdater
import app.ui.CameraWidget
import app.ui.Clock2
import app.ui.ConfigHolderF
import app.ui.ConfigHolderG
import app.ui.CountdownModel
import app.ui.EmptyState14
import app.ui.ErrorEvent5
import app.ui.ErrorState18
import app.ui.EventBus7
import app.ui.EventTracker2
import app.ui.EventType6
import app.ui.GameRankStickerStateChannel
import app.ui.GameRankStickerView
import app.ui.GsonHolder3
import app.ui.HourlyRankStickerStateChannel
import app.ui.HourlyRankStickerView
import app.ui.LambdaBase
import app.ui.LinkMicCoverCardView
import app.ui.LinkMicManager
import app.ui.LoadingState25
import app.ui.Logger13
import app.ui.PanelLayoutHolder
import app.ui.PlainBottomTagComponent
import app.ui.PromoteCardWidget
import app.ui.RankDataUtils
import app.ui.RankStickerReadyEvent
import app.ui.RankStickerSource
import app.ui.RankStickerWidget
import app.ui.RankTypeMapper
import app.ui.ReloadEvent3
import app.ui.ReloadState
import app.ui.RetryEvent5
import app.ui.ServiceLocator7
import app.ui.StateUpdater
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TimeWindowEvent
import app.ui.UiState4
import app.ui.UnknownStateException
import app.ui.ViewUpdater
import app.ui.ViewUtils
import app.ui.ViewUtils4
import app.ui.VisibilityState3
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.publicscreen.impl.AddDisplaySourceOptionWrapperEvent
import com.bytedance.android.live.publicscreen.impl.giftHistory.GiftHistoryWidgetHelper
import com.bytedance.android.live.rank.impl.page.ui.CreatorRankingPageDialogFragment
import com.bytedance.android.live.rank.impl.sticker.base.RankStickerExtra
import com.bytedance.android.livesdk.api.revenue.crm.CRMUseLynxWidget
import com.bytedance.android.livesdk.api.revenue.crm.CRMUseLynxWidgetLazyLoad
import com.bytedance.android.livesdk.impl.revenue.crm.widget.CRMGoalWidgetV2
import com.bytedance.android.livesdk.livesetting.rank.LivePopularityRankingBonusTimeConfig
import com.bytedance.android.livesdk.livesetting.rank.TeamRankStickerSetting
import com.bytedance.bpea.basics.CertProviderManagerKt
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthPage
import android.animation.Animator
import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.Reference
import org.json.JSONObject

// Lambda bodies: each one gets the lambda instance and its argument and returns the lambda's result.
class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * The captured object for this lambda instance, to be set before a body runs. Each body casts
     * it to one fixed type, so a wrong type, or null where the cast is not nullable, fails with a
     * cast exception.
     */
    @JvmField
    var target: Any? = null

    /**
     * Each body is a static function that gets the lambda instance explicitly as self, so lambdas
     * with different targets can share one body.
     */
    companion object {
        @JvmStatic
        fun removeDisplaySources(self: AwS572S0100000_38_I1, it: Any?): Any? {
            // Finds the first option whose source equals the argument. If none matches, nothing is
            // posted or removed and Unit is returned.
            val helper = self.target as GiftHistoryWidgetHelper
            val config = helper.displaySourceOptions.firstOrNull { option -> option.source == it } ?: return Unit

            // The option is posted on the data channel before it is detached and removed, so it is
            // still in the helper's list when the event is posted.
            helper.dataChannel.postEvent(AddDisplaySourceOptionWrapperEvent::class.java, config)

            // 标脏时 detach 其 widget，尚未创建则先创建
            if (config.isDirty) {
                // A widget is created only when the option has none yet, and the new one is stored
                // back on the option before being detached.
                val widget = config.widget ?: config.createWidget().also { created ->
                    config.slot.recycleWidget(created)
                    config.widget = created
                    config.isDirty = true
                }
                helper.widgetFactory.detachWidget(widget)
            }

            // Removal comes after the detach step, so in this call the option leaves the list only
            // once its widget has been handed to detachWidget.
            helper.displaySourceOptions.remove(config)

            // The debug view is hidden only when the helper is disabled and this removal emptied
            // the list. With one option left, or with the helper enabled, isShowing keeps its
            // value.
            if (!helper.isEnabled && helper.displaySourceOptions.isEmpty()) {
                helper.debugMatchByView?.hide()
                helper.isShowing = false
            }
            return Unit
        }

        /**
         * Turns a whole-page status into a view-model event. ReloadState logs and sends
         * ReloadEvent3, an error state forwards its throwable, an empty state sends RetryEvent5,
         * loading does nothing, and any other state throws UnknownStateException.
         */
        @JvmStatic
        fun onRetryStatus(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val status = it as UiState4
            when (status) {
                ReloadState -> {
                    val fragment = self.target as CreatorRankingPageDialogFragment
                    Logger13.log("CreatorRankingPageDialogFragment", "retryFromWholeStatus")
                    fragment.viewModel.onEvent(ReloadEvent3)
                }
                is ErrorState18 -> {
                    val fragment = self.target as CreatorRankingPageDialogFragment
                    fragment.viewModel.onEvent(ErrorEvent5(status.throwable))
                }
                EmptyState14 -> {
                    val fragment = self.target as CreatorRankingPageDialogFragment
                    fragment.viewModel.onEvent(RetryEvent5)
                }
                LoadingState25 -> {
                }
                else -> throw UnknownStateException()
            }
            return Unit
        }

        /**
         * Updates the three measurers only when the rank loader accepts the model, then always
         * re-parses the sticker's extra JSON. The parsed extra is stored under
         * GameRankStickerStateChannel and applied to the view.
         */
        @JvmStatic
        fun onRankCountdown(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val model = it as CountdownModel
            val widget = self.target as GameRankStickerView
            if (widget.rankLoader.shouldUpdate(model)) {
                model.let {
                    widget.headerMeasurer.update(it)
                    widget.secondaryMeasurer.update(it)
                    widget.footerMeasurer.update(it)
                }
            }
            val widget2 = self.target as GameRankStickerView
            // runCatching discards any parse or update exception. A bad extra leaves the channel
            // value and the view's extra untouched, while the measurer updates above still stand.
            runCatching {
                GsonHolder3.gson.fromJson(widget2.getSticker().extra, RankStickerExtra::class.java).also {
                    widget2.getDataChannel().putValue(GameRankStickerStateChannel::class.java, it)
                    widget2.updateExtra(it)
                }
            }
            return Unit
        }

        /**
         * Same three measurer updates as onRankCountdown but with no shouldUpdate gate and no
         * extra parsing, so every model passed in is applied.
         */
        @JvmStatic
        fun onRankCountdownRefresh(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val model = it as CountdownModel
            val widget = self.target as GameRankStickerView
            model.let {
                widget.headerMeasurer.update(it)
                widget.secondaryMeasurer.update(it)
                widget.footerMeasurer.update(it)
            }
            return Unit
        }

        /**
         * Applies every model to all three measurers of the game sticker view, with no gate,
         * exactly as onRankCountdownRefresh does.
         */
        @JvmStatic
        fun onRankCountdownChanged(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val model = it as CountdownModel
            val widget = self.target as GameRankStickerView
            model.let {
                widget.headerMeasurer.update(it)
                widget.secondaryMeasurer.update(it)
                widget.footerMeasurer.update(it)
            }
            return Unit
        }

        @JvmStatic
        fun onPanelLayoutValue(self: AwS572S0100000_38_I1, it: Any?): Any? {
            // Any Number is truncated to Int, so a Double 3.7 becomes 3 before the comparison.
            val int = (it as Number).toInt()
            val view = self.target as PanelLayoutHolder
            // Refreshes only when the value differs, so passing 3 twice triggers one refresh.
            if (view.layoutValue != int) {
                view.layoutValue = int
                view.refreshLayout()
            }
            return Unit
        }

        /**
         * Ignores its argument and reads the panel layout type from the link-mic data source.
         * Nothing happens unless the type changed since the last stored value.
         */
        @JvmStatic
        fun onPanelLayoutType(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val dataSource = LinkMicManager.get().dataSource
            val panelLayoutType = dataSource.panelLayoutType
            val view = self.target as PanelLayoutHolder
            if (view.panelLayoutType != panelLayoutType) {
                view.panelLayoutType = panelLayoutType
                when (panelLayoutType) {
                    // Types 5 and 6 make sure the layout exists, set its view to visibility 0 and
                    // refresh it. Every other type only sets visibility 8 and leaves the layout in
                    // place.
                    5, 6 -> {
                        view.ensureLayout()
                        ViewUtils.setVisibility(0, (self.target as PanelLayoutHolder).getLayoutView())
                        (self.target as PanelLayoutHolder).refreshLayout()
                    }
                    else -> {
                        ViewUtils.setVisibility(8, view.getLayoutView())
                    }
                }
            }
            return Unit
        }

        /**
         * Hourly counterpart of onRankCountdown: measurer updates gated by shouldUpdate, then a
         * parse of the sticker extra stored under HourlyRankStickerStateChannel, with failures
         * swallowed by runCatching.
         */
        @JvmStatic
        fun onHourlyRankCountdown(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val model = it as CountdownModel
            val widget = self.target as HourlyRankStickerView
            if (widget.rankLoader.shouldUpdate(model)) {
                model.let {
                    widget.headerMeasurer.update(it)
                    widget.secondaryMeasurer.update(it)
                    widget.footerMeasurer.update(it)
                }
            }
            val widget2 = self.target as HourlyRankStickerView
            runCatching {
                GsonHolder3.gson.fromJson(widget2.getSticker().extra, RankStickerExtra::class.java).also {
                    widget2.getDataChannel().putValue(HourlyRankStickerStateChannel::class.java, it)
                    widget2.updateExtra(it)
                }
            }
            return Unit
        }

        /**
         * Applies every model to the hourly view's three measurers with no shouldUpdate gate and
         * no extra parsing.
         */
        @JvmStatic
        fun onHourlyRankRefresh(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val model = it as CountdownModel
            val widget = self.target as HourlyRankStickerView
            model.let {
                widget.headerMeasurer.update(it)
                widget.secondaryMeasurer.update(it)
                widget.footerMeasurer.update(it)
            }
            return Unit
        }

        /**
         * Acts only for SHOW and HIDE. Any other visibility state returns without loading the
         * widget or sending an event.
         */
        @JvmStatic
        fun onCreatorVisibility(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val state = it as VisibilityState3
            if (state == VisibilityState3.SHOW || state == VisibilityState3.HIDE) {
                val style = CRMUseLynxWidget.getValue()
                // Style 1 defers to the lazy-load check, style 2 always initialises, and any other
                // value skips it; for example, style 3 gives shouldInit false.
                val shouldInit = if (style == 1) CRMUseLynxWidgetLazyLoad.needLazy() else style == 2
                if (shouldInit) {
                    (self.target as CRMGoalWidgetV2).let {
                        // Loading starts only when nothing has loaded and no JS proxy exists, so
                        // repeated SHOW or HIDE events do not reload the view.
                        if (!it.hasLoaded && it.jsProxy == null) {
                            it.show()
                            (self.target as CRMGoalWidgetV2).loadLynxView()
                        }
                    }
                }
                (self.target as CRMGoalWidgetV2).jsProxy?.let { jSProxy ->
                    val arg = JSONObject()
                    // The event goes out only if a JS proxy exists at this point.
                    // full_screen_display is true for SHOW and false for HIDE, and from is added
                    // only when the state's from is view_insight.
                    when (state) {
                        VisibilityState3.SHOW -> arg.put("full_screen_display", true)
                        VisibilityState3.HIDE -> arg.put("full_screen_display", false)
                        else -> {
                        }
                    }
                    if (state.from == "view_insight") {
                        arg.put("from", "view_insight")
                    }
                    jSProxy.sendEvent("receive_full_screen_status_changed", arg)
                }
            }
            return Unit
        }

        /**
         * Applies every model to the hourly sticker view's three measurers with no gate, the same
         * steps as onHourlyRankRefresh.
         */
        @JvmStatic
        fun onCreatorRefresh(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val model = it as CountdownModel
            val widget = self.target as HourlyRankStickerView
            model.let {
                widget.headerMeasurer.update(it)
                widget.secondaryMeasurer.update(it)
                widget.footerMeasurer.update(it)
            }
            return Unit
        }

        /**
         * Logs the new flag, then tells the card controller whether the go-live card was shown or
         * hidden. With no controller, only the log line is written.
         */
        @JvmStatic
        fun onGoLiveCardShowing(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val isShowing = it as Boolean
            val ss = StringBuilderUtils.obtain()
            ss.append("GoLiveCardShowing: ")
            ss.append(isShowing)
            // The message is built from the obtained builder, so true logs "GoLiveCardShowing:
            // true".
            Logger13.log("BasePromoteVariantCard", StringBuilderUtils.build(ss))
            if (isShowing) {
                (self.target as PromoteCardWidget).cardController?.onGoLiveCardShown()
            } else {
                (self.target as PromoteCardWidget).cardController?.onGoLiveCardHidden()
            }
            return Unit
        }

        @JvmStatic
        fun onCoverTitle(self: AwS572S0100000_38_I1, it: Any?): Any? {
            // The argument must be a String; anything else fails the cast before the card is
            // touched.
            val title = it as String
            (self.target as LinkMicCoverCardView).updateTitle(title)
            return Unit
        }

        @JvmStatic
        fun onIconDrawable(self: AwS572S0100000_38_I1, it: Any?): Any? {
            // Sets the given drawable on the target icon view; a non-Drawable argument fails the
            // cast.
            val drawable = it as Drawable
            (self.target as TuxIconView).setImageDrawable(drawable)
            return Unit
        }

        /**
         * Clears the icon by setting a null drawable; the argument is ignored.
         */
        @JvmStatic
        fun onIconClear(self: AwS572S0100000_38_I1, it: Any?): Any? {
            (self.target as TuxIconView).setImageDrawable(null)
            return Unit
        }

        /**
         * Cancels any running popup animation and resets the tag before the exposure task for the
         * given view is submitted to the tracker executor. The reset is therefore done before the
         * task is even queued.
         */
        @JvmStatic
        fun onTagExposure(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val view = it as View
            val bottomTagComponent: BaseBottomTagComponent = self.target as PlainBottomTagComponent
            bottomTagComponent.tagPopup?.animator?.cancel()
            bottomTagComponent.resetTag()
            EventTracker2.executor().submit(ARunnableS89S0200000_38_I1(view, bottomTagComponent, 118))
            return Unit
        }

        /**
         * The target cast is nullable, so a null target makes this a no-op instead of a cast
         * failure.
         */
        @JvmStatic
        fun onAnimatorListener(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val listener = it as Animator.AnimatorListener
            (self.target as Animator?)?.addListener(listener)
            return Unit
        }

        /**
         * Forwards the argument to the target function, drops that function's result and returns
         * Unit.
         */
        @JvmStatic
        fun onPassThrough(self: AwS572S0100000_38_I1, it: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            (self.target as Function1<Any?, *>).invoke(it)
            return Unit
        }

        /**
         * Derives an auth status. A null page gives not_login, and a non-empty message key with a
         * logged-in user gives unauthorized.
         */
        @JvmStatic
        fun onOAuthPage(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val page = it as OAuthPage?
            val view = self.target as AuthPresenter
            var authStatus = "not_login"
            if (page != null) {
                val messageStarlingKey = page.pageDetail?.getCheckResultInfo()?.messageStarlingKey
                if (!StringUtils4.isEmpty(messageStarlingKey) &&
                    ServiceManager.get().getService(IAccountService::class.java).userService().isLogin()
                ) {
                    authStatus = "unauthorized"
                }
                // This check runs after the message-key check, so canSkipConfirm true ends as
                // authorized even when a key is present. A logged-out user with a key and
                // canSkipConfirm false stays not_login.
                if (page.canSkipConfirm == true) {
                    authStatus = "authorized"
                }
            }
            // The new status, with code 0, is stored before updateStatus runs, so the update reads
            // the new value.
            view.statusState.value = AuthStatusModel(code = 0, status = authStatus)
            view.updateStatus()
            return Unit
        }

        @JvmStatic
        fun onRankSticker(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val event = it as TimeWindowEvent
            val dataChannel = (self.target as RankStickerWidget).getDataChannel()
            // The time window is checked at most once per widget and only while the data channel
            // is active. timeChecked is set before the check, so a closed window is not re-tested
            // on later events.
            if (ViewUtils4.isActive(dataChannel) && !(self.target as RankStickerWidget).timeChecked) {
                (self.target as RankStickerWidget).timeChecked = true
                val startTime = event.startTime
                val endTime = event.endTime
                val now = Clock2.now()
                // The window counts as closed when now is before startTime or at or after endTime.
                // With start 100 and end 200, now 99 and now 200 both set the source to UNKNOWN,
                // while now 150 keeps it.
                if (startTime > now || now >= endTime) {
                    (self.target as RankStickerWidget).getRankStickerCenter()?.setSource(RankStickerSource.UNKNOWN)
                }
            }
            val giftService = ServiceLocator7.get(IGiftService::class.java)
            val giftId = LivePopularityRankingBonusTimeConfig.getValue().giftId
            // Measurer updates are deferred only when the bonus gift is unknown to the gift
            // service and this is the widget's first update. The subscription on EventType6 is
            // kept in the widget's disposables. isFirstUpdate is cleared at the end of each call,
            // so only the first call can defer.
            if (giftService.findGiftById(giftId) == null && (self.target as RankStickerWidget).isFirstUpdate) {
                (self.target as RankStickerWidget).disposables.add(
                    EventBus7.get().register(EventType6::class.java)
                        .subscribe(AfS149S0200000_38_I1(event, self.target as RankStickerWidget, 9))
                )
            } else {
                (self.target as RankStickerWidget).headerMeasurer.update(event)
                (self.target as RankStickerWidget).secondaryMeasurer.refresh()
                (self.target as RankStickerWidget).footerMeasurer.update(event)
            }
            // The data channel is bound to the widget only when the new team-sticker style is off.
            if (!TeamRankStickerSetting.useNewStyle) {
                (self.target as RankStickerWidget).getDataChannel().bindOwner(self.target as RankStickerWidget)
            }
            // Parse failures are swallowed. The rank type is pushed to the data channel once per
            // widget, guarded by rankTypeInitialized.
            runCatching {
                val widget = self.target as RankStickerWidget
                GsonHolder3.gson.fromJson(widget.getSticker().extra, RankStickerExtra::class.java).also {
                    widget.getDataChannel().putValue(RankStickerReadyEvent::class.java, it)
                    if (!widget.rankTypeInitialized) {
                        widget.rankTypeInitialized = true
                        val channel: DataChannel = widget.getDataChannel()
                        val rank = RankTypeMapper.map(it.rankType, 0)
                        RankDataUtils.updateRankType(channel, rank, it.showType, null)
                    }
                }
            }
            (self.target as RankStickerWidget).isFirstUpdate = false
            return Unit
        }

        /**
         * The holder's animator may be null, in which case the listener is not added anywhere.
         */
        @JvmStatic
        fun onAnimatorHolderListener(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val listener = it as Animator.AnimatorListener
            (self.target as AnimatorHolder6).animator?.addListener(listener)
            return Unit
        }

        /**
         * Only a change of facing reopens the camera: the current session is closed, the new
         * facing stored, then the camera is opened with a certificate lookup. Passing the current
         * facing is a no-op.
         */
        @JvmStatic
        fun onCameraFacing(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val facing = (it as Number).toInt()
            if ((self.target as CameraWidget).getCameraProxy().facing != facing) {
                (self.target as CameraWidget).getCameraProxy().close()
                (self.target as CameraWidget).getCameraProxy().facing = facing
                (self.target as CameraWidget).openCamera(facing, CertProviderManagerKt.findCert("bpea-live_cover_or_profile_reverse_camera", 1476788238))
            }
            return Unit
        }

        /**
         * Ignores its argument, closes the camera and reopens it with the facing already stored on
         * the proxy, using its own certificate key.
         */
        @JvmStatic
        fun onCameraRetry(self: AwS572S0100000_38_I1, it: Any?): Any? {
            (self.target as CameraWidget).getCameraProxy().close()
            (self.target as CameraWidget).let { it.openCamera(it.getCameraProxy().facing, CertProviderManagerKt.findCert("bpea-bpea-live_cover_or_profile_camera_open_retry", 1476788238)) }
            return Unit
        }

        /**
         * Shows the drawable first, then logs success for the widget.
         */
        @JvmStatic
        fun onAvatarLoaded(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val drawable = it as Drawable
            (self.target as AvatarWidget).avatarView.setImageDrawable(drawable)
            val avatarWidget = self.target as AvatarWidget
            AvatarLogger2.log(avatarWidget, "loadAvatar success")
            return Unit
        }

        /**
         * Only logs; an info of "timeout" logs "loadAvatar failed:timeout".
         */
        @JvmStatic
        fun onAvatarFailed(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val info = it as String
            val avatarWidget = self.target as AvatarWidget
            val ss = StringBuilderUtils.obtain()
            ss.append("loadAvatar failed:")
            ss.append(info)
            AvatarLogger2.log(avatarWidget, StringBuilderUtils.build(ss))
            return Unit
        }

        /**
         * Ignores its argument and returns the holder's current value.
         */
        @JvmStatic
        fun onConfigValue(self: AwS572S0100000_38_I1, it: Any?): Any? {
            return (self.target as ConfigHolderG).value
        }

        /**
         * Maps a scale to a label. With downgradeThreshold 0.5 and upgradeThreshold 1.5, 0.4 gives
         * downgrade, 2 gives upgrade, and 1 gives an empty string.
         */
        @JvmStatic
        fun onScaleState(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val floatScale = (it as Number).toFloat()
            // A scale of 0 or below never downgrades because of the > 0f check. Downgrade is
            // tested first, so it wins if the thresholds overlap.
            return if (floatScale <= (self.target as ConfigHolderF).downgradeThreshold && floatScale > 0f) {
                "downgrade"
            } else if (floatScale > (self.target as ConfigHolderF).upgradeThreshold) {
                "upgrade"
            } else {
                ""
            }
        }

        /**
         * Matches a reference that points at the target or has been cleared. A cleared reference
         * yields true whatever the target is.
         */
        @JvmStatic
        fun onButtonReference(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val reference = it as Reference<*>
            return reference.get() == (self.target as ButtonUpdater) || reference.get() == null
        }

        /**
         * Same predicate as onButtonReference, with a StateUpdater as the target.
         */
        @JvmStatic
        fun onStateUpdaterReference(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val reference = it as Reference<*>
            return reference.get() == (self.target as StateUpdater) || reference.get() == null
        }

        /**
         * Same predicate as onButtonReference, with a ViewUpdater as the target.
         */
        @JvmStatic
        fun onViewUpdaterReference(self: AwS572S0100000_38_I1, it: Any?): Any? {
            val reference = it as Reference<*>
            return reference.get() == (self.target as ViewUpdater) || reference.get() == null
        }
    }
}
