/*
 * Passes each value received through Consumer2.accept to one of a set of static handlers, chosen
 * by the index fixed at construction, with target as the object that handler works on. Handler 95
 * clears editStickerScene on a FollowGuideAbsWidget. Handlers 96 to 99 act on a
 * LiveShareUserFollowGuideSheetFragment: they update its follow status, the followStatus of its
 * user, or both. Every handler wraps its work in a ConsumerTrace section opened and closed with
 * the same label. Handlers 96 to 99 all end by setting followRequestPending to false, on the error
 * path as well as the others, so that flag is the state they share.
 */
package Y

import shared.ConsumerTrace
import shared.Consumer2
import app.ui.ErrorMessageFormatter
import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideAbsWidget
import com.bytedance.android.livesdk.chatroom.widget.followguide.LiveShareUserFollowGuideSheetFragment

/**
 * Consumer that forwards each value to the handler selected by [index];
 * [target] is the object that handler works on.
 */
open class ActionConsumer5(
    @JvmField val index: Int,
    @JvmField var target: Any?
) : Consumer2<Any?> {

    /**
     * Holds the handlers as static functions that take the consumer as an argument, so each one
     * reads target through that argument rather than through this. JvmStatic also exposes each of
     * them to Java callers as a static method.
     */
    companion object {

        /**
         * Handler for index 95. It needs target to be a FollowGuideAbsWidget, because any other
         * type makes the cast throw ClassCastException. It ignores the value passed in, and its
         * only effect is setting editStickerScene to false inside the trace section.
         */
        @JvmStatic
        fun accept95(consumer: ActionConsumer5, statusCallback: Any?) {
            // The same label string is passed to endSection below, so a change to one must be made
            // to the other.
            ConsumerTrace.beginSection("FollowGuideAbsWidget@5608.follow\$1\$2")
            (consumer.target as FollowGuideAbsWidget).`editStickerScene` = false
            ConsumerTrace.endSection("FollowGuideAbsWidget@5608.follow\$1\$2")
        }

        /**
         * Handler for index 96. It ignores its argument and treats target as a
         * LiveShareUserFollowGuideSheetFragment. When the fragment has a user, it sends the sheet
         * a new follow status worked out from that user's current followStatus, but it does not
         * write to the user object. The pending-request flag is cleared whether or not a user was
         * found.
         */
        @JvmStatic
        fun accept96(consumer: ActionConsumer5, statusCallback: Any?) {
            ConsumerTrace.beginSection("LiveShareUserFollowGuideSheetFragment@5439.follow\$1")
            val fragment = consumer.target as LiveShareUserFollowGuideSheetFragment
            val user = fragment.getUser()
            // getUser can give null, and then this block is skipped and no status is sent to the
            // sheet.
            user?.run {
                // This casts target again instead of reusing fragment. Nothing in this method
                // reassigns target, so both refer to the same object.
                val sheet = consumer.target as LiveShareUserFollowGuideSheetFragment
                // followStatus is nullable, so the condition below rules out null before it
                // compares with 0L.
                val followStatus = user.followStatus
                // Works out the new status from the current one. A followStatus of 0 gives
                // updateFollowStatus(1). Any other value, such as 1 or 2, and also null, gives
                // updateFollowStatus(2).
                sheet.updateFollowStatus(if (followStatus != null && followStatus == 0L)
                    1L else 2L)
            }
            (consumer.target as LiveShareUserFollowGuideSheetFragment).followRequestPending = false
            ConsumerTrace.endSection("LiveShareUserFollowGuideSheetFragment@5439.follow\$1")
        }

        /**
         * Handler for index 97, the only one shown that reads its argument. The argument must be a
         * Throwable or null, because any other value fails the cast. handleFollowError runs only
         * when ErrorMessageFormatter reports the code compared below. For every other code, the
         * only effect is clearing the pending flag.
         */
        @JvmStatic
        fun accept97(consumer: ActionConsumer5, statusCallback: Any?) {
            ConsumerTrace.beginSection("LiveShareUserFollowGuideSheetFragment@5439.follow\$2")
            // 20065 is the server error code that gets its own handling
            if (ErrorMessageFormatter.getErrorCode(statusCallback as Throwable?) == 20065) {
                (consumer.target as LiveShareUserFollowGuideSheetFragment).handleFollowError()
            }
            (consumer.target as LiveShareUserFollowGuideSheetFragment).followRequestPending = false
            ConsumerTrace.endSection("LiveShareUserFollowGuideSheetFragment@5439.follow\$2")
        }

        /**
         * Handler for index 98. It writes follow status 0 in two places: on the sheet through
         * updateFollowStatus and, when getUser gives a user, on that user's followStatus field.
         * After it runs with a user present, a later call to handler 96 reads 0 and sends the
         * sheet status 1.
         */
        @JvmStatic
        fun accept98(consumer: ActionConsumer5, statusCallback: Any?) {
            // This runs before the user lookup, so the sheet gets status 0 even when getUser gives
            // null.
            ConsumerTrace.beginSection("LiveShareUserFollowGuideSheetFragment@5439.unFollow\$1\$1")
            (consumer.target as LiveShareUserFollowGuideSheetFragment).updateFollowStatus(0L)
            val fragment = consumer.target as LiveShareUserFollowGuideSheetFragment
            val user = fragment.getUser()
            // Skipped when there is no user. In that case only the sheet status and the pending
            // flag change.
            user?.run { user.followStatus = 0L }
            (consumer.target as LiveShareUserFollowGuideSheetFragment).followRequestPending = false
            ConsumerTrace.endSection("LiveShareUserFollowGuideSheetFragment@5439.unFollow\$1\$1")
        }

        /**
         * Handler for index 99. It leaves every follow status as it was and only clears
         * followRequestPending, so the sheet keeps whatever status it last received.
         */
        @JvmStatic
        fun accept99(consumer: ActionConsumer5, statusCallback: Any?) {
            ConsumerTrace.beginSection("LiveShareUserFollowGuideSheetFragment@5439.unFollow\$1\$2")
            (consumer.target as LiveShareUserFollowGuideSheetFragment).followRequestPending = false
            ConsumerTrace.endSection("LiveShareUserFollowGuideSheetFragment@5439.unFollow\$1\$2")
        }
    }

    /**
     * Entry point from Consumer2. The argument goes unchanged to the selected handler, which
     * decides whether to use it.
     */
    final override fun accept(statusCallback: Any?) {
        // The when has no else branch, so an index outside 0 to 221, such as -1 or 222, matches
        // nothing. In that case the call returns with no effect and no exception.
        when (index) {
            // Each branch passes this, so the handler reads target as it is at call time.
            // Reassigning target between calls sends later calls to the new object.
            0 -> accept0(this, statusCallback)
            1 -> accept1(this, statusCallback)
            2 -> accept2(this, statusCallback)
            3 -> accept3(this, statusCallback)
            4 -> accept4(this, statusCallback)
            5 -> accept5(this, statusCallback)
            6 -> accept6(this, statusCallback)
            7 -> accept7(this, statusCallback)
            8 -> accept8(this, statusCallback)
            9 -> accept9(this, statusCallback)
            10 -> accept10(this, statusCallback)
            11 -> accept11(this, statusCallback)
            12 -> accept12(this, statusCallback)
            13 -> accept13(this, statusCallback)
            14 -> accept14(this, statusCallback)
            15 -> accept15(this, statusCallback)
            16 -> accept16(this, statusCallback)
            17 -> accept17(this, statusCallback)
            18 -> accept18(this, statusCallback)
            19 -> accept19(this, statusCallback)
            20 -> accept20(this, statusCallback)
            21 -> accept21(this, statusCallback)
            22 -> accept22(this, statusCallback)
            23 -> accept23(this, statusCallback)
            24 -> accept24(this, statusCallback)
            25 -> accept25(this, statusCallback)
            26 -> accept26(this, statusCallback)
            27 -> accept27(this, statusCallback)
            28 -> accept28(this, statusCallback)
            29 -> accept29(this, statusCallback)
            30 -> accept30(this, statusCallback)
            31 -> accept31(this, statusCallback)
            32 -> accept32(this, statusCallback)
            33 -> accept33(this, statusCallback)
            34 -> accept34(this, statusCallback)
            35 -> accept35(this, statusCallback)
            36 -> accept36(this, statusCallback)
            37 -> accept37(this, statusCallback)
            38 -> accept38(this, statusCallback)
            39 -> accept39(this, statusCallback)
            40 -> accept40(this, statusCallback)
            41 -> accept41(this, statusCallback)
            42 -> accept42(this, statusCallback)
            43 -> accept43(this, statusCallback)
            44 -> accept44(this, statusCallback)
            45 -> accept45(this, statusCallback)
            46 -> accept46(this, statusCallback)
            47 -> accept47(this, statusCallback)
            48 -> accept48(this, statusCallback)
            49 -> accept49(this, statusCallback)
            50 -> accept50(this, statusCallback)
            51 -> accept51(this, statusCallback)
            52 -> accept52(this, statusCallback)
            53 -> accept53(this, statusCallback)
            54 -> accept54(this, statusCallback)
            55 -> accept55(this, statusCallback)
            56 -> accept56(this, statusCallback)
            57 -> accept57(this, statusCallback)
            58 -> accept58(this, statusCallback)
            59 -> accept59(this, statusCallback)
            60 -> accept60(this, statusCallback)
            61 -> accept61(this, statusCallback)
            62 -> accept62(this, statusCallback)
            63 -> accept63(this, statusCallback)
            64 -> accept64(this, statusCallback)
            65 -> accept65(this, statusCallback)
            66 -> accept66(this, statusCallback)
            67 -> accept67(this, statusCallback)
            68 -> accept68(this, statusCallback)
            69 -> accept69(this, statusCallback)
            70 -> accept70(this, statusCallback)
            71 -> accept71(this, statusCallback)
            72 -> accept72(this, statusCallback)
            73 -> accept73(this, statusCallback)
            74 -> accept74(this, statusCallback)
            75 -> accept75(this, statusCallback)
            76 -> accept76(this, statusCallback)
            77 -> accept77(this, statusCallback)
            78 -> accept78(this, statusCallback)
            79 -> accept79(this, statusCallback)
            80 -> accept80(this, statusCallback)
            81 -> accept81(this, statusCallback)
            82 -> accept82(this, statusCallback)
            83 -> accept83(this, statusCallback)
            84 -> accept84(this, statusCallback)
            85 -> accept85(this, statusCallback)
            86 -> accept86(this, statusCallback)
            87 -> accept87(this, statusCallback)
            88 -> accept88(this, statusCallback)
            89 -> accept89(this, statusCallback)
            90 -> accept90(this, statusCallback)
            91 -> accept91(this, statusCallback)
            92 -> accept92(this, statusCallback)
            93 -> accept93(this, statusCallback)
            94 -> accept94(this, statusCallback)
            // Indexes 95 to 99 select the handlers in the companion object above. Each one needs
            // target to be of the type that handler casts to, or the call throws
            // ClassCastException.
            95 -> accept95(this, statusCallback)
            96 -> accept96(this, statusCallback)
            // This is the one branch whose argument must be a Throwable or null, because handler
            // 97 casts it before reading an error code from it.
            97 -> accept97(this, statusCallback)
            98 -> accept98(this, statusCallback)
            99 -> accept99(this, statusCallback)
            // From here the branches keep the same one-to-one mapping, with index n calling
            // acceptn, up to 221.
            100 -> accept100(this, statusCallback)
            101 -> accept101(this, statusCallback)
            102 -> accept102(this, statusCallback)
            103 -> accept103(this, statusCallback)
            104 -> accept104(this, statusCallback)
            105 -> accept105(this, statusCallback)
            106 -> accept106(this, statusCallback)
            107 -> accept107(this, statusCallback)
            108 -> accept108(this, statusCallback)
            109 -> accept109(this, statusCallback)
            110 -> accept110(this, statusCallback)
            111 -> accept111(this, statusCallback)
            112 -> accept112(this, statusCallback)
            113 -> accept113(this, statusCallback)
            114 -> accept114(this, statusCallback)
            115 -> accept115(this, statusCallback)
            116 -> accept116(this, statusCallback)
            117 -> accept117(this, statusCallback)
            118 -> accept118(this, statusCallback)
            119 -> accept119(this, statusCallback)
            120 -> accept120(this, statusCallback)
            121 -> accept121(this, statusCallback)
            122 -> accept122(this, statusCallback)
            123 -> accept123(this, statusCallback)
            124 -> accept124(this, statusCallback)
            125 -> accept125(this, statusCallback)
            126 -> accept126(this, statusCallback)
            127 -> accept127(this, statusCallback)
            128 -> accept128(this, statusCallback)
            129 -> accept129(this, statusCallback)
            130 -> accept130(this, statusCallback)
            131 -> accept131(this, statusCallback)
            132 -> accept132(this, statusCallback)
            133 -> accept133(this, statusCallback)
            134 -> accept134(this, statusCallback)
            135 -> accept135(this, statusCallback)
            136 -> accept136(this, statusCallback)
            137 -> accept137(this, statusCallback)
            138 -> accept138(this, statusCallback)
            139 -> accept139(this, statusCallback)
            140 -> accept140(this, statusCallback)
            141 -> accept141(this, statusCallback)
            142 -> accept142(this, statusCallback)
            143 -> accept143(this, statusCallback)
            144 -> accept144(this, statusCallback)
            145 -> accept145(this, statusCallback)
            146 -> accept146(this, statusCallback)
            147 -> accept147(this, statusCallback)
            148 -> accept148(this, statusCallback)
            149 -> accept149(this, statusCallback)
            150 -> accept150(this, statusCallback)
            151 -> accept151(this, statusCallback)
            152 -> accept152(this, statusCallback)
            153 -> accept153(this, statusCallback)
            154 -> accept154(this, statusCallback)
            155 -> accept155(this, statusCallback)
            156 -> accept156(this, statusCallback)
            157 -> accept157(this, statusCallback)
            158 -> accept158(this, statusCallback)
            159 -> accept159(this, statusCallback)
            160 -> accept160(this, statusCallback)
            161 -> accept161(this, statusCallback)
            162 -> accept162(this, statusCallback)
            163 -> accept163(this, statusCallback)
            164 -> accept164(this, statusCallback)
            165 -> accept165(this, statusCallback)
            166 -> accept166(this, statusCallback)
            167 -> accept167(this, statusCallback)
            168 -> accept168(this, statusCallback)
            169 -> accept169(this, statusCallback)
            170 -> accept170(this, statusCallback)
            171 -> accept171(this, statusCallback)
            172 -> accept172(this, statusCallback)
            173 -> accept173(this, statusCallback)
            174 -> accept174(this, statusCallback)
            175 -> accept175(this, statusCallback)
            176 -> accept176(this, statusCallback)
            177 -> accept177(this, statusCallback)
            178 -> accept178(this, statusCallback)
            179 -> accept179(this, statusCallback)
            180 -> accept180(this, statusCallback)
            181 -> accept181(this, statusCallback)
            182 -> accept182(this, statusCallback)
            183 -> accept183(this, statusCallback)
            184 -> accept184(this, statusCallback)
            185 -> accept185(this, statusCallback)
            186 -> accept186(this, statusCallback)
            187 -> accept187(this, statusCallback)
            188 -> accept188(this, statusCallback)
            189 -> accept189(this, statusCallback)
            190 -> accept190(this, statusCallback)
            191 -> accept191(this, statusCallback)
            192 -> accept192(this, statusCallback)
            193 -> accept193(this, statusCallback)
            194 -> accept194(this, statusCallback)
            195 -> accept195(this, statusCallback)
            196 -> accept196(this, statusCallback)
            197 -> accept197(this, statusCallback)
            198 -> accept198(this, statusCallback)
            199 -> accept199(this, statusCallback)
            200 -> accept200(this, statusCallback)
            201 -> accept201(this, statusCallback)
            202 -> accept202(this, statusCallback)
            203 -> accept203(this, statusCallback)
            204 -> accept204(this, statusCallback)
            205 -> accept205(this, statusCallback)
            206 -> accept206(this, statusCallback)
            207 -> accept207(this, statusCallback)
            208 -> accept208(this, statusCallback)
            209 -> accept209(this, statusCallback)
            210 -> accept210(this, statusCallback)
            211 -> accept211(this, statusCallback)
            212 -> accept212(this, statusCallback)
            213 -> accept213(this, statusCallback)
            214 -> accept214(this, statusCallback)
            215 -> accept215(this, statusCallback)
            216 -> accept216(this, statusCallback)
            217 -> accept217(this, statusCallback)
            218 -> accept218(this, statusCallback)
            219 -> accept219(this, statusCallback)
            220 -> accept220(this, statusCallback)
            // Last branch, so 221 is the highest index that dispatches. The constructor does not
            // check index, so a value out of range shows only as calls that do nothing.
            221 -> accept221(this, statusCallback)
        }
    }
}
