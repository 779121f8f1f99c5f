@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlin.jvm.internal

import android.os.SystemClock
import app.ui.ApiComponent
import app.ui.ArticleInfo
import app.ui.BaseComponent
import app.ui.BooleanRef
import app.ui.BulletinState
import app.ui.BulletinStateMapper
import app.ui.CameraApiComponent
import app.ui.CheckChangeDispatcher
import app.ui.ComponentRegistry
import app.ui.CounterLambda
import app.ui.CreateStickerComponentApi
import app.ui.DiContainer
import app.ui.EventParamsBuilder
import app.ui.ExperimentConfig
import app.ui.ExperimentConfigSource
import app.ui.FindCtxStickerA
import app.ui.FindCtxStickerAPrimaryCallback
import app.ui.FindCtxStickerASecondaryCallback
import app.ui.FindCtxStickerB
import app.ui.FindCtxStickerBPrimaryCallback
import app.ui.FindCtxStickerBSecondaryCallback
import app.ui.FindCtxStickerC
import app.ui.FindCtxStickerCPrimaryCallback
import app.ui.FindCtxStickerCSecondaryCallback
import app.ui.FindCtxStickerD
import app.ui.FindCtxStickerDPrimaryCallback
import app.ui.FindCtxStickerDSecondaryCallback
import app.ui.HostActivity
import app.ui.HuggedTitleView
import app.ui.LambdaBase
import app.ui.LanguageComponentApi
import kotlin.jvm.internal.ListUtils
import app.ui.MatureThemeParams
import app.ui.OptionStrategy
import app.ui.PanelHost
import app.ui.PanelListener
import app.ui.ParentScene
import app.ui.PermissionComponentApi
import app.ui.PrivacyContentReuseComponent
import app.ui.PrivacyStoryRemixComponent
import app.ui.PublishPrivacySwitchViewState
import app.ui.RecordControlApi
import app.ui.ScheduleComponentApi
import app.ui.SecretRepliesStickerContainer
import app.ui.StateUtils
import app.ui.StickerActionQueue
import app.ui.StickerIndexUtils
import app.ui.TemplateTracker
import app.ui.ThirdPartyComponent
import app.ui.ThirdPartyComponentApi
import app.ui.ToolbarBuilder
import app.ui.ToolbarCameraFilterLambda
import app.ui.ToolbarComponent
import app.ui.ToolbarComponentApi
import app.ui.ToolbarComponentFactory
import app.ui.ToolbarExpandLambda
import app.ui.ToolbarItem
import app.ui.ToolbarItemFactory
import app.ui.ToolbarSession
import app.ui.ValueHolder
import com.ss.android.ugc.aweme.creative.model.photomode.GenItem
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextComponent
import com.ss.android.ugc.aweme.shortvideo.component.commerce.CommerceComponent
import com.ss.android.ugc.aweme.shortvideo.component.language.LanguageComponent
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionsPanelComponent
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.MatureThemeComponent
import com.ss.android.ugc.aweme.shortvideo.component.schedule.SchedulePostComponent
import com.ss.android.ugc.aweme.shortvideo.image.ExpandedTitleModule
import com.ss.android.ugc.aweme.shortvideo.image.desc.DescIdeasModule
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.tools.sticker.core.donation.DonationStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import online.lihon.tiktok.R

open class AwS401S0200000_36_I1 : LambdaBase(), Function1<Any?, Any?> {

    @JvmField var capturedFirst: Any? = null
    @JvmField var capturedSecond: Any? = null

    companion object {

        @JvmStatic
        fun baseMatureThemeComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> =
                MatureThemeComponent(container, instance.capturedSecond as MatureThemeParams)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun baseCreateStickerComponentApi(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> =
                CreateStickerComponentApi(container, instance.capturedSecond as PrivacySettingsRestrictionItem)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun dispatchLanguageComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<LanguageComponentApi> =
                LanguageComponent(container, instance.capturedSecond as VideoPublishContainerScene)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun baseCommerceComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> =
                CommerceComponent(container, instance.capturedSecond as VideoPublishContainerScene)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun handleSchedulePostComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ScheduleComponentApi> =
                SchedulePostComponent(container, instance.capturedSecond as VideoPublishContainerScene)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun initLanguageComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<LanguageComponentApi> =
                LanguageComponent(container, instance.capturedSecond as VideoPublishContainerScene)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun getThirdPartyComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ThirdPartyComponentApi> =
                ThirdPartyComponent(container, instance.capturedSecond as OptionStrategy)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun toBinding(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as EventParamsBuilder
            val position = (instance.capturedFirst as GenItem).position + 1
            params.putInt(position, "inspired_title_cnt")
            params.putInt((instance.capturedFirst as GenItem).text.length, "inspired_title_text_length")
            TemplateTracker.trackFirst(params, (instance.capturedSecond as DescIdeasModule).trackFirstValue())
            TemplateTracker.trackSecond(params, (instance.capturedSecond as DescIdeasModule).trackSecondValue())
            val model = (instance.capturedSecond as DescIdeasModule).expandTextViewModel
            params.putString("topic_type", model?.topicType?.value as String? ?: "")
            return params
        }

        @JvmStatic
        fun getAudienceComponentApi(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val element = ListUtils.elementOrNull(instance.capturedFirst as List<*>)
            val state = element as? BulletinState
            val viewState = if (state != null) {
                BulletinStateMapper.toViewState(state, (instance.capturedSecond as PrivacyContentReuseComponent).parentContainer)
            } else {
                PublishPrivacySwitchViewState(0)
            }
            return if ((instance.capturedSecond as PrivacyContentReuseComponent).isSwitchLocked()) {
                PublishPrivacySwitchViewState.copyWithDefaults(viewState, false, false, 8167)
            } else {
                viewState
            }
        }

        @JvmStatic
        fun getMoreOptionsPanelComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<MoreOptionView> =
                MoreOptionsPanelComponent(container, instance.capturedSecond as OptionStrategy)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createAltTextComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<ApiComponent> =
                AltTextComponent(container, instance.capturedSecond as VideoPublishContainerScene)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun mapPermissionToComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: BaseComponent<PermissionComponentApi> =
                PermissionComponent(container, instance.capturedSecond as OptionStrategy)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun checkExistenceB(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val service = instance.capturedFirst as IFindCtxSettingService
            val sticker = instance.capturedSecond as FindCtxStickerA
            val article: ArticleInfo = sticker.article
            service.checkStickerA(
                article.aid, article.awemeType,
                FindCtxStickerAPrimaryCallback(sticker),
                FindCtxStickerASecondaryCallback(sticker)
            )
            return Unit
        }

        @JvmStatic
        fun checkExistenceD(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val service = instance.capturedFirst as IFindCtxSettingService
            val sticker = instance.capturedSecond as FindCtxStickerB
            val article: ArticleInfo = sticker.article
            service.checkStickerB(
                article.aid, article.awemeType,
                FindCtxStickerBPrimaryCallback(sticker),
                FindCtxStickerBSecondaryCallback(sticker)
            )
            return Unit
        }

        @JvmStatic
        fun checkExistenceF(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val service = instance.capturedFirst as IFindCtxSettingService
            val sticker = instance.capturedSecond as FindCtxStickerC
            val article: ArticleInfo = sticker.article
            service.checkStickerC(
                article.aid, article.awemeType,
                FindCtxStickerCPrimaryCallback(sticker),
                FindCtxStickerCSecondaryCallback(sticker)
            )
            return Unit
        }

        @JvmStatic
        fun checkExistenceH(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val service = instance.capturedFirst as IFindCtxSettingService
            val sticker = instance.capturedSecond as FindCtxStickerD
            val article: ArticleInfo = sticker.article
            service.checkStickerD(
                article.aid, article.awemeType,
                FindCtxStickerDPrimaryCallback(sticker),
                FindCtxStickerDSecondaryCallback(sticker)
            )
            return Unit
        }

        @JvmStatic
        fun bindStickerToView(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            (instance.capturedFirst as HuggedTitleView).bindSticker((instance.capturedSecond as StickerActionQueue).value as DonationStickerModel)
            return Unit
        }

        @JvmStatic
        fun updateStickerBackground(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            (instance.capturedFirst as HuggedTitleView).bindSticker((instance.capturedSecond as StickerActionQueue).value as DonationStickerModel)
            return Unit
        }

        @JvmStatic
        fun bindViewToStickerData(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val sticker = (instance.capturedSecond as StickerActionQueue).value as DonationStickerModel
            (instance.capturedFirst as HuggedTitleView).buildFlag = sticker
            val index = StickerIndexUtils.indexOf(sticker)
            (instance.capturedFirst as HuggedTitleView).applyLayout(
                index,
                (instance.capturedSecond as StickerActionQueue).value as DonationStickerModel
            )
            (instance.capturedFirst as HuggedTitleView).refreshLayout()
            (instance.capturedFirst as HuggedTitleView).bindSticker((instance.capturedSecond as StickerActionQueue).value as DonationStickerModel)
            return Unit
        }

        @JvmStatic
        fun getStoryRemixViewState(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val element = ListUtils.elementOrNull(instance.capturedFirst as List<*>)
            val state = element as? BulletinState
            val viewState = if (state != null) {
                BulletinStateMapper.toViewState(state, (instance.capturedSecond as PrivacyStoryRemixComponent).parentContainer)
            } else {
                PublishPrivacySwitchViewState(0)
            }
            return if ((instance.capturedSecond as PrivacyStoryRemixComponent).isSwitchLocked()) {
                PublishPrivacySwitchViewState.copyWithDefaults(viewState, false, false, 8167)
            } else {
                viewState
            }
        }

        @JvmStatic
        fun updateStickerState(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            (instance.capturedFirst as HuggedTitleView).selectSticker((instance.capturedSecond as StickerActionQueue).value as DonationStickerModel)
            (instance.capturedFirst as HuggedTitleView).applyStickerState((instance.capturedSecond as StickerActionQueue).value as DonationStickerModel, false)
            return Unit
        }

        @JvmStatic
        fun buildExpandToggleParams(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val params = arg as EventParamsBuilder
            val enabled = (instance.capturedFirst as BooleanRef).element
            params.putString("to_status", if (enabled) "on" else "off")
            TemplateTracker.trackSecond(params, (instance.capturedSecond as ExpandedTitleModule).trackSecondValue())
            TemplateTracker.trackFirst(params, (instance.capturedSecond as ExpandedTitleModule).trackFirstValue())
            val model = (instance.capturedSecond as ExpandedTitleModule).expandTextViewModel
            params.putString("topic_type", model?.topicType?.value as String? ?: "")
            return params
        }

        @JvmStatic
        fun copySecretRepliesSticker(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val model = arg as SecretRepliesStickerModel
            val entry = (instance.capturedFirst as SecretRepliesStickerContainer).currentSticker
            val questionText = (entry?.model as SecretRepliesStickerModel?)?.questionText
            return model.copy(
                ((instance.capturedSecond as StickerActionQueue).value as SecretRepliesStickerModel).baseStickerModel,
                true,
                questionText,
                model.editable
            )
        }

        @JvmStatic
        fun clearPendingAndDispatch(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val dispatcher = instance.capturedFirst as CheckChangeDispatcher
            dispatcher.pending = null
            dispatcher.refresh()
            (instance.capturedSecond as Function1<Any?, Any?>).invoke(arg)
            return Unit
        }

        @JvmStatic
        fun updateStateAndDispatch(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val callback = instance.capturedFirst as Function1<Any?, Any?>
            StateUtils.update(instance.capturedSecond as ValueHolder, arg)
            callback.invoke(arg)
            return Unit
        }

        @JvmStatic
        fun createToolbarComponentFromFactory(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component = ToolbarComponentFactory.create(container, instance.capturedSecond as ParentScene)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun createToolbarComponent(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val session = ToolbarSession()
            val scene = instance.capturedSecond as ParentScene
            session.cameraApi = container.resolve(CameraApiComponent::class.java, null)
            session.recordControl = container.resolve(RecordControlApi::class.java, null)
            session.shortVideoContext = container.resolve(ShortVideoContext::class.java, null)
            session.hostActivity = container.resolve(HostActivity::class.java, null)
            val itemFactory = ToolbarItemFactory(container)
            val experiment = ExperimentConfig(ExperimentConfigSource(null))
            session.flags.modeEnabled = experiment.variant() == 1
            session.cameraApi.setModeEnabled(session.flags.modeEnabled, false)
            session.flags.contextState = session.shortVideoContext.toolbarContextState()

            val builder = ToolbarBuilder()
            val defaultItemCallback = AFwS160S0000000_35_I1.`get$arr$`(29)
            builder.add(itemFactory.primaryItem(), defaultItemCallback)
            builder.add(itemFactory.secondaryItem(), AwS539S0100000_36_I1(session, 46))

            // A negative cache mode takes items from the lazy holders instead of the cached fields
            val optionItem = if (itemFactory.cacheMode < 0) {
                itemFactory.optionItemLazy.value as ToolbarItem
            } else {
                itemFactory.optionItem ?: itemFactory.createOptionItem().also { itemFactory.optionItem = it }
            }
            builder.add(optionItem, AFwS160S0000000_35_I1.`get$arr$`(30))

            val filterItem = if (itemFactory.cacheMode < 0) {
                itemFactory.filterItemLazy.value as ToolbarItem
            } else {
                itemFactory.filterItem ?: ToolbarItem(3, -1, ToolbarCameraFilterLambda(itemFactory), R.string.k7h, true).also {
                    it.iconRes = R.raw.icon_camera_filter_fill
                    itemFactory.filterItem = it
                }
            }
            builder.add(filterItem, defaultItemCallback)

            val toggleItem = if (itemFactory.cacheMode < 0) {
                itemFactory.toggleItemLazy.value as ToolbarItem
            } else {
                itemFactory.toggleItem ?: itemFactory.createToggleItem().also { itemFactory.toggleItem = it }
            }
            builder.add(toggleItem, AFwS160S0000000_35_I1.`get$arr$`(31))

            val counterItem = if (itemFactory.cacheMode < 0) {
                itemFactory.counterItemLazy.value as ToolbarItem
            } else {
                itemFactory.counterItem ?: ToolbarItem(5, -1, CounterLambda(itemFactory), 2131829931, true).also {
                    it.iconRes = R.raw.icon_camera_counter
                    itemFactory.counterItem = it
                }
            }
            builder.add(counterItem, AwS539S0100000_36_I1(session, 49))
            builder.add(itemFactory.trailingItem(), AwS539S0100000_36_I1(session, 51))

            // Optional toolbar extension; a missing class or method is ignored
            try {
                val toolbarClass = Class.forName("com.ss.android.ugc.toolbar.IsModeo")
                toolbarClass.getDeclaredMethod("addIcons", ToolbarBuilder::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(toolbarClass.newInstance(), builder, true)
            } catch (e: Exception) {
            }

            session.recordControl.setDurationMode(session.shortVideoContext.cameraComponentModel.mCurrentDurationMode, true)
            if (session.cameraApi.isAvailable()) {
                session.cameraApi.switchMode(5)
            }

            val items = builder.items
            val expandItem = if (itemFactory.cacheMode < 0) {
                itemFactory.expandItemLazy.value as ToolbarItem
            } else {
                itemFactory.expandItem ?: ToolbarItem(13, R.drawable.c7q, ToolbarExpandLambda(itemFactory), 2131838575, true).also {
                    itemFactory.expandItem = it
                }
            }
            val createdCallback = AwS144S0400000_36_I1(container, scene, session, itemFactory, 0)
            val layoutType = ToolbarSession.layoutType()
            val component: BaseComponent<ToolbarComponentApi> =
                ToolbarComponent(scene, container, R.id.tzs, items, expandItem, createdCallback, layoutType)
            (instance.capturedFirst as ComponentRegistry).register(component)
            component.`afterInit$als_release`(uptimeMillis)
            return component
        }

        @JvmStatic
        fun bindPanelListener(instance: AwS401S0200000_36_I1, arg: Any?): Any? {
            val function = arg as Function2<*, *, *>?
            val controller = (instance.capturedFirst as PanelHost).panelController()
            val listener = if (function != null) {
                val onDismiss = instance.capturedSecond as Function0<*>
                PanelListener(AwS444S0200000_17_I1(onDismiss, function, 6), 7)
            } else {
                null
            }
            controller.setListener(listener)
            return Unit
        }
    }
}
