/*
 * Packs fifteen zero-argument actions into one Function0 object. A constructor stores an integer
 * id and three captured values in l0, l1 and l2, and invoke() picks the companion handler for that
 * id. Each handler casts the slots back to the types it needs, so the id must match the
 * constructor shape that filled them; a mismatch throws ClassCastException when the action runs,
 * not when it is built. The actions release disposables, hide a bottom notice card, force-update
 * and read a client feature set, compute preview animation values, start preview coroutines and
 * build a log message.
 */
package kotlin.jvm.internal

import X._008L
import X._00fq
import X._00qo
import X._01Ho
import X._01ZA
import X._01qo
import X._02I0
import X._02pH
import X._02r0
import X._02xl
import X._02y2
import X._038C
import X._03W0
import X._03WC
import X._03XA
import X._06N9

import app.ui.BottomMessageModel
import app.ui.BottomMessageModelCreator
import app.ui.BottomTypeCompact
import app.ui.DisposableBag
import app.ui.DisposableUtils
import app.ui.EmptyState3
import app.ui.ExitRecord
import app.ui.FeatureFailure
import app.ui.FeatureFetcher
import app.ui.FeatureSuccess
import app.ui.GsonProvider
import app.ui.Logger13
import app.ui.RuntimeConfig2
import app.ui.ScalingMode
import app.ui.StateUtils
import app.ui.TakoPreviewFlagCoroutine
import app.ui.TakoPreviewFlagFourthCoroutine
import app.ui.TakoPreviewFlagSecondCoroutine
import app.ui.TakoPreviewFlagThirdCoroutine
import app.ui.TakoPreviewState

import android.view.View

import com.bytedance.android.live.liveinteract.match.business.event.BattleUserTop23GuideShowChannel
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.FeatureServiceManager

import org.json.JSONObject

open class AwS234S0300000_12_I1 : _02pH<Any?>, Function0<Any?> {
    /**
     * Selects the handler in invoke() and is fixed at construction. The slots below are mutable
     * public fields, so a handler reads whatever they hold when it runs.
     */
    @JvmField
    val tResId: Int

    @JvmField
    var l0: Any?

    @JvmField
    var l1: Any?

    @JvmField
    var l2: Any?

    constructor(za: _01ZA<*>, za2: _01ZA<*>, za3: _01ZA<*>, i: Int) : super(0) {
        // Every constructor only stores its arguments in order: l0, l1, l2, then the id. No
        // constructor checks that the id suits the argument types.
        this.tResId = i
        this.l0 = za
        this.l1 = za2
        this.l2 = za3
    }

    constructor(density: _01qo, l: _008L<*>, za: _01ZA<*>, i: Int) : super(0) {
        this.tResId = i
        this.l0 = density
        this.l1 = l
        this.l2 = za
    }

    constructor(ref: _02y2<*>, function: Function1<*, *>, disposable: DisposableBag, i: Int) : super(0) {
        this.tResId = i
        this.l0 = ref
        this.l1 = function
        this.l2 = disposable
    }

    constructor(scope: _03W0, za: _01ZA<*>, function: Function1<*, *>, i: Int) : super(0) {
        this.tResId = i
        this.l0 = scope
        this.l1 = za
        this.l2 = function
    }

    constructor(scope: _03W0, ref: _02y2<*>, function: Function1<*, *>, i: Int) : super(0) {
        this.tResId = i
        this.l0 = scope
        this.l1 = ref
        this.l2 = function
    }

    constructor(fetcher: FeatureFetcher, config: RuntimeConfig2, scope: _03W0, i: Int) : super(0) {
        this.tResId = i
        this.l0 = fetcher
        this.l1 = config
        this.l2 = scope
    }

    constructor(record: ExitRecord, map: Map<*, *>, map2: Map<*, *>, i: Int) : super(0) {
        this.tResId = i
        this.l0 = record
        this.l1 = map
        this.l2 = map2
    }

    constructor(state: TakoPreviewState, l: _008L<*>, l2: _008L<*>, i: Int) : super(0) {
        this.tResId = i
        this.l0 = state
        this.l1 = l
        this.l2 = l2
    }

    constructor(model: BottomMessageModel, matchBottomNoticeCard: MatchBottomNoticeCard, view: View, i: Int) : super(0) {
        this.tResId = i
        this.l0 = model
        this.l1 = matchBottomNoticeCard
        this.l2 = view
    }

    constructor(pair: Pair<*, *>?, state: TakoPreviewState, l: _008L<*>, i: Int) : super(0) {
        this.tResId = i
        this.l0 = pair
        this.l1 = state
        this.l2 = l
    }

    constructor(function: Function1<*, *>, ref: _06N9, disposable: DisposableBag, i: Int) : super(0) {
        this.tResId = i
        this.l0 = function
        this.l1 = ref
        this.l2 = disposable
    }

    /**
     * Any id outside 0..14 runs nothing and returns null rather than Unit.
     */
    final override fun invoke(): Any? = when (tResId) {
        0 -> invoke0(this)
        1 -> invoke1(this)
        2 -> invoke2(this)
        3 -> invoke3(this)
        4 -> invoke4(this)
        5 -> invoke5(this)
        6 -> invoke6(this)
        7 -> invoke7(this)
        8 -> invoke8(this)
        9 -> invoke9(this)
        10 -> invoke10(this)
        11 -> invoke11(this)
        12 -> invoke12(this)
        13 -> invoke13(this)
        14 -> invoke14(this)
        else -> null
    }

    companion object {
        @JvmStatic
        fun invoke0(it: AwS234S0300000_12_I1): Any? {
            // The callback receives the element read from l1 before the disposable in l2 is
            // disposed.
            var last = it.l1 as _06N9
            (it.l0 as Function1<Long, Unit>).invoke(last.element)
            (it.l2 as DisposableBag).dispose()
            AwS515S0100000_12_I1(last, 7)
            return Unit
        }

        @JvmStatic
        fun invoke1(it: AwS234S0300000_12_I1): Any? {
            // Handlers 1 and 2 do the same thing: they hand the reference, callback and bag to
            // DisposableUtils.release, which does the work.
            DisposableUtils.release(
                it.l0 as _02y2<DisposableBag?>,
                it.l1 as Function1<DisposableBag?, Unit>,
                it.l2 as DisposableBag
            )
            return Unit
        }

        @JvmStatic
        fun invoke2(it: AwS234S0300000_12_I1): Any? {
            DisposableUtils.release(
                it.l0 as _02y2<DisposableBag?>,
                it.l1 as Function1<DisposableBag?, Unit>,
                it.l2 as DisposableBag
            )
            return Unit
        }

        @JvmStatic
        fun invoke3(it: AwS234S0300000_12_I1): Any? {
            // Only an EmptyState3 message shrinks the parent height; every message type still
            // reaches the pull-in animation below.
            if ((it.l0 as BottomMessageModel).type is EmptyState3) {
                (it.l1 as MatchBottomNoticeCard).adjustParentHeight(false)
                // Clearing the guide-show flag on the data channel happens only in multi layout,
                // and is skipped when the card has no channel.
                if ((it.l1 as MatchBottomNoticeCard).isMultiLayout) {
                    val channel: DataChannel? = (it.l1 as MatchBottomNoticeCard).dataChannel
                    channel?.put(
                        BattleUserTop23GuideShowChannel::class.java,
                        false
                    )
                }
            }
            (it.l1 as MatchBottomNoticeCard).playPullInAnimation(it.l2 as View)
            // The shared bannerStatus is reset from 2 to 0 only for the compact type; any other
            // status value is left unchanged.
            if ((it.l0 as BottomMessageModel).type == BottomTypeCompact) {
                Logger13.log(
                    "MultiMatchStreakGuide",
                    "onBannerHide bannerStatus=${BottomMessageModelCreator.bannerStatus}"
                )
                if (BottomMessageModelCreator.bannerStatus == 2) {
                    BottomMessageModelCreator.bannerStatus = 0
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke4(it: AwS234S0300000_12_I1): Any? {
            // A fresh manager is taken from the provider on each run, and the same manager serves
            // both the force updates and the final read.
            val manager: FeatureServiceManager = (it.l0 as FeatureFetcher).managerProvider.invoke()
            val config = it.l1 as RuntimeConfig2
            // The first entry whose forced update does not succeed aborts the fetch.
            val failed = config.forceUpdateItems.firstOrNull { item ->
                !runCatching {
                    // A missing producer, a false return or any exception counts as a failed
                    // update, because runCatching maps a throw to the default false.
                    val producer: FeatureProducer? = manager.getProducer(item.producerName, 2)
                    producer != null && producer.forceUpdate(item.featureName, "{}")
                }.getOrDefault(false)
            }
            if (failed != null) {
                return FeatureFailure("feature_force_update_failed")
            }
            // Data is read only after every forced update has succeeded. A null or zero-length
            // JSON object yields the unavailable failure, not a success.
            val features: JSONObject? = manager.getFeatureSetFromDataSet(config.dataSet.name)
            if (features != null && features.length() != 0) {
                return FeatureSuccess(features)
            }
            return FeatureFailure("feature_unavailable")
        }

        @JvmStatic
        fun invoke5(it: AwS234S0300000_12_I1): Any? {
            var f = 0f
            // When the flag in l1 is false, the result is built from 0f and the density and size
            // values are never read.
            if ((it.l1 as _008L<*>).value as Boolean) {
                f = (it.l0 as _01qo).LJJIFFI(
                    ((it.l2 as _01ZA<*>).value as Number).toInt()
                )
            }
            return _00qo(f)
        }

        @JvmStatic
        fun invoke6(it: AwS234S0300000_12_I1): Any? {
            // The coroutine context of the scope is handed to _03WC.LIZLLL before the progress
            // check.
            _03WC.LIZLLL(
                (it.l0 as _03W0).coroutineContext
            )
            // Exact float equality: the DRAGGING callback fires only when the progress value is
            // precisely 1.0f, not when it is close to it.
            if ((((it.l1 as _02y2<*>).element as _00fq<*, *>).LIZLLL() as Number).toFloat() == 1.0f) {
                (it.l2 as Function1<ScalingMode, Unit>).invoke(ScalingMode.DRAGGING)
            }
            return Unit
        }

        @JvmStatic
        fun invoke7(it: AwS234S0300000_12_I1): Any? {
            // Handlers 7, 8, 13 and 14 share this shape. A coroutine is started in the scope only
            // while the flag is false, and the callback and flag go to that coroutine. They differ
            // only in the coroutine class used.
            if (!((it.l1 as _01ZA<*>).value as Boolean)) {
                _03XA.LIZLLL(
                    it.l0 as _03W0,
                    null,
                    null,
                    TakoPreviewFlagCoroutine(it.l2 as Function1<Boolean, Unit>, it.l1 as _01ZA<Boolean>, null),
                    3
                )
            }
            return Unit
        }

        @JvmStatic
        fun invoke8(it: AwS234S0300000_12_I1): Any? {
            if (!((it.l1 as _01ZA<*>).value as Boolean)) {
                _03XA.LIZLLL(
                    it.l0 as _03W0,
                    null,
                    null,
                    TakoPreviewFlagSecondCoroutine(
                        it.l2 as Function1<Boolean, Unit>,
                        it.l1 as _01ZA<Boolean>,
                        null
                    ),
                    3
                )
            }
            return Unit
        }

        @JvmStatic
        fun invoke9(it: AwS234S0300000_12_I1): Any? {
            // A null pair short-circuits to _01Ho(0L), whatever the progress or flag.
            val pair = it.l0 as Pair<*, *>?
            var l = 0L
            if (pair != null) {
                val j = (pair.second as _01Ho).LIZ
                val floatValue = ((it.l1 as TakoPreviewState).progressAnim.LIZLLL() as Number).toFloat()
                // When the flag is not set, only the pair's offset is used, with weight 1 -
                // progress. At progress 0.25 that weight is 0.75.
                if (!StateUtils.isTrue(it.l2 as _008L<*>)) {
                    l = _01Ho.LJII(1 - floatValue, j)
                } else {
                    // Weighted between the stored offset and the pair's offset by the progress.
                    val value = ((it.l1 as TakoPreviewState).offsetState as _02I0<*>).value as _01Ho?
                    if (value != null) {
                        l = value.LIZ
                    }
                    l = _01Ho.LJI(_01Ho.LJII(floatValue, l), _01Ho.LJII(1 - floatValue, j))
                }
            }
            return _01Ho(l)
        }

        @JvmStatic
        fun invoke10(it: AwS234S0300000_12_I1): Any? {
            // The progress is passed to _02xl.LIZLLL together with the bounds 0f and 1f, and the
            // result is used as the blend factor f2.
            val f2 = _02xl.LIZLLL(((it.l0 as TakoPreviewState).progressAnim.LIZLLL() as Number).toFloat(), 0f, 1f)
            return if (StateUtils.isTrue(it.l1 as _008L<*>)) {
                // A null stored scale counts as 1.0, which makes the result 1.0 for any f2. With
                // scale 2.0 and f2 0.5 the result is 2.0 × 0.5 + 0.5 = 1.5. At f2 0 it is 1.0, and
                // at f2 1 it is the stored scale.
                val value = ((it.l0 as TakoPreviewState).scaleState as _02I0<*>).value as Float?
                (value ?: 1.0f) * f2 + (1.0f - f2)
            } else {
                ((it.l2 as _008L<*>).value as Number).toFloat()
            }
        }

        @JvmStatic
        fun invoke11(it: AwS234S0300000_12_I1): Any? {
            // Returns the message text and logs nothing itself. Both count maps are turned into
            // JSON through GsonProtectorUtils with the shared Gson instance, and a line break
            // separates the two sections.
            return "ExitProcessor handle ${(it.l0 as ExitRecord).type} ----> behaviorTotalCounts: ${
                GsonProtectorUtils.toJson(
                    GsonProvider.getGson(), (it.l1 as Map<*, *>)
                )
            } \n ----> behaviorContinueCounts: ${
                GsonProtectorUtils.toJson(
                    GsonProvider.getGson(), (it.l2 as Map<*, *>)
                )
            }"
        }

        @JvmStatic
        fun invoke12(it: AwS234S0300000_12_I1): Any? {
            // The list in l0 is read once. With the flag in l1 set, a version passed through
            // _038C.LJJJLL and _02r0.LJIIL is written to l2; otherwise the same list object is
            // stored unchanged.
            var j = (it.l0 as _008L<*>).value as List<*>
            (it.l2 as _01ZA<Any?>).value = if ((it.l1 as _008L<*>).value as Boolean) {
                _02r0.LJIIL(_038C.LJJJLL(j))
            } else {
                j
            }
            return Unit
        }

        @JvmStatic
        fun invoke13(it: AwS234S0300000_12_I1): Any? {
            if (!((it.l1 as _01ZA<*>).value as Boolean)) {
                _03XA.LIZLLL(
                    it.l0 as _03W0,
                    null,
                    null,
                    TakoPreviewFlagThirdCoroutine(it.l2 as Function1<Boolean, Unit>, it.l1 as _01ZA<Boolean>, null),
                    3
                )
            }
            return Unit
        }

        @JvmStatic
        fun invoke14(it: AwS234S0300000_12_I1): Any? {
            if (!((it.l1 as _01ZA<*>).value as Boolean)) {
                _03XA.LIZLLL(
                    it.l0 as _03W0,
                    null,
                    null,
                    TakoPreviewFlagFourthCoroutine(it.l2 as Function1<Boolean, Unit>, it.l1 as _01ZA<Boolean>, null),
                    3
                )
            }
            return Unit
        }
    }
}
