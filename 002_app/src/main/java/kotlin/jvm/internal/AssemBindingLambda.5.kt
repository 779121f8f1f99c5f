/*
 * Routes each Function1 call to one of many static bodies, picked by an index fixed at
 * construction. Each body receives the lambda itself so it can read its captured slots, and casts
 * the untyped input to the type it expects. Three bodies are shown here: one rewrites a list
 * state's items against a captured map, one binds a popup's cover layout onto an ImageView while
 * discarding any throwable, and one copies fields onto an action handler. Callers must pair an
 * index with the constructor that fills every slot its body reads.
 */
package kotlin.jvm.internal

import android.widget.ImageView
import app.ui.ActionHandler
import app.ArchiveItem
import app.CollectionUtils
import app.ui.HighlightGuidePopup
import app.HostActivity
import app.LambdaBase
import app.ListState2
import app.ui.OnThisDayItem2
import app.Result2
import app.ResultFailure
import app.ui.StoryArchiveExperiment
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListViewModel
import kotlin.jvm.functions.Function1

// Several lambdas merged into one class: switchIndex selects the body to run,
// capturedFirst and capturedSecond hold the values that body captured.
open class AssemBindingLambda private constructor(
    @JvmField val switchIndex: Int
) : LambdaBase(), Function1<Any?, Any?> {
    
    /**
     * Filled only by the two- and three-argument constructors. bindCoverResult and
     * copyEditStickerScene cast it, while refreshArchiveItems never reads it.
     */
    @JvmField
    var capturedFirst: Any? = null
    /**
     * Filled only by the three-argument constructor. All three bodies shown cast it, to Map,
     * HostActivity and UIContentAssem, so an instance built with fewer arguments hands them null
     * and the cast fails.
     */
    @JvmField
    var capturedSecond: Any? = null
    
    /**
     * Chaining through this(index) sets switchIndex before any slot is assigned. All constructors
     * are private, so instances are made only from inside this class.
     */
    private constructor(index: Int, first: Any) : this(index) {
        this.capturedFirst = first
    }
    
    private constructor(index: Int, first: Any, second: Any) : this(index, first) {
        this.capturedSecond = second
    }
    
    /**
     * Final, so the index-to-body mapping cannot be overridden. An index outside 0..157 falls to
     * the else branch and returns null instead of throwing.
     */
    final override fun invoke(input: Any?): Any? {
        return when (switchIndex) {
            0 -> invoke0(this, input)
            1 -> invoke1(this, input)
            2 -> invoke2(this, input)
            3 -> invoke3(this, input)
            4 -> invoke4(this, input)
            5 -> invoke5(this, input)
            6 -> invoke6(this, input)
            7 -> invoke7(this, input)
            8 -> invoke8(this, input)
            9 -> invoke9(this, input)
            10 -> invoke10(this, input)
            11 -> invoke11(this, input)
            12 -> invoke12(this, input)
            13 -> invoke13(this, input)
            14 -> invoke14(this, input)
            15 -> invoke15(this, input)
            16 -> invoke16(this, input)
            17 -> invoke17(this, input)
            18 -> invoke18(this, input)
            19 -> invoke19(this, input)
            20 -> invoke20(this, input)
            21 -> invoke21(this, input)
            22 -> invoke22(this, input)
            23 -> invoke23(this, input)
            24 -> invoke24(this, input)
            25 -> invoke25(this, input)
            26 -> invoke26(this, input)
            27 -> invoke27(this, input)
            28 -> invoke28(this, input)
            29 -> invoke29(this, input)
            30 -> invoke30(this, input)
            31 -> invoke31(this, input)
            32 -> invoke32(this, input)
            33 -> invoke33(this, input)
            34 -> invoke34(this, input)
            35 -> invoke35(this, input)
            36 -> invoke36(this, input)
            37 -> invoke37(this, input)
            38 -> invoke38(this, input)
            39 -> invoke39(this, input)
            40 -> invoke40(this, input)
            41 -> invoke41(this, input)
            42 -> invoke42(this, input)
            43 -> invoke43(this, input)
            44 -> invoke44(this, input)
            45 -> invoke45(this, input)
            46 -> invoke46(this, input)
            47 -> invoke47(this, input)
            48 -> invoke48(this, input)
            49 -> invoke49(this, input)
            50 -> invoke50(this, input)
            51 -> invoke51(this, input)
            // Indices 52 to 56 and 97 to 99 go to named bodies. The index and its body are tied
            // only by this when, so renumbering one without the other silently runs the wrong
            // body.
            52 -> setPdpCarouselAssem(this, input)
            53 -> configureSkuTitleAssem(this, input)
            54 -> configureSkuDropdownAssem(this, input)
            55 -> configureSkuTitleAssemAlt(this, input)
            56 -> configureSkuValueSelectionAssem(this, input)
            57 -> invoke57(this, input)
            58 -> invoke58(this, input)
            59 -> invoke59(this, input)
            60 -> invoke60(this, input)
            61 -> invoke61(this, input)
            62 -> invoke62(this, input)
            63 -> invoke63(this, input)
            64 -> invoke64(this, input)
            65 -> invoke65(this, input)
            66 -> invoke66(this, input)
            67 -> invoke67(this, input)
            68 -> invoke68(this, input)
            69 -> invoke69(this, input)
            70 -> invoke70(this, input)
            71 -> invoke71(this, input)
            72 -> invoke72(this, input)
            73 -> invoke73(this, input)
            74 -> invoke74(this, input)
            75 -> invoke75(this, input)
            76 -> invoke76(this, input)
            77 -> invoke77(this, input)
            78 -> invoke78(this, input)
            79 -> invoke79(this, input)
            80 -> invoke80(this, input)
            81 -> invoke81(this, input)
            82 -> invoke82(this, input)
            83 -> invoke83(this, input)
            84 -> invoke84(this, input)
            85 -> invoke85(this, input)
            86 -> invoke86(this, input)
            87 -> invoke87(this, input)
            88 -> invoke88(this, input)
            89 -> invoke89(this, input)
            90 -> invoke90(this, input)
            91 -> invoke91(this, input)
            92 -> invoke92(this, input)
            93 -> invoke93(this, input)
            94 -> invoke94(this, input)
            95 -> invoke95(this, input)
            96 -> invoke96(this, input)
            97 -> refreshArchiveItems(this, input)
            98 -> bindCoverResult(this, input)
            99 -> copyEditStickerScene(this, input)
            100 -> invoke100(this, input)
            101 -> invoke101(this, input)
            102 -> invoke102(this, input)
            103 -> invoke103(this, input)
            104 -> invoke104(this, input)
            105 -> invoke105(this, input)
            106 -> invoke106(this, input)
            107 -> invoke107(this, input)
            108 -> invoke108(this, input)
            109 -> invoke109(this, input)
            110 -> invoke110(this, input)
            111 -> invoke111(this, input)
            112 -> invoke112(this, input)
            113 -> invoke113(this, input)
            114 -> invoke114(this, input)
            115 -> invoke115(this, input)
            116 -> invoke116(this, input)
            117 -> invoke117(this, input)
            118 -> invoke118(this, input)
            119 -> invoke119(this, input)
            120 -> invoke120(this, input)
            121 -> invoke121(this, input)
            122 -> invoke122(this, input)
            123 -> invoke123(this, input)
            124 -> invoke124(this, input)
            125 -> invoke125(this, input)
            126 -> invoke126(this, input)
            127 -> invoke127(this, input)
            128 -> invoke128(this, input)
            129 -> invoke129(this, input)
            130 -> invoke130(this, input)
            131 -> invoke131(this, input)
            132 -> invoke132(this, input)
            133 -> invoke133(this, input)
            134 -> invoke134(this, input)
            135 -> invoke135(this, input)
            136 -> invoke136(this, input)
            137 -> invoke137(this, input)
            138 -> invoke138(this, input)
            139 -> invoke139(this, input)
            140 -> invoke140(this, input)
            141 -> invoke141(this, input)
            142 -> invoke142(this, input)
            143 -> invoke143(this, input)
            144 -> invoke144(this, input)
            145 -> invoke145(this, input)
            146 -> invoke146(this, input)
            147 -> invoke147(this, input)
            148 -> invoke148(this, input)
            149 -> invoke149(this, input)
            150 -> invoke150(this, input)
            151 -> invoke151(this, input)
            152 -> invoke152(this, input)
            153 -> invoke153(this, input)
            154 -> invoke154(this, input)
            155 -> invoke155(this, input)
            156 -> invoke156(this, input)
            157 -> invoke157(this, input)
            else -> null
        }
    }
    
    companion object {
        @JvmStatic
        fun refreshArchiveItems(i: AssemBindingLambda, source: Any?): Any? {
            // Unchecked cast: any input that is not a ListState2 throws ClassCastException before
            // either branch runs.
            val list = source as ListState2
            
            // With the experiment on, items are remapped here; with it off,
            // StoryArchiveV2ListViewModel does the whole refresh.
            if (StoryArchiveExperiment.isEnabled()) {
                val filtered = StoryArchiveV2ListViewModel.filterOnThisDayItems(list)
                // Only containsKey is used, so just the map's keys matter on this path and its
                // values are ignored.
                val fileMap = i.capturedSecond as Map<Any?, *>
                var dirty = false
                // Presizes the result from the filtered items, passing 10 to CollectionUtils as
                // the fallback size.
                val remapped = ArrayList<OnThisDayItem2>(CollectionUtils.sizeOrDefault(filtered, 10))
                for (item in filtered) {
                    // Unmarked archive items whose id is in the map are replaced by marked copies
                    if (item is ArchiveItem && !item.marked) {
                        val uri = item.itemId
                        // For example, with map keys {"a"}, an unmarked item with id "a" becomes a
                        // marked copy and sets dirty. An unmarked item with id "b" is kept as is.
                        // An already marked "a" skips this test, so a second run does not copy it
                        // again.
                        if (fileMap.containsKey(uri)) {
                            remapped.add(ArchiveItem.markedCopyOf(item))
                            dirty = true
                        } else {
                            remapped.add(item)
                        }
                    } else {
                        remapped.add(item)
                    }
                }
                // The list is written only when at least one item changed. remapped holds only
                // what filterOnThisDayItems returned, so with no change the list keeps its
                // original items, including any the filter would have left out.
                if (dirty) list.setItems(remapped, null)
            } else {
                val fileMap = i.capturedSecond as Map<Any?, *>
                // Passes the same captured map but hands off all matching and writing, so this
                // branch never uses the local remapping above.
                StoryArchiveV2ListViewModel.refreshStoryItems(list, fileMap)
            }
            // Unit satisfies the Function1 return contract; callers get no sign of whether items
            // changed.
            return Unit
        }
        
        @JvmStatic
        fun bindCoverResult(i: AssemBindingLambda, source: Any?): Any? {
            val view = source as ImageView
            val binder = i.capturedFirst as HighlightGuidePopup
            val hostActivity = i.capturedSecond as HostActivity
            
            // The try either yields Unit or wraps the caught throwable in ResultFailure. The
            // wrapped value is never inspected, so any throwable from bindCoverLayout is swallowed
            // and the caller still gets Unit.
            Result2.constructor_impl(try {
                binder.bindCoverLayout(hostActivity, view)
                Unit
            } catch (throwable: Throwable) {
                ResultFailure(throwable)
            })
            return Unit
        }
        
        @JvmStatic
        fun copyEditStickerScene(i: AssemBindingLambda, source: Any?): Any? {
            val target = source as ActionHandler
            val oldScene = i.capturedFirst as ActionHandler
            
            // Copies the scene across from the captured handler. The next line's cast of
            // capturedSecond runs after this write, so if that cast fails, target keeps the new
            // scene but not the new content assem.
            target.editStickerScene = oldScene.editStickerScene
            target.contentAssem = i.capturedSecond as UIContentAssem
            return Unit
        }
    }
}
