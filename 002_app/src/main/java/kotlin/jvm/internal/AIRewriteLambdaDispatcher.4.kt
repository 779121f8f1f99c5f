/*
 * Builds one Function1 object whose call runs one of 217 numbered helper bodies, chosen by an
 * integer fixed at construction. A caller creates an instance with one of eight constructors. Each
 * constructor stores the same kind and registry values and puts its differently typed third
 * argument into the untyped __binder slot. When invoke runs, its when block passes the instance
 * itself and the call argument to the helper for that kind. Those three fields are the only state,
 * and a kind outside 0 to 216 makes invoke return null.
 */
package kotlin.jvm.internal

import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.LambdaBase
import app.ui.TextEditPanelScene2
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import com.ss.android.ugc.gamora.editorpro.capabilities.video.crop.VideoCropCanvasRootScene
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Merged one-argument lambdas: kind selects the body, registry and __binder hold its captured values.
// The first constructor argument is not kept.
open class AIRewriteLambdaDispatcher : LambdaBase, Function1<Any?, Any?> {

    /**
     * Set once by every constructor and never changed afterwards, so an instance always runs the
     * same body. Kinds 0 through 216 have a branch in invoke.
     */
    @JvmField
    val kind: Int

    @JvmField
    var registry: Any?

    @JvmField
    var __binder: Any?

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, scene: TextEditPanelScene2?, kind: Int) : super(1) {
        // The constructors differ only in the static type of the third argument, and overload
        // resolution picks one by that type. A bare null literal in that position is ambiguous, so
        // a caller must pass a typed value or variable.
        this.kind = kind
        this.registry = registry
        // The value is stored as Any?, which drops the TextEditPanelScene2 type; code reading
        // __binder must cast it back to use it as a scene.
        this.__binder = scene
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, model: VideoPublishEditModel?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        // The VideoPublishEditModel lands in the same untyped slot as the scene arguments of the
        // other constructors, so __binder's runtime type depends on which constructor ran.
        this.__binder = model
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, scene: VideoPublishContainerScene?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        // Same storage pattern as the other constructors. Only the third argument's static type
        // separates this overload from the other scene overloads.
        this.__binder = scene
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, scene: ImagePublishFullPagePreviewScene?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        this.__binder = scene
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, scene: VideoCropCanvasRootScene?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        // Nothing checks that kind fits the object placed in __binder. Any kind can be paired with
        // any of these constructors, and a mismatch only surfaces when a helper uses the value.
        this.__binder = scene
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, item: PrivacySettingsRestrictionItem?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        // The PrivacySettingsRestrictionItem is stored unchanged alongside the given registry.
        this.__binder = item
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, value: Long?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        // The Long parameter is nullable, so it arrives boxed and stays boxed in __binder; a
        // reader gets a java.lang.Long or null, never a primitive.
        this.__binder = value
    }

    constructor(binder: ComponentBinder?, registry: ComponentRegistry2?, function: Function2<*, *, *>?, kind: Int) : super(1) {
        this.kind = kind
        this.registry = registry
        // The function object is kept by reference and is not called here.
        this.__binder = function
    }

    /**
     * Final, so subclasses of this open class cannot change the routing. Each branch hands over
     * the instance together with the argument, giving the helper kind, registry and __binder at
     * once. For example, an instance built with kind 130 calls invoke130(this, value) and returns
     * that result unchanged. Kind 217 or -1 falls to else and returns null without calling any
     * helper, so a wrong kind fails silently rather than throwing.
     */
    final override operator fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 is a real body here, so a default Int of 0 cannot serve as a marker for "no kind
        // chosen".
        0 -> invoke0(this, value)
        1 -> invoke1(this, value)
        2 -> invoke2(this, value)
        3 -> invoke3(this, value)
        4 -> invoke4(this, value)
        5 -> invoke5(this, value)
        6 -> invoke6(this, value)
        7 -> invoke7(this, value)
        8 -> invoke8(this, value)
        9 -> invoke9(this, value)
        10 -> invoke10(this, value)
        11 -> invoke11(this, value)
        12 -> invoke12(this, value)
        13 -> invoke13(this, value)
        14 -> invoke14(this, value)
        15 -> invoke15(this, value)
        16 -> invoke16(this, value)
        17 -> invoke17(this, value)
        18 -> invoke18(this, value)
        19 -> invoke19(this, value)
        20 -> invoke20(this, value)
        21 -> invoke21(this, value)
        22 -> invoke22(this, value)
        23 -> invoke23(this, value)
        24 -> invoke24(this, value)
        25 -> invoke25(this, value)
        26 -> invoke26(this, value)
        27 -> invoke27(this, value)
        28 -> invoke28(this, value)
        29 -> invoke29(this, value)
        30 -> invoke30(this, value)
        31 -> invoke31(this, value)
        32 -> invoke32(this, value)
        33 -> invoke33(this, value)
        34 -> invoke34(this, value)
        35 -> invoke35(this, value)
        36 -> invoke36(this, value)
        37 -> invoke37(this, value)
        38 -> invoke38(this, value)
        39 -> invoke39(this, value)
        40 -> invoke40(this, value)
        41 -> invoke41(this, value)
        42 -> invoke42(this, value)
        43 -> invoke43(this, value)
        44 -> invoke44(this, value)
        45 -> invoke45(this, value)
        46 -> invoke46(this, value)
        47 -> invoke47(this, value)
        48 -> invoke48(this, value)
        49 -> invoke49(this, value)
        50 -> invoke50(this, value)
        51 -> invoke51(this, value)
        // Kinds 52 to 56 route to named helpers instead of invokeN, but their numbers stay in the
        // same sequence; for example, kind 53 reaches configureSkuTitleAssem.
        52 -> setPdpCarouselAssem(this, value)
        53 -> configureSkuTitleAssem(this, value)
        54 -> configureSkuDropdownAssem(this, value)
        55 -> configureSkuTitleAssemAlt(this, value)
        56 -> configureSkuValueSelectionAssem(this, value)
        // From 57 on, the invokeN naming resumes, and each kind again maps to the helper with the
        // same number.
        57 -> invoke57(this, value)
        58 -> invoke58(this, value)
        59 -> invoke59(this, value)
        60 -> invoke60(this, value)
        61 -> invoke61(this, value)
        62 -> invoke62(this, value)
        63 -> invoke63(this, value)
        64 -> invoke64(this, value)
        65 -> invoke65(this, value)
        66 -> invoke66(this, value)
        67 -> invoke67(this, value)
        68 -> invoke68(this, value)
        69 -> invoke69(this, value)
        70 -> invoke70(this, value)
        71 -> invoke71(this, value)
        72 -> invoke72(this, value)
        73 -> invoke73(this, value)
        74 -> invoke74(this, value)
        75 -> invoke75(this, value)
        76 -> invoke76(this, value)
        77 -> invoke77(this, value)
        78 -> invoke78(this, value)
        79 -> invoke79(this, value)
        80 -> invoke80(this, value)
        81 -> invoke81(this, value)
        82 -> invoke82(this, value)
        83 -> invoke83(this, value)
        84 -> invoke84(this, value)
        85 -> invoke85(this, value)
        86 -> invoke86(this, value)
        87 -> invoke87(this, value)
        88 -> invoke88(this, value)
        89 -> invoke89(this, value)
        90 -> invoke90(this, value)
        91 -> invoke91(this, value)
        92 -> invoke92(this, value)
        93 -> invoke93(this, value)
        94 -> invoke94(this, value)
        95 -> invoke95(this, value)
        96 -> invoke96(this, value)
        97 -> invoke97(this, value)
        98 -> invoke98(this, value)
        99 -> invoke99(this, value)
        100 -> invoke100(this, value)
        101 -> invoke101(this, value)
        102 -> invoke102(this, value)
        103 -> invoke103(this, value)
        104 -> invoke104(this, value)
        105 -> invoke105(this, value)
        106 -> invoke106(this, value)
        107 -> invoke107(this, value)
        108 -> invoke108(this, value)
        109 -> invoke109(this, value)
        110 -> invoke110(this, value)
        111 -> invoke111(this, value)
        112 -> invoke112(this, value)
        113 -> invoke113(this, value)
        114 -> invoke114(this, value)
        115 -> invoke115(this, value)
        116 -> invoke116(this, value)
        117 -> invoke117(this, value)
        118 -> invoke118(this, value)
        119 -> invoke119(this, value)
        120 -> invoke120(this, value)
        121 -> invoke121(this, value)
        // The constants are all distinct, so exactly one branch matches any valid kind, and the
        // order of branches carries no priority.
        122 -> invoke122(this, value)
        123 -> invoke123(this, value)
        124 -> invoke124(this, value)
        125 -> invoke125(this, value)
        126 -> invoke126(this, value)
        127 -> invoke127(this, value)
        128 -> invoke128(this, value)
        129 -> invoke129(this, value)
        130 -> invoke130(this, value)
        131 -> invoke131(this, value)
        132 -> invoke132(this, value)
        133 -> invoke133(this, value)
        134 -> invoke134(this, value)
        135 -> invoke135(this, value)
        136 -> invoke136(this, value)
        137 -> invoke137(this, value)
        138 -> invoke138(this, value)
        139 -> invoke139(this, value)
        140 -> invoke140(this, value)
        141 -> invoke141(this, value)
        142 -> invoke142(this, value)
        143 -> invoke143(this, value)
        144 -> invoke144(this, value)
        145 -> invoke145(this, value)
        146 -> invoke146(this, value)
        147 -> invoke147(this, value)
        148 -> invoke148(this, value)
        149 -> invoke149(this, value)
        150 -> invoke150(this, value)
        151 -> invoke151(this, value)
        152 -> invoke152(this, value)
        153 -> invoke153(this, value)
        154 -> invoke154(this, value)
        155 -> invoke155(this, value)
        156 -> invoke156(this, value)
        157 -> invoke157(this, value)
        158 -> invoke158(this, value)
        159 -> invoke159(this, value)
        160 -> invoke160(this, value)
        161 -> invoke161(this, value)
        162 -> invoke162(this, value)
        163 -> invoke163(this, value)
        164 -> invoke164(this, value)
        165 -> invoke165(this, value)
        166 -> invoke166(this, value)
        167 -> invoke167(this, value)
        168 -> invoke168(this, value)
        169 -> invoke169(this, value)
        170 -> invoke170(this, value)
        171 -> invoke171(this, value)
        172 -> invoke172(this, value)
        173 -> invoke173(this, value)
        174 -> invoke174(this, value)
        175 -> invoke175(this, value)
        176 -> invoke176(this, value)
        177 -> invoke177(this, value)
        178 -> invoke178(this, value)
        179 -> invoke179(this, value)
        180 -> invoke180(this, value)
        181 -> invoke181(this, value)
        182 -> invoke182(this, value)
        183 -> invoke183(this, value)
        184 -> invoke184(this, value)
        185 -> invoke185(this, value)
        186 -> invoke186(this, value)
        187 -> invoke187(this, value)
        188 -> invoke188(this, value)
        189 -> invoke189(this, value)
        190 -> invoke190(this, value)
        191 -> invoke191(this, value)
        192 -> invoke192(this, value)
        193 -> invoke193(this, value)
        194 -> invoke194(this, value)
        195 -> invoke195(this, value)
        196 -> invoke196(this, value)
        197 -> invoke197(this, value)
        198 -> invoke198(this, value)
        199 -> invoke199(this, value)
        200 -> invoke200(this, value)
        201 -> invoke201(this, value)
        202 -> invoke202(this, value)
        203 -> invoke203(this, value)
        204 -> invoke204(this, value)
        205 -> invoke205(this, value)
        206 -> invoke206(this, value)
        207 -> invoke207(this, value)
        208 -> invoke208(this, value)
        209 -> invoke209(this, value)
        210 -> invoke210(this, value)
        211 -> invoke211(this, value)
        212 -> invoke212(this, value)
        213 -> invoke213(this, value)
        214 -> invoke214(this, value)
        215 -> invoke215(this, value)
        // This is the last handled kind. A new body needs a new branch here, because nothing else
        // links a kind number to a helper; a kind without a branch would quietly return null.
        216 -> invoke216(this, value)
        else -> null
    }
}
