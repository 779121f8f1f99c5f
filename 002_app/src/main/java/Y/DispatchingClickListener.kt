/*
 * Lets one View.OnClickListener class serve many different click targets. Each instance holds an
 * integer kind, fixed at construction, and a target object, and onClick picks a handler by that
 * kind. The handlers live in the companion object and receive the listener itself, so they read
 * target at click time and cast it to the type their kind expects. Because target is a var,
 * reassigning it after construction changes what the next click acts on. Pairing a kind with a
 * target of the wrong type compiles and constructs fine, but the click then fails at the handler's
 * cast.
 */
package Y

import X.SingleHashTagStickerView
import X.ToastBuilder
import android.view.View
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyEmojiCardWidget
import com.bytedance.android.livesdk.chatroom.widget.RealTimeSurveyStarCardWidget
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OpenDialogBoxUtil
import com.ss.android.ugc.tools.chat.extract.cell.AiChatMultiImagesCell
import com.ss.ugc.android.editor.base.view.WaitingDialog

// Click listener that routes each click, by its kind, to a handler method.
open class DispatchingClickListener(val kind: Int, var target: Any?) : View.OnClickListener {

    /**
     * Marked final, so subclasses cannot change how clicks are routed; they can only supply kind
     * and target. The clicked view is forwarded unchanged to the handler, but the handlers shown
     * here act only on target.
     */
    final override fun onClick(view: View) {
        // This when has no else branch, so a kind outside 0 to 189, such as -1 or 190, matches
        // nothing and the click is silently ignored. Every matching branch passes this listener,
        // not target, so the handler can read the target as it is at the moment of the click.
        when (kind) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            20 -> onClick20(this, view)
            21 -> onClick21(this, view)
            22 -> onClick22(this, view)
            23 -> onClick23(this, view)
            24 -> onClick24(this, view)
            25 -> onClick25(this, view)
            26 -> onClick26(this, view)
            27 -> onClick27(this, view)
            28 -> onClick28(this, view)
            29 -> onClick29(this, view)
            30 -> onClick30(this, view)
            31 -> onClick31(this, view)
            32 -> onClick32(this, view)
            33 -> onClick33(this, view)
            34 -> onClick34(this, view)
            35 -> onClick35(this, view)
            36 -> onClick36(this, view)
            37 -> onClick37(this, view)
            38 -> onClick38(this, view)
            39 -> onClick39(this, view)
            40 -> onClick40(this, view)
            41 -> onClick41(this, view)
            42 -> onClick42(this, view)
            43 -> onClick43(this, view)
            44 -> onClick44(this, view)
            45 -> onClick45(this, view)
            46 -> onClick46(this, view)
            47 -> onClick47(this, view)
            48 -> onClick48(this, view)
            49 -> onClick49(this, view)
            50 -> onClick50(this, view)
            51 -> onClick51(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            64 -> onClick64(this, view)
            65 -> onClick65(this, view)
            66 -> onClick66(this, view)
            67 -> onClick67(this, view)
            68 -> onClick68(this, view)
            69 -> onClick69(this, view)
            70 -> onClick70(this, view)
            71 -> onClick71(this, view)
            72 -> onClick72(this, view)
            73 -> onClick73(this, view)
            74 -> onClick74(this, view)
            75 -> onClick75(this, view)
            76 -> onClick76(this, view)
            77 -> onClick77(this, view)
            78 -> onClick78(this, view)
            79 -> onClick79(this, view)
            80 -> onClick80(this, view)
            81 -> onClick81(this, view)
            82 -> onClick82(this, view)
            83 -> onClick83(this, view)
            84 -> onClick84(this, view)
            85 -> onClick85(this, view)
            86 -> onClick86(this, view)
            87 -> onClick87(this, view)
            88 -> onClick88(this, view)
            89 -> onClick89(this, view)
            90 -> onClick90(this, view)
            91 -> onClick91(this, view)
            92 -> onClick92(this, view)
            93 -> onClick93(this, view)
            94 -> onClick94(this, view)
            // For example, a listener built with kind 95 and an AiChatMultiImagesCell target lands
            // here and asks that cell to load its image. With any other target type, the cast
            // inside onClick95 throws, and a null target also throws because the cast is to a
            // non-null type.
            95 -> onClick95(this, view)
            96 -> onClick96(this, view)
            97 -> onClick97(this, view)
            98 -> onClick98(this, view)
            99 -> onClick99(this, view)
            100 -> onClick100(this, view)
            101 -> onClick101(this, view)
            102 -> onClick102(this, view)
            103 -> onClick103(this, view)
            104 -> onClick104(this, view)
            105 -> onClick105(this, view)
            106 -> onClick106(this, view)
            107 -> onClick107(this, view)
            108 -> onClick108(this, view)
            109 -> onClick109(this, view)
            110 -> onClick110(this, view)
            111 -> onClick111(this, view)
            112 -> onClick112(this, view)
            113 -> onClick113(this, view)
            114 -> onClick114(this, view)
            115 -> onClick115(this, view)
            116 -> onClick116(this, view)
            117 -> onClick117(this, view)
            118 -> onClick118(this, view)
            119 -> onClick119(this, view)
            120 -> onClick120(this, view)
            121 -> onClick121(this, view)
            122 -> onClick122(this, view)
            123 -> onClick123(this, view)
            124 -> onClick124(this, view)
            125 -> onClick125(this, view)
            126 -> onClick126(this, view)
            127 -> onClick127(this, view)
            128 -> onClick128(this, view)
            129 -> onClick129(this, view)
            130 -> onClick130(this, view)
            131 -> onClick131(this, view)
            132 -> onClick132(this, view)
            133 -> onClick133(this, view)
            134 -> onClick134(this, view)
            135 -> onClick135(this, view)
            136 -> onClick136(this, view)
            137 -> onClick137(this, view)
            138 -> onClick138(this, view)
            139 -> onClick139(this, view)
            140 -> onClick140(this, view)
            141 -> onClick141(this, view)
            142 -> onClick142(this, view)
            143 -> onClick143(this, view)
            144 -> onClick144(this, view)
            145 -> onClick145(this, view)
            146 -> onClick146(this, view)
            147 -> onClick147(this, view)
            148 -> onClick148(this, view)
            149 -> onClick149(this, view)
            150 -> onClick150(this, view)
            151 -> onClick151(this, view)
            152 -> onClick152(this, view)
            153 -> onClick153(this, view)
            154 -> onClick154(this, view)
            155 -> onClick155(this, view)
            156 -> onClick156(this, view)
            157 -> onClick157(this, view)
            158 -> onClick158(this, view)
            159 -> onClick159(this, view)
            160 -> onClick160(this, view)
            161 -> onClick161(this, view)
            162 -> onClick162(this, view)
            163 -> onClick163(this, view)
            164 -> onClick164(this, view)
            165 -> onClick165(this, view)
            166 -> onClick166(this, view)
            167 -> onClick167(this, view)
            168 -> onClick168(this, view)
            169 -> onClick169(this, view)
            170 -> onClick170(this, view)
            171 -> onClick171(this, view)
            172 -> onClick172(this, view)
            173 -> onClick173(this, view)
            174 -> onClick174(this, view)
            175 -> onClick175(this, view)
            176 -> onClick176(this, view)
            177 -> onClick177(this, view)
            178 -> onClick178(this, view)
            179 -> onClick179(this, view)
            180 -> onClick180(this, view)
            181 -> onClick181(this, view)
            182 -> onClick182(this, view)
            183 -> onClick183(this, view)
            184 -> onClick184(this, view)
            185 -> onClick185(this, view)
            186 -> onClick186(this, view)
            187 -> onClick187(this, view)
            188 -> onClick188(this, view)
            189 -> onClick189(this, view)
        }
    }

    /**
     * The handlers are companion functions rather than members, so each takes the listener
     * explicitly as i. They all follow the same shape: cast i.target to a concrete type, then call
     * into it.
     */
    companion object {
        /**
         * Dismisses the dialog before invoking the onboarding button callback, so the callback
         * runs with the dialog already dismissed. The safe call on onboardingButtonClickListener
         * means a null listener still leaves the dialog dismissed, with no callback and no error.
         */
        fun onClick94(i: DispatchingClickListener, view: View) {
            (i.target as OpenDialogBoxUtil).dismiss()
            (i.target as OpenDialogBoxUtil).onboardingButtonClickListener?.onButtonClick()
        }

        /**
         * The target must be an AiChatMultiImagesCell; the handler delegates entirely to its
         * loadImage and ignores the clicked view.
         */
        fun onClick95(i: DispatchingClickListener, view: View) {
            (i.target as AiChatMultiImagesCell).loadImage()
        }

        /**
         * The only effect visible here is the cast of target to WaitingDialog, which throws if
         * target is of another type or null. Reading javaClass calls nothing on the dialog itself.
         */
        fun onClick96(i: DispatchingClickListener, view: View) {
            (i.target as WaitingDialog).javaClass
        }

        /**
         * The safe-call chain forwards the sticker's struct to the action holder's listener only
         * when interactStickerContainerCommonParam, actionHolder and listener are all non-null. If
         * any of them is null, the whole call is skipped, including reading struct.
         */
        fun onClick97(i: DispatchingClickListener, view: View) {
            (i.target as SingleHashTagStickerView).interactStickerContainerCommonParam?.actionHolder?.listener?.onClick(
                (i.target as SingleHashTagStickerView).struct
            )
            // This is reached whether or not the chain above found a listener. The ToastBuilder is
            // constructed from the same sticker view target.
            val toastBuilder = ToastBuilder(i.target as SingleHashTagStickerView)
            toastBuilder.setText("test")
            toastBuilder.show()
        }

        /**
         * closeReason is assigned before hide() is called, so the reason is already in place by
         * the time the hide runs. Both steps cast target again, so each one requires a
         * RealTimeSurveyEmojiCardWidget.
         */
        fun onClick98(i: DispatchingClickListener, view: View) {
            (i.target as RealTimeSurveyEmojiCardWidget).closeReason = "user_close"
            (i.target as RealTimeSurveyEmojiCardWidget).hide()
        }

        /**
         * Follows the same order as onClick98, setting closeReason and then calling hide(), but
         * for a RealTimeSurveyStarCardWidget target. Passing the emoji widget here, or the star
         * widget to onClick98, fails at the cast.
         */
        fun onClick99(i: DispatchingClickListener, view: View) {
            (i.target as RealTimeSurveyStarCardWidget).closeReason = "user_close"
            (i.target as RealTimeSurveyStarCardWidget).hide()
        }
    }
}
