/*
 * Gathers many small one-argument functions into one class and picks the body to run by an integer
 * kind. A caller builds an instance with a kind, or calls the static invoke with a kind and an
 * argument, and control passes straight to a single when over that kind. Each branch casts the
 * untyped argument to the type it expects and either returns a derived value or changes the
 * argument and returns Unit. The only shared state is the companion's instance table and the
 * global objects that some branches touch, such as AiEmojiPrefs, SettingsHolder2 and
 * MusicServiceHolder.
 */
package kotlin.jvm.internal

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.creative.scene.ShortVideoProviderFactory
import app.ui.ActionDispatcher
import common.ActiveJob
import app.ui.ActivityRequester
import app.ui.AiCoachPanelState
import app.ui.AiCoachState
import app.ui.AiEmojiPrefs
import common.AttrResolver
import common.BackgroundBuilder
import common.ButtonView
import common.ClassRefs
import common.ComponentBuilder
import common.DefaultStateA
import app.ui.DefaultStateB
import app.ui.DefaultStateC
import common.DimensionUtils
import common.DensityUtils
import app.ui.EmptyResult3
import common.EmptyValueList
import common.EventParams6
import app.ui.FlagState
import common.ImageLoader
import common.ImageRequest
import app.ui.KeyValueRecord
import app.ui.LongParser
import common.ListUtils2
import app.ui.ModeA
import app.ui.ModeB
import app.ui.MusicServiceHolder
import app.ui.ServiceKey
import app.ui.SettingsCopier
import app.ui.StateHolder7
import common.StringTruncator
import common.TaskConfig
import app.ui.TextHolder3
import common.ThemeConfig
import app.ui.ValueHolder2
import app.ui.ViewStateCopier
import common.ViewUtils
import app.ui.RevealBlurOverlayState
import app.ui.SettingsHolder2
import common.LambdaBase
import common.StringBuilderUtils
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.camera.FeedDMCameraAssem
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishBottomAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishContentAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishMainAssem
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.ui.PcsCoursePublishNavigationAssem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.upvote.detail.panel.RepostPanelTitleAssem
import com.ss.android.ugc.aweme.vibefeed.feed.interact.digg.VibeFeedDiggTopInfoAssem
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.Pair
import kotlin.Unit
import kotlin.text.MatchResult
import kotlin.text.b0
import online.lihon.tiktok.R

// Merged single-argument lambdas: the kind value picks the body that runs.
open class ActionLambdas(@JvmField val kind: Int) : LambdaBase(1), Function1<Any?, Any?> {

    // Runs the body chosen by this instance's kind.
    override fun invoke(p1: Any?): Any? = invoke(kind, p1)

    /**
     * Holds the per-kind instance table and the static dispatcher, so a body can run without an
     * instance. The table has 317 slots, but the dispatcher only handles kinds 0, 1, 10–16 and
     * 100–165.
     */
    companion object {
        // Instance table indexed by kind.
        @JvmField
        val arr: AtomicReferenceArray<ActionLambdas?> = AtomicReferenceArray<ActionLambdas?>(317)

        // Each branch casts p1 to the type it needs, so a wrong argument type throws
        // ClassCastException before any side effect. Branches that only act on their argument
        // return Unit rather than null.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun invoke(i: Int, p1: Any?): Any? {
            // Any kind without a branch, such as 2–9 or 17–99, falls to the else branch and throws
            // AssertionError.
            when (i) {
                0 -> {
                    // The value is narrowed to a Byte first, so an input of 300 becomes 44 and an
                    // input of 255 becomes -1 before it is formatted.
                    val b: Byte = (p1 as Number).toByte()
                    // The one-element argument array is copied at its own length of 1, so the
                    // formatter gets exactly one argument for the single %02x. Kinds 112 and 116
                    // repeat this body exactly.
                    return ViewUtils.format("%02x", Arrays.copyOf<Any?>(arrayOf<Any?>(b), 1))
                }

                1 -> {
                    // Ignores p1 and returns a new EmptyResult3 with both fields null on every
                    // call.
                    return EmptyResult3(null, null)
                }

                10 -> {
                    val job: ActiveJob = p1 as ActiveJob
                    // Yields true once the job has stopped being active, and false while it is
                    // still running.
                    return !job.isActive()
                }

                11 -> {
                    // Returns a copy of the coach state with DefaultStateA. Cases 12–14 pass
                    // DefaultStateB and case 15 passes DefaultStateC, with every other argument
                    // the same.
                    return AiCoachState.copy(p1 as AiCoachState, false, false, false, false, false, null, null, null, false, null, DefaultStateA.INSTANCE, 0L, 3071)
                }

                12 -> {
                    return AiCoachState.copy(p1 as AiCoachState, false, false, false, false, false, null, null, null, false, null, DefaultStateB.INSTANCE, 0L, 3071)
                }

                13 -> {
                    return AiCoachState.copy(p1 as AiCoachState, false, false, false, false, false, null, null, null, false, null, DefaultStateB.INSTANCE, 0L, 3071)
                }

                14 -> {
                    return AiCoachState.copy(p1 as AiCoachState, false, false, false, false, false, null, null, null, false, null, DefaultStateB.INSTANCE, 0L, 3071)
                }

                15 -> {
                    return AiCoachState.copy(p1 as AiCoachState, false, false, false, false, false, null, null, null, false, null, DefaultStateC.INSTANCE, 0L, 3071)
                }

                16 -> {
                    // Unlike cases 11–15, this passes AiCoachPanelState.INACTIVE instead of null
                    // and ends with 2175 instead of 3071. Keep both in step if this branch is
                    // edited.
                    return AiCoachState.copy(p1 as AiCoachState, false, false, false, false, false, null, null, null, false, AiCoachPanelState.INACTIVE, DefaultStateB.INSTANCE, 0L, 2175)
                }

                // Ignores its argument completely. Cases 101, 113, 126, 158, 164 and 165 behave
                // the same way.
                100 -> {
                    return Unit
                }

                101 -> {
                    return Unit
                }

                102 -> {
                    return RevealBlurOverlayState.copy(p1 as RevealBlurOverlayState, false, null, false, 6)
                }

                // The cast still runs, so a non-Boolean argument throws even though the value is
                // thrown away. Case 159 does the same.
                103 -> {
                    p1 as Boolean
                    return Unit
                }

                104 -> {
                    // Passes the argument, cast to a String path, to TEVideoUtils.getMetaData and
                    // returns its result unchanged.
                    return TEVideoUtils.getMetaData(p1 as String)
                }

                105 -> {
                    val context: Context = p1 as Context
                    // Creates a new SmartImageView from the given Context on every call and never
                    // reuses one.
                    return SmartImageView(context)
                }

                106 -> {
                    // The in-memory flag is set first, and then that same field is written to
                    // storage, so memory and storage both hold true afterwards.
                    AiEmojiPrefs.albumGuidePanelShown = true
                    AiEmojiPrefs.getStorage().storeBoolean(AiEmojiPrefs.buildKey("key_aimoji_album_guide_panel"), AiEmojiPrefs.albumGuidePanelShown)
                    return Unit
                }

                107 -> {
                    val button: ButtonView = p1 as ButtonView
                    // Gives the button a background built from a theme colour attribute with a 100
                    // dp corner radius. The radius is converted to pixels, and the background is
                    // built with the button's own context so the attribute resolves against its
                    // theme.
                    val colorResId: Int = R.attr.er
                    val backgroundLayer: BackgroundBuilder = BackgroundBuilder()
                    backgroundLayer.colorAttr = colorResId
                    backgroundLayer.radius = DimensionUtils.dpToPx(100)
                    button.setBackground(backgroundLayer.build(button.getContext()))
                    return Unit
                }

                108 -> {
                    return null
                }

                109 -> {
                    return ""
                }

                // Sets the height to 44 dp, first converted to pixels and then rounded to a whole
                // pixel count, because setHeight takes an integer.
                110 -> {
                    (p1 as TextView).setHeight(DensityUtils.roundToPx(DimensionUtils.dpToPx(44)))
                    return Unit
                }

                111 -> {
                    val p1: MusicModel = p1 as MusicModel
                    // Starts from a MusicBuzModel with every field at a default, except the
                    // section, which is set to the ordinal of FromSection.OTHER.
                    val musicBuzModel: MusicBuzModel = MusicBuzModel(
                        false, null, null, null, 1.0f, false, null, null, false, null, null, 0,
                        MusicModel.FromSection.OTHER.ordinal, false, false, 0L, 0, null, null, null, 0, 0, false, null, null,
                        0, 0, null, null, null, false, null, null, false, false, null, null, null, false, null, false, false,
                        false, false, false, null, 0, null, 0, 0, 0, null, null, null, false, false, 0, 0, 0,
                        false, 0, 0, null, "", null, false, null, null, null, 0L, false, false, "", null, null, false,
                        0.0f, "", 0, null, null, null, null, null, null, 0, false, false, null, null, null, null, null, null,
                        null, 0, false, false, false, null, null, true, false, 0, 0, 0, 0, MusicBuzCompatModel(null, null)
                    )
                    // Fills the new model from the music service's conversion of the incoming
                    // MusicModel. This must happen after construction, because the constructor
                    // received no data from p1.
                    musicBuzModel.updateAVMusic(MusicServiceHolder.INSTANCE.getMusicService().transformMusicModel(p1))
                    return musicBuzModel
                }

                112 -> {
                    val b: Byte = (p1 as Number).toByte()
                    return ViewUtils.format("%02x", Arrays.copyOf<Any?>(arrayOf<Any?>(b), 1))
                }

                113 -> {
                    return Unit
                }

                114 -> {
                    return null
                }

                115 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    // Points the builder at the container ID and the component class to mount
                    // there. Kinds 118, 150–153 and 160 follow the same pattern with other pairs,
                    // and the order of the two assignments does not matter.
                    m.containerId = R.id.z8c
                    m.assemClass = ClassRefs.kotlinClassOf(RepostPanelTitleAssem::class.java)
                    return Unit
                }

                116 -> {
                    val b: Byte = (p1 as Number).toByte()
                    return ViewUtils.format("%02x", Arrays.copyOf<Any?>(arrayOf<Any?>(b), 1))
                }

                // Adds the entry held at index 244 of CallbackDispatcherA's table to the
                // dispatcher.
                117 -> {
                    (p1 as ActionDispatcher<Any?>).add(CallbackDispatcherA.getArr(244))
                    return Unit
                }

                118 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    m.assemClass = ClassRefs.kotlinClassOf(VibeFeedDiggTopInfoAssem::class.java)
                    m.containerId = R.id.ncb
                    return Unit
                }

                119 -> {
                    (p1 as ThemeConfig).themeResId = R.style.z6
                    return Unit
                }

                120 -> {
                    // Yields true only when the forwarded media carries a local media object.
                    return (p1 as ForwardMedia).localMedia != null
                }

                121 -> {
                    val p1: StateHolder7 = p1 as StateHolder7
                    return p1.value
                }

                122 -> {
                    val p1: Map.Entry<*, *> = p1 as Map.Entry<*, *>
                    // Joins the key and the value truncated to an Int, so the entry ("fps", 30.7)
                    // gives "fps:30". The acquire/release pair brackets the builder, and the
                    // string that release gives back is the result.
                    return StringBuilderUtils.release(StringBuilderUtils.acquire().append(p1.key as String).append(':').append((p1.value as Number).toInt()))
                }

                123 -> {
                    val p1: KeyValueRecord = p1 as KeyValueRecord
                    // Builds "key:value", with the key first passed through
                    // StringTruncator.truncate with a limit of 8.
                    return StringBuilderUtils.release(StringBuilderUtils.acquire().append(StringTruncator.truncate(8, p1.key)).append(':').append(p1.value))
                }

                124 -> {
                    (p1 as ThemeConfig).themeResId = R.style.xn
                    return Unit
                }

                // Sets both flags on the same object. Kind 157 does exactly the same.
                125 -> {
                    (p1 as FlagState).primaryFlag = true
                    (p1 as FlagState).secondaryFlag = true
                    return Unit
                }

                126 -> {
                    return Unit
                }

                127 -> {
                    val p1: TextHolder3 = p1 as TextHolder3
                    // A null text gives null. Otherwise the text goes through b0.LJLJI and the
                    // result is turned into a String.
                    return p1.text?.let { str -> b0.LJLJI(str).toString() }
                }

                128 -> {
                    val str: String = p1 as String
                    // Yields false only for the empty string. Any other string, even one made only
                    // of spaces, gives true.
                    return str.length > 0
                }

                129 -> {
                    // Parses the whole matched text, not a capture group, with LongParser.
                    return LongParser.parse((p1 as MatchResult).value)
                }

                130 -> {
                    (p1 as EventParams6).put(1, "is_from_private_post_popup")
                    return Unit
                }

                131 -> {
                    val p1: VideoPublishEditModel = p1 as VideoPublishEditModel
                    val m: AIGCOfflineModel = p1.creativeModel.aigcOfflineModel
                    // Yields a one-element list holding the server task ID only when the offline
                    // effect has already been generated. Otherwise it yields the shared
                    // EmptyValueList.INSTANCE.
                    return if (m.isOfflineAIGCEffectGenerated) Collections.singletonList(m.serverTaskId) else EmptyValueList.INSTANCE
                }

                132 -> {
                    (p1 as Number).toFloat()
                    return Unit
                }

                133 -> {
                    // Copies the view state with a ValueHolder2(true) in one position, and the
                    // trailing integer changes with that position. Kind 140 matches this branch,
                    // 134 and 141 match each other, and 135, 136, 142 and 143 all match.
                    return ViewStateCopier.copy(p1 as ViewStateCopier, null, ValueHolder2(true), null, null, null, 61)
                }

                134 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, null, null, null, null, ValueHolder2(true), 31)
                }

                135 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, ValueHolder2(true), null, null, null, null, 62)
                }

                136 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, ValueHolder2(true), null, null, null, null, 62)
                }

                137 -> {
                    (p1 as Number).toFloat()
                    return Unit
                }

                138 -> {
                    (p1 as Number).toFloat()
                    return Unit
                }

                139 -> {
                    (p1 as Number).toFloat()
                    return Unit
                }

                140 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, null, ValueHolder2(true), null, null, null, 61)
                }

                141 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, null, null, null, null, ValueHolder2(true), 31)
                }

                142 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, ValueHolder2(true), null, null, null, null, 62)
                }

                143 -> {
                    return ViewStateCopier.copy(p1 as ViewStateCopier, ValueHolder2(true), null, null, null, null, 62)
                }

                144 -> {
                    // Follows the chain from video to cover to URL list. A null at any step yields
                    // null instead of throwing, and only a non-null list reaches
                    // ListUtils2.pickItem.
                    val aweme: com.ss.android.ugc.aweme.feed.model.Aweme = p1 as com.ss.android.ugc.aweme.feed.model.Aweme
                    val video: com.ss.android.ugc.aweme.feed.model.Video? = aweme.video
                    val urlModel: com.ss.android.ugc.aweme.base.model.UrlModel? = video?.cover
                    val list: List<String>? = urlModel?.getUrlList()
                    return list?.let { ListUtils2.pickItem(it) }
                }

                145 -> {
                    p1 as Boolean
                    // Checks that the argument is a Boolean by casting it, then returns null
                    // instead of Unit.
                    return null
                }

                146 -> {
                    (p1 as ActionDispatcher<Any?>).add(CallbackDispatcherB.getArr(482))
                    return Unit
                }

                147 -> {
                    val p1: Pair<*, *> = p1 as Pair<*, *>
                    // Returns the pair's first element with no type check, so the caller must cast
                    // it.
                    return p1.first
                }

                148 -> {
                    // Adds two entries in a fixed order, first index 280 from CallbackDispatcherA
                    // and then index 461 from CallbackDispatcherC.
                    val dispatcher: ActionDispatcher<Any?> = p1 as ActionDispatcher<Any?>
                    dispatcher.add(CallbackDispatcherA.getArr(280))
                    dispatcher.add(CallbackDispatcherC.getArr(461))
                    return Unit
                }

                149 -> {
                    val p1: android.view.View = p1 as android.view.View
                    // When the attribute does not resolve, the view is left untouched.
                    val colorResId: Int? = AttrResolver.resolve(R.attr.a0n, p1.getContext())
                    if (colorResId != null) {
                        val color: Int = colorResId
                        val drawable: android.graphics.drawable.Drawable? = p1.getBackground()
                        // mutate() is called before recolouring, so the new colour does not spread
                        // to other views that share the same drawable state. Backgrounds that are
                        // not GradientDrawable are skipped.
                        val mutable: android.graphics.drawable.Drawable? = drawable?.mutate()
                        (mutable as? android.graphics.drawable.GradientDrawable)?.setColor(color)
                    }
                    return Unit
                }

                150 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    m.assemClass = ClassRefs.kotlinClassOf(PcsCoursePublishNavigationAssem::class.java)
                    m.containerId = R.id.ptg
                    return Unit
                }

                151 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    m.assemClass = ClassRefs.kotlinClassOf(PcsCoursePublishContentAssem::class.java)
                    m.containerId = R.id.f4w
                    return Unit
                }

                152 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    m.assemClass = ClassRefs.kotlinClassOf(PcsCoursePublishBottomAssem::class.java)
                    m.containerId = R.id.chg
                    return Unit
                }

                153 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    m.assemClass = ClassRefs.kotlinClassOf(PcsCoursePublishMainAssem::class.java)
                    m.containerId = R.id.f4x
                    return Unit
                }

                154 -> {
                    // Adds a 40 dp by 40 dp image view, converted to pixels, to the given group,
                    // and then loads the icon URL from settings into it.
                    val vg: ViewGroup = p1 as ViewGroup
                    val c: SmartImageView = SmartImageView(vg.context)
                    val dpSize: Int = 40
                    val lp: ViewGroup.LayoutParams = FrameLayout.LayoutParams(DensityUtils.roundToPx(DimensionUtils.dpToPx(dpSize)), DensityUtils.roundToPx(DimensionUtils.dpToPx(dpSize)))
                    vg.addView(c, lp)
                    val configUrl: String? = SettingsHolder2.getSettings().campusProfileBannerIconUrl
                    val r: ImageRequest = ImageLoader.load(configUrl)
                    // The target view is attached to the request before the request is submitted,
                    // so the loaded image has somewhere to go. A null URL is passed to
                    // ImageLoader.load as it is.
                    r.into(c)
                    ViewUtils.submit(r)
                    return Unit
                }

                155 -> {
                    val p1: MediaModel = p1 as MediaModel
                    // Formats the size as width*height, so a 1080 by 1920 item gives "1080*1920".
                    return StringBuilderUtils.release(StringBuilderUtils.acquire().append(p1.width).append('*').append(p1.height))
                }

                // Registers a ShortVideoProviderFactory(24) under the ServiceKey class, with null
                // as the middle argument.
                156 -> {
                    (p1 as ActivityRequester).register(ServiceKey::class.java, null, ShortVideoProviderFactory(24))
                    return Unit
                }

                157 -> {
                    (p1 as FlagState).primaryFlag = true
                    (p1 as FlagState).secondaryFlag = true
                    return Unit
                }

                158 -> {
                    return Unit
                }

                159 -> {
                    p1 as Boolean
                    return Unit
                }

                160 -> {
                    val m: ComponentBuilder = p1 as ComponentBuilder
                    m.assemClass = ClassRefs.kotlinClassOf(FeedDMCameraAssem::class.java)
                    m.containerId = R.id.x37
                    return Unit
                }

                161 -> {
                    val c: TaskConfig = p1 as TaskConfig
                    // Sets only the task's name and leaves the rest of the configuration as it
                    // was.
                    c.name = "PreLoadMvForSlideshowAnchorTask"
                    return Unit
                }

                162 -> {
                    // Copies the settings with ModeA.INSTANCE in the second position. Kind 163
                    // does the same with ModeB.INSTANCE.
                    return SettingsCopier.copy(p1 as SettingsCopier, null, ModeA.INSTANCE, null, 5)
                }

                163 -> {
                    return SettingsCopier.copy(p1 as SettingsCopier, null, ModeB.INSTANCE, null, 5)
                }

                164 -> {
                    return Unit
                }

                165 -> {
                    return Unit
                }

                else -> throw AssertionError()
            }
        }
    }
}
