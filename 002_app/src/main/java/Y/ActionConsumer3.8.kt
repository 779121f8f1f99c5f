/*
 * Routes one callback value to a numbered static handler: accept reads the tag fixed at
 * construction and calls the companion function with that number, passing this consumer so the
 * handler can read its target. Each handler shown wraps its work in TraceLogger.begin and
 * TraceLogger.end with the same label, casts target to the type it needs, and uses value either as
 * an error or as a payload to forward. Because target is a var of type Any?, whoever builds or
 * updates the consumer must leave in it an object of the type the tag's handler casts to before
 * accept runs, or that cast throws.
 */
package Y

import app.ui.BattleInfoNotifier
import app.Consumer2
import app.ui.Logger13
import app.ui.MatchReporter
import app.ui.MultiMatchAudiencePresenter
import app.TraceLogger

/**
 * Pairs a tag that cannot change with a target that can be reassigned at any time; handlers read
 * target through the consumer on each call, so a reassignment between two calls changes which
 * object the next call acts on. The class is open, but accept is final, so subclasses cannot alter
 * the dispatch.
 */
open class ActionConsumer3(
    val tag: Int,
    var target: Any?,
) : Consumer2 {
    // Runs the handler selected by tag; unknown tags do nothing.
    final override fun accept(value: Any?) {
        // Tags 0 through 225 each map to the function of the same number, for example tag 97 calls
        // accept97(this, value). The when is used as a statement with no else branch, so negative
        // tags or tags above 225 pass through with no call.
        when (tag) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            24 -> accept24(this, value)
            25 -> accept25(this, value)
            26 -> accept26(this, value)
            27 -> accept27(this, value)
            28 -> accept28(this, value)
            29 -> accept29(this, value)
            30 -> accept30(this, value)
            31 -> accept31(this, value)
            32 -> accept32(this, value)
            33 -> accept33(this, value)
            34 -> accept34(this, value)
            35 -> accept35(this, value)
            36 -> accept36(this, value)
            37 -> accept37(this, value)
            38 -> accept38(this, value)
            39 -> accept39(this, value)
            40 -> accept40(this, value)
            41 -> accept41(this, value)
            42 -> accept42(this, value)
            43 -> accept43(this, value)
            44 -> accept44(this, value)
            45 -> accept45(this, value)
            46 -> accept46(this, value)
            47 -> accept47(this, value)
            48 -> accept48(this, value)
            49 -> accept49(this, value)
            50 -> accept50(this, value)
            51 -> accept51(this, value)
            52 -> accept52(this, value)
            53 -> accept53(this, value)
            54 -> accept54(this, value)
            55 -> accept55(this, value)
            56 -> accept56(this, value)
            57 -> accept57(this, value)
            58 -> accept58(this, value)
            59 -> accept59(this, value)
            60 -> accept60(this, value)
            61 -> accept61(this, value)
            62 -> accept62(this, value)
            63 -> accept63(this, value)
            64 -> accept64(this, value)
            65 -> accept65(this, value)
            66 -> accept66(this, value)
            67 -> accept67(this, value)
            68 -> accept68(this, value)
            69 -> accept69(this, value)
            70 -> accept70(this, value)
            71 -> accept71(this, value)
            72 -> accept72(this, value)
            73 -> accept73(this, value)
            74 -> accept74(this, value)
            75 -> accept75(this, value)
            76 -> accept76(this, value)
            77 -> accept77(this, value)
            78 -> accept78(this, value)
            79 -> accept79(this, value)
            80 -> accept80(this, value)
            81 -> accept81(this, value)
            82 -> accept82(this, value)
            83 -> accept83(this, value)
            84 -> accept84(this, value)
            85 -> accept85(this, value)
            86 -> accept86(this, value)
            87 -> accept87(this, value)
            88 -> accept88(this, value)
            89 -> accept89(this, value)
            90 -> accept90(this, value)
            91 -> accept91(this, value)
            92 -> accept92(this, value)
            93 -> accept93(this, value)
            94 -> accept94(this, value)
            95 -> accept95(this, value)
            96 -> accept96(this, value)
            97 -> accept97(this, value)
            98 -> accept98(this, value)
            99 -> accept99(this, value)
            100 -> accept100(this, value)
            101 -> accept101(this, value)
            102 -> accept102(this, value)
            103 -> accept103(this, value)
            104 -> accept104(this, value)
            105 -> accept105(this, value)
            106 -> accept106(this, value)
            107 -> accept107(this, value)
            108 -> accept108(this, value)
            109 -> accept109(this, value)
            110 -> accept110(this, value)
            111 -> accept111(this, value)
            112 -> accept112(this, value)
            113 -> accept113(this, value)
            114 -> accept114(this, value)
            115 -> accept115(this, value)
            116 -> accept116(this, value)
            117 -> accept117(this, value)
            118 -> accept118(this, value)
            119 -> accept119(this, value)
            120 -> accept120(this, value)
            121 -> accept121(this, value)
            122 -> accept122(this, value)
            123 -> accept123(this, value)
            124 -> accept124(this, value)
            125 -> accept125(this, value)
            126 -> accept126(this, value)
            127 -> accept127(this, value)
            128 -> accept128(this, value)
            129 -> accept129(this, value)
            130 -> accept130(this, value)
            131 -> accept131(this, value)
            132 -> accept132(this, value)
            133 -> accept133(this, value)
            134 -> accept134(this, value)
            135 -> accept135(this, value)
            136 -> accept136(this, value)
            137 -> accept137(this, value)
            138 -> accept138(this, value)
            139 -> accept139(this, value)
            140 -> accept140(this, value)
            141 -> accept141(this, value)
            142 -> accept142(this, value)
            143 -> accept143(this, value)
            144 -> accept144(this, value)
            145 -> accept145(this, value)
            146 -> accept146(this, value)
            147 -> accept147(this, value)
            148 -> accept148(this, value)
            149 -> accept149(this, value)
            150 -> accept150(this, value)
            151 -> accept151(this, value)
            152 -> accept152(this, value)
            153 -> accept153(this, value)
            154 -> accept154(this, value)
            155 -> accept155(this, value)
            156 -> accept156(this, value)
            157 -> accept157(this, value)
            158 -> accept158(this, value)
            159 -> accept159(this, value)
            160 -> accept160(this, value)
            161 -> accept161(this, value)
            162 -> accept162(this, value)
            163 -> accept163(this, value)
            164 -> accept164(this, value)
            165 -> accept165(this, value)
            166 -> accept166(this, value)
            167 -> accept167(this, value)
            168 -> accept168(this, value)
            169 -> accept169(this, value)
            170 -> accept170(this, value)
            171 -> accept171(this, value)
            172 -> accept172(this, value)
            173 -> accept173(this, value)
            174 -> accept174(this, value)
            175 -> accept175(this, value)
            176 -> accept176(this, value)
            177 -> accept177(this, value)
            178 -> accept178(this, value)
            179 -> accept179(this, value)
            180 -> accept180(this, value)
            181 -> accept181(this, value)
            182 -> accept182(this, value)
            183 -> accept183(this, value)
            184 -> accept184(this, value)
            185 -> accept185(this, value)
            186 -> accept186(this, value)
            187 -> accept187(this, value)
            188 -> accept188(this, value)
            189 -> accept189(this, value)
            190 -> accept190(this, value)
            191 -> accept191(this, value)
            192 -> accept192(this, value)
            193 -> accept193(this, value)
            194 -> accept194(this, value)
            195 -> accept195(this, value)
            196 -> accept196(this, value)
            197 -> accept197(this, value)
            198 -> accept198(this, value)
            199 -> accept199(this, value)
            200 -> accept200(this, value)
            201 -> accept201(this, value)
            202 -> accept202(this, value)
            203 -> accept203(this, value)
            204 -> accept204(this, value)
            205 -> accept205(this, value)
            206 -> accept206(this, value)
            207 -> accept207(this, value)
            208 -> accept208(this, value)
            209 -> accept209(this, value)
            210 -> accept210(this, value)
            211 -> accept211(this, value)
            212 -> accept212(this, value)
            213 -> accept213(this, value)
            214 -> accept214(this, value)
            215 -> accept215(this, value)
            216 -> accept216(this, value)
            217 -> accept217(this, value)
            218 -> accept218(this, value)
            219 -> accept219(this, value)
            220 -> accept220(this, value)
            221 -> accept221(this, value)
            222 -> accept222(this, value)
            223 -> accept223(this, value)
            224 -> accept224(this, value)
            225 -> accept225(this, value)
        }
    }

    /**
     * JvmStatic makes each handler a static method on ActionConsumer3 itself, so Java callers can
     * reach it without going through Companion.
     */
    companion object {
        /**
         * Handles a failed battle-info check. The error goes to exactly one sink, chosen by
         * MultiMatchAudiencePresenter.isReporterEnabled(); the log line and the presenter's
         * logThrowable then run on both branches.
         */
        @JvmStatic
        fun accept96(consumer: ActionConsumer3, value: Any?) {
            // This label is repeated verbatim in the TraceLogger.end call at the bottom, so the
            // two calls bracket this handler.
            TraceLogger.begin("MultiMatchAudiencePresenter@edb8.checkBattleInfo\$1\$2")
            // The cast to a nullable Throwable accepts null and passes it on to every sink below;
            // a value of any other type throws ClassCastException here.
            val it = value as Throwable?
            if (MultiMatchAudiencePresenter.isReporterEnabled().not()) {
                // Taken when isReporterEnabled() returns false: the error is sent to
                // BattleInfoNotifier under the fixed key audience_start.
                BattleInfoNotifier.notifyError("audience_start", it)
            } else {
                // Taken when isReporterEnabled() returns true: the error goes to
                // MatchReporter.INSTANCE instead of BattleInfoNotifier, never to both.
                MatchReporter.INSTANCE.reportError(it)
            }
            // The message is fixed and does not carry the throwable; the throwable reaches the
            // presenter on the next line. Reporting has already happened by this point, so it is
            // done even if the following cast of target fails.
            Logger13.log(
                "MultiMatchAudiencePrese",
                "checkBattleInfo, failed",
            )
            (consumer.target as MultiMatchAudiencePresenter).logThrowable(it)
            TraceLogger.end("MultiMatchAudiencePresenter@edb8.checkBattleInfo\$1\$2")
        }

        /**
         * Ignores value entirely and always calls target with null and false, for example a target
         * f receives f(null, false) whatever value arrived. The cast checks only that target is a
         * Function2, because the JVM erases its type arguments; a null target makes the cast throw
         * because the target type is non-null.
         */
        @JvmStatic
        fun accept97(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("AddYoursAvatarHelper@2b20.getWholeStickerStruct\$2")
            (consumer.target as Function2<Any?, Boolean, Unit>).invoke(null, false)
            TraceLogger.end("AddYoursAvatarHelper@2b20.getWholeStickerStruct\$2")
        }

        /**
         * Handles a failed state change. The callback is told false first, then the error is
         * logged under the tag GameLinkGuestPresenter with the throwable attached.
         */
        @JvmStatic
        fun accept98(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("GameLinkV2GuestPresenter@40ad.changeState\$2")
            // Null is accepted and handed to logError as is; a value that is not a Throwable
            // throws ClassCastException before the callback runs.
            val it = value as Throwable?
            (consumer.target as Function1<Boolean, Unit>?)?.invoke(false)
            Logger13.logError(
                "GameLinkGuestPresenter",
                "changeState request failed:",
                it,
            )
            TraceLogger.end("GameLinkV2GuestPresenter@40ad.changeState\$2")
        }

        /**
         * Forwards value unchanged to target, which must be a one-argument function. Unlike
         * accept96 and accept98, value is not cast here, so any type, null included, reaches the
         * callback.
         */
        @JvmStatic
        fun accept99(consumer: ActionConsumer3, value: Any?) {
            TraceLogger.begin("SubSpacePollMemberVM@12b5.fetchMembers\$2")
            (consumer.target as Function1<Any?, Unit>).invoke(
                value,
            )
            // Uses the same label as the begin call at the top of accept99, closing this handler's
            // trace bracket.
            TraceLogger.end("SubSpacePollMemberVM@12b5.fetchMembers\$2")
        }
    }
}
