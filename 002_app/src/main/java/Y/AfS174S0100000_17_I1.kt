/*
 * Routes each value a consumer receives to one handler picked by an integer fixed at construction.
 * Each handler casts the shared mutable target to one concrete type and updates it, so target must
 * already hold that type when accept runs, or a ClassCastException is thrown. The handlers shown
 * cover three cases: the failure path of a finish-encourage request on an
 * EndIncentiveSettlementViewV2, applying an anchor-marked flag from a Pair to a HeaderCell or a
 * MarkedViewerBehavior, and reacting to switch clicks by posting a MarkViewerEvent or refreshing
 * state. Every handler wraps its work in TraceLogger.enter and exit calls that use the same tag.
 */
package Y

import X.AnalyticsReporter
import X.Consumer2
import X.EndIncentiveSettlementViewV2
import X.LiveSettings
import X.Logger
import X.MarkViewerEventHandler
import X.MarkedViewerBehavior
import X.TraceLogger
import X.ViewUtils
import android.os.SystemClock
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdk.dataChannel.MarkViewerEvent
import com.bytedance.android.livesdk.livesetting.other.LiveMarkViewerOptimizationSetting
import com.bytedance.android.livesdk.profile.cell.HeaderCell
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.Pair
import alrelin.api.anchor_data.FinishEncourageContainer

// Consumer whose accept() runs the static handler selected by switchIndex.
class AfS174S0100000_17_I1(@JvmField val switchIndex: Int, @JvmField var target: Any?) : Consumer2 {
    /**
     * Each handler is static and takes the consumer instance explicitly. It reads everything it
     * needs through i.target, so one instance carries both the handler choice and the object it
     * acts on.
     */
    companion object {
        /**
         * Failure handler: o must be a Throwable, otherwise the cast throws before any view state
         * changes. It logs the error, clears the loading flag, and reports the elapsed request
         * time together with the current finishEncourageList.
         */
        @JvmStatic
        fun `accept$93`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("EndIncentiveSettlementViewV2@4182.requestFinishEncourage$2")
            Logger.logError(o as Throwable)
            (i.target as EndIncentiveSettlementViewV2).setLoading(false)
            val list: List<FinishEncourageContainer> = (i.target as EndIncentiveSettlementViewV2).finishEncourageList
            // The elapsed time is uptime minus requestStartTime. For example, a start of 10000 and
            // a current uptime of 10450 give 450 ms. uptimeMillis is monotonic, so wall-clock
            // changes do not skew the result.
            AnalyticsReporter.report(0, SystemClock.uptimeMillis() - (i.target as EndIncentiveSettlementViewV2).requestStartTime, list)
            // No try/finally surrounds the body, so this exit is reached only when every earlier
            // step returns normally.
            TraceLogger.exit("EndIncentiveSettlementViewV2@4182.requestFinishEncourage$2")
        }

        /**
         * Takes o as a Pair, ignores its first component and uses its Boolean second component as
         * the anchor-marked flag for the HeaderCell's current user.
         */
        @JvmStatic
        fun `accept$94`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("HeaderCell@5d5c.loadAnchorMarkedView$2")
            val (_, isAnchorMarked) = o as Pair<*, Boolean>
            val user: User? = (i.target as HeaderCell).currentUser
            // A null currentUser throws NullPointerException here, before the view visibility
            // below is touched.
            user!!.isAnchorMarked = isAnchorMarked
            // true shows creationVmLazy and false hides it, so the view always ends up matching
            // the flag just stored on the user.
            if (isAnchorMarked) ViewUtils.showView((i.target as HeaderCell).creationVmLazy) else ViewUtils.hideView((i.target as HeaderCell).creationVmLazy)
            TraceLogger.exit("HeaderCell@5d5c.loadAnchorMarkedView$2")
        }

        /**
         * Stores the Pair's Boolean on editPreviewApi first, then calls refreshState, then calls
         * controller.update(true). The update is skipped when controller is null.
         */
        @JvmStatic
        fun `accept$95`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("MarkedViewerBehavior@f050.attachViewController$2")
            val (_, isAnchorMarked) = o as Pair<*, Boolean>
            (i.target as MarkedViewerBehavior).editPreviewApi.isAnchorMarked = isAnchorMarked
            (i.target as MarkedViewerBehavior).refreshState()
            (i.target as MarkedViewerBehavior).controller?.update(true)
            TraceLogger.exit("MarkedViewerBehavior@f050.attachViewController$2")
        }

        /**
         * The first-switch block runs only when both settings read true. Because &&
         * short-circuits, the second setting is not read when the optimization setting is off.
         */
        @JvmStatic
        fun `accept$96`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("MarkedViewerBehavior@f050.switchClick$1\$1")
            if (LiveMarkViewerOptimizationSetting.INSTANCE.getValue() && LiveSettings.LIVE_COMMON_CHECK_MARK_VIEWER_SHOW.get()) {
                (i.target as MarkedViewerBehavior).onFirstSwitchClick()
                // Clearing the check setting right after onFirstSwitchClick means later calls skip
                // the block while the stored value stays false.
                LiveSettings.LIVE_COMMON_CHECK_MARK_VIEWER_SHOW.set(false)
            }
            val channel: DataChannel = (i.target as MarkedViewerBehavior).dataChannel
            (i.target as MarkedViewerBehavior).editPreviewApi.getId()
            // Posts a newly created MarkViewerEventHandler under the MarkViewerEvent key of the
            // behavior's data channel, so each call delivers a fresh instance.
            channel.post(MarkViewerEvent::class.java, MarkViewerEventHandler())
            TraceLogger.exit("MarkedViewerBehavior@f050.switchClick$1\$1")
        }

        /**
         * Ignores o. It reruns refreshState and then the optional controller update, the same
         * sequence handler 99 uses.
         */
        @JvmStatic
        fun `accept$97`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("MarkedViewerBehavior@f050.switchClick$1\$2")
            (i.target as MarkedViewerBehavior).refreshState()
            (i.target as MarkedViewerBehavior).controller?.update(true)
            TraceLogger.exit("MarkedViewerBehavior@f050.switchClick$1\$2")
        }

        /**
         * Same posting path as handler 96, but without the first-click setting check, so it posts
         * the event unconditionally.
         */
        @JvmStatic
        fun `accept$98`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("MarkedViewerBehavior@f050.switchClick$1\$3")
            val channel: DataChannel = (i.target as MarkedViewerBehavior).dataChannel
            (i.target as MarkedViewerBehavior).editPreviewApi.getId()
            channel.post(MarkViewerEvent::class.java, MarkViewerEventHandler())
            TraceLogger.exit("MarkedViewerBehavior@f050.switchClick$1\$3")
        }

        /**
         * Ignores o and only refreshes: refreshState first, then controller.update(true) when a
         * controller exists.
         */
        @JvmStatic
        fun `accept$99`(i: AfS174S0100000_17_I1, o: Any?) {
            TraceLogger.enter("MarkedViewerBehavior@f050.switchClick$1\$4")
            (i.target as MarkedViewerBehavior).refreshState()
            (i.target as MarkedViewerBehavior).controller?.update(true)
            TraceLogger.exit("MarkedViewerBehavior@f050.switchClick$1\$4")
        }
    }

    /**
     * Dispatches on switchIndex. Because the when has no else branch, a value outside 0 to 189
     * matches nothing, and accept returns without doing anything.
     */
    override fun accept(o: Any?) {
        // For example, switchIndex 94 calls accept$94(this, o), which reads o as a Pair and
        // updates the HeaderCell's user and view.
        when (switchIndex) {
            0 -> `accept$0`(this, o)
            1 -> `accept$1`(this, o)
            2 -> `accept$2`(this, o)
            3 -> `accept$3`(this, o)
            4 -> `accept$4`(this, o)
            5 -> `accept$5`(this, o)
            6 -> `accept$6`(this, o)
            7 -> `accept$7`(this, o)
            8 -> `accept$8`(this, o)
            9 -> `accept$9`(this, o)
            10 -> `accept$10`(this, o)
            11 -> `accept$11`(this, o)
            12 -> `accept$12`(this, o)
            13 -> `accept$13`(this, o)
            14 -> `accept$14`(this, o)
            15 -> `accept$15`(this, o)
            16 -> `accept$16`(this, o)
            17 -> `accept$17`(this, o)
            18 -> `accept$18`(this, o)
            19 -> `accept$19`(this, o)
            20 -> `accept$20`(this, o)
            21 -> `accept$21`(this, o)
            22 -> `accept$22`(this, o)
            23 -> `accept$23`(this, o)
            24 -> `accept$24`(this, o)
            25 -> `accept$25`(this, o)
            26 -> `accept$26`(this, o)
            27 -> `accept$27`(this, o)
            28 -> `accept$28`(this, o)
            29 -> `accept$29`(this, o)
            30 -> `accept$30`(this, o)
            31 -> `accept$31`(this, o)
            32 -> `accept$32`(this, o)
            33 -> `accept$33`(this, o)
            34 -> `accept$34`(this, o)
            35 -> `accept$35`(this, o)
            36 -> `accept$36`(this, o)
            37 -> `accept$37`(this, o)
            38 -> `accept$38`(this, o)
            39 -> `accept$39`(this, o)
            40 -> `accept$40`(this, o)
            41 -> `accept$41`(this, o)
            42 -> `accept$42`(this, o)
            43 -> `accept$43`(this, o)
            44 -> `accept$44`(this, o)
            45 -> `accept$45`(this, o)
            46 -> `accept$46`(this, o)
            47 -> `accept$47`(this, o)
            48 -> `accept$48`(this, o)
            49 -> `accept$49`(this, o)
            50 -> `accept$50`(this, o)
            51 -> `accept$51`(this, o)
            52 -> `accept$52`(this, o)
            53 -> `accept$53`(this, o)
            54 -> `accept$54`(this, o)
            55 -> `accept$55`(this, o)
            56 -> `accept$56`(this, o)
            57 -> `accept$57`(this, o)
            58 -> `accept$58`(this, o)
            59 -> `accept$59`(this, o)
            60 -> `accept$60`(this, o)
            61 -> `accept$61`(this, o)
            62 -> `accept$62`(this, o)
            63 -> `accept$63`(this, o)
            64 -> `accept$64`(this, o)
            65 -> `accept$65`(this, o)
            66 -> `accept$66`(this, o)
            67 -> `accept$67`(this, o)
            68 -> `accept$68`(this, o)
            69 -> `accept$69`(this, o)
            70 -> `accept$70`(this, o)
            71 -> `accept$71`(this, o)
            72 -> `accept$72`(this, o)
            73 -> `accept$73`(this, o)
            74 -> `accept$74`(this, o)
            75 -> `accept$75`(this, o)
            76 -> `accept$76`(this, o)
            77 -> `accept$77`(this, o)
            78 -> `accept$78`(this, o)
            79 -> `accept$79`(this, o)
            80 -> `accept$80`(this, o)
            81 -> `accept$81`(this, o)
            82 -> `accept$82`(this, o)
            83 -> `accept$83`(this, o)
            84 -> `accept$84`(this, o)
            85 -> `accept$85`(this, o)
            86 -> `accept$86`(this, o)
            87 -> `accept$87`(this, o)
            88 -> `accept$88`(this, o)
            89 -> `accept$89`(this, o)
            90 -> `accept$90`(this, o)
            91 -> `accept$91`(this, o)
            92 -> `accept$92`(this, o)
            // Indices 93 through 99 reach the handlers declared in the companion object above,
            // each with the same instance and value.
            93 -> `accept$93`(this, o)
            94 -> `accept$94`(this, o)
            95 -> `accept$95`(this, o)
            96 -> `accept$96`(this, o)
            97 -> `accept$97`(this, o)
            98 -> `accept$98`(this, o)
            99 -> `accept$99`(this, o)
            100 -> `accept$100`(this, o)
            101 -> `accept$101`(this, o)
            102 -> `accept$102`(this, o)
            103 -> `accept$103`(this, o)
            104 -> `accept$104`(this, o)
            105 -> `accept$105`(this, o)
            106 -> `accept$106`(this, o)
            107 -> `accept$107`(this, o)
            108 -> `accept$108`(this, o)
            109 -> `accept$109`(this, o)
            110 -> `accept$110`(this, o)
            111 -> `accept$111`(this, o)
            112 -> `accept$112`(this, o)
            113 -> `accept$113`(this, o)
            114 -> `accept$114`(this, o)
            115 -> `accept$115`(this, o)
            116 -> `accept$116`(this, o)
            117 -> `accept$117`(this, o)
            118 -> `accept$118`(this, o)
            119 -> `accept$119`(this, o)
            120 -> `accept$120`(this, o)
            121 -> `accept$121`(this, o)
            122 -> `accept$122`(this, o)
            123 -> `accept$123`(this, o)
            124 -> `accept$124`(this, o)
            125 -> `accept$125`(this, o)
            126 -> `accept$126`(this, o)
            127 -> `accept$127`(this, o)
            128 -> `accept$128`(this, o)
            129 -> `accept$129`(this, o)
            130 -> `accept$130`(this, o)
            131 -> `accept$131`(this, o)
            132 -> `accept$132`(this, o)
            133 -> `accept$133`(this, o)
            134 -> `accept$134`(this, o)
            135 -> `accept$135`(this, o)
            136 -> `accept$136`(this, o)
            137 -> `accept$137`(this, o)
            138 -> `accept$138`(this, o)
            139 -> `accept$139`(this, o)
            140 -> `accept$140`(this, o)
            141 -> `accept$141`(this, o)
            142 -> `accept$142`(this, o)
            143 -> `accept$143`(this, o)
            144 -> `accept$144`(this, o)
            145 -> `accept$145`(this, o)
            146 -> `accept$146`(this, o)
            147 -> `accept$147`(this, o)
            148 -> `accept$148`(this, o)
            149 -> `accept$149`(this, o)
            150 -> `accept$150`(this, o)
            151 -> `accept$151`(this, o)
            152 -> `accept$152`(this, o)
            153 -> `accept$153`(this, o)
            154 -> `accept$154`(this, o)
            155 -> `accept$155`(this, o)
            156 -> `accept$156`(this, o)
            157 -> `accept$157`(this, o)
            158 -> `accept$158`(this, o)
            159 -> `accept$159`(this, o)
            160 -> `accept$160`(this, o)
            161 -> `accept$161`(this, o)
            162 -> `accept$162`(this, o)
            163 -> `accept$163`(this, o)
            164 -> `accept$164`(this, o)
            165 -> `accept$165`(this, o)
            166 -> `accept$166`(this, o)
            167 -> `accept$167`(this, o)
            168 -> `accept$168`(this, o)
            169 -> `accept$169`(this, o)
            170 -> `accept$170`(this, o)
            171 -> `accept$171`(this, o)
            172 -> `accept$172`(this, o)
            173 -> `accept$173`(this, o)
            174 -> `accept$174`(this, o)
            175 -> `accept$175`(this, o)
            176 -> `accept$176`(this, o)
            177 -> `accept$177`(this, o)
            178 -> `accept$178`(this, o)
            179 -> `accept$179`(this, o)
            180 -> `accept$180`(this, o)
            181 -> `accept$181`(this, o)
            182 -> `accept$182`(this, o)
            183 -> `accept$183`(this, o)
            184 -> `accept$184`(this, o)
            185 -> `accept$185`(this, o)
            186 -> `accept$186`(this, o)
            187 -> `accept$187`(this, o)
            188 -> `accept$188`(this, o)
            // 189 is the highest index handled. The constructor does not check switchIndex, so a
            // larger value passes construction and is ignored here.
            189 -> `accept$189`(this, o)
        }
    }
}
