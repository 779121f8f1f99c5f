/*
 * Bundles an integer selector and up to two captured values into one object that can be called as
 * a one-argument function. Each constructor overload records the selector in kind and stores two
 * of its arguments in capturedFirst and capturedSecond, so callers with many different argument
 * types share this single class. When invoke runs, kind picks one numbered handler, which receives
 * this instance and the call's argument, and the handler's return value is returned unchanged. The
 * selector cannot change after construction, but both captured fields stay writable for the
 * object's whole life.
 */
package kotlin.jvm.internal

import X._02y1
import X._02y2
import app.ActivityHost
import app.CallbackTarget
import app.ui.DialogBuilder4
import app.LambdaBase
import app.ui.SeriesRemoveShareItem
import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import com.ss.android.ugc.aweme.topic.search.api.RecommendTopicResponse
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedDiggDetailListVM
import com.ss.android.ugc.aweme.vibefeed.model.VibeFeedStatusResponse

/**
 * The class is open but invoke is final, so a subclass can add members but cannot change how a
 * call is routed. Any instance can be passed where a Function1 from Any? to Any? is expected. The
 * 1 that every constructor passes to LambdaBase matches the single parameter that invoke accepts.
 */
open class AwS389S0200000_24_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * This selector is fixed by the constructor. Each value from 0 through 234 reaches a handler.
     * Any other value, including a negative one, makes invoke return null without calling
     * anything. Nothing here checks that kind suits the argument types the caller chose, so the
     * caller must pass the matching number.
     */
    @JvmField
    val kind: Int
    @JvmField
    var capturedFirst: Any?
    @JvmField
    var capturedSecond: Any?

    constructor(first: List<*>, second: _02y1, kind: Int) : super(1) {
        // Every overload follows the same order: first the selector, then the two captured values.
        // None of them validates kind against the argument types.
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    constructor(first: List<*>, second: _02y2, kind: Int) : super(1) {
        this.kind = kind
        // Unlike the other overloads that take a List first, this one stores the _02y2 value in
        // capturedFirst and the list in capturedSecond. A handler reading capturedFirst therefore
        // gets the _02y2 value for objects built here.
        capturedFirst = second
        capturedSecond = first
    }

    /**
     * This overload and the next three keep the list in capturedFirst and a single service,
     * response or view model object in capturedSecond. They differ only in the static type that
     * selects them at the call site.
     */
    constructor(first: List<*>, second: ISocPubStatusRepoService, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    constructor(first: List<*>, second: RecommendTopicResponse, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    constructor(first: List<*>, second: VibeFeedDiggDetailListVM, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    constructor(first: List<*>, second: VibeFeedStatusResponse, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * When both arguments are lists, argument order alone decides which field each one lands in.
     * Swapping them at a call site changes what the handler sees, and the compiler reports no
     * error.
     */
    constructor(first: List<*>, second: List<*>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * Holds two Function0 values. Nothing in this class calls them, so they run only if the
     * selected handler does.
     */
    constructor(first: Function0<*>, second: Function0<*>, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    constructor(first: Function1<*, *>, second: CallbackTarget, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * The Function2 overloads differ only in their second argument, an ActivityHost here or a
     * Fragment in the next overload. Both are stored as Any?, so the type that chose the overload
     * is no longer visible after construction.
     */
    constructor(first: Function2<*, *, *>, second: ActivityHost, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    constructor(first: Function2<*, *, *>, second: Fragment, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * Captures two instances of other lambda classes from the same package, keeping their order:
     * the AwS527 one first and the AwS558 one second.
     */
    constructor(first: AwS527S0100000_24_I1, second: AwS558S0100000_24_I1, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = second
    }

    /**
     * Stores the item in capturedFirst and the context in capturedSecond. The context therefore
     * fills the slot that holds the second value in every other overload.
     */
    constructor(first: SeriesRemoveShareItem, builder: DialogBuilder4, context: Context, kind: Int) : super(1) {
        this.kind = kind
        capturedFirst = first
        capturedSecond = context
    }

    // Dispatches to the lambda body selected by kind.
    final override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Example: an object built with kind 0 sends every call to invoke0, passing this
            // instance and the call's argument. The same object never reaches any other branch,
            // because kind is a val.
            0 -> invoke0(this, p1)
            1 -> invoke1(this, p1)
            2 -> invoke2(this, p1)
            3 -> invoke3(this, p1)
            4 -> invoke4(this, p1)
            5 -> invoke5(this, p1)
            6 -> invoke6(this, p1)
            7 -> invoke7(this, p1)
            8 -> invoke8(this, p1)
            9 -> invoke9(this, p1)
            10 -> invoke10(this, p1)
            11 -> invoke11(this, p1)
            12 -> invoke12(this, p1)
            13 -> invoke13(this, p1)
            14 -> invoke14(this, p1)
            15 -> invoke15(this, p1)
            16 -> invoke16(this, p1)
            17 -> invoke17(this, p1)
            18 -> invoke18(this, p1)
            19 -> invoke19(this, p1)
            20 -> invoke20(this, p1)
            21 -> invoke21(this, p1)
            22 -> invoke22(this, p1)
            23 -> invoke23(this, p1)
            24 -> invoke24(this, p1)
            25 -> invoke25(this, p1)
            26 -> invoke26(this, p1)
            27 -> invoke27(this, p1)
            28 -> invoke28(this, p1)
            29 -> invoke29(this, p1)
            30 -> invoke30(this, p1)
            31 -> invoke31(this, p1)
            32 -> invoke32(this, p1)
            33 -> invoke33(this, p1)
            34 -> invoke34(this, p1)
            35 -> invoke35(this, p1)
            36 -> invoke36(this, p1)
            37 -> invoke37(this, p1)
            38 -> invoke38(this, p1)
            39 -> invoke39(this, p1)
            40 -> invoke40(this, p1)
            41 -> invoke41(this, p1)
            42 -> invoke42(this, p1)
            43 -> invoke43(this, p1)
            44 -> invoke44(this, p1)
            45 -> invoke45(this, p1)
            46 -> invoke46(this, p1)
            47 -> invoke47(this, p1)
            48 -> invoke48(this, p1)
            49 -> invoke49(this, p1)
            50 -> invoke50(this, p1)
            51 -> invoke51(this, p1)
            52 -> invoke52(this, p1)
            53 -> invoke53(this, p1)
            54 -> invoke54(this, p1)
            55 -> invoke55(this, p1)
            56 -> invoke56(this, p1)
            57 -> invoke57(this, p1)
            58 -> invoke58(this, p1)
            59 -> invoke59(this, p1)
            60 -> invoke60(this, p1)
            61 -> invoke61(this, p1)
            62 -> invoke62(this, p1)
            63 -> invoke63(this, p1)
            64 -> invoke64(this, p1)
            65 -> invoke65(this, p1)
            66 -> invoke66(this, p1)
            67 -> invoke67(this, p1)
            68 -> invoke68(this, p1)
            69 -> invoke69(this, p1)
            70 -> invoke70(this, p1)
            71 -> invoke71(this, p1)
            72 -> invoke72(this, p1)
            73 -> invoke73(this, p1)
            74 -> invoke74(this, p1)
            75 -> invoke75(this, p1)
            76 -> invoke76(this, p1)
            77 -> invoke77(this, p1)
            78 -> invoke78(this, p1)
            79 -> invoke79(this, p1)
            80 -> invoke80(this, p1)
            81 -> invoke81(this, p1)
            82 -> invoke82(this, p1)
            83 -> invoke83(this, p1)
            84 -> invoke84(this, p1)
            85 -> invoke85(this, p1)
            86 -> invoke86(this, p1)
            87 -> invoke87(this, p1)
            88 -> invoke88(this, p1)
            89 -> invoke89(this, p1)
            90 -> invoke90(this, p1)
            91 -> invoke91(this, p1)
            92 -> invoke92(this, p1)
            93 -> invoke93(this, p1)
            94 -> invoke94(this, p1)
            95 -> invoke95(this, p1)
            96 -> invoke96(this, p1)
            97 -> invoke97(this, p1)
            98 -> invoke98(this, p1)
            99 -> invoke99(this, p1)
            100 -> invoke100(this, p1)
            101 -> invoke101(this, p1)
            102 -> invoke102(this, p1)
            103 -> invoke103(this, p1)
            104 -> invoke104(this, p1)
            105 -> invoke105(this, p1)
            106 -> invoke106(this, p1)
            107 -> invoke107(this, p1)
            108 -> invoke108(this, p1)
            109 -> invoke109(this, p1)
            110 -> invoke110(this, p1)
            111 -> invoke111(this, p1)
            112 -> invoke112(this, p1)
            // Every branch passes p1 through untouched, so no cast or null check is applied to the
            // argument before its handler receives it.
            113 -> invoke113(this, p1)
            114 -> invoke114(this, p1)
            115 -> invoke115(this, p1)
            116 -> invoke116(this, p1)
            117 -> invoke117(this, p1)
            118 -> invoke118(this, p1)
            119 -> invoke119(this, p1)
            120 -> invoke120(this, p1)
            121 -> invoke121(this, p1)
            122 -> invoke122(this, p1)
            123 -> invoke123(this, p1)
            124 -> invoke124(this, p1)
            125 -> invoke125(this, p1)
            126 -> invoke126(this, p1)
            127 -> invoke127(this, p1)
            128 -> invoke128(this, p1)
            129 -> invoke129(this, p1)
            130 -> invoke130(this, p1)
            131 -> invoke131(this, p1)
            132 -> invoke132(this, p1)
            133 -> invoke133(this, p1)
            134 -> invoke134(this, p1)
            135 -> invoke135(this, p1)
            136 -> invoke136(this, p1)
            137 -> invoke137(this, p1)
            138 -> invoke138(this, p1)
            139 -> invoke139(this, p1)
            140 -> invoke140(this, p1)
            141 -> invoke141(this, p1)
            142 -> invoke142(this, p1)
            143 -> invoke143(this, p1)
            144 -> invoke144(this, p1)
            145 -> invoke145(this, p1)
            146 -> invoke146(this, p1)
            147 -> invoke147(this, p1)
            148 -> invoke148(this, p1)
            149 -> invoke149(this, p1)
            150 -> invoke150(this, p1)
            151 -> invoke151(this, p1)
            152 -> invoke152(this, p1)
            153 -> invoke153(this, p1)
            154 -> invoke154(this, p1)
            155 -> invoke155(this, p1)
            156 -> invoke156(this, p1)
            157 -> invoke157(this, p1)
            158 -> invoke158(this, p1)
            159 -> invoke159(this, p1)
            160 -> invoke160(this, p1)
            161 -> invoke161(this, p1)
            162 -> invoke162(this, p1)
            163 -> invoke163(this, p1)
            164 -> invoke164(this, p1)
            165 -> invoke165(this, p1)
            166 -> invoke166(this, p1)
            167 -> invoke167(this, p1)
            168 -> invoke168(this, p1)
            169 -> invoke169(this, p1)
            170 -> invoke170(this, p1)
            171 -> invoke171(this, p1)
            172 -> invoke172(this, p1)
            173 -> invoke173(this, p1)
            174 -> invoke174(this, p1)
            175 -> invoke175(this, p1)
            176 -> invoke176(this, p1)
            177 -> invoke177(this, p1)
            178 -> invoke178(this, p1)
            179 -> invoke179(this, p1)
            180 -> invoke180(this, p1)
            181 -> invoke181(this, p1)
            182 -> invoke182(this, p1)
            183 -> invoke183(this, p1)
            184 -> invoke184(this, p1)
            185 -> invoke185(this, p1)
            186 -> invoke186(this, p1)
            187 -> invoke187(this, p1)
            188 -> invoke188(this, p1)
            189 -> invoke189(this, p1)
            190 -> invoke190(this, p1)
            191 -> invoke191(this, p1)
            192 -> invoke192(this, p1)
            193 -> invoke193(this, p1)
            194 -> invoke194(this, p1)
            195 -> invoke195(this, p1)
            196 -> invoke196(this, p1)
            197 -> invoke197(this, p1)
            198 -> invoke198(this, p1)
            199 -> invoke199(this, p1)
            200 -> invoke200(this, p1)
            201 -> invoke201(this, p1)
            202 -> invoke202(this, p1)
            203 -> invoke203(this, p1)
            204 -> invoke204(this, p1)
            205 -> invoke205(this, p1)
            206 -> invoke206(this, p1)
            207 -> invoke207(this, p1)
            208 -> invoke208(this, p1)
            209 -> invoke209(this, p1)
            210 -> invoke210(this, p1)
            211 -> invoke211(this, p1)
            212 -> invoke212(this, p1)
            213 -> invoke213(this, p1)
            214 -> invoke214(this, p1)
            215 -> invoke215(this, p1)
            216 -> invoke216(this, p1)
            217 -> invoke217(this, p1)
            218 -> invoke218(this, p1)
            219 -> invoke219(this, p1)
            220 -> invoke220(this, p1)
            221 -> invoke221(this, p1)
            222 -> invoke222(this, p1)
            223 -> invoke223(this, p1)
            224 -> invoke224(this, p1)
            225 -> invoke225(this, p1)
            226 -> invoke226(this, p1)
            227 -> invoke227(this, p1)
            228 -> invoke228(this, p1)
            229 -> invoke229(this, p1)
            230 -> invoke230(this, p1)
            231 -> invoke231(this, p1)
            232 -> invoke232(this, p1)
            233 -> invoke233(this, p1)
            // This is the highest selector with a handler. An object built with 235 or above
            // reaches the else branch, and its invoke returns null on every call.
            234 -> invoke234(this, p1)
            else -> null
        }
}
