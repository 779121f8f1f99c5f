/*
 * Holds static single-argument helpers that each cast an untyped argument to the type they expect,
 * then either read one value from it, configure the builder or view they were given, or return a
 * fixed result. Many of them find ad data through a ServiceLocator: where an Aweme or AwemeRawAd
 * is required they throw MissingServiceException if it is absent, and elsewhere a missing model
 * simply gives null. The helpers share no state with each other, but several read global stores
 * such as TakoSessionStore, DislikeReportState, PlayerHolder and TakoBotConfig. Passing an
 * argument of the wrong type raises ClassCastException, and helpers that only act return Unit.
 */
package kotlin.jvm.internal

import app.ui.ActionButton
import app.ui.ActivityHolder
import app.ui.AdGapCalculator
import app.ui.AdTags
import app.ui.AltStrategy
import app.ui.AnchorRequestStatus
import app.ui.AssemDefaultPolicy
import app.ui.AwemeAdUtils
import app.ui.AwemeHolder
import app.ui.BotOnBoardingHandler
import app.ui.BotPageStore
import app.ui.ComponentBuilder
import app.ui.CtaViewHolder
import app.ui.DimenUtils
import app.ui.DislikeEventReporter
import app.ui.DislikeReportState
import app.ui.DpConverter
import app.ui.EnterParams
import app.ui.GradientDrawableBuilder
import app.ui.HalfScreenState
import app.ui.IdFormatter
import app.ui.KClassProvider
import app.ui.LambdaBase
import kotlin.jvm.internal.ListUtils
import app.ui.LoadResult
import app.ui.LoadStatus
import app.ui.MapUtils
import app.ui.MissingServiceException
import app.ui.NewUiSwitch
import app.ui.ParamBuilder
import app.ui.ParamKeys
import app.ui.PlayerDebug
import app.ui.PlayerHolder
import app.ui.RangeHolder
import app.ui.ResultHolder
import app.ui.SearchAdCardState
import app.ui.SearchAwemeCardState
import app.ui.SearchCardItem
import app.ui.SearchCardModel
import app.ui.ServiceLocator
import app.ui.StateChangeReason
import app.ui.StringBuilderUtils
import app.ui.TakoBotConfig
import app.ui.TakoServerMessage
import app.ui.TakoSessionStore
import app.ui.UGenParamsHelper
import app.ui.ValueHolder
import android.view.View
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.model.AnoleCommentBottomBannerModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase
import com.ss.android.ugc.aweme.search.entry.searchbox.ui.SearchBoxSlotAssem
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchHalfScreenAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.InputInnerAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.gallery.TakoMediaChooseView
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateMultiTabAssem
import org.json.JSONObject

/**
 * Each companion helper takes an instance of this class as its first parameter and the real
 * argument as p1, returning Any? so it fits the Function1<Any?, Any?> shape.
 */
open class AdCardFunctionBlock : LambdaBase(), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        fun fillScreenshotRecycledLog(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            // The JSONObject is changed in place and the helper returns Unit, so the caller keeps
            // using its own object; put replaces any earlier values under "step" and "scene".
            val it = p1 as JSONObject
            it.put("step", "screenshot_is_recycled")
            it.put("scene", "screen_shots_search")
            return Unit
        }

        @JvmStatic
        fun awemeCardAweme(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchAwemeCardState
            return it.aweme
        }

        @JvmStatic
        fun cardItemPayload(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchCardItem
            return it.getPayload()
        }

        @JvmStatic
        fun adCardAweme(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchAdCardState
            return it.aweme
        }

        @JvmStatic
        fun secondaryCardItemPayload(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchCardItem
            return it.getPayload()
        }

        @JvmStatic
        fun adCardData(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchAdCardState
            return it.getCardData()
        }

        @JvmStatic
        fun promotionSellingPointText(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            // Only a missing Aweme throws; any null further along the ad, search info or anchor
            // chain gives an empty string, so the result is never null.
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            return aweme.awemeRawAd?.searchAdInfo?.promotionAnchorInfo?.optSellingPointText ?: ""
        }

        @JvmStatic
        fun applyBotBackground(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ActionButton
            val builder = GradientDrawableBuilder()
            // The colour and the corner radius are chosen independently. New UI with config type 5
            // gives botCardBackground, new UI with any other type gives cardBackground, and the
            // old UI gives legacyCardBackground. For example, old UI with type 5 still gets 36dp
            // corners but the legacy colour.
            builder.colorAttr = if (NewUiSwitch.isEnabled()) {
                if (TakoBotConfig.getConfig().type == 5) online.lihon.tiktok.R.attr.botCardBackground
                else online.lihon.tiktok.R.attr.cardBackground
            } else {
                online.lihon.tiktok.R.attr.legacyCardBackground
            }
            builder.cornerRadius = if (TakoBotConfig.getConfig().type == 5) DpConverter.dpToPx(36)
            else DpConverter.dpToPx(10)
            // The drawable is built with the button's own context, so theme attributes resolve
            // against that view.
            it.setBackground(builder.build(it.context))
            return Unit
        }

        @JvmStatic
        fun anoleComponentId(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            // Unlike the Aweme-based readers, a missing AnoleComponentModel yields null here
            // instead of throwing.
            return it.getService(AnoleComponentModel::class.java)?.id
        }

        @JvmStatic
        fun anoleComponentType(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            return it.getService(AnoleComponentModel::class.java)?.type
        }

        @JvmStatic
        fun bottomBannerPromoId(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            // Null when the banner model or its uiModel is absent.
            return it.getService(AnoleCommentBottomBannerModel::class.java)?.uiModel?.promoId
        }

        @JvmStatic
        fun anoleTemplateIdOrNull(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            // Every step uses a safe call, so this returns null without a raw ad or anole model;
            // requiredAnoleTemplateId below throws instead.
            return it.getService(AwemeRawAd::class.java)?.anoleModel?.templateID
        }

        @JvmStatic
        fun holderAweme(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as AwemeHolder
            return it.aweme
        }

        @JvmStatic
        fun cardModelStatus(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchCardModel
            return it.getStatus()
        }

        @JvmStatic
        fun cardModelPayload(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchCardModel
            return it.getPayload()
        }

        @JvmStatic
        fun cardModelExtra(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchCardModel
            return it.getExtra()
        }

        @JvmStatic
        fun ignoreResult(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun promotionRequestStatus(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            // This stays null when the ad, search info or anchor info is missing, and a null
            // status is returned unchanged because it matches neither check below.
            val requestStatus: Int? = aweme.awemeRawAd?.searchAdInfo?.promotionAnchorInfo?.requestStatus
            // Idle and loading states are reported as failed
            if (requestStatus == AnchorRequestStatus.IDLE.value || requestStatus == AnchorRequestStatus.LOADING.value) {
                return AnchorRequestStatus.FAILED.value
            }
            return requestStatus
        }

        @JvmStatic
        fun configureSearchBoxSlot(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ComponentBuilder
            // Targets the search_box_slot container with the default policy; configureInputInner
            // uses AltStrategy instead.
            it.containerId = online.lihon.tiktok.R.id.search_box_slot
            it.policy = AssemDefaultPolicy.DEFAULT_POLICY
            it.assemClass = KClassProvider.get(SearchBoxSlotAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun expandToFullScreen(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as IVisualSearchHalfScreenAbility
            // changeState is called only from the half-screen state, so repeated clicks on an
            // already full-screen page trigger no further state change.
            if (!it.isFullScreen()) {
                it.changeState(HalfScreenState.STATE_FULL_SCREEN, StateChangeReason.CLICK_INPUT_BOX)
            }
            return Unit
        }

        @JvmStatic
        fun markBotOnBoardingHandled(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as BotOnBoardingHandler
            // The store records the handler's key, not the handler object.
            BotPageStore.markHandled(it.handlerKey)
            return Unit
        }

        @JvmStatic
        fun successResult(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            // Each call builds a new LoadResult and ignores p1; the two error helpers below give
            // the same ERROR result.
            return LoadResult(ValueHolder(LoadStatus.SUCCESS))
        }

        @JvmStatic
        fun errorResult(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return LoadResult(ValueHolder(LoadStatus.ERROR))
        }

        @JvmStatic
        fun fallbackErrorResult(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return LoadResult(ValueHolder(LoadStatus.ERROR))
        }

        @JvmStatic
        fun fillCreateImageEnterParams(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ResultHolder
            // The result is written into the ResultHolder's value rather than returned.
            val extraParams = TakoSessionStore.extraParams
            // Copies the session's extra params into a new insertion-ordered map, turning null
            // values into empty strings, so EnterParams gets its own map with no null values.
            val params = LinkedHashMap<String, String>(MapUtils.mapCapacity(extraParams.size))
            for (entry in extraParams.entries) {
                params.put(entry.key, entry.value ?: "")
            }
            // A missing enter_from, enter_method or process_id key becomes an empty string rather
            // than null.
            val enterFrom = params["enter_from"] ?: ""
            val enterMethod = params["enter_method"] ?: ""
            val processId = params["process_id"] ?: ""
            // With no current session, both the formatted id and the name fall back to empty
            // strings; the session is read separately for each field.
            val sessionId = TakoSessionStore.currentSession?.let { session -> IdFormatter.format(session.id) } ?: ""
            val sessionName = TakoSessionStore.currentSession?.name ?: ""
            // The scene is fixed to "create_image_template" and the last two fields are the
            // strings "0"; the copied map is passed in full alongside the three values taken from
            // it.
            it.value = EnterParams(enterFrom, enterMethod, processId, "", "create_image_template", sessionId, sessionName,
                "", params, "0", "0")
            return Unit
        }

        @JvmStatic
        fun configureMediaChooseView(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ComponentBuilder
            // putParam takes the value first and the key second.
            it.assemClass = KClassProvider.get(TakoMediaChooseView::class.java)
            it.containerId = online.lihon.tiktok.R.id.media_choose_view
            // The same true flag is set for seven gallery options, and the expanded top heading
            // height is set to 0dp.
            val flag = true
            it.putParam(flag, "isBlockCollapse")
            it.putParam(flag, "isBlockCameraBtn")
            it.putParam(flag, "isBlockSkeletonItem")
            it.putParam(flag, "isFromCreateActivity")
            it.putParam(DimenUtils.of(DpConverter.dpToPx(0)), "galleryTopHeadingHeightExpanded")
            it.putParam(flag, "useInnerBottomActionBar")
            it.putParam(flag, "enableGalleryOverlay")
            it.putParam(flag, "hideWhenClickOverLay")
            return Unit
        }

        @JvmStatic
        fun configureImageCreateMultiTab(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ComponentBuilder
            it.assemClass = KClassProvider.get(TakoImageCreateMultiTabAssem::class.java)
            // Only the assem class and container are set; no policy or params are given.
            it.containerId = online.lihon.tiktok.R.id.image_create_multi_tab
            return Unit
        }

        @JvmStatic
        fun disableClick(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as View
            it.isClickable = false
            return Unit
        }

        @JvmStatic
        fun promotionSellingPointType(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            // May return null, since only the Aweme itself is required.
            return aweme.awemeRawAd?.shopAnchorSellingPoints?.promotionSellingPointType
        }

        @JvmStatic
        fun buildUGenParams(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            // p1 is ignored and the params come entirely from UGenParamsHelper.
            return UGenParamsHelper.buildParams()
        }

        @JvmStatic
        fun requiredAnoleTemplateId(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val rawAd = it.getService(AwemeRawAd::class.java) ?: throw MissingServiceException(AwemeRawAd::class.java)
            // Throws when the locator has no AwemeRawAd, and reads anoleModel without a null
            // check.
            return rawAd.anoleModel.templateID
        }

        @JvmStatic
        fun anoleTemplateIdOfRequiredAd(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val rawAd = it.getService(AwemeRawAd::class.java) ?: throw MissingServiceException(AwemeRawAd::class.java)
            return rawAd.anoleModel.templateID
        }

        /**
         * Returns an empty string whatever p1 holds.
         */
        @JvmStatic
        fun emptyText(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return ""
        }

        @JvmStatic
        fun ignoreEvent(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun ignoreUpdate(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun ignoreChange(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun onLandPageVisibilityChanged(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            // p1 must be a Boolean: true pauses the current player and false resumes it.
            val pause = p1 as Boolean
            val controller = PlayerHolder.shared.currentController()
            // With no current controller nothing is paused or resumed, but the log text below is
            // still built.
            controller?.setPaused(pause)
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("[onLandPageFragmentVisibilityChange()], pause = ").append(pause)
            )
            PlayerDebug.LEVEL
            return Unit
        }

        @JvmStatic
        fun configureInputInner(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ComponentBuilder
            it.containerId = online.lihon.tiktok.R.id.input_inner
            it.assemClass = KClassProvider.get(InputInnerAssem::class.java)
            // Uses AltStrategy rather than the default policy used for the search box slot.
            it.policy = AltStrategy.INSTANCE
            return Unit
        }

        @JvmStatic
        fun nativeCardTypeText(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            // nativeCardType is turned into text, and a missing ad or type gives an empty string.
            return aweme.awemeRawAd?.nativeCardType?.toString() ?: ""
        }

        @JvmStatic
        fun rangeValue(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as RangeHolder
            return it.value
        }

        @JvmStatic
        fun firstProductBrandName(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            // Returns null when there is no products list; an empty list also gives null through
            // firstOrNull.
            val productsInfo = aweme.awemeRawAd?.searchAdInfo?.productsInfo ?: return null
            return ListUtils.firstOrNull(productsInfo)?.brandName
        }

        @JvmStatic
        fun adTagIfEligible(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            // Returns the default tag only for eligible Awemes, and null otherwise, so callers can
            // treat null as no tag.
            return if (AwemeAdUtils.isEligible(aweme)) AdTags.DEFAULT_TAG else null
        }

        @JvmStatic
        fun putInitialParam(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ParamBuilder
            // Sets the initial key to 0 on the builder it was given.
            it.withParam(ParamKeys.INITIAL_KEY, 0)
            return Unit
        }

        @JvmStatic
        fun serverMessageText(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as TakoServerMessage
            return it.message
        }

        @JvmStatic
        fun ignoreCallback(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun reportDislikeChoice(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            // p1 is the chosen dislike option and is passed in the choice slot of the report.
            val it = p1 as String
            val params = DislikeReportState.currentParams
            // No event is sent when no report params have been set; the call is skipped without
            // error.
            if (params != null) {
                // Page, module, item, tab and search ids all come from the stored params, action
                // and step are fixed to "dislike" and "choose", and the final integer is passed
                // through unchanged.
                DislikeEventReporter.reportEvent(
                    DislikeEventReporter.INSTANCE,
                    params.pageName,
                    params.moduleName,
                    params.extraParams,
                    "dislike",
                    "choose",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    params.itemId,
                    it,
                    null,
                    params.tabName,
                    params.searchId,
                    75744
                )
            }
            return Unit
        }

        @JvmStatic
        fun ignoreAction(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun activityHolderText(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ActivityHolder
            // Uses the holder's own toString, so the text depends on that class.
            return it.toString()
        }

        @JvmStatic
        fun adGapOf(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as Aweme
            // Same computation as adGapOfAweme; both delegate to AdGapCalculator.
            return AdGapCalculator.calculate(it)
        }

        @JvmStatic
        fun mixFeedHasAd(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchMixFeedBase
            // True when the item is an ad or holds one; mixFeedContainsAd returns the same check.
            return it.isAdOrContainAd()
        }

        @JvmStatic
        fun adGapOfAweme(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as Aweme
            return AdGapCalculator.calculate(it)
        }

        @JvmStatic
        fun searchPreciseAdFlag(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as ServiceLocator
            val aweme = it.getService(Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)
            // Returns 1 for a precise search ad and null otherwise, never 0.
            return if (AwemeExtKt.isSearchPreciseAd(aweme)) 1 else null
        }

        @JvmStatic
        fun mixFeedContainsAd(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as SearchMixFeedBase
            return it.isAdOrContainAd()
        }

        @JvmStatic
        fun ctaPayload(`$this`: AdCardFunctionBlock, p1: Any?): Any? {
            val it = p1 as CtaViewHolder
            // Hands back the CTA holder's payload without changing it.
            return it.getPayload()
        }
    }
}
