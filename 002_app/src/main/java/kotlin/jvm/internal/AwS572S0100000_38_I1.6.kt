/*
 * Holds numbered static callbacks, each named invoke$ plus a number, that take an instance of this
 * class and one value and act on the object stored in that instance's l0. Each method casts l0 and
 * the value to the types it expects, such as a CTA guide model, a track clip layout, an auth
 * activity, a rank list dialog or a slot timeline view, so an instance must carry an l0 that fits
 * the method used with it or the cast throws. Most methods return Unit after a side effect. A few
 * return a result instead: a match count as a string, a Boolean from comparing genius ids, or a
 * TimelineParams2 built by copy. The methods share no state apart from the l0 of the instance
 * passed in.
 */
package kotlin.jvm.internal

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.tasks.IndexedRunnable
import app.ui.AuthActivity
import app.ui.AuthResultFactory
import app.ui.AvatarKey
import app.ui.CtaGuideModel
import app.ui.CtaInfoHolder
import app.ui.DataFlowTracker
import app.ui.DialogBuilder4
import app.ui.DragEdge
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.ErrorCode5
import app.ui.EventTracker2
import app.ui.FadeableView
import app.ui.FansClubStickerView
import app.ui.FilterHolder2
import app.ui.GeniusItem2
import app.ui.IntentFactory
import app.ui.IntentLauncher
import app.ui.LambdaBase
import app.ui.ListUtils
import app.ui.MapUtils2
import app.ui.ProgressState6
import app.ui.RankEventBus
import app.ui.SelectableItem9
import app.ui.ShareEvent2
import app.ui.SlotUiView
import app.ui.StringBuilderUtils
import app.ui.TimelineListener
import app.ui.TimelineParams2
import app.ui.TouchInterceptView
import app.ui.TrackClipLayout
import app.ui.ValueHolder2
import app.ui.ViewUtils
import com.bytedance.android.live.rank.impl.list.RankListDialog
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingWhatInfoDialog
import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragmentV2
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget
import com.bytedance.android.livesdk.livesetting.rank.LiveFriendRankingGuideRankTypeListSetting
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.style.StandardFeedBottomBannerStyleForm
import com.ss.android.ugc.aweme.share.linkshare.LinkShareViewModel
import com.ss.android.ugc.aweme.share.linkshare.OpenLinkShareMainActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import webcast.api.goody_bag.GetRoomGoodyBagResponse

/**
 * Extends LambdaBase and implements Function1 over Any?. The companion methods below get the
 * instance explicitly as dispatcher instead of using this.
 */
open class AwS572S0100000_38_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$300`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // A null value skips all work and returns Unit. Otherwise the string is used as an
            // action key and compared against the action keys in the refreshed CTA info.
            val str = value as String?
            if (str != null) {
                // The order here is listener first, then cancelling any controller task, then
                // refreshCtaInfo. The ctaInfo read below therefore sees whatever the refresh left
                // behind.
                val ctaGuideModel = dispatcher.l0 as CtaGuideModel
                val actionListener = ctaGuideModel.actionListener
                if (actionListener != null) {
                    actionListener.onCtaAction(str)
                }
                val controller = ctaGuideModel.controller
                if (controller != null) {
                    val cancellable = controller.cancellable
                    if (cancellable != null) {
                        cancellable.cancel()
                    }
                }
                ctaGuideModel.refreshCtaInfo()
                val ctaInfoHolder = ctaGuideModel.ctaInfo as CtaInfoHolder?
                if (ctaInfoHolder != null) {
                    val info = ctaInfoHolder.info
                    if (info != null) {
                        // A cta_info entry that is not a map falls back to an empty map, so the
                        // lookups below return null instead of throwing.
                        val ctaValue = info["cta_info"]
                        val ctaInfo: Map<String, Any?> =
                            if (ctaValue is Map<*, *>) ctaValue as Map<String, Any?> else MapUtils2.emptyMap()
                        var actionKey = ctaInfo["action_key"]
                        // A non-string key is treated as absent, so a numeric action_key never
                        // matches the clicked string.
                        if (actionKey !is String) {
                            actionKey = null
                        }
                        val ctaMatched: Boolean
                        // Example: value "follow" with cta_info action_key "follow" sets
                        // is_cta_guide_show and click_method to "1", and sets status to
                        // is_positive, or to "1" when is_positive is missing or not a string.
                        if (actionKey != null && Intrinsics.areEqual(actionKey, str)) {
                            ctaGuideModel.controller?.setParam("is_cta_guide_show", "1")
                            ctaGuideModel.controller?.setParam("click_method", "1")
                            val positive = ctaInfo["is_positive"]
                            val s: String = if (positive is String) positive else "1"
                            ctaGuideModel.controller?.setParam("status", s)
                            ctaMatched = true
                        } else {
                            ctaMatched = false
                        }
                        val baseValue = info["base_info"]
                        val baseInfo: Map<String, Any?> =
                            if (baseValue is Map<*, *>) baseValue as Map<String, Any?> else MapUtils2.emptyMap()
                        val baseActionKey = baseInfo["action_key"]
                        // The base match is checked independently of the CTA match, so both can be
                        // true for the same click.
                        val baseMatched = baseActionKey is String && Intrinsics.areEqual(baseActionKey, str)
                        if (baseMatched) {
                            val titleValue = ctaInfo["title"]
                            val title: String? = if (titleValue is String) titleValue else null
                            val controller2 = ctaGuideModel.controller
                            // With no controller, isCtaGuide is null, which is not "0", so the
                            // setParam call is attempted but does nothing through the safe call.
                            val isCtaGuide = if (controller2 != null) controller2.params?.get("is_cta_guide") else null
                            // The show flag becomes "1" only for a non-empty string title in
                            // cta_info, and "0" for a missing, non-string or empty title.
                            if (!Intrinsics.areEqual(isCtaGuide, "0")) {
                                ctaGuideModel.controller?.setParam(
                                    "is_cta_guide_show",
                                    if (title != null && title.length != 0) "1" else "0"
                                )
                            }
                            // When both keys match, this branch runs after the CTA branch, so
                            // click_method "0" and status "1" overwrite what the CTA branch set.
                            ctaGuideModel.controller?.setParam("click_method", "0")
                            ctaGuideModel.controller?.setParam("status", "1")
                        }
                        // The tracking params are kept only when one of the action keys matched.
                        if (baseMatched || ctaMatched) {
                            // The early return keeps the params set above and skips the removal
                            // below.
                            EventTracker2.getExecutor().submit(IndexedRunnable(ctaGuideModel, 161))
                            return Unit
                        }
                    }
                }
                // Reached when the holder, its info map or both key matches are missing. None of
                // the three tracking params survives a click that matched nothing.
                ctaGuideModel.controller?.run { params.remove("is_cta_guide_show") }
                ctaGuideModel.controller?.run { params.remove("click_method") }
                ctaGuideModel.controller?.run { params.remove("status") }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$301`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // The cast only checks that the value is a Boolean. Its value is ignored and l0 is run
            // as a no-argument function.
            value as Boolean
            (dispatcher.l0 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$302`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            value as Boolean
            // Only a progress of exactly 30 triggers the sends. The do-while runs with i equal to
            // 1, 2 and 3, sending TOP3AVATAR_1, TOP3AVATAR_2 and TOP3AVATAR_3, and stops when i
            // reaches 4.
            if ((dispatcher.l0 as ProgressState6).progress == 30) {
                // Each key is appended to a builder from StringBuilderUtils.obtain, and the result
                // of release is what gets sent.
                var i = 1
                do {
                    (dispatcher.l0 as ProgressState6).sender.send(
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append(AvatarKey.TOP3AVATAR).append('_').append(i)
                        )
                    )
                } while (++i < 4)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$303`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Same as invoke$301, except l0 is cast to a nullable function, so a null l0 is
            // skipped instead of throwing.
            value as Boolean
            (dispatcher.l0 as Function0<*>?)?.invoke()
            return Unit
        }

        @JvmStatic
        fun `invoke$304`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Ends a drag on the track. The parent may again intercept touches, the active clip is
            // cleared, both scroll and clip state reset to DragEdge.NULL, and the edge flag
            // clears.
            value as Number
            value.toFloat()
            (dispatcher.l0 as TrackClipLayout).requestDisallowInterceptTouchEvent(false)
            val trackClipLayout = dispatcher.l0 as TrackClipLayout
            trackClipLayout.clearClip(trackClipLayout.activeClip)
            val layout = dispatcher.l0 as TrackClipLayout
            val nULL: DragEdge = DragEdge.NULL
            layout.setScrollState(nULL)
            (dispatcher.l0 as TrackClipLayout).setClipState(nULL)
            (dispatcher.l0 as TrackClipLayout).edgeReached = false
            return Unit
        }

        @JvmStatic
        fun `invoke$305`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            value as Number
            value.toFloat()
            (dispatcher.l0 as TrackClipLayout).requestDisallowInterceptTouchEvent(false)
            val trackClipLayout = dispatcher.l0 as TrackClipLayout
            // Differs from invoke$304 only in first applying a pending left and right position,
            // when one exists, before the same reset.
            val position = trackClipLayout.pendingPosition
            if (position != null) {
                trackClipLayout.setLeftAndRightPosition(position)
            }
            val layout = dispatcher.l0 as TrackClipLayout
            layout.clearClip(layout.activeClip)
            val layout2 = dispatcher.l0 as TrackClipLayout
            val nULL: DragEdge = DragEdge.NULL
            layout2.setScrollState(nULL)
            (dispatcher.l0 as TrackClipLayout).setClipState(nULL)
            (dispatcher.l0 as TrackClipLayout).edgeReached = false
            return Unit
        }

        /**
         * Stores the value as a nullable Matrix in debugMatcherView, so a null value clears it.
         */
        @JvmStatic
        fun `invoke$306`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.l0 as FadeableView).debugMatcherView = value as Matrix?
            return Unit
        }

        /**
         * Same assignment as invoke$306.
         */
        @JvmStatic
        fun `invoke$307`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.l0 as FadeableView).debugMatcherView = value as Matrix?
            return Unit
        }

        /**
         * Adds a button whose callback is a new instance wrapping the same AuthActivity with 309.
         * invoke$309 expects exactly such an activity in l0.
         */
        @JvmStatic
        fun `invoke$308`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (value as DialogBuilder4).setButton(2131839836, AwS572S0100000_38_I1(dispatcher.l0 as AuthActivity, 309))
            return Unit
        }

        @JvmStatic
        fun `invoke$309`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Builds a failure result with -1 and ACCESS_DENIED, and logs its error code and data
            // before deciding how to deliver it.
            val createFailure = AuthResultFactory.createFailure(-1, ErrorCode5.ACCESS_DENIED, null)
            (dispatcher.l0 as AuthActivity).logAuthFailureResult(createFailure.errorCode, createFailure.data)
            // For a client where isClientTTN is true, the failure goes back by starting an intent
            // for the calling package. Otherwise it is sent through sendResponse. Both paths
            // finish the activity.
            if ((dispatcher.l0 as AuthActivity).isClientTTN()) {
                val activity: Activity = dispatcher.l0 as AuthActivity
                val createIntent = IntentFactory.createIntent(activity, activity.callingPackage)
                createIntent.addFlags(335544320)
                DataFlowTracker.getInstance().appendDataFlowId(createIntent, 1207969289)
                val authActivity = dispatcher.l0 as AuthActivity
                // Monitoring and IntentLauncher.prepare run after the flags and the data-flow id
                // are added, so they see the intent as it will be started.
                RouterPageMonitor.getDispatcher().dispatchActivityOpReached(authActivity, createIntent, "Context_startActivity_1")
                IntentLauncher.prepare(createIntent, authActivity)
                EditTextUtils.startForResult(authActivity, createIntent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9AcO7jwlYg7CLQ9VbABfDDxD5mVs6Er4MZ+6IkPo2fpIPrb1miv/tzI5aw3fy9Mr3QObyTFCmEAvLhLOhRUfkhjhhaqjdc9Eaq7DKatMOsQ/hOyRa6ReSyURipEYS7FV2YdkTn9XGlKPa9wnNzgxqFtdEUU0slPLPWDWbyFyxjSUoGLgMRDvaoBU/VFnUtveOb8Y3b+iLDfnYCGYstZCdlvT+9zrhtVc9+MLk8SjQDOOSVDL0AwbBOIS39hH/nSTksoUgz/nsYXyiELPuKVa9NrK9/lXBvE3BL+nk+st2yUNyz49x+fa+bz9YLb2Vrwn7XctM0vuUZodxodYBk3Y4P3T86Iqf4wjWVS/EPWpFLw0sYyJjSGSkctkvSih6tGp2QVUmLrI4mm02/+O02SgqwEMe61vQ6Xrh9Vt2cqEDJl5s1a/19=", null))
                (dispatcher.l0 as AuthActivity).finish()
            } else {
                (dispatcher.l0 as AuthActivity).sendResponse(createFailure)
                (dispatcher.l0 as AuthActivity).finish()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$31`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Shows the friend-ranking red dot at most once per dialog. The guide must be
            // available for the current rank type, the rank view must be visible (0 is
            // View.VISIBLE), the value must be true and hasShownRedDot must still be false.
            val booleanValue = value as Boolean
            if (LiveFriendRankingGuideRankTypeListSetting.isGuideAvailable((dispatcher.l0 as RankListDialog).getViewModel().getState().changeAvatarApi.type)) {
                val rankView: View? = (dispatcher.l0 as RankListDialog).getRankView()
                if (rankView != null && rankView.visibility == 0) {
                    val rankListDialog = dispatcher.l0 as RankListDialog
                    // hasShownRedDot becomes true after this block even when the bus reports the
                    // guide as already shown, so later calls skip it either way.
                    if (!rankListDialog.hasShownRedDot && booleanValue) {
                        // A null bus value counts as not yet shown.
                        val bool = RankEventBus.redDotGuideShown.getValue() as Boolean?
                        if (bool == null || !bool) {
                            // The dot view is looked up once and cached in redDotView. If the
                            // dialog has no view, nothing is shown, but redDotShown is still
                            // posted.
                            val view = rankListDialog.redDotView
                            if (view == null) {
                                val view2 = rankListDialog.view
                                val findViewById: View? = if (view2 != null) view2.findViewById(online.lihon.tiktok.R.id.view_friend_ranking_red_dot) else null
                                rankListDialog.redDotView = findViewById
                                if (findViewById != null) {
                                    ViewUtils.setVisibility(0, findViewById)
                                }
                            } else {
                                ViewUtils.setVisibility(0, view)
                            }
                            // postValue can be called from any thread and delivers to observers on
                            // the main thread.
                            rankListDialog.getViewModel().getState().redDotShown.postValue(true)
                        }
                        (dispatcher.l0 as RankListDialog).hasShownRedDot = true
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$310`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val context = value as SparkContext?
            val fansLynxStickerExtra = (dispatcher.l0 as FansClubStickerView).apiComponent
            // Without apiComponent nothing is copied. Otherwise each sticker field becomes a key
            // and value pair written into the SparkContext.
            if (fansLynxStickerExtra != null) {
                val listOfResult = ListUtils.listOfResult(Pair("type", fansLynxStickerExtra.type), Pair("resourceId", fansLynxStickerExtra.resourceId), Pair("stickerId", fansLynxStickerExtra.stickerId), Pair("maxWidth", fansLynxStickerExtra.maxWidth), Pair("maxHeight", fansLynxStickerExtra.maxHeight), Pair("content1", fansLynxStickerExtra.content1), Pair("content2", fansLynxStickerExtra.content2), Pair("content3", fansLynxStickerExtra.content3), Pair("content4", fansLynxStickerExtra.content4))
                if (listOfResult != null) {
                    for (pair in listOfResult as List<Pair<*, *>>) {
                        if (pair.second is String) {
                            // The setter is chosen by value type: strings go to LJJJZ, Ints to
                            // LJJJLZIJ with the value first, and Booleans to LJJL. Nulls and other
                            // types are skipped. The context must be non-null as soon as one typed
                            // value appears.
                            context!!.LJJJZ(pair.first as String, pair.second as String)
                        }
                        if (pair.second is Int) {
                            val first = pair.first as String
                            context!!.LJJJLZIJ(pair.second as Int, first)
                        }
                        if (pair.second is Boolean) {
                            context!!.LJJL(pair.first as String, pair.second as Boolean)
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$311`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // The value must be a StyleBuilder, and l0 supplies the Context for the named style.
            val styleBuilder = value as StandardFeedBottomBannerConfig.StyleBuilder
            StandardFeedBottomBannerStyleForm.applyStyle(
                dispatcher.l0 as Context, "bottom_banner_anole_live_redirect", styleBuilder, null)
            // Runs after applyStyle so the transparent ColorDrawable(0) replaces any background
            // the style set.
            styleBuilder.setBackgroundDrawable(ColorDrawable(0))
            return Unit
        }

        @JvmStatic
        fun `invoke$312`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // A null animator in l0 is skipped. A null listener is passed on to addListener as is.
            val listener = value as Animator.AnimatorListener?
            (dispatcher.l0 as Animator?)?.addListener(listener)
            return Unit
        }

        @JvmStatic
        fun `invoke$313`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // A null response leaves the holder's data unchanged.
            val responseData = value as GetRoomGoodyBagResponse.ResponseData?
            if (responseData != null) {
                (dispatcher.l0 as GoodyBagWidget).holder().setData(responseData)
            }
            return Unit
        }

        /**
         * Appends every item of the list in l0 to the items of the FilterHolder2 passed as value.
         */
        @JvmStatic
        fun `invoke$314`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (value as FilterHolder2).items.addAll(dispatcher.l0 as kotlin.collections.MutableList<SelectableItem9>)
            return Unit
        }

        @JvmStatic
        fun `invoke$315`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Counts set items whose id equals the value and returns the count as a string. For
            // example, items with ids 3, 5 and 3 and value 3 give "2". The ++size < 0 test is true
            // only after Int overflow, which throws.
            val intValue = (value as Number).toInt()
            val mutableSet = dispatcher.l0 as kotlin.collections.MutableSet<SelectableItem9>
            var size = 0
            if (!mutableSet.isEmpty()) {
                for (element in mutableSet) {
                    if (element.id == intValue && ++size < 0) {
                        ListUtils.throwCountOverflow()
                    }
                }
            }
            return size.toString()
        }

        @JvmStatic
        fun `invoke$316`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Same count, but an item counts when its id is contained in the list. For example,
            // list [1, 2] and ids 1, 2 and 3 give "2", and an empty list gives "0". contains uses
            // equals, so a Long 1 does not match id 1.
            val list = value as List<Any?>
            val mutableSet = dispatcher.l0 as kotlin.collections.MutableSet<SelectableItem9>
            var size = 0
            if (!mutableSet.isEmpty()) {
                for (element in mutableSet) {
                    if (list.contains(element.id) && ++size < 0) {
                        ListUtils.throwCountOverflow()
                    }
                }
            }
            return size.toString()
        }

        /**
         * Calls l0, when set, with true and the untouched value.
         */
        @JvmStatic
        fun `invoke$317`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.l0 as Function2<Boolean, Any?, *>?)?.invoke(true, value)
            return Unit
        }

        @JvmStatic
        fun `invoke$318`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Predicate that is true when value has the same geniusId as the item in l0.
            return (value as GeniusItem2).geniusId == (dispatcher.l0 as GeniusItem2).geniusId
        }

        @JvmStatic
        fun `invoke$319`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Same predicate as invoke$318.
            return (value as GeniusItem2).geniusId == (dispatcher.l0 as GeniusItem2).geniusId
        }

        /**
         * Closes the dialog. The value is ignored.
         */
        @JvmStatic
        fun `invoke$32`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.l0 as LiveFilterCommentSettingWhatInfoDialog).dismiss()
            return Unit
        }

        @JvmStatic
        fun `invoke$320`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Posts the event's result to aiLivePhotoApi. postValue allows this call off the main
            // thread.
            val event = value as ShareEvent2
            (dispatcher.l0 as LinkShareViewModel).aiLivePhotoApi.postValue(event.result())
            return Unit
        }

        /**
         * Posts the raw value into the same LiveData. The cast to MutableLiveData<Any?> lets any
         * value type through.
         */
        @JvmStatic
        fun `invoke$321`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            ((dispatcher.l0 as LinkShareViewModel).aiLivePhotoApi as MutableLiveData<Any?>).postValue(value)
            return Unit
        }

        @JvmStatic
        fun `invoke$322`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            val event = value as ShareEvent2
            val activity = dispatcher.l0 as OpenLinkShareMainActivity
            val result = event.result()
            // Only a non-zero result code reaches handleResult. Code 0 is ignored here.
            if (result.code != 0) {
                activity.handleResult(result)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$323`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Returns a new TimelineParams2 made by copy from value, with the list in l0 passed as
            // the list argument.
            return TimelineParams2.copy(value as TimelineParams2, null, null, 0L, null, dispatcher.l0 as List<*>?, null, 111)
        }

        @JvmStatic
        fun `invoke$324`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Returns a copy built the same way, with the pair in l0 passed as the pair argument.
            return TimelineParams2.copy(value as TimelineParams2, null, null, 0L, dispatcher.l0 as Pair<*, *>?, null, null, 119)
        }

        @JvmStatic
        fun `invoke$325`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Returns a copy with the NLEModel from l0 wrapped in a ValueHolder2. A null model is
            // still wrapped.
            return TimelineParams2.copy(value as TimelineParams2, ValueHolder2(dispatcher.l0 as NLEModel?), null, 0L, null, null, null, 126)
        }

        @JvmStatic
        fun `invoke$326`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // The number is truncated to Long and stored as durationMs. Without emptyCallbacks,
            // nothing is stored.
            val intValue = (value as Number).toLong()
            val slotState = (dispatcher.l0 as SlotUiView).emptyCallbacks
            if (slotState != null) {
                slotState.durationMs = intValue
            }
            return Unit
        }

        /**
         * Asks the view to redraw. The value is ignored.
         */
        @JvmStatic
        fun `invoke$327`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.l0 as TouchInterceptView).invalidate()
            return Unit
        }

        /**
         * The value must be a Boolean and switches touch handling on or off.
         */
        @JvmStatic
        fun `invoke$328`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            (dispatcher.l0 as TouchInterceptView).setEnableTouchEvent(value as Boolean)
            return Unit
        }

        @JvmStatic
        fun `invoke$329`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // The range, which may be null, is stored only when emptyCallbacks exists.
            val pair = value as Pair<*, *>?
            val slotUiView = dispatcher.l0 as SlotUiView
            val slotState = slotUiView.emptyCallbacks
            if (slotState != null) {
                slotState.range = pair
            }

            // Listeners are notified even when nothing was stored above. The state must be a
            // TimelineParams2 and each listener a TimelineListener, or the cast throws.
            val iterator = (slotUiView.getStateHolder().state as TimelineParams2).listeners.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as TimelineListener).onRangeChanged(pair)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$33`(dispatcher: AwS572S0100000_38_I1, value: Any?): Any? {
            // Forwards the Boolean to cardState. A null cardState is skipped.
            value as Boolean
            (dispatcher.l0 as EndIncentiveSettlementFragmentV2).cardState?.invoke(value)
            return Unit
        }
    }
}
