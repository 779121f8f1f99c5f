/*
 * Holds two untyped captured values, l0 and l1, plus a set of static handler bodies that each cast
 * those values to the types the handler needs and then act on one incoming argument. The handlers
 * dismiss banners and log analytics for them, show publish progress and forward a search keyword,
 * fill tracking or binding parameters, resize a photo hint view, and build a preview component.
 * Each handler receives the instance as an explicit parameter instead of using this, so l0 and l1
 * must already hold the expected types before a handler runs, or the casts throw. Most handlers
 * return Unit, but invoke$9 returns a new BindingParams and invoke$99 returns the component it
 * creates.
 */
package kotlin.jvm.internal

import app.BaseComponent
import app.ui.ComponentRegistry2
import app.HostActivity
import app.StringBuilderUtils
import app.LambdaBase
import app.ui.Disposable2
import app.SettingsManager2
import app.ui.StringUtils4
import app.ui.SchedulerProvider
import app.AbilityHost
import app.ui.EventTracker2
import app.ui.ContextUtils
import app.ui.DpConverter
import app.ParamBuilder
import app.AbilityLocator
import app.DimenUtils
import app.ui.ContainerLayout
import app.ui.AppContext2
import app.ui.KeyboardUtils2
import app.ui.ParamBuilder2
import app.FeedDisappearState
import app.DisappearCause
import app.ui.Dismissable
import app.TimeLimitCause
import app.ui.CoverImageView2
import app.FloatingHostSetting
import app.ui.ParamsBuilderWithCallbacks
import app.ui.PhotoCellHolder
import app.ui.PhotoSlideAdapter
import app.ui.BannerType3
import app.SearchEvent
import app.ui.FeedItemHolder2
import app.ui.BindingParams
import app.ui.RelatedSearchListener
import app.ui.AiChatProtocolApi
import app.ui.PreviewFeatureComponent
import app.SheetContainerHolder
import app.ui.BottomSheetContainer
import app.ui.FewerLikeHandler
import app.ui.ClickTypeSource
import app.ui.NeverHideProgressControllerC
import app.ui.BulletinBoardAnalytics
import app.ui.PaidContentAwareBannerTask
import app.ui.PaidContentBannerTask
import app.ui.TopDesignerBannerHolder
import app.ui.DesignerBannerDefaults
import app.Dismissable2
import app.HistoryParamKeys
import app.DiContainer
import listeners.IndexedClickListener
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.router.SmartRouter
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.effectcreator.experiments.AmeProfileDesignerBannerConfigData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.history.AdWebHistoryFragment
import com.ss.android.ugc.aweme.notice.api.services.IBulletinBoardService
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter.FloatingHostAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ability.SearchTopFragmentAbility
import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.model.SearchHelpPostCard
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoModeLastImageHintAssem
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

// Declared in the other parts of this class:
//   override fun invoke(o: Any?): Any?
open class AwS402S0200000_37_I1 : LambdaBase(), Function1<Any?, Any?> {
    /**
     * The two captured values that every companion handler reads. Each handler casts them to
     * different types, so one instance serves exactly one handler's expected pair.
     */
    @JvmField
    var l0: Any? = null
    @JvmField
    var l1: Any? = null

    /**
     * Every handler takes the owning instance as its first parameter and the single invoke
     * argument as its second.
     */
    companion object {

        @JvmStatic
        fun `invoke$88`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            // The argument is an integer dismissal method; it is logged first, whatever its value.
            val intValue: Int = (value as Number).toInt()
            ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogI(
                "TopDesignerBanner",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("FloatingNotice dismiss, method: ").append(intValue))
            )
            // The dismiss helper is notified for any method value. The banner type lookup on the
            // next line runs only when a helper exists, and its result is not used.
            val dismissHelper: Dismissable2? = (adapter.l0 as TopDesignerBannerHolder).dismissHelper
            if (dismissHelper != null) {
                BannerType3.TOP_DESIGNER_RANKING.getBannerType()
                dismissHelper.onDismiss()
            }
            // Only method 3 logs the click event and opens the route. The schema comes from the
            // settings value, or from DesignerBannerDefaults.DEFAULT_CONFIG when the lookup
            // returns null, so a route is always built.
            if (intValue == 3) {
                val context: Context? = adapter.l1 as Context?
                EventTracker2.onEventV3("self_profile_top_creator_banner_click")
                val bannerConfig: AmeProfileDesignerBannerConfigData? = SettingsManager2.getInstance().getValue(AmeProfileDesignerBannerConfigData::class.java, DesignerBannerDefaults.DEFAULT_CONFIG, "ame_profile_top_designer_config", true) as AmeProfileDesignerBannerConfigData?
                SmartRouter.buildRoute(context, (bannerConfig ?: DesignerBannerDefaults.DEFAULT_CONFIG).topDesignerBannerRouteSchema).open()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$89`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            // The argument is a keyword that may be null or empty. Nothing happens unless l0
            // resolves to a HostActivity and both the external service and its publish service are
            // available.
            val str: String? = value as String?
            val activityContext: Activity? = ContextUtils.getActivity(adapter.l0 as Context?)
            if (activityContext is HostActivity) {
                val abilityHost: AbilityHost? = adapter.l1 as AbilityHost?
                val service: IExternalService? = pluggableSpi(IExternalService::class.java) as IExternalService?
                if (service != null) {
                    val publishService: IAVPublishService? = service.publishService()
                    if (publishService != null) {
                        // Attaches the publish progress overlay with offsets of 16 dp and 108 dp,
                        // each rounded to pixels.
                        publishService.addPublishProgressToActivity(
                            activityContext,
                            false,
                            DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                            DimenUtils.roundToPx(DpConverter.dpToPx(108)),
                            false,
                            NeverHideProgressControllerC.INSTANCE,
                            false
                        )
                        // Keyword forwarding happens only for a non-empty string. For example, ""
                        // skips the abilities and the SearchEvent but still reaches showProgress
                        // below.
                        if (!(str == null || str.length == 0)) {
                            AbilityLocator.findAbility(abilityHost, SearchTopFragmentAbility::class.java, null)?.onPublishKeyword(str)
                            if (FloatingHostSetting.isEnabled()) {
                                // The floating-host ability hears about the keyword only when
                                // FloatingHostSetting is enabled.
                                AbilityLocator.findAbility(abilityHost, FloatingHostAbility::class.java, null)?.onFloatingPublishKeyword(str)
                            }
                            AppContext2.get().post(SearchEvent(true, str))
                        }
                        // Runs for every call that got this far, with or without a keyword.
                        publishService.showProgress(activityContext, false)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$9`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val paramsBuilder: BindingParams = value as BindingParams
            // Returns a copy of the incoming BindingParams made through copyWithDefaults, with a
            // new IndexedClickListener built from the fragment in l0 and the settings in l1. The
            // input object is passed in and the copy is returned, not the input.
            return BindingParams.copyWithDefaults(
                paramsBuilder,
                null,
                IndexedClickListener((adapter.l0 as CaptionsPanelFragment?), (adapter.l1 as PushSettings?), 8),
                false,
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                false,
                false,
                0xFFFFFB
            )
        }

        @JvmStatic
        fun `invoke$90`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val paramsBuilderWithCallbacks: ParamsBuilderWithCallbacks = (value as ParamsBuilderWithCallbacks)
            // l0 is a nullable feed item holder, and every lookup through it is null-safe.
            val feedItemHolder: FeedItemHolder2? = adapter.l0 as FeedItemHolder2?
            var providerDocIdStr: String? = feedItemHolder?.mixFeed?.getProviderDocIdStr()
            if (providerDocIdStr == null) {
                providerDocIdStr = ""
            }
            // Five params are added in a fixed order. The two fixed strings mark this card type
            // and the search type.
            paramsBuilderWithCallbacks.addParam("search_result_id", providerDocIdStr)
            paramsBuilderWithCallbacks.addParam("token_type", "mt_help_post_card")
            val searchHelpPostCard: SearchHelpPostCard? = (adapter.l0 as FeedItemHolder2?)?.mixFeed?.getSearchHelpPostCard()
            var question: String? = searchHelpPostCard?.question
            if (question == null) {
                question = ""
            }
            paramsBuilderWithCallbacks.addParam("post_question", question)
            val searchHelpPostCard2: SearchHelpPostCard? = (adapter.l0 as FeedItemHolder2?)?.mixFeed?.getSearchHelpPostCard()
            // demandType starts as "" and is replaced only when a card exists. A card whose
            // demandType is null is turned back into "" below.
            var demandType: String? = "" as String?
            if (searchHelpPostCard2 != null) {
                demandType = searchHelpPostCard2.demandType
            }
            if (demandType == null) {
                demandType = ""
            }
            paramsBuilderWithCallbacks.addParam("demand_type", demandType)
            paramsBuilderWithCallbacks.addParam("search_type", "general")
            // The builder's callback is replaced with a new handler that captures l1 as a
            // ClickTypeSource.
            paramsBuilderWithCallbacks.callback = AwS571S0100000_37_I1(adapter.l1 as ClickTypeSource?, 365)
            return Unit
        }

        /**
         * Sets the shared flag in l0 before disposing the subscription in l1, so the flag is
         * already true when disposal happens.
         */
        @JvmStatic
        fun `invoke$91`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            (adapter.l0 as AtomicBoolean).set(true)
            (adapter.l1 as Disposable2).dispose()
            return Unit
        }

        @JvmStatic
        fun `invoke$92`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val photoModeLastImageHintAssem: PhotoModeLastImageHintAssem = adapter.l0 as PhotoModeLastImageHintAssem
            val containerLayout: ContainerLayout? = photoModeLastImageHintAssem.feedView
            // Index of the photo holder to measure. It stays 0 when there is no feed view or when
            // the pager has at most one page. Otherwise it is the last photo, so 5 photos give
            // index 4.
            var i: Int = 0
            if (containerLayout != null) {
                val adapter2: PagerAdapter? = containerLayout.getAdapter()
                if (adapter2 != null && adapter2.getCount() > 1) {
                    i = (adapter.l0 as PhotoModeLastImageHintAssem).getPhotoCount() - 1
                }
            }
            // Any missing adapter, holder, content view or cover image, or any exception along the
            // way, ends the handler early and leaves the layout unchanged.
            val findViewById: CoverImageView2 = try {
                val photoSlideAdapter: PhotoSlideAdapter = (adapter.l0 as PhotoModeLastImageHintAssem).photoSlideAdapter
                    ?: return Unit
                val photoWrapper: PhotoCellHolder = photoSlideAdapter.getHolder(i) ?: return Unit
                val itemContainer: View = photoWrapper.contentView ?: return Unit
                itemContainer.findViewById<CoverImageView2>(online.lihon.tiktok.R.id.wr0) ?: return Unit
            } catch (unused: Exception) {
                return Unit
            }
            // The target view is looked up under l1. When found, its height is set from the cover
            // image's current height.
            val findViewById2: View? = (adapter.l1 as View).findViewById(online.lihon.tiktok.R.id.r72)
            if (findViewById2 != null) {
                KeyboardUtils2.updateHeight(findViewById.getHeight(), findViewById2)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$93`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            // The argument is the dismiss method. The Dismissable in l0 is dismissed for every
            // value.
            val intValue: Int = (value as Number).toInt()
            (adapter.l0 as Dismissable).dismiss()
            val obj: String
            // Only method 2 calls the server-side dismiss API, on the default scheduler. The
            // subscription is kept in the task's disposables so it is released with them.
            if (intValue == 2) {
                val disposable: Disposable2 = (adapter.l1 as PaidContentAwareBannerTask).getApi().dismissAwareBanner().subscribeOn(SchedulerProvider.defaultScheduler()).subscribe()
                (adapter.l1 as PaidContentAwareBannerTask).disposables.add(disposable)
                obj = "click_close"
            } else {
                // Maps the remaining values to the "type" label: 0 gives "auto", and anything else
                // gives "".
                obj = if (intValue == 0) "auto" else if (intValue != 2) "" else "click_close"
            }
            val paidContentBannerViewHolder: PaidContentAwareBannerTask = adapter.l1 as PaidContentAwareBannerTask
            val awareBannerSchema: String? = paidContentBannerViewHolder.setting.awareBannerSchema
            val enterFrom: String? = paidContentBannerViewHolder.enterFrom
            val position: String? = paidContentBannerViewHolder.position
            // The campaign_id param here is taken from the setting's awareBannerSchema, not from a
            // campaign id.
            val paramBuilder: ParamBuilder = ParamBuilder()
            paramBuilder.putEncoded("campaign_id", awareBannerSchema)
            paramBuilder.putEncoded("position", position)
            paramBuilder.putEncoded("enter_from", enterFrom)
            paramBuilder.putEncoded("type", obj)
            EventTracker2.logEvent("paid_content_profile_banner_dismiss_mobile_creation", paramBuilder.values)
            return Unit
        }

        @JvmStatic
        fun `invoke$94`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val intValue: Int = (value as Number).toInt()
            (adapter.l0 as Dismissable).dismiss()
            // Method labels: 0 gives "auto", 1 "down_slide", 2 "click_close", 3 "click_cta", and
            // any other value "".
            var src: String = "auto"
            if (intValue != 2 && intValue != 3) {
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue != 3) {
                                src = ""
                            } else {
                                src = "click_cta"
                            }
                        } else {
                            src = "click_close"
                        }
                    } else {
                        src = "down_slide"
                    }
                }
            } else {
                // Methods 2 and 3 both call the server-side dismiss for this campaign id on the
                // default scheduler, and the subscription is stored in the task's disposables.
                val disposable: Disposable2 = (adapter.l1 as PaidContentBannerTask).getApi().dismissPaidContentBanner((adapter.l1 as PaidContentBannerTask).campaign.paidContentBannerCampaignId).subscribeOn(SchedulerProvider.defaultScheduler()).subscribe()
                (adapter.l1 as PaidContentBannerTask).disposables.add(disposable)
                src = if (intValue == 2) "click_close" else if (intValue == 3) "click_cta" else ""
            }
            // The event is logged for every method, including the unknown ones that get an empty
            // type.
            val paidContentBannerViewHolder: PaidContentBannerTask = adapter.l1 as PaidContentBannerTask
            val paidContentBannerCampaignId: String? = paidContentBannerViewHolder.campaign.paidContentBannerCampaignId
            val enterFrom: String? = paidContentBannerViewHolder.enterFrom
            val position: String? = paidContentBannerViewHolder.position
            val paramBuilder: ParamBuilder = ParamBuilder()
            paramBuilder.putEncoded("campaign_id", paidContentBannerCampaignId)
            paramBuilder.putEncoded("position", position)
            paramBuilder.putEncoded("enter_from", enterFrom)
            paramBuilder.putEncoded("type", src)
            EventTracker2.logEvent("paid_content_profile_banner_dismiss", paramBuilder.values)
            return Unit
        }

        @JvmStatic
        fun `invoke$95`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            (adapter.l0 as FewerLikeHandler).onAction("why_seeing")
            (adapter.l1 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$96`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val intValue: Int = (value as Number).toInt()
            // Only value 2 marks the bulletin as ignored and logs the ignore click; all other
            // values do nothing.
            if (intValue == 2) {
                val service: IBulletinBoardService = adapter.l0 as IBulletinBoardService
                service.markIgnored()
                BulletinBoardAnalytics.logAction("click", "ignore")
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$97`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val jSONObject: JSONObject = value as JSONObject
            // The state's own disappear type is kept when it is non-empty.
            var feedDisappearType: String? = (adapter.l0 as FeedDisappearState).disappearType
            if (!StringUtils4.isNotEmpty(feedDisappearType) || feedDisappearType == null) {
                // Otherwise it falls back by cause: a TimeLimitCause gives "beyond_time_limit",
                // and any other cause, including null, gives "other".
                feedDisappearType = if ((adapter.l1 as DisappearCause?) is TimeLimitCause) "beyond_time_limit" else "other"
            }
            // Writes into the caller's JSONObject in place; nothing is returned to it.
            jSONObject.put("disappear_type", feedDisappearType)
            return Unit
        }

        @JvmStatic
        fun `invoke$98`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val paramBuilder: ParamBuilder2 = value as ParamBuilder2
            // Adds the search id and keyword from l0 and the enter-from value from l1 to the
            // caller's builder.
            paramBuilder.withParam(HistoryParamKeys.KEY_SEARCH_ID, (adapter.l0 as RelatedSearchListener).searchId)
            paramBuilder.withParam(HistoryParamKeys.KEY_ENTER_FROM, (adapter.l1 as AdWebHistoryFragment).enterFrom)
            paramBuilder.withParam(HistoryParamKeys.KEY_SEARCH_KEYWORD, (adapter.l0 as RelatedSearchListener).searchKeyword)
            return Unit
        }

        @JvmStatic
        fun `invoke$99`(adapter: AwS402S0200000_37_I1, value: Any?): Any {
            val container: DiContainer = value as DiContainer
            // The timestamp is taken before the component is constructed, and afterInit receives
            // it as its start time.
            val uptimeMillis: Long = SystemClock.uptimeMillis()
            val mView: View? = (adapter.l1 as AiChatRoomRootScene).mView
            // If the scene's view is not a BottomSheetContainer, the holder gets null. A null view
            // throws at the context lookup.
            val presenterComponent2: BaseComponent<AiChatProtocolApi> = PreviewFeatureComponent(container, SheetContainerHolder(mView as? BottomSheetContainer), mView!!.getContext())
            // The component is registered before afterInit runs, and the same instance is returned
            // as this handler's result.
            ComponentRegistry2.register(presenterComponent2)
            presenterComponent2.afterInit(uptimeMillis)
            return presenterComponent2
        }
    }
}
