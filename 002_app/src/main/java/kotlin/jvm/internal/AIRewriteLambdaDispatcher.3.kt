/*
 * Holds two captured values and a set of static bodies that each cast those values and a single
 * host argument to concrete types. The bodies then build a UI component, register UI slots, update
 * sticker, toolbar, badge, reply or privacy state, or forward a callback. Most factory bodies
 * follow one sequence: cast host to DiContainer, read SystemClock.uptimeMillis() as the start
 * time, construct the component with capturedSecond, register it through
 * ComponentRegistry.register, call afterInit with the start time and return the component. State
 * bodies return a new or mapped state, and side-effect bodies return Unit. Every body depends on
 * the caller having stored values of exactly the expected types, and any mismatch surfaces as a
 * ClassCastException.
 */
package kotlin.jvm.internal

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.AIPlaygroundApi
import app.ui.AIPlaygroundComponent
import app.ui.AIPlaygroundGenerateApi
import app.ui.AIPlaygroundHeaderApi
import app.ui.AIPlaygroundHeaderComponent
import app.ui.AIPlaygroundHeaderScene
import app.ui.AIPlaygroundPromptApi
import app.ui.AIPlaygroundPromptComponent
import app.ui.AIPlaygroundPromptScene
import app.ui.AIPlaygroundSettingsApi
import app.ui.AIPlaygroundSettingsComponent
import app.ui.AIPlaygroundUploadApi
import app.ui.AIPlaygroundUploadComponent
import app.ui.AIPlaygroundUploadScene
import app.ui.AddContentLabelApi
import app.ui.AddContentLabelComponent
import app.ui.AiGenerationScene
import app.ui.AigcGenerationComponent
import app.ui.AigcItemMapper
import app.ui.AigcPlaygroundFragment
import app.ui.AigcResultAction
import app.ui.AigcResultCallbacks
import app.ui.AigcResultHolder
import app.ui.AigcSectionHolder
import app.ui.AllowAiRemixComponent
import app.ui.ApiComponent
import app.ui.AspectDurationFragment
import app.ui.AudioCopyrightComponentApi
import app.ui.AutoPostLivingState
import app.ui.BadgeUiModel
import app.ui.BaseComponent
import app.ui.BulletinState
import app.ui.BulletinStateMapper
import app.ui.ComponentBinder
import app.ui.ComponentRegistry
import app.ui.CoroutineLauncher
import app.ui.DiContainer
import app.ui.DmCameraTabScene
import app.ui.EffectApi
import app.ui.FeatureController
import app.ui.GestureListener
import app.ui.LambdaBase
import app.ui.LayoutResult
import kotlin.jvm.internal.ListUtils
import app.ui.LoadMode
import app.ui.LoadResult
import app.ui.LoadStatus
import app.ui.LyricsPanel
import app.ui.LyricsPanelApi
import app.ui.LyricsTipController
import app.ui.OptionItem
import app.ui.PrivacyAiRemixComponent
import app.ui.PublishPrivacySwitchViewState
import app.ui.RecordTeleprompterSettingsApi
import app.ui.RecordTeleprompterSettingsSheet
import app.ui.ReplyVisibility
import app.ui.SceneHost
import app.ui.ShareToStoryComponent
import app.ui.SlotLogger
import app.ui.StateHolder
import app.ui.StateValue
import app.ui.StickerContainerView
import app.ui.StickerPresenter
import app.ui.SubmitEffectBizType
import app.ui.TeleprompterMusicApi
import app.ui.TeleprompterMusicComponent
import app.ui.TeleprompterSheetApi
import app.ui.TeleprompterSheetComponent
import app.ui.ToolbarBuilder
import app.ui.ToolbarComponent
import app.ui.ToolbarComponentApi
import app.ui.ToolbarSource
import app.ui.ToolbarStoreFactory
import app.ui.ToolbarSyncBlock
import app.ui.VisibilityState
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsData
import com.bytedance.android.livesdk.chatroom.model.AnchorReplaySettingsTab
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.badge.EditProfileBadgeResponse
import com.ss.android.ugc.aweme.badge.EditProfileBadgeState
import com.ss.android.ugc.aweme.badge.EditProfileBadgeViewModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel
import com.ss.android.ugc.aweme.shortvideo.component.privacy.AigcLabelComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import copyright.AudioCopyrightComponent
import online.lihon.tiktok.R

// Dispatcher that holds two captured values and the static bodies that build and register
// UI components, sticker handlers and toolbar or privacy state.
open class AIRewriteLambdaDispatcher : LambdaBase(), Function1<Any?, Any?> {
    /**
     * First captured value, left untyped because each static body reads it differently:
     * ComponentRegistry in the factories, FeatureController in registerSlotComponents,
     * StickerPresenter, StateValue, List or a view model elsewhere.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value, usually the argument passed to a component constructor (SceneHost,
     * scene, edit model) or the second piece of state a mapper needs.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Every body has the same shape, taking the dispatcher as param and the invocation argument as
     * host and returning Any?, so one caller can treat them all alike; bodies that only cause side
     * effects return Unit.
     */
    companion object {
        /**
         * Builds the settings component from the FeatureController in capturedSecond and the
         * DiContainer passed as host. The start time is read before construction, so afterInit
         * receives a timestamp that includes constructor work. Unlike the teleprompter and publish
         * factories, this body makes no ComponentRegistry.register call, so the component reaches
         * the rest of the app only through the return value.
         */
        @JvmStatic
        fun createSettingsComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<AIPlaygroundSettingsApi> = AIPlaygroundSettingsComponent(param.capturedSecond as FeatureController, di)
            param.capturedFirst as ComponentRegistry
            component.afterInit(startClock)
            return component
        }

        /**
         * Registers six slot components in a fixed order: upload, header, generation, prompt,
         * settings and playground. Each registration passes the API, component and scene classes,
         * a container view id, the shared visibility and load mode, and a fresh dispatcher object
         * built around a new binder, the registry and the FeatureController. capturedFirst must be
         * a FeatureController, and capturedSecond is read as a CreativeModel only for the prompt
         * and playground slots.
         */
        @JvmStatic
        fun registerSlotComponents(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val registry = host as ComponentRegistry
            val controller = param.capturedFirst as FeatureController
            // Both values are shared by all six registrations, so changing either one here changes
            // every slot at once.
            val visibility = VisibilityState.SHOW
            val loadMode = LoadMode.IMMEDIATE
            // The log line is written before each registerSlot call, so when a registration
            // throws, the last logged names identify the slot that failed.
            SlotLogger.log("register slotUIComponent " + AIPlaygroundUploadComponent::class.java.name
                    + " api " + AIPlaygroundUploadApi::class.java.name)
            // Each slot gets its own ComponentBinder; no binder is shared between registrations.
            val binder = ComponentBinder()
            registry.slotManager.registerSlot(registry.owner, loadMode, null, AIPlaygroundUploadApi::class.java,
                    AIPlaygroundUploadComponent::class.java, AIPlaygroundUploadScene::class.java, R.id.art, visibility,
                    AIRewriteLambdaDispatcher(binder, registry, controller, 169))
            val controller1 = param.capturedFirst as FeatureController
            SlotLogger.log("register slotUIComponent " + AIPlaygroundHeaderComponent::class.java.name
                    + " api " + AIPlaygroundHeaderApi::class.java.name)
            val binder1 = ComponentBinder()
            registry.slotManager.registerSlot(registry.owner, loadMode, null, AIPlaygroundHeaderApi::class.java,
                    AIPlaygroundHeaderComponent::class.java, AIPlaygroundHeaderScene::class.java, R.id.aru, visibility,
                    AIRewriteLambdaDispatcher(binder1, registry, controller1, 170))
            val controller2 = param.capturedFirst as FeatureController
            SlotLogger.log("register slotUIComponent " + AigcGenerationComponent::class.java.name
                    + " api " + AIPlaygroundGenerateApi::class.java.name)
            val binder2 = ComponentBinder()
            registry.slotManager.registerSlot(registry.owner, loadMode, null, AIPlaygroundGenerateApi::class.java,
                    AigcGenerationComponent::class.java, AiGenerationScene::class.java, R.id.as0, visibility,
                    AIRewriteLambdaDispatcher(binder2, registry, controller2, 171))
            val controller3 = param.capturedFirst as FeatureController
            // The prompt slot also needs the CreativeModel, so its factory is a
            // MultiCaptureLambdaDispatcher that receives the model in addition to the binder,
            // registry and controller.
            val creativeModel = param.capturedSecond as CreativeModel
            SlotLogger.log("register slotUIComponent " + AIPlaygroundPromptComponent::class.java.name
                    + " api " + AIPlaygroundPromptApi::class.java.name)
            val binder3 = ComponentBinder()
            registry.slotManager.registerSlot(registry.owner, loadMode, null, AIPlaygroundPromptApi::class.java,
                    AIPlaygroundPromptComponent::class.java, AIPlaygroundPromptScene::class.java, R.id.arz, visibility,
                    MultiCaptureLambdaDispatcher(binder3, registry, controller3, creativeModel, 35))
            val controller4 = param.capturedFirst as FeatureController
            SlotLogger.log("register slotUIComponent " + AIPlaygroundSettingsComponent::class.java.name
                    + " api " + AIPlaygroundSettingsApi::class.java.name)
            val binder4 = ComponentBinder()
            // Here the scene class is AspectDurationFragment, and the playground slot below uses
            // AigcPlaygroundFragment; the other four slots use Scene classes.
            registry.slotManager.registerSlot(registry.owner, loadMode, null, AIPlaygroundSettingsApi::class.java,
                    AIPlaygroundSettingsComponent::class.java, AspectDurationFragment::class.java, R.id.as4, visibility,
                    AIRewriteLambdaDispatcher(binder4, registry, controller4, 172))
            val controller5 = param.capturedFirst as FeatureController
            val creativeModel2 = param.capturedSecond as CreativeModel
            SlotLogger.log("register slotUIComponent " + AIPlaygroundComponent::class.java.name
                    + " api " + AIPlaygroundApi::class.java.name)
            val binder5 = ComponentBinder()
            registry.slotManager.registerSlot(registry.owner, loadMode, null, AIPlaygroundApi::class.java,
                    AIPlaygroundComponent::class.java, AigcPlaygroundFragment::class.java, R.id.ary, visibility,
                    MultiCaptureLambdaDispatcher(binder5, registry, controller5, creativeModel2, 36))
            return Unit
        }

        /**
         * Reacts to a gesture on the presenter's current sticker. If the presenter exposes a
         * selection callback, it is told which sticker is selected first. The GestureListener
         * passed as host then receives that sticker's id and type.
         */
        @JvmStatic
        fun notifyStickerAction(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val listener = host as GestureListener
            val selectionCallback = (param.capturedFirst as StickerPresenter).selectionCallback()
            // A null callback skips only the selection notice; onStickerAction at the end still
            // fires.
            if (selectionCallback != null) {
                selectionCallback.onStickerSelected((param.capturedFirst as StickerPresenter).currentStickerHolder().sticker as BaseStickerModel)
            }
            // currentStickerHolder() is queried again for each property, so each read sees
            // whichever holder is current at that moment.
            val id = ((param.capturedFirst as StickerPresenter).currentStickerHolder().sticker as BaseStickerModel).id
            val type = ((param.capturedFirst as StickerPresenter).currentStickerHolder().sticker as BaseStickerModel).type
            (param.capturedSecond as MotionEvent).x
            (param.capturedSecond as MotionEvent).y
            ((param.capturedFirst as StickerPresenter).currentStickerHolder().sticker as BaseStickerModel).visibleRectWithoutRotation
            ((param.capturedFirst as StickerPresenter).currentStickerHolder().sticker as BaseStickerModel).rotation
            listener.onStickerAction(id, type)
            return Unit
        }

        /**
         * Builds the toolbar for the DmCameraTabScene in capturedSecond. Items come from a
         * ToolbarSource created over the DiContainer, each gets an explicit order and a handler
         * array, and the builder's list and an items store feed a ToolbarComponent bound to view
         * R.id.iio. When an EffectApi can be resolved, ToolbarSyncBlock is launched with the
         * EffectApi, source and store; without one the toolbar is still built. Registration and
         * afterInit follow.
         */
        @JvmStatic
        fun createToolbarComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val scene = param.capturedSecond as DmCameraTabScene
            val toolbarSource = ToolbarSource(di, true)
            val toolbarItemsStore = ToolbarStoreFactory.create(toolbarSource.itemsSource())
            // Static read kept from the original; its value is not used.
            ToolbarComponent.defaultValue
            val toolbarBuilder = ToolbarBuilder()
            val item1 = toolbarSource.startItem()
            // Order values are start 0, middle 4, second and trailing both 6, and end 19; the two
            // items at 6 tie, so whatever consumes the order decides their relative position.
            item1.order = 0
            // The start and end items are both added with the same SDKMapSlotHolder entry.
            toolbarBuilder.add(item1, SDKMapSlotHolder.getArr(218))
            val item2 = toolbarSource.endItem()
            item2.order = 19
            toolbarBuilder.add(item2, SDKMapSlotHolder.getArr(218))
            val item3 = toolbarSource.middleItem()
            item3.order = 4
            toolbarBuilder.add(item3, StaticLambdaTable.getArr(301))
            val item4 = toolbarSource.secondItem()
            item4.order = 6
            toolbarBuilder.add(item4, StaticLambdaRegistry.getArr(255))
            val item5 = toolbarSource.trailingItem()
            item5.order = 6
            toolbarBuilder.add(item5, StaticLambdaTable.getArr(303))
            val items = toolbarBuilder.items
            val toolbarComponent: BaseComponent<ToolbarComponentApi> = ToolbarComponent(scene, di, R.id.iio, toolbarItemsStore, items)
            // The nullable cast lets a missing EffectApi binding skip the sync step instead of
            // throwing.
            val effectApi = di.resolve(null, EffectApi::class.java) as EffectApi?
            if (effectApi != null) {
                // The scope handed over is scene.lifecycleScope, so the launched block is tied to
                // the scene's lifecycle rather than to this call.
                CoroutineLauncher.launch(scene.lifecycleScope, null, null, ToolbarSyncBlock(effectApi, toolbarSource, toolbarItemsStore, null), 3)
            }
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(toolbarComponent)
            toolbarComponent.afterInit(startClock)
            return toolbarComponent
        }

        /**
         * Returns a state copy built from the host EditProfileBadgeState with a new BadgeUiModel.
         * The model combines the response's status code, message and campaign detail with the view
         * model's current badgeIconUrl. The two trailing flags are always false and true, whatever
         * the response contains.
         */
        @JvmStatic
        fun copyBadgeState(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val editProfileBadgeState = host as EditProfileBadgeState
            val editProfileBadgeResponse = param.capturedFirst as EditProfileBadgeResponse
            return editProfileBadgeState.copy(BadgeUiModel(editProfileBadgeResponse.status_code, editProfileBadgeResponse.status_msg,
                    (param.capturedSecond as EditProfileBadgeViewModel).badgeIconUrl, editProfileBadgeResponse.campaignDetail, false, true))
        }

        /**
         * Standard factory sequence, with the SceneHost taken from capturedSecond and the
         * DiContainer from host.
         */
        @JvmStatic
        fun createTeleprompterMusicComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<TeleprompterMusicApi> = TeleprompterMusicComponent(param.capturedSecond as SceneHost, di)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Same sequence as the music factory, producing the teleprompter settings sheet behind
         * RecordTeleprompterSettingsApi.
         */
        @JvmStatic
        fun createTeleprompterSettingsComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<RecordTeleprompterSettingsApi> = RecordTeleprompterSettingsSheet(param.capturedSecond as SceneHost, di)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Same sequence again for the teleprompter sheet component.
         */
        @JvmStatic
        fun createTeleprompterSheetComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<TeleprompterSheetApi> = TeleprompterSheetComponent(param.capturedSecond as SceneHost, di)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Looks only at the first element of the captured list. If it is a BulletinState, it is
         * mapped with the PrivacySwitchComponent's apiComponent. Anything else that firstOrNull
         * returns, including null, yields PublishPrivacySwitchViewState(0).
         */
        @JvmStatic
        fun mapPrivacySwitchState(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val first = ListUtils.firstOrNull(param.capturedFirst as List<*>)
            if (first is BulletinState) {
                return BulletinStateMapper.map(first, (param.capturedSecond as PrivacySwitchComponent).apiComponent)
            }
            return PublishPrivacySwitchViewState(0)
        }

        /**
         * Same construction and afterInit steps as the teleprompter factories, but no
         * ComponentRegistry.register call, so only the returned value carries the panel.
         */
        @JvmStatic
        fun createLyricsPanel(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<LyricsPanelApi> = LyricsPanel(param.capturedSecond as SceneHost, di)
            param.capturedFirst as ComponentRegistry
            component.afterInit(startClock)
            return component
        }

        /**
         * Finds the first tab of type 11 in the captured AnchorReplaySettingsData and copies its
         * after-live visibility and switch into the AutoPostLivingViewModel. It then returns a
         * copy of the host state whose LoadResult is SUCCESS with an enabled flag. Enabled is true
         * only when the tab exists, has info and switch_ is 1; for example, switch_ 2 stores
         * replySwitch 2 but still gives false. With no matching tab, the view model is left
         * untouched and enabled stays false.
         */
        @JvmStatic
        fun updateReplySettings(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val state = host as AutoPostLivingState
            val status = LoadStatus.SUCCESS
            val autoPostLivingViewModel = param.capturedFirst as AutoPostLivingViewModel
            val anchorReplaySettingsData = param.capturedSecond as AnchorReplaySettingsData
            var anchorReplaySettingsTab: AnchorReplaySettingsTab? = null
            // The break keeps the first match when several tabs share type 11.
            for (candidate in anchorReplaySettingsData.tabs) {
                if (candidate.type == 11) {
                    anchorReplaySettingsTab = candidate
                    break
                }
            }
            var enabled = false
            if (anchorReplaySettingsTab != null) {
                val anchorReplaySettingsTabInfo = anchorReplaySettingsTab.info
                // A tab with null info passes null to ReplyVisibility.fromValue and sets
                // replySwitch to 0 on the next step.
                val afterLiveVisibility: Int? = if (anchorReplaySettingsTabInfo != null) anchorReplaySettingsTabInfo.afterLiveVisibility else null
                autoPostLivingViewModel.replyVisibility = ReplyVisibility.fromValue(afterLiveVisibility)
                val anchorReplaySettingsTabInfo2 = anchorReplaySettingsTab.info
                autoPostLivingViewModel.replySwitch = if (anchorReplaySettingsTabInfo2 != null) anchorReplaySettingsTabInfo2.switch_ else 0L
                enabled = anchorReplaySettingsTabInfo2 != null && anchorReplaySettingsTabInfo2.switch_ == 1L
            }
            // The status is always SUCCESS, even when no tab matched; only the enabled flag
            // reflects the data.
            return AutoPostLivingState.copyWithDefaults(state, null, null, LoadResult(status, enabled), null, null, 59)
        }

        /**
         * While the Boolean StateValue in capturedFirst is true, each call steps the Number in
         * capturedSecond down by one if the layout wraps, with 12 as the floor. For example, size
         * 14 while wrapping becomes 13 and shrinking stays on. Size 12 while wrapping, or any size
         * without wrapping, switches shrinking off and keeps the size. When the flag is already
         * false, nothing changes.
         */
        @JvmStatic
        fun shrinkOnWrap(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val layoutResult = host as LayoutResult
            if ((param.capturedFirst as StateValue).value as Boolean) {
                val wrapping = layoutResult.isWrapping()
                val minSize = 12
                val size: Int
                // The comparison is strict, so a wrapping size of 13 becomes 12 and the next
                // wrapping call stops at 12.
                if (wrapping && ((param.capturedSecond as StateValue).value as Number).toInt() > 12) {
                    size = ((param.capturedSecond as StateValue).value as Number).toInt() - 1
                } else {
                    (param.capturedFirst as StateValue).value = false
                    size = ((param.capturedSecond as StateValue).value as Number).toInt()
                }
                (param.capturedSecond as StateValue).value = if (size >= 12) size else minSize
            }
            return Unit
        }

        /**
         * Chooses the label for a group-chat sticker from the StickerContainerView's context. A
         * groupStatus of 4 selects one string resource, and every other case, including a null
         * groupInfo or null status, selects the fallback.
         */
        @JvmStatic
        fun groupStickerText(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val groupInfo = ((param.capturedFirst as StateHolder).sticker as DMGroupChatStickerModel).groupInfo
            if (groupInfo != null) {
                val groupStatus = groupInfo.groupStatus
                if (groupStatus != null && groupStatus == 4) {
                    return (param.capturedSecond as StickerContainerView).context.getString(2131846868)
                }
            }
            return (param.capturedSecond as StickerContainerView).context.getString(2131830695)
        }

        /**
         * Uses the same status-4 check and the same string as groupStickerText for that case; only
         * the fallback resource differs.
         */
        @JvmStatic
        fun groupStickerSecondaryText(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val groupInfo = ((param.capturedFirst as StateHolder).sticker as DMGroupChatStickerModel).groupInfo
            if (groupInfo != null) {
                val groupStatus = groupInfo.groupStatus
                if (groupStatus != null && groupStatus == 4) {
                    return (param.capturedSecond as StickerContainerView).context.getString(2131846868)
                }
            }
            return (param.capturedSecond as StickerContainerView).context.getString(2131831986)
        }

        /**
         * Replaces all children of the captured StickerContainerView with one new sticker view
         * built from the StateHolder in capturedSecond. The host only has to be a Number.
         */
        @JvmStatic
        fun rebuildStickerView(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            (host as Number).toInt()
            val container: ViewGroup = param.capturedFirst as StickerContainerView
            // Recorded before removeAllViews, so the checker holds the removal point before the
            // children are detached.
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, null)
            container.removeAllViews()
            val stickerContainerView = param.capturedFirst as StickerContainerView
            // The new view is added to the same container that was just emptied, so exactly one
            // sticker view remains afterwards.
            stickerContainerView.addView(stickerContainerView.createStickerView(param.capturedSecond as StateHolder, true, null))
            return Unit
        }

        /**
         * Passes the Boolean host as the checked state, together with the MusicModel in
         * capturedSecond, to the captured LyricsTipController's lyricsTipUpdater.
         */
        @JvmStatic
        fun onMusicToggled(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val checked = host as Boolean
            (param.capturedFirst as LyricsTipController).lyricsTipUpdater.update(param.capturedSecond as MusicModel, checked)
            return Unit
        }

        /**
         * Routes an action on an AIGC result through the section holder's listener. When a
         * listener exists, onItemClick always fires first with the mapped action. REGENERATE and
         * MODIFY then pass the result group's items, which are null when the group is null, and
         * GENERATE_VIDEO calls its callback with no argument. Other actions trigger only the click
         * callback, and with no listener nothing happens.
         */
        @JvmStatic
        fun handleResultAction(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val action = host as AigcResultAction
            val resultListener = (param.capturedFirst as AigcSectionHolder).resultListener
            if (resultListener != null) {
                val resultGroup = (param.capturedSecond as AigcResultHolder).resultGroup
                (resultListener.host.callbacks as AigcResultCallbacks).onItemClick.invoke(AigcItemMapper.map(action))
                when (action) {
                    AigcResultAction.REGENERATE -> {
                        (resultListener.host.callbacks as AigcResultCallbacks).onRegenerate.invoke(resultGroup?.items)
                    }
                    AigcResultAction.GENERATE_VIDEO -> {
                        (resultListener.host.callbacks as AigcResultCallbacks).onGenerateVideo.invoke()
                    }
                    AigcResultAction.MODIFY -> {
                        (resultListener.host.callbacks as AigcResultCallbacks).onModify.invoke(resultGroup?.items)
                    }
                    else -> {}
                }
            }
            return Unit
        }

        /**
         * Standard factory sequence, with the VideoPublishEditModel from capturedSecond as the
         * second constructor argument after the DiContainer.
         */
        @JvmStatic
        fun createAudioCopyrightComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<AudioCopyrightComponentApi> = AudioCopyrightComponent(di, param.capturedSecond as VideoPublishEditModel)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Standard factory sequence building the content label component over the
         * VideoPublishContainerScene in capturedSecond.
         */
        @JvmStatic
        fun createContentLabelComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<AddContentLabelApi> = AddContentLabelComponent(di, param.capturedSecond as VideoPublishContainerScene)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Maps the first list element the same way as mapPrivacySwitchState, but with the
         * PrivacyAiRemixComponent's apiComponent. If the component reports publishing as
         * restricted, it returns a copy with false for both flag arguments; otherwise the mapped
         * or default state is returned unchanged.
         */
        @JvmStatic
        fun mapAiRemixPrivacyState(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val first = ListUtils.firstOrNull(param.capturedFirst as List<*>)
            val bulletinState: BulletinState? = if (first is BulletinState) first else null
            val viewState: PublishPrivacySwitchViewState = if (bulletinState != null) {
                BulletinStateMapper.map(bulletinState, (param.capturedSecond as PrivacyAiRemixComponent).apiComponent)
            } else {
                PublishPrivacySwitchViewState(0)
            }
            // The restriction check applies to the default state as well, so an empty list under
            // restriction still yields a copied default.
            return if ((param.capturedSecond as PrivacyAiRemixComponent).isPublishRestricted()) {
                PublishPrivacySwitchViewState.copyWithDefaults(viewState, false, false, 8167)
            } else {
                viewState
            }
        }

        /**
         * Standard factory sequence; the component is exposed as BaseComponent<ApiComponent> and
         * built over the scene in capturedSecond.
         */
        @JvmStatic
        fun createAllowAiRemixComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = AllowAiRemixComponent(di, param.capturedSecond as VideoPublishContainerScene)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Standard factory sequence; the SubmitEffectBizType in capturedSecond is passed to
         * AigcLabelComponent, which is typed here as BaseComponent<OptionItem>.
         */
        @JvmStatic
        fun createAigcLabelComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<OptionItem> = AigcLabelComponent(di, param.capturedSecond as SubmitEffectBizType)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }

        /**
         * Standard factory sequence; the PrivacySettingsRestrictionItem in capturedSecond
         * configures the share-to-story component.
         */
        @JvmStatic
        fun createShareToStoryComponent(param: AIRewriteLambdaDispatcher, host: Any?): Any? {
            val di = host as DiContainer
            val startClock = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> = ShareToStoryComponent(di, param.capturedSecond as PrivacySettingsRestrictionItem)
            param.capturedFirst as ComponentRegistry
            ComponentRegistry.register(component)
            component.afterInit(startClock)
            return component
        }
    }
}
