/*
 * Holds many small function bodies, each a static method that takes the owning block and one
 * untyped argument, casts the argument to the type it expects, and either changes it or computes a
 * value from it. ComponentBuilder cases set an assem class and a container id, and some pick the
 * class or strategy from experiment switches. ActionDispatcher cases add arrays fetched from
 * DispatchFunctionBlock.getArr. Other cases stamp SugPerfData times, return fixed defaults after a
 * Boolean check, copy state through copyWith, or read values from a ServiceLocator13 and throw
 * MissingServiceException when a service is absent. None of the methods reads the block parameter
 * or any shared state, so the order of calls does not matter here.
 */
package kotlin.jvm.internal

import app.LambdaBase
import app.ClassRefs
import app.ui.ListUtils3
import app.LogicBuilder
import app.ui.ActionDispatcher
import app.OptionBuilder
import app.ComponentBuilder
import app.ViewStyler
import app.ui.ThemeHolder2
import app.ui.ViewStyle2
import app.ValueEvent
import app.ui.FeatureToggle6
import app.ui.ServiceLocator13
import app.ui.AltStrategy
import app.ui.ExperimentSwitch5
import app.ui.MessageExtractor2
import app.ui.ChatItem2
import app.ui.SugPerfData
import app.InputState
import app.PanelState
import app.ui.BottomDisclaimerExperiment
import app.ui.BoundHolder
import app.ui.MissingServiceException
import app.ui.ProductIndex
import app.ui.ContextView2
import app.ui.CounterHolder3

import android.content.Context
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.AnoleAdCardModel
import com.ss.android.ugc.aweme.model.AnoleProductModel
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoActionBarAssem
import com.ss.android.ugc.aweme.tako.botpage.actionbar.TakoFloatingSugAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.novelbot.BottomNovelBotContinueAssem
import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssem
import com.ss.android.ugc.aweme.tako.botpage.bottomdisclaimer.BottomDisclaimerAssemV2
import com.ss.android.ugc.aweme.tako.botpage.components.easteregg.TakoEasterEggAssem
import com.ss.android.ugc.aweme.tako.botpage.submodebar.TakoSubModeBarAssem
import com.ss.android.ugc.aweme.tako.botpage.toptitle.TopTitleAssem
import com.ss.android.ugc.aweme.tako.experiment.TakoEnterMethodListExperiment
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.third.ThirdPartyTitleAssem
import com.ss.android.ugc.aweme.tako.ui.TakoMultiTurnThinkingLogicAssem
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import online.lihon.tiktok.R

import kotlin.Unit
import kotlin.jvm.functions.Function1

// Lambda bodies that configure assem components, event lists, perf timestamps,
// state copies and models.
open class AdCardFunctionBlock : LambdaBase(), Function1<Any?, Any?> {
    /**
     * Each function casts o with a plain as cast, so an argument of the wrong type, or null where
     * a non-null type is expected, fails with an exception instead of being skipped.
     */
    companion object {
        @JvmStatic
        fun invoke35(i: AdCardFunctionBlock, o: Any?): Any? {
            try {
                // lookup yields null when no CounterHolder3 is registered, and the elvis turns
                // that into a MissingServiceException that names the class.
                val o1 = (o as ServiceLocator13).lookup(CounterHolder3::class.java)
                    ?: throw MissingServiceException(CounterHolder3::class.java)
                // The stored index is zero-based and the result is one-based: an index of 0
                // returns 1, and an index of 4 returns 5.
                return (o1 as CounterHolder3).index + 1
            } catch (th: Throwable) {
                // Any throwable raised in the try block, including the MissingServiceException
                // above and cast failures, is passed to rethrow, and whatever rethrow returns is
                // thrown.
                throw rethrow(th)
            }
        }

        /**
         * The dispatcher cases return Unit because only the add on the dispatcher matters; the
         * numbers passed to getArr select which array is added.
         */
        @JvmStatic
        fun invoke350(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as ActionDispatcher).add(DispatchFunctionBlock.getArr(328))
            return Unit
        }

        @JvmStatic
        fun invoke351(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as LogicBuilder).assemClass = ClassRefs.kotlinClass(TakoMultiTurnThinkingLogicAssem::class.java)
            // A LogicBuilder receives only a class here; unlike the ComponentBuilder cases, no
            // container id or strategy is set.
            return Unit
        }

        @JvmStatic
        fun invoke352(i: AdCardFunctionBlock, o: Any?): Any? {
            // Identity: returns the argument unchanged, null included. invoke356, invoke397 and
            // invoke411 behave the same way.
            return o
        }

        @JvmStatic
        fun invoke353(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            // The experiment variant is read on every call and cast to Number, so a non-numeric
            // value throws. Any nonzero variant selects BottomDisclaimerAssemV2: for example,
            // variant 1 gives V2 and variant 0 gives BottomDisclaimerAssem.
            m.assemClass = ClassRefs.kotlinClass(
                if ((BottomDisclaimerExperiment.variant.value as Number).toInt() != 0) BottomDisclaimerAssemV2::class.java
                else BottomDisclaimerAssem::class.java
            )
            // Both disclaimer classes go into the same container, so the variant changes only
            // which class fills g7x, not where it sits.
            m.containerId = R.id.g7x
            return Unit
        }

        /**
         * Same body as invoke353 and invoke401; if the disclaimer choice changes, all three need
         * the same edit.
         */
        @JvmStatic
        fun invoke354(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(
                if ((BottomDisclaimerExperiment.variant.value as Number).toInt() != 0) BottomDisclaimerAssemV2::class.java
                else BottomDisclaimerAssem::class.java
            )
            m.containerId = R.id.g7x
            return Unit
        }

        @JvmStatic
        fun invoke355(i: AdCardFunctionBlock, o: Any?): Any? {
            // Passes a newly created ValueEvent wrapping Unit, two nulls and the literal 14 to
            // PanelState.copyWith. A fresh event object is built on every call.
            return PanelState.copyWith(o as PanelState, ValueEvent(Unit), null, null, 14)
        }

        @JvmStatic
        fun invoke356(i: AdCardFunctionBlock, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke357(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(ThirdPartyTitleAssem::class.java)
            m.containerId = R.id.z8c
            return Unit
        }

        @JvmStatic
        fun invoke358(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(TakoSubModeBarAssem::class.java)
            m.containerId = R.id.cfu
            return Unit
        }

        @JvmStatic
        fun invoke359(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            // This variant always uses BottomDisclaimerAssem and never consults
            // BottomDisclaimerExperiment, unlike invoke353, invoke354 and invoke401.
            m.assemClass = ClassRefs.kotlinClass(BottomDisclaimerAssem::class.java)
            m.containerId = R.id.g7x
            return Unit
        }

        @JvmStatic
        fun invoke36(i: AdCardFunctionBlock, o: Any?): Any? {
            try {
                // The safe-call chain returns 0 when awemeRawAd, photoCarouselInfo or productCount
                // is null. A missing Aweme service, by contrast, throws: an ad with no carousel
                // info yields 0, but no Aweme at all raises MissingServiceException.
                return ((o as ServiceLocator13).lookup(Aweme::class.java) as Aweme? ?: throw MissingServiceException(Aweme::class.java)).awemeRawAd?.photoCarouselInfo?.productCount ?: 0
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }

        @JvmStatic
        fun invoke360(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as ActionDispatcher).add(DispatchFunctionBlock.getArr(332))
            return Unit
        }

        @JvmStatic
        fun invoke361(i: AdCardFunctionBlock, o: Any?): Any? {
            // All arguments are positional literals followed by 1007, so the call's meaning
            // depends entirely on the parameter order of InputState.copyWith; reordering that
            // signature would silently change what this copy sets.
            return InputState.copyWith(o as InputState, null, null, false, null, true, false, null, false, false, false, 1007)
        }

        @JvmStatic
        fun invoke362(i: AdCardFunctionBlock, o: Any?): Any? {
            // No-op that only returns Unit; invoke409, invoke413 and invoke415 are identical.
            return Unit
        }

        @JvmStatic
        fun invoke363(i: AdCardFunctionBlock, o: Any?): Any? {
            val u = o as SugPerfData
            // Records wall-clock milliseconds and then marks the data as started; invoke364 does
            // the same.
            u.startTime = System.currentTimeMillis()
            u.started = true
            return Unit
        }

        @JvmStatic
        fun invoke364(i: AdCardFunctionBlock, o: Any?): Any? {
            val u = o as SugPerfData
            u.startTime = System.currentTimeMillis()
            u.started = true
            return Unit
        }

        @JvmStatic
        fun invoke365(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as SugPerfData).endTime = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun invoke366(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as SugPerfData).startTime = System.currentTimeMillis()
            return Unit
        }

        @JvmStatic
        fun invoke367(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as SugPerfData).startTime = System.currentTimeMillis()
            return Unit
        }

        // The default-value lambdas below only check that the argument is a Boolean.
        @JvmStatic
        fun invoke368(i: AdCardFunctionBlock, o: Any?): Any? {
            // The cast only checks the argument's type, and its value is ignored. A non-Boolean
            // argument fails here before the default is returned.
            o as Boolean
            // -1 is returned for either Boolean value; invoke393 gives the same result.
            return -1
        }

        @JvmStatic
        fun invoke369(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            // The empty-string default is shared by most of the Boolean-checking functions below;
            // only the return type differs among them.
            return ""
        }

        @JvmStatic
        fun invoke37(i: AdCardFunctionBlock, o: Any?): Any? {
            // Delegates entirely to MessageExtractor2.extract; invoke38 is identical.
            return MessageExtractor2.extract(o as ChatItem2)
        }

        @JvmStatic
        fun invoke370(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke371(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke372(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke373(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke374(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke375(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            // A new TakoEnterParams with a new AIBotInfo is built on each call, so separate
            // callers never receive the same instance.
            return TakoEnterParams(aiBotInfo = AIBotInfo())
        }

        @JvmStatic
        fun invoke376(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke377(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke378(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke379(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke38(i: AdCardFunctionBlock, o: Any?): Any? {
            return MessageExtractor2.extract(o as ChatItem2)
        }

        @JvmStatic
        fun invoke380(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            // 0L boxes to a Long; writing a bare 0 would box to an Integer, and that would fail
            // any caller that casts the default to Long.
            return 0L
        }

        @JvmStatic
        fun invoke381(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke382(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke383(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke384(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke385(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke386(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as ActionDispatcher).add(DispatchFunctionBlock.getArr(347))
            return Unit
        }

        @JvmStatic
        fun invoke387(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke388(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke389(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            // This default is an Int 0, not the Long 0L used by invoke380.
            return 0
        }

        @JvmStatic
        fun invoke39(i: AdCardFunctionBlock, o: Any?): Any? {
            with (o as ActionDispatcher) {
                // The two arrays reach the dispatcher in call order, 31 before 32; invoke40 and
                // invoke41 follow the same two-step pattern.
                add(DispatchFunctionBlock.getArr(31))
                add(DispatchFunctionBlock.getArr(32))
                return Unit
            }
        }

        @JvmStatic
        fun invoke390(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke391(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke392(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke393(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return -1
        }

        @JvmStatic
        fun invoke394(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke395(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke396(i: AdCardFunctionBlock, o: Any?): Any? {
            o as Boolean
            return ""
        }

        @JvmStatic
        fun invoke397(i: AdCardFunctionBlock, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke398(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as OptionBuilder).enabled = true
            return Unit
        }

        @JvmStatic
        fun invoke399(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(TakoActionBarAssem::class.java)
            // The action bar assem is placed in container a33 with no strategy change.
            m.containerId = R.id.a33
            return Unit
        }

        @JvmStatic
        fun invoke4(i: AdCardFunctionBlock, o: Any?): Any? {
            // Returns the payload of the bound model without any null check of its own.
            return (o as BoundHolder).boundModel().payload
        }

        @JvmStatic
        fun invoke40(i: AdCardFunctionBlock, o: Any?): Any? {
            with (o as ActionDispatcher) {
                add(DispatchFunctionBlock.getArr(36))
                add(DispatchFunctionBlock.getArr(37))
                return Unit
            }
        }

        @JvmStatic
        fun invoke400(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(TakoFloatingSugAssem::class.java)
            // The floating suggestion assem is placed in container iu1.
            m.containerId = R.id.iu1
            return Unit
        }

        @JvmStatic
        fun invoke401(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(
                if ((BottomDisclaimerExperiment.variant.value as Number).toInt() != 0) BottomDisclaimerAssemV2::class.java
                else BottomDisclaimerAssem::class.java
            )
            m.containerId = R.id.g7x
            return Unit
        }

        @JvmStatic
        fun invoke402(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            // invoke402 and invoke403 are identical and both place the easter egg assem in grk.
            m.assemClass = ClassRefs.kotlinClass(TakoEasterEggAssem::class.java)
            m.containerId = R.id.grk
            return Unit
        }

        @JvmStatic
        fun invoke403(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(TakoEasterEggAssem::class.java)
            m.containerId = R.id.grk
            return Unit
        }

        @JvmStatic
        fun invoke404(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            // The novel bot continue assem is placed in container xjf.
            m.assemClass = ClassRefs.kotlinClass(BottomNovelBotContinueAssem::class.java)
            m.containerId = R.id.xjf
            return Unit
        }

        @JvmStatic
        fun invoke405(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as LogicBuilder).assemClass = ClassRefs.kotlinClass(TakoMultiTurnThinkingLogicAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun invoke406(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            // Same class and container as invoke358.
            m.assemClass = ClassRefs.kotlinClass(TakoSubModeBarAssem::class.java)
            m.containerId = R.id.cfu
            return Unit
        }

        @JvmStatic
        fun invoke407(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(TopTitleAssem::class.java)
            m.containerId = R.id.z8c
            // Here the DEFAULT strategy is set unconditionally, while invoke408 sets it only when
            // its switches allow.
            m.strategy = AltStrategy.DEFAULT
            return Unit
        }

        @JvmStatic
        fun invoke408(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(TopTitleAssem::class.java)
            m.containerId = R.id.z8c
            // Both switches must be on. Because && short-circuits, TakoEnterMethodListExperiment
            // is not queried when ExperimentSwitch5 is off. When either switch is off, the
            // strategy keeps whatever value the builder already had.
            if (ExperimentSwitch5.isEnabled() && TakoEnterMethodListExperiment.isEnabled(false)) {
                m.strategy = AltStrategy.DEFAULT
            }
            return Unit
        }

        @JvmStatic
        fun invoke409(i: AdCardFunctionBlock, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke41(i: AdCardFunctionBlock, o: Any?): Any? {
            with (o as ActionDispatcher) {
                add(DispatchFunctionBlock.getArr(38))
                add(DispatchFunctionBlock.getArr(45))
                return Unit
            }
        }

        @JvmStatic
        fun invoke410(i: AdCardFunctionBlock, o: Any?): Any? {
            val m = o as ComponentBuilder
            m.assemClass = ClassRefs.kotlinClass(RepostPanelTitleAssem::class.java)
            m.containerId = R.id.ud0
            // With FeatureToggle6 off, the repost title keeps the builder's existing strategy and
            // only the class and container are set.
            if (FeatureToggle6.isEnabled()) {
                m.strategy = AltStrategy.DEFAULT
            }
            return Unit
        }

        @JvmStatic
        fun invoke411(i: AdCardFunctionBlock, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun invoke412(i: AdCardFunctionBlock, o: Any?): Any? {
            (o as ActionDispatcher).add(DispatchFunctionBlock.getArr(356))
            return Unit
        }

        @JvmStatic
        fun invoke413(i: AdCardFunctionBlock, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke414(i: AdCardFunctionBlock, o: Any?): Any? {
            val context = o as Context
            // The view is created with the given Context, and then the default style is applied;
            // the style value is cast to ViewStyle2, so any other type throws.
            val view = ContextView2(context)
            ViewStyler.applyStyle(view, ThemeHolder2.defaultStyle.value as ViewStyle2)
            return view
        }

        @JvmStatic
        fun invoke415(i: AdCardFunctionBlock, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke416(i: AdCardFunctionBlock, o: Any?): Any? {
            try {
                val locator = o as ServiceLocator13
                // Both services must exist, and the ProductIndex lookup runs first, so a missing
                // index throws before the ad card model is checked.
                val o1 = locator.lookup(ProductIndex::class.java)
                    ?: throw MissingServiceException(ProductIndex::class.java)
                val index = (o1 as ProductIndex).index
                val o2 = locator.lookup(AnoleAdCardModel::class.java)
                    ?: throw MissingServiceException(AnoleAdCardModel::class.java)
                val productList = (o2 as AnoleAdCardModel).productList
                // A null product list gives a null title instead of an error.
                if (productList != null) {
                    // getOrNull is given the index first and then the list, and its result is cast
                    // to a nullable AnoleProductModel; a null result falls through to the final
                    // return null.
                    val model = ListUtils3.getOrNull(index, productList) as AnoleProductModel?
                    if (model != null) {
                        // The title itself may be null, and it is returned as it is.
                        return model.productTitle
                    }
                }
                return null
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }

        @JvmStatic
        fun invoke417(i: AdCardFunctionBlock, o: Any?): Any? {
            try {
                val o1 = (o as ServiceLocator13).lookup(ProductIndex::class.java)
                    ?: throw MissingServiceException(ProductIndex::class.java)
                // Uses the same one-based conversion as invoke35, but over ProductIndex: an index
                // of 0 returns 1, and an index of 2 returns 3.
                return (o1 as ProductIndex).index + 1
            } catch (th: Throwable) {
                throw rethrow(th)
            }
        }
    }
}
