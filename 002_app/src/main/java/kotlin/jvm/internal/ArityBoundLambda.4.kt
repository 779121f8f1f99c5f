/*
 * Routes a two-argument callback to one of many handlers picked by an integer, so one class can
 * stand in for many different UI reactions. An instance carries a fixed kind and a mutable target.
 * Invoke switches on kind and passes itself plus both arguments to the matching handler. That
 * handler casts target to the type it expects and acts on it. The shown handlers react to keyboard
 * events, loading state, like and comment-count state, or forward to another function; each
 * returns Unit, while an unknown kind yields null.
 */
package kotlin.jvm.internal

import app.ui.CommentInputSource
import app.ui.FailureMode
import app.ui.KeyboardHiddenEvent
import app.ui.LambdaBase
import app.ui.ViewUtils4
import app.ui.runIfAwemeIdMatches
import com.ss.android.ugc.now.interaction.api.CommentCountState
import com.ss.android.ugc.now.interaction.api.LikeState
import com.ss.android.ugc.now.interaction.assem.NowKeyboardInputAssem
import com.ss.android.ugc.now.interaction.ui.InteractionFragment
import com.ss.android.ugc.now.interaction.ui.NowCommentListFragment
import kotlin.Unit
import kotlin.jvm.functions.Function2
import unnamed.VideoPlayerLoadingAssem

/**
 * Because invoke is final, behavior depends only on kind and target, never on subclassing;
 * instances fit anywhere a Function2 over nullable values is expected.
 */
open class ArityBoundLambda : LambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Selects the handler in invoke and, being a val, stays fixed for the instance's life, so one
     * instance always runs the same handler. Values outside 0 to 139 make invoke return null
     * without touching target.
     */
    val kind: Int
    /**
     * Each handler reads this at call time rather than capturing it, so reassigning it redirects
     * later invocations. Every handler casts it to one specific type, so a null or mismatched
     * target makes that cast throw when the handler runs.
     */
    var target: Any? = null

    companion object {
        /**
         * Kind 93. The decision rests on the second argument alone. KeyboardHiddenEvent calls
         * openSoftInput(false) and CommentInputSource calls openSoftInput(true). Any other value,
         * null included, leaves the assem untouched.
         */
        fun updateInputAssemKeyboard(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            if (o1 == KeyboardHiddenEvent.instance) {
                val assem = i.target as NowKeyboardInputAssem
                assem.openSoftInput(false)
            } else if (o1 == CommentInputSource.instance) {
                val assem2 = i.target as NowKeyboardInputAssem
                assem2.openSoftInput(true)
            }
            return Unit
        }

        /**
         * Kind 94. Both arguments go unchanged to target as a Function2, and its result is
         * dropped, so the caller always gets Unit whatever the delegate returns.
         */
        fun forwardToDelegate(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            val assem = i.target as Function2<Any?, Any?, Any?>
            assem.invoke(o, o1)
            return Unit
        }

        /**
         * Kind 95, with the same body as forwardToDelegate but a separate entry, so editing one
         * leaves the other kind unchanged.
         */
        fun forwardToOtherDelegate(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            val assem = i.target as Function2<Any?, Any?, Any?>
            assem.invoke(o, o1)
            return Unit
        }

        /**
         * Kind 96. FailureMode.LOADING shows the loading ball and then starts its spinner. Every
         * other value, null included, hides it and then stops the spinner. For example, LOADING
         * with a loadingBall present gives show() then startSpinner. With loadingBall null, both
         * steps are skipped without error.
         */
        fun updateLoadingIndicator(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            if (o1 == FailureMode.LOADING) {
                // Each block reads loadingBall afresh and checks it for null on its own, so one
                // missing view skips only that step.
                run {
                    val assem = i.target as VideoPlayerLoadingAssem
                    val receiver = assem.loadingBall
                    if (receiver != null) {
                        receiver.show()
                    }
                }
                run {
                    val assem2 = i.target as VideoPlayerLoadingAssem
                    val receiver2 = assem2.loadingBall
                    if (receiver2 != null) {
                        ViewUtils4.startSpinner(receiver2)
                    }
                }
            } else {
                run {
                    val assem3 = i.target as VideoPlayerLoadingAssem
                    val receiver3 = assem3.loadingBall
                    if (receiver3 != null) {
                        receiver3.hide()
                    }
                }
                run {
                    val assem4 = i.target as VideoPlayerLoadingAssem
                    val receiver4 = assem4.loadingBall
                    if (receiver4 != null) {
                        ViewUtils4.stopSpinner(receiver4)
                    }
                }
            }
            return Unit
        }

        /**
         * Kind 97. A null state does nothing. Otherwise runIfAwemeIdMatches receives three things:
         * the state, the aid of the fragment's avatarView (null when avatarView is null), and a
         * CommentPublishCallback built from the fragment and the state.
         */
        fun onLikeStateChanged(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            val state = o1 as LikeState?
            if (state != null) {
                // If target is not an InteractionFragment, this cast throws before any callback is
                // built.
                val fragment = i.target as InteractionFragment
                val aweme = fragment.avatarView
                // The last constructor argument is 68 here and 69 in the comment-count handler. It
                // is the only difference between how the two callbacks are built.
                runIfAwemeIdMatches(state, aweme?.aid, CommentPublishCallback(i.target as InteractionFragment, state, 68))
            }
            return Unit
        }

        /**
         * Kind 98. It mirrors onLikeStateChanged for a CommentCountState, with the same null
         * handling and the same two casts of target.
         */
        fun onCommentCountStateChanged(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            val state = o1 as CommentCountState?
            if (state != null) {
                val fragment = i.target as InteractionFragment
                val aweme = fragment.avatarView
                runIfAwemeIdMatches(state, aweme?.aid, CommentPublishCallback(i.target as InteractionFragment, state, 69))
            }
            return Unit
        }

        /**
         * Kind 99. KeyboardHiddenEvent passes false to setShowKeyboard on the fragment's
         * debugScoreView, and any other value, null included, passes true. This differs from
         * updateInputAssemKeyboard, which ignores values it does not recognize. A null
         * debugScoreView turns both branches into no-ops.
         */
        fun updateCommentListKeyboard(i: ArityBoundLambda, o: Any?, o1: Any?): Any? {
            if (o1 == KeyboardHiddenEvent.instance) {
                val fragment = i.target as NowCommentListFragment
                val receiver = fragment.debugScoreView
                receiver?.setShowKeyboard(false)
            } else {
                val fragment2 = i.target as NowCommentListFragment
                val receiver2 = fragment2.debugScoreView
                receiver2?.setShowKeyboard(true)
            }
            return Unit
        }

        /**
         * The cast to the erased type parameter is unchecked, so it never fails, and the original
         * throwable is thrown as it is. The RuntimeException return type lets a caller write throw
         * rethrow(e), though no value is ever returned.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
            throw thrown as T
        }
    }

    /**
     * Kind picks exactly one handler, which receives this so it can read target. For example, kind
     * 96 with FailureMode.LOADING as b shows the loading ball and starts its spinner. No two kinds
     * share a handler in this table. Unmatched kinds fall to the else branch and return null, not
     * Unit.
     */
    final override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> return invoke0(this, a, b)
            1 -> return invoke1(this, a, b)
            2 -> return invoke2(this, a, b)
            3 -> return invoke3(this, a, b)
            4 -> return invoke4(this, a, b)
            5 -> return invoke5(this, a, b)
            6 -> return invoke6(this, a, b)
            7 -> return invoke7(this, a, b)
            8 -> return invoke8(this, a, b)
            9 -> return invoke9(this, a, b)
            10 -> return invoke10(this, a, b)
            11 -> return invoke11(this, a, b)
            12 -> return invoke12(this, a, b)
            13 -> return invoke13(this, a, b)
            14 -> return invoke14(this, a, b)
            15 -> return invoke15(this, a, b)
            16 -> return invoke16(this, a, b)
            17 -> return invoke17(this, a, b)
            18 -> return invoke18(this, a, b)
            19 -> return invoke19(this, a, b)
            20 -> return invoke20(this, a, b)
            21 -> return invoke21(this, a, b)
            22 -> return invoke22(this, a, b)
            23 -> return invoke23(this, a, b)
            24 -> return invoke24(this, a, b)
            25 -> return invoke25(this, a, b)
            26 -> return invoke26(this, a, b)
            27 -> return invoke27(this, a, b)
            28 -> return invoke28(this, a, b)
            29 -> return invoke29(this, a, b)
            30 -> return invoke30(this, a, b)
            31 -> return invoke31(this, a, b)
            32 -> return invoke32(this, a, b)
            33 -> return invoke33(this, a, b)
            34 -> return invoke34(this, a, b)
            35 -> return invoke35(this, a, b)
            36 -> return invoke36(this, a, b)
            37 -> return invoke37(this, a, b)
            38 -> return invoke38(this, a, b)
            39 -> return invoke39(this, a, b)
            40 -> return invoke40(this, a, b)
            41 -> return invoke41(this, a, b)
            42 -> return invoke42(this, a, b)
            43 -> return invoke43(this, a, b)
            44 -> return invoke44(this, a, b)
            45 -> return invoke45(this, a, b)
            46 -> return invoke46(this, a, b)
            47 -> return invoke47(this, a, b)
            48 -> return invoke48(this, a, b)
            49 -> return invoke49(this, a, b)
            50 -> return invoke50(this, a, b)
            51 -> return invoke51(this, a, b)
            52 -> return setPdpCarouselAssem(this, a, b)
            53 -> return configureSkuTitleAssem(this, a, b)
            54 -> return configureSkuDropdownAssem(this, a, b)
            55 -> return configureSkuTitleAssemAlt(this, a, b)
            56 -> return configureSkuValueSelectionAssem(this, a, b)
            57 -> return invoke57(this, a, b)
            58 -> return invoke58(this, a, b)
            59 -> return invoke59(this, a, b)
            60 -> return invoke60(this, a, b)
            61 -> return invoke61(this, a, b)
            62 -> return invoke62(this, a, b)
            63 -> return invoke63(this, a, b)
            64 -> return invoke64(this, a, b)
            65 -> return invoke65(this, a, b)
            66 -> return invoke66(this, a, b)
            67 -> return invoke67(this, a, b)
            68 -> return invoke68(this, a, b)
            69 -> return invoke69(this, a, b)
            70 -> return invoke70(this, a, b)
            71 -> return invoke71(this, a, b)
            72 -> return invoke72(this, a, b)
            73 -> return invoke73(this, a, b)
            74 -> return invoke74(this, a, b)
            75 -> return invoke75(this, a, b)
            76 -> return invoke76(this, a, b)
            77 -> return invoke77(this, a, b)
            78 -> return invoke78(this, a, b)
            79 -> return invoke79(this, a, b)
            80 -> return invoke80(this, a, b)
            81 -> return invoke81(this, a, b)
            82 -> return invoke82(this, a, b)
            83 -> return invoke83(this, a, b)
            84 -> return invoke84(this, a, b)
            85 -> return invoke85(this, a, b)
            86 -> return invoke86(this, a, b)
            87 -> return invoke87(this, a, b)
            88 -> return invoke88(this, a, b)
            89 -> return invoke89(this, a, b)
            90 -> return invoke90(this, a, b)
            91 -> return invoke91(this, a, b)
            92 -> return invoke92(this, a, b)
            // Kinds 93 to 99 reach the companion handlers defined above. Renumbering them means
            // updating every place that builds an instance with those kinds.
            93 -> return updateInputAssemKeyboard(this, a, b)
            94 -> return forwardToDelegate(this, a, b)
            95 -> return forwardToOtherDelegate(this, a, b)
            96 -> return updateLoadingIndicator(this, a, b)
            97 -> return onLikeStateChanged(this, a, b)
            98 -> return onCommentCountStateChanged(this, a, b)
            99 -> return updateCommentListKeyboard(this, a, b)
            100 -> return invoke100(this, a, b)
            101 -> return invoke101(this, a, b)
            102 -> return invoke102(this, a, b)
            103 -> return invoke103(this, a, b)
            104 -> return invoke104(this, a, b)
            105 -> return invoke105(this, a, b)
            106 -> return invoke106(this, a, b)
            107 -> return invoke107(this, a, b)
            108 -> return invoke108(this, a, b)
            109 -> return invoke109(this, a, b)
            110 -> return invoke110(this, a, b)
            111 -> return invoke111(this, a, b)
            112 -> return invoke112(this, a, b)
            113 -> return invoke113(this, a, b)
            114 -> return invoke114(this, a, b)
            115 -> return invoke115(this, a, b)
            116 -> return invoke116(this, a, b)
            117 -> return invoke117(this, a, b)
            118 -> return invoke118(this, a, b)
            119 -> return invoke119(this, a, b)
            120 -> return invoke120(this, a, b)
            121 -> return invoke121(this, a, b)
            122 -> return invoke122(this, a, b)
            123 -> return invoke123(this, a, b)
            124 -> return invoke124(this, a, b)
            125 -> return invoke125(this, a, b)
            126 -> return invoke126(this, a, b)
            127 -> return invoke127(this, a, b)
            128 -> return invoke128(this, a, b)
            129 -> return invoke129(this, a, b)
            130 -> return invoke130(this, a, b)
            131 -> return invoke131(this, a, b)
            132 -> return invoke132(this, a, b)
            133 -> return invoke133(this, a, b)
            134 -> return invoke134(this, a, b)
            135 -> return invoke135(this, a, b)
            136 -> return invoke136(this, a, b)
            137 -> return invoke137(this, a, b)
            138 -> return invoke138(this, a, b)
            139 -> return invoke139(this, a, b)
            else -> return null
        }
    }
}
