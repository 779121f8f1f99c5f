/*
 * Maps one untyped argument to a result through static companion functions that each take the
 * class instance and the argument, though none of them reads the instance. Most cast the argument
 * to a ServiceLocator and look up AdLoadState, Aweme, AnchorPlayer or AwemeRawAd. When the lookup
 * gives null they throw MissingServiceException, and otherwise they read ad or playback data from
 * the found object. The rest copy ActionState, TakoButtonState or PanelAssemHost through
 * copyDefault, add fields to a ParamBuilder or JSONObject, or return the argument, null or Unit.
 * Arguments are cast without checks, so a wrong type ends in a ClassCastException.
 */
package kotlin.jvm.internal

import app.ui.ActionState
import app.ui.AdBlockReason
import app.ui.AdExperiment
import app.ui.AdLoadState
import app.ui.AdLogParams
import app.ui.AnchorPlayer
import app.ui.AssemBuilder
import app.ui.AwemeAdHelper
import app.ui.AwemeAdUtils
import app.ui.AwemeHolder
import app.ui.BoolEvent
import app.ui.DataLoadFail
import app.ui.DeviceCapability
import app.ui.EventBus
import app.ui.FloatParser
import app.ui.IdleState
import app.ui.JsonParser
import app.ui.KClassFactory
import app.ui.LambdaBase
import app.ui.Logger
import app.ui.LoggerProvider
import app.ui.MissingServiceException
import app.ui.NoWhenBranchError
import app.ui.PageEvent
import app.ui.PanelAssemHost
import app.ui.ParamBuilder
import app.ui.PlayerHolder
import app.ui.PrefetchTask
import app.ui.PremiumEffectKeys
import app.ui.RollAdHelper
import app.ui.ServiceLocator
import app.ui.SuccessResult
import app.ui.TakoButtonState
import app.ui.TimeoutState
import app.ui.ValueHolder
import com.bytedance.ies.ugc.aweme.commwecialize.ba.service.IBAAnchorService
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.detail.prefab.videos.VideoCoverAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct
import com.ss.android.ugc.aweme.tako.ccl.model.conversation.ConversationInfo
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo

import java.lang.ref.Reference

import kotlin.jvm.functions.Function1
import kotlin.text.b0

import online.lihon.tiktok.R

import org.json.JSONObject

/**
 * Holds no state of its own: it is a LambdaBase that is also a Function1 over untyped values, and
 * the companion functions below take its instance only as their first parameter.
 */
open class AFwS207S0000000_33_I1: LambdaBase(), Function1<Any?, Any?> {

    companion object {
        @JvmStatic
        fun invoke504(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // The elvis throw means the lookup never yields null past this point, so the cast
            // below only fails on a wrong type.
            val result = (o as ServiceLocator).find(AdLoadState::class.java)
                ?: throw MissingServiceException(AdLoadState::class.java)

            val loadState = result as AdLoadState
            // IdleState splits on isCommentBlock, with true giving COMMENT_BLOCK and false giving
            // SHARE_BLOCK. A TimeoutState gives LOAD_TIME_OUT and a DataLoadFail gives
            // DATA_LOAD_FAIL. Any other state throws NoWhenBranchError, so a new state type needs
            // a branch here.
            return when(loadState.state) {
                IdleState.INSTANCE ->  if (loadState.isCommentBlock)
                    AdBlockReason.COMMENT_BLOCK
                else
                    AdBlockReason.SHARE_BLOCK
                is TimeoutState ->  AdBlockReason.LOAD_TIME_OUT
                is DataLoadFail ->  AdBlockReason.DATA_LOAD_FAIL
                else -> throw NoWhenBranchError()
            }
        }

        @JvmStatic
        fun invoke505(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(AdLoadState::class.java)
                ?: throw MissingServiceException(AdLoadState::class.java)
            // Returns an Int flag that is the inverse of isLoaded: an unloaded state gives 1 and a
            // loaded one gives 0.
            return if (!(result as AdLoadState).isLoaded) 1 else 0
        }

        @JvmStatic
        fun invoke506(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as AwemeHolder).aweme
        }

        @JvmStatic
        fun invoke507(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // The capability passes through toString before parsing, so the result depends on the
            // text form of DeviceCapability.current(), not on any numeric field of it.
            return FloatParser.parse(DeviceCapability.current().toString())
        }

        @JvmStatic
        fun invoke508(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val res = (o as ServiceLocator).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            return AwemeAdHelper.adParam(res as Aweme)
        }

        @JvmStatic
        fun invoke509(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val res = (o as ServiceLocator).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // Same lookup as invoke508, but it returns the extra ad parameters instead of the main
            // ones.
            return AwemeAdHelper.adExtraParam(res as Aweme)
        }

        @JvmStatic
        fun invoke51(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AnchorPlayer::class.java
            ) ?: throw MissingServiceException(AnchorPlayer::class.java)
            return (result as AnchorPlayer).videoLength
        }

        @JvmStatic
        fun invoke510(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val res = (o as ServiceLocator).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)
            // The result is either the string "1" for a pseudo ad or null, not a boolean.
            return if ((res as Aweme).isPseudoAd) "1" else null
        }

        @JvmStatic
        fun invoke511(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(Aweme::class.java)
                ?: throw MissingServiceException(Aweme::class.java)

            val aweme = result as Aweme
            return if (aweme.isPseudoAd)
                // The page source is read from the raw ad only for pseudo ads. A non-pseudo ad, or
                // a pseudo ad whose raw ad is null, gives null.
                AwemeAdUtils.rawAdOf(aweme)?.pageFrom
            else
                null
        }

        @JvmStatic
        fun invoke512(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                Aweme::class.java) ?: throw MissingServiceException(Aweme::class.java)

            val aweme = result as Aweme
            // Returns 1L only for a pseudo ad that the anchor service reports as having an anchor.
            // Because && stops after a false left side, the service is never asked about
            // non-pseudo ads.
            return if (aweme.isPseudoAd &&
                (RollAdHelper.anchorService.value as IBAAnchorService).hasAnchor(aweme))
                1L
            else
                null
        }

        @JvmStatic
        fun invoke513(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Returns its argument as is; invoke558 and invoke559 do the same.
            return o
        }

        @JvmStatic
        fun invoke514(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Ignores the argument and returns Unit, as do invoke515, invoke516 and invoke517.
            return Unit
        }

        @JvmStatic
        fun invoke515(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke516(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke517(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        // The last argument of copyDefault is the mask of fields that keep their current value.
        @JvmStatic
        fun invoke518(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Under the mask rule above, 251 is 0b11111011, so only the 4 bit is clear. That bit
            // lines up with the third field, the one given ValueHolder(R.string.mvp).
            return ActionState.copyDefault(o as ActionState, null, null,
                ValueHolder(R.string.mvp), null, null, null, null, null, 251)
        }

        @JvmStatic
        fun invoke519(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // 187 is 0b10111011, which clears the 4 and 64 bits. These match the two fields passed
            // here: the third, given ValueHolder(R.string.mvp), and the seventh, given
            // ValueHolder(Unit).
            return ActionState.copyDefault(o as ActionState, null, null,
                ValueHolder(R.string.mvp), null, null, null, ValueHolder(Unit), null, 187)
        }

        @JvmStatic
        fun invoke52(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AnchorPlayer::class.java)
            ?: throw MissingServiceException(AnchorPlayer::class.java)
            // Returns the raw position; invoke53 returns this same value plus one.
            return (result as AnchorPlayer).position()
        }

        @JvmStatic
        fun invoke520(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return null
        }

        @JvmStatic
        fun invoke521(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // 253 is 0b11111101, clearing only the 2 bit, so the second field becomes a
            // SuccessResult holding true. invoke522 does the same with false.
            return ActionState.copyDefault(o as ActionState, null,
                SuccessResult<Boolean>(true), null, null, null, null, null, null, 253)
        }

        @JvmStatic
        fun invoke522(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return ActionState.copyDefault(o as ActionState, null,
                SuccessResult<Boolean>(false), null, null, null, null, null, null, 253)
        }

        @JvmStatic
        fun invoke523(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // 247 is 0b11110111, clearing the 8 bit, which matches the fourth field, set here to
            // PageEvent.ENTER_PAGE.
            return ActionState.copyDefault(o as ActionState, null, null,
                null, PageEvent.ENTER_PAGE, null, null, null, null, 247)
        }

        @JvmStatic
        fun invoke524(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Builds the same copy as invoke518.
            return ActionState.copyDefault(o as ActionState, null, null,
                ValueHolder(R.string.mvp), null, null, null, null, null, 251)
        }

        @JvmStatic
        fun invoke525(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Posts the event as a side effect; the event always carries true, whatever the
            // argument was.
            EventBus.post(BoolEvent(true))
            return Unit
        }

        @JvmStatic
        fun invoke526(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke527(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // True once the reference no longer holds its referent, that is after it was cleared
            // or its object was collected. A reference still holding its object gives false.
            return (o as Reference<*>).get() == null
        }

        @JvmStatic
        fun invoke528(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val struct = o as BannerCommonStruct
            // The parse is wrapped so that any Exception from the JSON parser, such as malformed
            // customized info, is logged under the TakoBottomBanner tag and becomes null instead
            // of propagating.
            val info = try {
                val customizedInfo = struct.customizedInfo
                if (customizedInfo != null)
                    JsonParser.get().fromJson(
                        customizedInfo,
                        TakoBannerCustomizedInfo::class.java
                    ) as TakoBannerCustomizedInfo?
                else
                    null
            } catch (e: Exception) {
                Logger.log("TakoBottomBanner")
                null
            }
            val query = info?.query
            // The query is returned only when it is non-null and b0.LJJJJIZL(query) returns false.
            // Every other case gives null, including a null customizedInfo or a failed parse.
            return if (query != null && !b0.LJJJJIZL(query)) query else null
        }

        @JvmStatic
        fun invoke529(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Returns the position of the task type in its enum, so reordering that enum changes
            // the numbers this yields.
            return (o as PrefetchTask).type.ordinal
        }

        @JvmStatic
        fun invoke53(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AnchorPlayer::class.java
            ) ?: throw MissingServiceException(AnchorPlayer::class.java)

            // Offsets the player position by one, so position 0 gives 1.
            return (result as AnchorPlayer).position() + 1
        }

        @JvmStatic
        fun invoke530(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as PrefetchTask).payload
        }

        @JvmStatic
        fun invoke531(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val builder = o as AssemBuilder
            // Changes the builder in place by setting both the assem class, wrapped through
            // KClassFactory, and the container id; nothing is returned but Unit.
            builder.assemClass = KClassFactory.create(VideoCoverAssem::class.java)
            builder.containerId = R.id.f16
            return Unit
        }

        @JvmStatic
        fun invoke532(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke533(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke534(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // True only for a positive unread count; a count of zero gives false.
            return (o as ConversationInfo).unreadCount > 0L
        }

        @JvmStatic
        fun invoke535(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // invoke535 and invoke536 pass the same values and mask 47. They differ only in the
            // fourth argument, which is false here and true in invoke536.
            return TakoButtonState.copyDefault(o as TakoButtonState, 0.0f, 0.0f, false, false, null, 47)
        }

        @JvmStatic
        fun invoke536(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return TakoButtonState.copyDefault(o as TakoButtonState, 0.0f, 0.0f, false, true, null, 47)
        }

        @JvmStatic
        fun invoke537(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ParamBuilder).withParam(
                AdLogParams.componentType, "search_enhanced_style_anchor")
            // Sets only the component type key; invoke538, invoke540 and invoke541 set the same
            // key to the same value.
            return Unit
        }

        @JvmStatic
        fun invoke538(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ParamBuilder).withParam(
                AdLogParams.componentType, "search_enhanced_style_anchor")
            return Unit
        }

        @JvmStatic
        fun invoke539(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val mute = o as Boolean
            // The mute flag reaches the player only when both PlayerHolder.instance and its
            // controller are non-null. Otherwise nothing happens and Unit is still returned.
            PlayerHolder.instance?.controller()?.setMute(mute)
            return Unit
        }

        @JvmStatic
        fun invoke54(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(AnchorPlayer::class.java)
                ?: throw MissingServiceException(AnchorPlayer::class.java)
            // Reads the same video length as invoke51.
            return (result as AnchorPlayer).videoLength
        }

        @JvmStatic
        fun invoke540(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ParamBuilder).withParam(
                AdLogParams.componentType, "search_enhanced_style_anchor")
            return Unit
        }

        @JvmStatic
        fun invoke541(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ParamBuilder).withParam(
                AdLogParams.componentType, "search_enhanced_style_anchor")
            return Unit
        }

        @JvmStatic
        fun invoke542(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // True for any non-empty string. isEmpty does not trim, so " " gives true and only ""
            // gives false.
            return (o as String).isEmpty().not()
        }

        @JvmStatic
        fun invoke543(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // invoke543 to invoke545 read the tag, params and logger of a LoggerProvider, and
            // invoke546 to invoke548 repeat the same three reads.
            return (o as LoggerProvider).tag()
        }

        @JvmStatic
        fun invoke544(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as LoggerProvider).params()
        }

        @JvmStatic
        fun invoke545(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as LoggerProvider).logger
        }

        @JvmStatic
        fun invoke546(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as LoggerProvider).tag()
        }

        @JvmStatic
        fun invoke547(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as LoggerProvider).params()
        }

        @JvmStatic
        fun invoke548(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return (o as LoggerProvider).logger
        }

        @JvmStatic
        fun invoke549(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val it = o as JSONObject
            // JSONObject.put replaces any earlier value under the same key, so entrance_form ends
            // as general_search whatever the object held before. invoke550 writes
            // search_pure_user_goods_card to that key instead.
            it.put("entrance_form", "general_search")
            return Unit
        }

        @JvmStatic
        fun invoke55(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // Turns the experiment switch into an Int flag: 1 when enabled, 0 otherwise.
            return if (AdExperiment.isEnabled()) 1 else 0
        }

        @JvmStatic
        fun invoke550(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val it = o as JSONObject
            it.put("entrance_form", "search_pure_user_goods_card")
            return Unit
        }

        @JvmStatic
        fun invoke551(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as JSONObject).run {
                put("aladdin_button_type", "click_showcase_info")
                // is_ad is stored as the number 0, not as a boolean.
                put("is_ad", 0)
            }
            return Unit
        }

        @JvmStatic
        fun invoke552(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AwemeRawAd::class.java) ?: throw MissingServiceException(AwemeRawAd::class.java)
            // Falls back to the string premium_like_effect when there is no anole model, no
            // components map or no component under that key, or when the component's type is null.
            return (result as AwemeRawAd).anoleModel?.components?.get("premium_like_effect")?.type
                ?: "premium_like_effect"
        }

        @JvmStatic
        fun invoke553(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AwemeRawAd::class.java) ?: throw MissingServiceException(
                AwemeRawAd::class.java)

            val anoleModel = (result as AwemeRawAd).anoleModel
            val current = anoleModel?.components?.get("premium_like_effect")
            // Returns the component's ID, or 0L when the anole model or its premium_like_effect
            // component is missing.
            return if (anoleModel != null && current != null)
                    current.getID()
            else 0L
        }

        @JvmStatic
        fun invoke554(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AwemeRawAd::class.java) ?: throw MissingServiceException(
                AwemeRawAd::class.java)

            // Gives 0L when the anole model or its template ID is null; invoke557 computes the
            // same value.
            return (result as AwemeRawAd).anoleModel?.templateID ?: 0L
        }

        @JvmStatic
        fun invoke555(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ParamBuilder).withParam(
                PremiumEffectKeys.effectType, "premium_like_effect")
            // Tags the builder with the premium_like_effect type; invoke556 does the same.
            return Unit
        }

        @JvmStatic
        fun invoke556(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            (o as ParamBuilder).withParam(
                PremiumEffectKeys.effectType, "premium_like_effect")
            return Unit
        }

        @JvmStatic
        fun invoke557(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            val result = (o as ServiceLocator).find(
                AwemeRawAd::class.java) ?: throw MissingServiceException(
                AwemeRawAd::class.java)

            return (result as AwemeRawAd)
                .anoleModel?.templateID ?: 0L
        }

        @JvmStatic
        fun invoke558(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke559(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke56(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // After the Aweme lookup, reads inner_ad_position from the raw ad's search extra
            // params and parses it with CastIntegerProtector. A missing raw ad, params map or key
            // gives null without any parse.
            return ((o as ServiceLocator).find(Aweme::class.java).let {
                if (it == null)
                    throw MissingServiceException(Aweme::class.java)
                else it
            } as Aweme).awemeRawAd?.let { rawAd ->
                rawAd.searchAdExtraParams?.get("inner_ad_position")?.let { position ->
                    CastIntegerProtector.parseInt(position)
                }
            }
        }

        @JvmStatic
        fun invoke560(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return null
        }

        @JvmStatic
        fun invoke561(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            // 23 is 0b10111, clearing only the 8 bit, which matches the fourth field,
            // ValueHolder(R.string.mvp). invoke562 builds the same copy.
            return PanelAssemHost.copyDefault(o as PanelAssemHost, false,
                false, false, ValueHolder(R.string.mvp), null, 23)
        }

        @JvmStatic
        fun invoke562(i: AFwS207S0000000_33_I1, o: Any?): Any? {
            return PanelAssemHost.copyDefault(o as PanelAssemHost, false,
                false, false, ValueHolder(R.string.mvp), null, 23)
        }
    }
}
