/*
 * Bundles up to two captured objects with an integer kind into one Function1 object, so that a
 * single class can stand for many different one-argument functions. A constructor stores the kind
 * in `$t` and its two objects in l0 and l1. After that the kind is fixed, while l0 and l1 stay
 * public and writable. Each call to invoke reads `$t`, passes the instance itself together with
 * the argument to the body with that number, and returns whatever that body returns. The four
 * constructors differ only in which pair of objects they accept, and none of them checks that the
 * kind it is given suits those objects.
 */
package kotlin.jvm.internal

import app.ui.AvatarRequest
import app.ui.GuestRowHolder
import app.ui.LambdaBase
import app.ui.OptionItem
import app.ui.ResultReceiver
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM

/**
 * The class is open and implements Function1<Any?, Any?>, so an instance can be handed to any code
 * that expects a one-argument function of nullable values; the 1 that every constructor passes to
 * LambdaBase matches that single argument.
 */
open class AwS383S0200000_18_I1 : LambdaBase, Function1<Any?, Any?> {

    // Selects which body invoke runs.
    @JvmField
    val `$t`: Int

    @JvmField
    var l0: Any?

    @JvmField
    var l1: Any?

    constructor(first: AwS393S0200000_28_I1?, second: AwS393S0200000_28_I1?, kind: Int) : super(1) {
        // Every constructor assigns the kind first. Since it is a val it cannot change afterwards,
        // so a given instance dispatches to the same body on every call.
        `$t` = kind
        // Either argument may be null, and nothing here rejects it, so a null simply sits in the
        // field.
        l0 = first
        l1 = second
    }

    /**
     * As in the other constructors, the first stored object goes to l0 and the second to l1, here
     * the owner and the holder.
     */
    constructor(owner: AwS552S0100000_18_I1?, holder: GuestRowHolder?, kind: Int) : super(1) {
        `$t` = kind
        l0 = owner
        l1 = holder
    }

    /**
     * Assignment stores the array reference itself, so later changes to the caller's array are
     * visible through l0.
     */
    constructor(items: Array<OptionItem>?, receiver: ResultReceiver?, kind: Int) : super(1) {
        `$t` = kind
        l0 = items
        l1 = receiver
    }

    // The second view model is accepted but not stored.
    constructor(
        viewModel: BaseSocialAvatarCreationVM?,
        otherViewModel: BaseSocialAvatarCreationVM?,
        request: AvatarRequest?,
        kind: Int
    ) : super(1) {
        // Here l1 receives the third parameter, request, so l1 holds an AvatarRequest for this
        // constructor rather than a view model.
        `$t` = kind
        l0 = viewModel
        l1 = request
    }

    // Routes the call to the numbered body chosen by `$t`; unknown kinds yield null.
    override fun invoke(p0: Any?): Any? = when (`$t`) {
        // Every branch hands over the instance itself, whose l0 and l1 carry the captured state,
        // along with the argument p0. For example, kind 5 runs `invoke$5`(this, p0) and its result
        // becomes the result of invoke, while kind 230 or any negative kind matches no branch and
        // reaches else.
        0 -> `invoke$0`(this, p0)
        1 -> `invoke$1`(this, p0)
        2 -> `invoke$2`(this, p0)
        3 -> `invoke$3`(this, p0)
        4 -> `invoke$4`(this, p0)
        5 -> `invoke$5`(this, p0)
        6 -> `invoke$6`(this, p0)
        7 -> `invoke$7`(this, p0)
        8 -> `invoke$8`(this, p0)
        9 -> `invoke$9`(this, p0)
        10 -> `invoke$10`(this, p0)
        11 -> `invoke$11`(this, p0)
        12 -> `invoke$12`(this, p0)
        13 -> `invoke$13`(this, p0)
        14 -> `invoke$14`(this, p0)
        15 -> `invoke$15`(this, p0)
        16 -> `invoke$16`(this, p0)
        17 -> `invoke$17`(this, p0)
        18 -> `invoke$18`(this, p0)
        19 -> `invoke$19`(this, p0)
        20 -> `invoke$20`(this, p0)
        21 -> `invoke$21`(this, p0)
        22 -> `invoke$22`(this, p0)
        23 -> `invoke$23`(this, p0)
        24 -> `invoke$24`(this, p0)
        25 -> `invoke$25`(this, p0)
        26 -> `invoke$26`(this, p0)
        27 -> `invoke$27`(this, p0)
        28 -> `invoke$28`(this, p0)
        29 -> `invoke$29`(this, p0)
        30 -> `invoke$30`(this, p0)
        31 -> `invoke$31`(this, p0)
        32 -> `invoke$32`(this, p0)
        33 -> `invoke$33`(this, p0)
        34 -> `invoke$34`(this, p0)
        35 -> `invoke$35`(this, p0)
        36 -> `invoke$36`(this, p0)
        37 -> `invoke$37`(this, p0)
        38 -> `invoke$38`(this, p0)
        39 -> `invoke$39`(this, p0)
        40 -> `invoke$40`(this, p0)
        41 -> `invoke$41`(this, p0)
        42 -> `invoke$42`(this, p0)
        43 -> `invoke$43`(this, p0)
        44 -> `invoke$44`(this, p0)
        45 -> `invoke$45`(this, p0)
        46 -> `invoke$46`(this, p0)
        47 -> `invoke$47`(this, p0)
        48 -> `invoke$48`(this, p0)
        49 -> `invoke$49`(this, p0)
        50 -> `invoke$50`(this, p0)
        51 -> `invoke$51`(this, p0)
        52 -> `invoke$52`(this, p0)
        53 -> `invoke$53`(this, p0)
        54 -> `invoke$54`(this, p0)
        55 -> `invoke$55`(this, p0)
        56 -> `invoke$56`(this, p0)
        57 -> `invoke$57`(this, p0)
        58 -> `invoke$58`(this, p0)
        59 -> `invoke$59`(this, p0)
        60 -> `invoke$60`(this, p0)
        61 -> `invoke$61`(this, p0)
        62 -> `invoke$62`(this, p0)
        63 -> `invoke$63`(this, p0)
        64 -> `invoke$64`(this, p0)
        65 -> `invoke$65`(this, p0)
        66 -> `invoke$66`(this, p0)
        67 -> `invoke$67`(this, p0)
        68 -> `invoke$68`(this, p0)
        69 -> `invoke$69`(this, p0)
        70 -> `invoke$70`(this, p0)
        71 -> `invoke$71`(this, p0)
        72 -> `invoke$72`(this, p0)
        73 -> `invoke$73`(this, p0)
        74 -> `invoke$74`(this, p0)
        75 -> `invoke$75`(this, p0)
        76 -> `invoke$76`(this, p0)
        77 -> `invoke$77`(this, p0)
        78 -> `invoke$78`(this, p0)
        79 -> `invoke$79`(this, p0)
        80 -> `invoke$80`(this, p0)
        81 -> `invoke$81`(this, p0)
        82 -> `invoke$82`(this, p0)
        83 -> `invoke$83`(this, p0)
        84 -> `invoke$84`(this, p0)
        85 -> `invoke$85`(this, p0)
        86 -> `invoke$86`(this, p0)
        87 -> `invoke$87`(this, p0)
        88 -> `invoke$88`(this, p0)
        89 -> `invoke$89`(this, p0)
        90 -> `invoke$90`(this, p0)
        91 -> `invoke$91`(this, p0)
        92 -> `invoke$92`(this, p0)
        93 -> `invoke$93`(this, p0)
        94 -> `invoke$94`(this, p0)
        95 -> `invoke$95`(this, p0)
        96 -> `invoke$96`(this, p0)
        97 -> `invoke$97`(this, p0)
        98 -> `invoke$98`(this, p0)
        99 -> `invoke$99`(this, p0)
        100 -> `invoke$100`(this, p0)
        101 -> `invoke$101`(this, p0)
        102 -> `invoke$102`(this, p0)
        103 -> `invoke$103`(this, p0)
        104 -> `invoke$104`(this, p0)
        105 -> `invoke$105`(this, p0)
        106 -> `invoke$106`(this, p0)
        107 -> `invoke$107`(this, p0)
        108 -> `invoke$108`(this, p0)
        109 -> `invoke$109`(this, p0)
        110 -> `invoke$110`(this, p0)
        111 -> `invoke$111`(this, p0)
        112 -> `invoke$112`(this, p0)
        113 -> `invoke$113`(this, p0)
        114 -> `invoke$114`(this, p0)
        115 -> `invoke$115`(this, p0)
        116 -> `invoke$116`(this, p0)
        117 -> `invoke$117`(this, p0)
        118 -> `invoke$118`(this, p0)
        119 -> `invoke$119`(this, p0)
        120 -> `invoke$120`(this, p0)
        121 -> `invoke$121`(this, p0)
        122 -> `invoke$122`(this, p0)
        123 -> `invoke$123`(this, p0)
        124 -> `invoke$124`(this, p0)
        125 -> `invoke$125`(this, p0)
        126 -> `invoke$126`(this, p0)
        127 -> `invoke$127`(this, p0)
        128 -> `invoke$128`(this, p0)
        129 -> `invoke$129`(this, p0)
        130 -> `invoke$130`(this, p0)
        131 -> `invoke$131`(this, p0)
        132 -> `invoke$132`(this, p0)
        133 -> `invoke$133`(this, p0)
        134 -> `invoke$134`(this, p0)
        135 -> `invoke$135`(this, p0)
        136 -> `invoke$136`(this, p0)
        137 -> `invoke$137`(this, p0)
        138 -> `invoke$138`(this, p0)
        139 -> `invoke$139`(this, p0)
        140 -> `invoke$140`(this, p0)
        141 -> `invoke$141`(this, p0)
        142 -> `invoke$142`(this, p0)
        143 -> `invoke$143`(this, p0)
        144 -> `invoke$144`(this, p0)
        145 -> `invoke$145`(this, p0)
        146 -> `invoke$146`(this, p0)
        147 -> `invoke$147`(this, p0)
        148 -> `invoke$148`(this, p0)
        149 -> `invoke$149`(this, p0)
        150 -> `invoke$150`(this, p0)
        151 -> `invoke$151`(this, p0)
        152 -> `invoke$152`(this, p0)
        153 -> `invoke$153`(this, p0)
        154 -> `invoke$154`(this, p0)
        155 -> `invoke$155`(this, p0)
        156 -> `invoke$156`(this, p0)
        157 -> `invoke$157`(this, p0)
        158 -> `invoke$158`(this, p0)
        159 -> `invoke$159`(this, p0)
        160 -> `invoke$160`(this, p0)
        161 -> `invoke$161`(this, p0)
        162 -> `invoke$162`(this, p0)
        163 -> `invoke$163`(this, p0)
        164 -> `invoke$164`(this, p0)
        165 -> `invoke$165`(this, p0)
        166 -> `invoke$166`(this, p0)
        167 -> `invoke$167`(this, p0)
        168 -> `invoke$168`(this, p0)
        169 -> `invoke$169`(this, p0)
        170 -> `invoke$170`(this, p0)
        171 -> `invoke$171`(this, p0)
        172 -> `invoke$172`(this, p0)
        173 -> `invoke$173`(this, p0)
        174 -> `invoke$174`(this, p0)
        175 -> `invoke$175`(this, p0)
        176 -> `invoke$176`(this, p0)
        177 -> `invoke$177`(this, p0)
        178 -> `invoke$178`(this, p0)
        179 -> `invoke$179`(this, p0)
        180 -> `invoke$180`(this, p0)
        181 -> `invoke$181`(this, p0)
        182 -> `invoke$182`(this, p0)
        183 -> `invoke$183`(this, p0)
        184 -> `invoke$184`(this, p0)
        185 -> `invoke$185`(this, p0)
        186 -> `invoke$186`(this, p0)
        187 -> `invoke$187`(this, p0)
        188 -> `invoke$188`(this, p0)
        189 -> `invoke$189`(this, p0)
        190 -> `invoke$190`(this, p0)
        191 -> `invoke$191`(this, p0)
        192 -> `invoke$192`(this, p0)
        193 -> `invoke$193`(this, p0)
        194 -> `invoke$194`(this, p0)
        195 -> `invoke$195`(this, p0)
        196 -> `invoke$196`(this, p0)
        197 -> `invoke$197`(this, p0)
        198 -> `invoke$198`(this, p0)
        199 -> `invoke$199`(this, p0)
        200 -> `invoke$200`(this, p0)
        201 -> `invoke$201`(this, p0)
        202 -> `invoke$202`(this, p0)
        203 -> `invoke$203`(this, p0)
        204 -> `invoke$204`(this, p0)
        205 -> `invoke$205`(this, p0)
        206 -> `invoke$206`(this, p0)
        207 -> `invoke$207`(this, p0)
        208 -> `invoke$208`(this, p0)
        209 -> `invoke$209`(this, p0)
        210 -> `invoke$210`(this, p0)
        211 -> `invoke$211`(this, p0)
        212 -> `invoke$212`(this, p0)
        213 -> `invoke$213`(this, p0)
        214 -> `invoke$214`(this, p0)
        215 -> `invoke$215`(this, p0)
        216 -> `invoke$216`(this, p0)
        217 -> `invoke$217`(this, p0)
        218 -> `invoke$218`(this, p0)
        219 -> `invoke$219`(this, p0)
        220 -> `invoke$220`(this, p0)
        221 -> `invoke$221`(this, p0)
        222 -> `invoke$222`(this, p0)
        223 -> `invoke$223`(this, p0)
        224 -> `invoke$224`(this, p0)
        225 -> `invoke$225`(this, p0)
        226 -> `invoke$226`(this, p0)
        227 -> `invoke$227`(this, p0)
        228 -> `invoke$228`(this, p0)
        // 229 is the highest kind handled, which gives 230 kinds numbered 0 through 229 with no
        // gaps. A new kind needs both a branch here and a constructor call that passes the new
        // number.
        229 -> `invoke$229`(this, p0)
        else -> null
    }
}
