/*
 * Holds a collection of one-argument callback bodies as companion functions, each taking an owning
 * instance and a raw argument that it casts to the type it expects. None of the functions read
 * owner. The bodies fall into a few groups: copies of UI state objects with some fields reset,
 * ComponentBuilder setup for gift panel assemblies, type and flag predicates, voice-chat countdown
 * control gated by a setting, login-method list trimming, and circular image rounding. Instances
 * are cached per index in a shared atomic array and handed out through getArr, so repeated lookups
 * of the same index return the same object.
 */
package kotlin.jvm.internal

import X._02pH
import X._02qW
import X._05pP
import X._09JJ
import app.ui.ActionButton2
import app.ui.AnchorGiftItem
import app.ui.AnchorSharedBgState
import app.ui.AnimationLogger
import app.AnimationSource
import app.AnimatorHelper
import app.ApplyLogger
import app.ui.CellViewModelState
import app.ComponentBuilder
import app.ContactFilters
import app.CountdownController
import app.ui.CreationEntryProvider
import app.ui.EntranceTracker2
import app.ui.GiftAnchorPanelRecordPageState
import app.GiftPanelViewModelsConfigs
import app.InviteMetricsProvider
import app.KeyframeBuilder
import app.ui.LinkMonitorProvider
import app.ui.ListType2
import app.ui.ListUtils3
import app.ui.LoadMoreItem
import app.ui.LoadingState2
import app.ui.Logger13
import app.ui.LoginMethodItem
import app.ui.NoticeBoardType
import app.PanelStateReducer
import app.ui.PowerListView
import app.ui.PropRankingItem
import app.PropertyKeys
import app.ui.RevenueShareMessage
import app.RoomDataKey
import app.ui.SharedBgState
import app.ui.SpecialGiftState
import app.SuccessResult
import app.ViewModelsConfig
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.GiftAnchorPanelCenterAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.GiftAnchorPanelGiftPageAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.bottom.GiftAnchorPanelGiftPageGiftPageBottomAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.GiftAnchorPanelRecordPageAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.notification.GiftAnchorPanelRecordPageNotificationAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.GiftAnchorPanelTopAssem
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatRandomMatchEntranceSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.account.experiment.AccountLoginSignupUnificationExperiment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.text.v
import online.lihon.tiktok.R

/**
 * Each instance is a one-argument function object whose behaviour comes from the companion
 * functions below; a cast that does not match the argument's runtime type fails with an exception
 * instead of returning a value.
 */
class AFwS182S0000000_18_I1 : _02pH(1), Function1<Any?, Any?> {
    companion object {
        /**
         * There are 483 slots, indices 0 to 482, and all start empty; getArr with an index outside
         * that range throws IndexOutOfBoundsException from the array itself.
         */
        val arr = AtomicReferenceArray<AFwS182S0000000_18_I1?>(483)

        fun invoke481(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Returns the ranking item's value as it is, with no conversion.
            return (o as PropRankingItem).value
        }

        fun invoke482(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Ignores the argument and always returns null; invoke93 behaves the same way.
            return null
        }

        fun invoke49(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val u = o as RevenueShareMessage
            // Passes the message's source and payload straight to the logger under the fixed tag
            // "AnchorViewModel"; nothing is returned but Unit.
            AnimationLogger.log(u.source, u.payload, "AnchorViewModel")
            return Unit
        }

        /**
         * Ignores its argument and returns Unit, as do invoke6, invoke8, invoke54, invoke55,
         * invoke57, invoke58 and invoke99.
         */
        fun invoke5(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke50(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Builds a new AnchorSharedBgState from the given one through copyDefault; it differs
            // from invoke51 only by passing null instead of empty strings in the two text
            // positions and by its final integer argument.
            return AnchorSharedBgState.copyDefault(o as AnchorSharedBgState, false, false, null, null, null, false, 0, 253)
        }

        fun invoke51(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // invoke51, invoke52, invoke53 and invoke56 have identical bodies and produce the same
            // copy from the same input.
            return AnchorSharedBgState.copyDefault(o as AnchorSharedBgState, false, false, null, "", "", false, 0, 195)
        }

        fun invoke52(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return AnchorSharedBgState.copyDefault(o as AnchorSharedBgState, false, false, null, "", "", false, 0, 195)
        }

        fun invoke53(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return AnchorSharedBgState.copyDefault(o as AnchorSharedBgState, false, false, null, "", "", false, 0, 195)
        }

        fun invoke54(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke55(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke56(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return AnchorSharedBgState.copyDefault(o as AnchorSharedBgState, false, false, null, "", "", false, 0, 195)
        }

        fun invoke57(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke58(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke59(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Ignores the incoming value and returns a fresh state with mode 0; invoke7 does the
            // same, while invoke9 keeps the incoming mode.
            return SharedBgState.create(0, null, "", "", false)
        }

        fun invoke6(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke60(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Acts only when a current page exists; with no page the call is skipped and Unit is
            // still returned.
            val e = CreationEntryProvider.currentPage()
            if (e != null) {
                e.updateType(ListType2.ONLY_TEXT_HEADER_AND_CREATE_TYPE, NoticeBoardType.TEXT_HEADER)
            }
            return Unit
        }

        fun invoke61(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Yields false both when the user has no subscribe info and when that info's flag is
            // null.
            return (o as LinkPlayerInfo).mUser.subscribeInfo?.isSubscribedToCurrentAnchor ?: false
        }

        fun invoke62(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            (o as Number).toInt()
            return Unit
        }

        fun invoke63(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // The flush runs only if the provider returns an instance.
            InviteMetricsProvider.get()?.flush()
            return Unit
        }

        fun invoke64(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            (o as Boolean)
            // The show event is tracked the same way whatever the Boolean value is.
            EntranceTracker2.track("enhance_icon", "show", false)
            return Unit
        }

        fun invoke65(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // When the setting is off, nothing is logged and no countdown starts.
            if (VoiceChatRandomMatchEntranceSetting.enable()) {
                Logger13.log("VoiceChatWatchWidget", "[VCRandomMatch] onApplySuc -> start countdown")
                CountdownController.startCountdown()
            }
            return Unit
        }

        fun invoke66(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Reports only for a true argument and only when a monitor is available; a missing
            // room or room id is reported as an empty string.
            if (o as Boolean) {
                val z = LinkMonitorProvider.get()
                if (z != null) {
                    val room = DataChannelGlobal.INSTANCE.`get`(RoomDataKey::class.java) as Room?
                    val s: String = room?.id?.toString() ?: ""
                    z.reportFirstFrame(s)
                }
            }
            return Unit
        }

        fun invoke67(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // The countdown is stopped before the remaining time is set to 0. The cancel event is
            // logged whether or not the channel is null, because also runs its block on any
            // receiver, including null.
            if (VoiceChatRandomMatchEntranceSetting.enable()) {
                Logger13.log("VoiceChatWatchPresenter", "[VCRandomMatch] cancel apply -> stop countdown")
                val channel: DataChannel? = CountdownController.channel
                channel.also {
                    ApplyLogger.logEvent("onCancelApply")
                }
                CountdownController.stop()
                CountdownController.setRemaining(0)
            }
            return Unit
        }

        fun invoke68(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Configures the builder with the assembly class, the view id that hosts it and the
            // view-model config. invoke70 to invoke73, invoke77 and invoke78 follow the same
            // pattern with other assemblies and ids.
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelTopAssem::class.java)
            m.viewId = R.id.b47
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke69(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelCenterAssem::class.java)
            m.viewId = R.id.b42
            // Unlike the other builders, this one takes centerConfig's value and casts it, so a
            // value that is not a ViewModelsConfig fails here.
            m.viewModels = GiftPanelViewModelsConfigs.centerConfig.value as ViewModelsConfig
            return Unit
        }

        fun invoke7(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return SharedBgState.create(0, null, "", "", false)
        }

        fun invoke70(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelGiftPageAssem::class.java)
            m.viewId = R.id.f1c
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke71(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelRecordPageAssem::class.java)
            m.viewId = R.id.f1d
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke72(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelGiftPageCenterAssem::class.java)
            m.viewId = R.id.jc3
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke73(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelGiftPageGiftPageBottomAssem::class.java)
            m.viewId = R.id.jc2
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke74(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Returns true only when the item's state is a SpecialGiftState.
            return (o as AnchorGiftItem).state is SpecialGiftState
        }

        fun invoke75(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            (o as Number).toLong()
            return Unit
        }

        fun invoke76(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Replaces the cell state's loading field with a fresh LoadingState2 each call, so
            // states never share a loading object.
            return CellViewModelState.copyDefault(o as CellViewModelState, LoadingState2(), null, false, 14)
        }

        fun invoke77(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelRecordPageNotificationAssem::class.java)
            m.viewId = R.id.jc5
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke78(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = _02qW.LIZ(GiftAnchorPanelRecordPageCenterAssem::class.java)
            m.viewId = R.id.jc4
            m.viewModels = GiftPanelViewModelsConfigs.defaultConfig()
            return Unit
        }

        fun invoke79(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // A plain type test: null or any other type gives false.
            return o is LoadMoreItem
        }

        fun invoke8(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return Unit
        }

        fun invoke80(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // invoke80 puts the record page into a new loading state, while invoke81 below gives
            // it SuccessResult(0); the other arguments are the same.
            return GiftAnchorPanelRecordPageState.copyDefault(o as GiftAnchorPanelRecordPageState, LoadingState2(), null, null, false, 14)
        }

        fun invoke81(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return GiftAnchorPanelRecordPageState.copyDefault(o as GiftAnchorPanelRecordPageState, SuccessResult(0), null, null, false, 14)
        }

        fun invoke82(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Type test only: true only for a PowerListView instance.
            return o is PowerListView
        }

        fun invoke83(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // invoke83 and invoke84 differ in the first and third Booleans (true,false,false here
            // and false,false,true there) and in the large negative integer near the end; every
            // other argument is the same.
            return PanelStateReducer.copyDefault(o as PanelStateReducer, true, false, false, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -52428802, 7)
        }

        fun invoke84(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return PanelStateReducer.copyDefault(o as PanelStateReducer, false, false, true, null, null, null, null, null, null, null, null, null, null, 0L,
                false, false, false, false, null, null, null, null, null, 0L, null, 0L, null, 0L, false, null, null,
                null, -50331653, 7)
        }

        fun invoke85(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            (o as ActionButton2).setBackgroundRadius(4)
            return Unit
        }

        fun invoke86(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Describes a 500-unit animation: the value holds at 1 at keyframes 0 and 250, then
            // drops to 0 at 251 and holds there to 500. For example, time 125 lies between two 1.0
            // keyframes and time 375 between two 0.0 keyframes, so the only change happens in the
            // single step from 250 to 251.
            val o1 = o as KeyframeBuilder
            o1.duration = 500
            val f: Float = 1.0F
            o1.keyframe(0, f)
            o1.keyframe(250, f)
            val f1: Float = 0.0F
            o1.keyframe(251, f1)
            o1.keyframe(500, f1)
            return Unit
        }

        fun invoke87(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // invoke87 and invoke88 accept any Number and convert it to Int; a Double such as 3.9
            // becomes 3 because Kotlin's toInt truncates toward zero.
            return (o as Number).toInt()
        }

        fun invoke88(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return (o as Number).toInt()
        }

        fun invoke89(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Returns the contact filter's verdict unchanged.
            return ContactFilters.isFiltered(o as IMContact)
        }

        fun invoke9(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val tx = o as SharedBgState
            val i1 = tx.mode
            return SharedBgState.create(i1, null, "", "", false)
        }

        fun invoke90(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val contact = o as IMContact
            // True if the filter rejects the contact or if the contact is an IMConversation; the
            // safe cast compared with null is the same as an is check.
            return ContactFilters.isFiltered(contact) || (contact as? IMConversation) != null
        }

        fun invoke91(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // The list cast is unchecked, so element types are only checked later, inside the
            // filter lambda.
            val list = o as List<LoginMethodItem>
            // Returns null rather than a list when the experiment is off, and also below when no
            // show count resolves for the region.
            if (!AccountLoginSignupUnificationExperiment.isEnabled()) return null
            val accountService = pluggableSpi(IAccountService::class.java) as IAccountService?
            val region: String? = accountService?.getRegion()
            // The region falls back to "US" when the account service or its region is missing.
            val showCount: Int = AccountLoginSignupUnificationExperiment.getConfig().showCountConfig.resolveForRegion(region ?: "US") ?: return null
            // Keeps the items for which v.LJIJI, called with the item key, "_is_show" and false,
            // returns true, then passes that list and showCount to ListUtils3.take.
            return ListUtils3.take(list.filter { v.LJIJI((it as LoginMethodItem).key, "_is_show", false) }, showCount)
        }

        fun invoke92(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val source = o as AnimationSource
            val properties = AnimatorHelper.properties
            val key = PropertyKeys.markerKey
            val unit = Unit
            // Stores Unit under the marker key on the source and returns that same Unit.
            source.set(key, unit)
            return unit
        }

        fun invoke93(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            return null
        }

        fun invoke94(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // Always returns false, whatever the argument is.
            return false
        }

        fun invoke95(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            // invoke95 to invoke98 have the same body. Each call builds a new _09JJ set to
            // circular, so rounding parameters are never shared between callers.
            val p = o as _05pP
            val params = _09JJ()
            params.circular = true
            p.applyRounding(params)
            return Unit
        }

        fun invoke96(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val p = o as _05pP
            val params = _09JJ()
            params.circular = true
            p.applyRounding(params)
            return Unit
        }

        fun invoke97(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val p = o as _05pP
            val params = _09JJ()
            params.circular = true
            p.applyRounding(params)
            return Unit
        }

        fun invoke98(owner: AFwS182S0000000_18_I1, o: Any?): Any? {
            val p = o as _05pP
            val params = _09JJ()
            params.circular = true
            p.applyRounding(params)
            return Unit
        }

        fun invoke99(owner: AFwS182S0000000_18_I1, businessObject: Any?): Any? {
            return Unit
        }

        // Lazily creates one shared instance per index.
        fun getArr(i: Int): AFwS182S0000000_18_I1 {
            val cached = arr.get(i)
            // If two threads both find the slot empty, both construct an instance but only one
            // compareAndSet succeeds. The result of compareAndSet is ignored and the slot is read
            // again, so every caller returns the instance that was stored. No shown code clears a
            // slot, so the slot is never null after that attempt.
            return cached ?: arr.compareAndSet(i, null, AFwS182S0000000_18_I1(i)).let { arr.get(i) }!!
        }
    }
}
