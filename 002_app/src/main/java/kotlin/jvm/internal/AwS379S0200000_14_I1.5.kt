/*
 * Packs 161 one-argument function bodies into a single Function1 class. A constructor records an
 * integer tag and two captured values, and invoke later uses the tag to choose which handler runs.
 * The constructor overloads differ only in the static types they accept, and every one of them
 * writes into the same two untyped slots. So the type information survives only in which overload
 * the caller picked and which tag it passed. At call time invoke hands the instance itself and the
 * call's argument to the handler numbered by the tag, and a tag with no branch yields null instead
 * of throwing.
 */
package kotlin.jvm.internal

import X._03W0
import X._04r6
import app.ui.AutoPickPreviewFragment
import app.ui.CancellableContinuation4
import app.ui.ComponentBinder
import app.ui.ComponentRegistry2
import app.ui.ComponentRegistry3
import app.ui.CoverEditContext
import app.ui.EditRootScene
import app.HostScene
import app.LambdaBase
import app.ui.ModuleKey
import app.ui.SceneHost
import app.ShortVideoBinding
import app.ShortVideoHost
import com.ss.android.ugc.aweme.autopick.scene.AutoPickLoadingRootScene
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoLightRecordContainerScene
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialCreationMediaPickerScene
import com.ss.android.ugc.aweme.social.creation.mediapicker.SocialMediaPickerPageScene
import com.ss.android.ugc.aweme.story.ai.remix.sticker.IStoryRemixExternalStickerComponentProvider
import com.ss.android.ugc.aweme.texttoimage.choose.TextToImageChooseScene
import com.ss.android.ugc.aweme.tools.mvtemplate.magic.MagicTaskLoadingContainerScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.AILivePromptDependencyRootScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.CreationOnThisDayPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.OnThisDayCardPreviewScene
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.CelebrationVideoTemplatePreviewScene
import com.ss.ugc.aweme.creation.base.AlbumSelectionRestoreModeConfigModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.functions.Function1

// The tag selects which handler function runs when the lambda is invoked;
// the constructors store the two captured values the handlers read.
open class AwS379S0200000_14_I1 : LambdaBase, Function1<Any?, Any?> {
    @JvmField
    val `$t`: Int
    /**
     * This is a mutable public field, unlike the tag, so it can be reassigned after construction.
     * Because invoke passes the whole instance to the handler, a later write here changes what the
     * handler is given through this slot.
     */
    @JvmField
    var l0: Any? = null
    /**
     * This is the second captured value. Like l0 it is typed Any?, so the static type the chosen
     * constructor accepted is lost here, and code reading this slot sees only Any?.
     */
    @JvmField
    var l1: Any? = null

    /**
     * Each constructor passes 1 to the base class, the same as the single parameter invoke takes.
     * None of them checks tag, so any Int is accepted, including values outside 0..160.
     */
    constructor(a: Int?, b: _03W0?, tag: Int) : super(1) {
        this.`$t` = tag
        // a is an Int? boxed into the Any? slot, and a null a is stored as null without any check.
        this.l0 = a
        this.l1 = b
    }

    /**
     * This overload and the next one both take a list of MediaModel first and differ only by the
     * type of b. A caller passing a bare null as b must give it an explicit type, or Kotlin
     * reports an ambiguous overload.
     */
    constructor(a: List<MediaModel?>?, b: ChooseMediaViewModel?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    constructor(a: List<MediaModel?>?, b: MvChoosePhotoScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    /**
     * The AtomicBoolean and the continuation are stored like any other pair. This class itself
     * never reads or sets the flag.
     */
    constructor(a: AtomicBoolean?, b: CancellableContinuation4?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    /**
     * Here l0 holds another Function1, which is stored but not called. Building this instance
     * therefore does nothing beyond the three field writes.
     */
    constructor(a: Function1<*, *>?, b: _04r6?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    /**
     * This and the next overload differ only in the type of a. In both, the first value goes to l0
     * and the MediaModel always lands in l1.
     */
    constructor(a: AwS410S0200000_14_I1?, b: MediaModel?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    constructor(a: AwS517S0100000_14_I1?, b: MediaModel?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    // In the three-value constructors the first value is not kept.
    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: SceneHost?, tag: Int) : super(1) {
        // Across the ComponentBinder overloads, the registry always sits in l0 and the third value
        // in l1. The slot layout is therefore the same whatever kind of host object is passed.
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * These overloads differ only in the type of c, so a null c needs an explicit type to pick
     * one. The chosen overload leaves no trace at run time, since only the tag steers invoke.
     */
    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: AutoPickPreviewFragment?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: HostScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: EditRootScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: CoverEditContext?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: AutoPickLoadingRootScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: ImageEditRootScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: MvChoosePhotoScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * Containers, pickers and preview scenes are all stored the same way. Nothing about the slot
     * depends on what kind of object c is.
     */
    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: VideoLightRecordContainerScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: VideoPublishContainerScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: SocialCreationMediaPickerScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: SocialMediaPickerPageScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * c is an interface type here rather than a scene, but it still ends up in l1 under the same
     * layout.
     */
    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: IStoryRemixExternalStickerComponentProvider?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: TextToImageChooseScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: MagicTaskLoadingContainerScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: AILivePromptDependencyRootScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: CreationOnThisDayPreviewScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: OnThisDayCardPreviewScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: CelebrationVideoTemplatePreviewScene?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * A config model rather than a scene fills l1 in this overload. Two instances built with the
     * same tag through different overloads look identical to invoke.
     */
    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: AlbumSelectionRestoreModeConfigModel?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * In this overload c is a function object, kept in l1 and not called. Compare the two-value
     * Function1 overload above, which puts its function in l0 instead.
     */
    constructor(a: ComponentBinder?, b: ComponentRegistry2?, c: Function1<*, *>?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * This is the only ComponentBinder overload whose registry is a ComponentRegistry3. It keeps
     * the same layout, with the registry in l0 and the module key in l1.
     */
    constructor(a: ComponentBinder?, b: ComponentRegistry3?, c: ModuleKey?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = b
        this.l1 = c
    }

    /**
     * Unlike the ComponentBinder overloads, this three-value constructor keeps its first two
     * values, the host in l0 and the binding in l1. The ShortVideoContext c is not stored anywhere
     * on the instance.
     */
    constructor(a: ShortVideoHost?, b: ShortVideoBinding?, c: ShortVideoContext?, tag: Int) : super(1) {
        this.`$t` = tag
        this.l0 = a
        this.l1 = b
    }

    /**
     * This is final, so subclasses of this open class cannot change the dispatch. The result is
     * whatever the selected handler returns, typed Any?, and the handler also receives this, so it
     * can reach l0, l1 and the tag.
     */
    final override fun invoke(p1: Any?): Any? {
        // This single when on the tag is the only routing step. Each branch from 0 to 160 forwards
        // this and p1 to the handler with the same number. The tag comes from a val, so repeated
        // calls on one instance always take the same branch.
        when (`$t`) {
            // Here is a worked case. An instance built with tag 0 calls invoke$0(this, p1) and
            // returns its value unchanged, and an instance built with tag 42 reaches invoke$42 the
            // same way.
            0 -> return `invoke$0`(this, p1)
            1 -> return `invoke$1`(this, p1)
            2 -> return `invoke$2`(this, p1)
            3 -> return `invoke$3`(this, p1)
            4 -> return `invoke$4`(this, p1)
            5 -> return `invoke$5`(this, p1)
            6 -> return `invoke$6`(this, p1)
            7 -> return `invoke$7`(this, p1)
            8 -> return `invoke$8`(this, p1)
            9 -> return `invoke$9`(this, p1)
            10 -> return `invoke$10`(this, p1)
            11 -> return `invoke$11`(this, p1)
            12 -> return `invoke$12`(this, p1)
            13 -> return `invoke$13`(this, p1)
            14 -> return `invoke$14`(this, p1)
            15 -> return `invoke$15`(this, p1)
            16 -> return `invoke$16`(this, p1)
            17 -> return `invoke$17`(this, p1)
            18 -> return `invoke$18`(this, p1)
            19 -> return `invoke$19`(this, p1)
            20 -> return `invoke$20`(this, p1)
            21 -> return `invoke$21`(this, p1)
            22 -> return `invoke$22`(this, p1)
            23 -> return `invoke$23`(this, p1)
            24 -> return `invoke$24`(this, p1)
            25 -> return `invoke$25`(this, p1)
            26 -> return `invoke$26`(this, p1)
            27 -> return `invoke$27`(this, p1)
            28 -> return `invoke$28`(this, p1)
            29 -> return `invoke$29`(this, p1)
            30 -> return `invoke$30`(this, p1)
            31 -> return `invoke$31`(this, p1)
            32 -> return `invoke$32`(this, p1)
            33 -> return `invoke$33`(this, p1)
            34 -> return `invoke$34`(this, p1)
            35 -> return `invoke$35`(this, p1)
            36 -> return `invoke$36`(this, p1)
            37 -> return `invoke$37`(this, p1)
            38 -> return `invoke$38`(this, p1)
            39 -> return `invoke$39`(this, p1)
            40 -> return `invoke$40`(this, p1)
            41 -> return `invoke$41`(this, p1)
            42 -> return `invoke$42`(this, p1)
            43 -> return `invoke$43`(this, p1)
            44 -> return `invoke$44`(this, p1)
            45 -> return `invoke$45`(this, p1)
            46 -> return `invoke$46`(this, p1)
            47 -> return `invoke$47`(this, p1)
            48 -> return `invoke$48`(this, p1)
            49 -> return `invoke$49`(this, p1)
            50 -> return `invoke$50`(this, p1)
            51 -> return `invoke$51`(this, p1)
            52 -> return `invoke$52`(this, p1)
            53 -> return `invoke$53`(this, p1)
            54 -> return `invoke$54`(this, p1)
            55 -> return `invoke$55`(this, p1)
            56 -> return `invoke$56`(this, p1)
            57 -> return `invoke$57`(this, p1)
            58 -> return `invoke$58`(this, p1)
            59 -> return `invoke$59`(this, p1)
            60 -> return `invoke$60`(this, p1)
            61 -> return `invoke$61`(this, p1)
            62 -> return `invoke$62`(this, p1)
            63 -> return `invoke$63`(this, p1)
            64 -> return `invoke$64`(this, p1)
            65 -> return `invoke$65`(this, p1)
            66 -> return `invoke$66`(this, p1)
            67 -> return `invoke$67`(this, p1)
            68 -> return `invoke$68`(this, p1)
            69 -> return `invoke$69`(this, p1)
            70 -> return `invoke$70`(this, p1)
            71 -> return `invoke$71`(this, p1)
            72 -> return `invoke$72`(this, p1)
            73 -> return `invoke$73`(this, p1)
            74 -> return `invoke$74`(this, p1)
            75 -> return `invoke$75`(this, p1)
            76 -> return `invoke$76`(this, p1)
            77 -> return `invoke$77`(this, p1)
            78 -> return `invoke$78`(this, p1)
            79 -> return `invoke$79`(this, p1)
            80 -> return `invoke$80`(this, p1)
            81 -> return `invoke$81`(this, p1)
            82 -> return `invoke$82`(this, p1)
            83 -> return `invoke$83`(this, p1)
            84 -> return `invoke$84`(this, p1)
            85 -> return `invoke$85`(this, p1)
            86 -> return `invoke$86`(this, p1)
            87 -> return `invoke$87`(this, p1)
            88 -> return `invoke$88`(this, p1)
            89 -> return `invoke$89`(this, p1)
            90 -> return `invoke$90`(this, p1)
            91 -> return `invoke$91`(this, p1)
            92 -> return `invoke$92`(this, p1)
            93 -> return `invoke$93`(this, p1)
            94 -> return `invoke$94`(this, p1)
            95 -> return `invoke$95`(this, p1)
            96 -> return `invoke$96`(this, p1)
            97 -> return `invoke$97`(this, p1)
            98 -> return `invoke$98`(this, p1)
            99 -> return `invoke$99`(this, p1)
            100 -> return `invoke$100`(this, p1)
            101 -> return `invoke$101`(this, p1)
            102 -> return `invoke$102`(this, p1)
            103 -> return `invoke$103`(this, p1)
            104 -> return `invoke$104`(this, p1)
            105 -> return `invoke$105`(this, p1)
            106 -> return `invoke$106`(this, p1)
            107 -> return `invoke$107`(this, p1)
            108 -> return `invoke$108`(this, p1)
            109 -> return `invoke$109`(this, p1)
            110 -> return `invoke$110`(this, p1)
            111 -> return `invoke$111`(this, p1)
            112 -> return `invoke$112`(this, p1)
            113 -> return `invoke$113`(this, p1)
            114 -> return `invoke$114`(this, p1)
            115 -> return `invoke$115`(this, p1)
            116 -> return `invoke$116`(this, p1)
            117 -> return `invoke$117`(this, p1)
            118 -> return `invoke$118`(this, p1)
            119 -> return `invoke$119`(this, p1)
            120 -> return `invoke$120`(this, p1)
            121 -> return `invoke$121`(this, p1)
            122 -> return `invoke$122`(this, p1)
            123 -> return `invoke$123`(this, p1)
            124 -> return `invoke$124`(this, p1)
            125 -> return `invoke$125`(this, p1)
            126 -> return `invoke$126`(this, p1)
            127 -> return `invoke$127`(this, p1)
            128 -> return `invoke$128`(this, p1)
            129 -> return `invoke$129`(this, p1)
            130 -> return `invoke$130`(this, p1)
            131 -> return `invoke$131`(this, p1)
            132 -> return `invoke$132`(this, p1)
            133 -> return `invoke$133`(this, p1)
            134 -> return `invoke$134`(this, p1)
            135 -> return `invoke$135`(this, p1)
            136 -> return `invoke$136`(this, p1)
            137 -> return `invoke$137`(this, p1)
            138 -> return `invoke$138`(this, p1)
            139 -> return `invoke$139`(this, p1)
            140 -> return `invoke$140`(this, p1)
            141 -> return `invoke$141`(this, p1)
            142 -> return `invoke$142`(this, p1)
            143 -> return `invoke$143`(this, p1)
            144 -> return `invoke$144`(this, p1)
            145 -> return `invoke$145`(this, p1)
            146 -> return `invoke$146`(this, p1)
            147 -> return `invoke$147`(this, p1)
            148 -> return `invoke$148`(this, p1)
            149 -> return `invoke$149`(this, p1)
            150 -> return `invoke$150`(this, p1)
            151 -> return `invoke$151`(this, p1)
            152 -> return `invoke$152`(this, p1)
            153 -> return `invoke$153`(this, p1)
            154 -> return `invoke$154`(this, p1)
            155 -> return `invoke$155`(this, p1)
            156 -> return `invoke$156`(this, p1)
            157 -> return `invoke$157`(this, p1)
            158 -> return `invoke$158`(this, p1)
            159 -> return `invoke$159`(this, p1)
            // 160 is the highest tag with a handler. A tag of 161 or -1 falls to the else branch
            // below, calls no handler and returns null, which a caller cannot tell apart from a
            // handler that itself returned null.
            160 -> return `invoke$160`(this, p1)
            else -> return null
        }
    }
}
