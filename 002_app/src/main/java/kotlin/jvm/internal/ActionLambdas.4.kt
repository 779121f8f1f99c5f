/*
 * Holds the bodies of many small one-argument lambdas used by album, AI-content, editor, publish
 * and button code. Each static invokeN receives the lambda instance and an untyped argument, casts
 * that argument to the type it expects, and either returns a value or returns Unit after acting on
 * it. A wrong argument type fails at the cast with ClassCastException before any work is done. The
 * methods share no state with one another. Some build views or databases, some configure passed-in
 * objects, and others hand follow-up lambdas to a SubmitHost.
 */
package kotlin.jvm.internal

import app.ui.AigcTaskInfo
import app.ui.AlbumLogger
import app.ui.AssemConfig2
import app.ui.BackgroundBuilder
import app.ui.ButtonView
import app.ui.CollectionUtils
import app.ui.ContentSourceUtils
import app.ui.DensityUtils
import app.ui.DialogDismisser
import app.ui.DimensionUtils
import app.ui.EffectHolder
import app.ui.EmptyList
import app.ui.HostActivity
import app.ui.IconDrawableBuilder
import app.ui.ImageScaleType
import app.ui.LambdaBase
import app.ui.LocalDatabase
import app.ui.LogLevel
import app.ui.MarkdownAroundAnchorToken
import app.ui.MarkdownSanitizer
import app.ui.PaddingUtils
import app.ui.ResourceUtils
import app.ui.Room2
import app.ui.ServiceLocator
import app.ui.SettingsManager2
import app.ui.StateWrapper
import app.ui.StringBuilderUtils
import app.ui.SubmitHost
import app.ui.TemplateItem2
import app.ui.ThemeUtils
import app.ui.ValueHolder
import app.ui.ViewUtils
import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.creative.edit.impl.toolbar.IMEditToolbarAssem
import com.ss.android.ugc.aweme.im.sticker.basic.panel.BasicStickerPanelAssem
import com.ss.android.ugc.aweme.mediachoose.helper.AlbumAigc
import com.ss.android.ugc.aweme.prop.draft.EffectDraftDetailAssem
import com.ss.android.ugc.aweme.publish.detail.EffectMobilePublishDetailAssem
import com.ss.android.ugc.aweme.publish.detail.EffectPublishPkgSizeMonitorAssem
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.aicontentprotocol.AlbumAiContentRoomDatabase
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.abexperiment.AIGCLabelFixForAiGalleryKillSwitch
import com.ss.android.vesdk.runtime.VERuntime
import kotlin.Unit
import kotlin.text.MatchResult
import kotlin.text.Regex
import online.lihon.tiktok.R

// Lambda bodies for album, AI content, editor and button actions, each taking its argument as an untyped object.
class ActionLambdas : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        /**
         * Builds a focusable square image view showing a color-flip icon. The width and height
         * come from TypedValue.applyDimension with 32 dip, which multiplies by the display
         * density; at a density of 2.0 that gives 64 px each. The drawable itself is sized
         * separately at 30 dp. The result is scaled with center crop inside the padded view.
         */
        @JvmStatic
        fun invoke4(i: ActionLambdas, it: Any?): Any? {
            val context = it as Context
            return SmartImageView(context).also { view ->
                ViewUtils.setLayoutParams(
                    view,
                    ViewGroup.LayoutParams(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt()
                    )
                )
                PaddingUtils.updatePadding(
                    view,
                    DensityUtils.px(DimensionUtils.dp(1)),
                    DensityUtils.px(DimensionUtils.dp(2)),
                    DensityUtils.px(DimensionUtils.dp(1)),
                    DensityUtils.px(DimensionUtils.dp(2)),
                    16
                )
                view.isFocusable = true
                view.setActualImageScaleType(ImageScaleType.CENTER_CROP)
                view.setImageDrawable(
                    IconDrawableBuilder()
                        .apply {
                            iconRes = R.raw.icon_color_flip
                            width = DensityUtils.px(DimensionUtils.dp(30))
                            height = DensityUtils.px(DimensionUtils.dp(30))
                        }
                        .build(context)
                )
            }
        }

        /**
         * Reruns MarkdownSanitizer.regex over the text of an existing match and takes group index
         * 2 from the first hit. The result is null, rather than a token, when the regex finds
         * nothing in that text. A non-null group is wrapped in a MarkdownAroundAnchorToken.
         */
        @JvmStatic
        fun invoke5(i: ActionLambdas, it: Any?): Any? {
            val groups = MarkdownSanitizer.regex.find((it as MatchResult).value)
                ?.groupValues
            val text: String? = groups?.let { ListProtector.get(it, 2) }
            return text?.let { MarkdownAroundAnchorToken(it) }
        }

        /**
         * Styles a button as a pill: one 24 dp radius is applied to all four corners, and the
         * background, text and icon all use the same theme attribute. The background is built
         * against a theme-wrapped context so that the attribute resolves. The start icon is the
         * right-pointing arrow in right-to-left layouts and the left-pointing one otherwise.
         */
        @JvmStatic
        fun invoke6(i: ActionLambdas, it: Any?): Any? {
            (it as ButtonView).apply {
                background = BackgroundBuilder()
                    .apply {
                        colorAttr = R.attr.a1b
                        val radius = DimensionUtils.dp(24)
                        topLeftRadius = radius
                        topRightRadius = radius
                        bottomLeftRadius = radius
                        bottomRightRadius = radius
                    }
                    .build(ThemeUtils.themeWrapper(context))
                setTextColorRes(R.attr.a1b)
                setIconTintColorRes(R.attr.a1b)
                if (ResourceUtils.isRtl()) {
                    setButtonStartIcon(R.raw.icon_arrow_right_circle_fill)
                } else {
                    setButtonStartIcon(R.raw.icon_arrow_left_circle_fill)
                }
            }
            return Unit
        }

        /**
         * Opens a per-key Room database for album AI content and logs the key first. For example,
         * the key abc gives the file name album_ai_content_db_abc.db, so different keys never
         * share a file. The builder's configure step runs before the flags are set. Main-thread
         * queries and fallback migration are then enabled before build.
         */
        @JvmStatic
        fun invoke310(i: ActionLambdas, it: Any?): Any? {
            val key = it as String
            AlbumLogger.log(
                LogLevel.INFO, "AlbumAiContentRoomDatabase",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("buildDatabase for ").append(key))
            )
            val appContext = ViewUtils.contextOf(ServiceLocator.app)
            val name = StringBuilderUtils.obtain().append("album_ai_content_db_").append(key).append(".db")
            return Room2.databaseBuilder(appContext, AlbumAiContentRoomDatabase::class.java, StringBuilderUtils.release(name)).apply {
                configure()
                allowMainThreadQueries = true
                fallbackMigration = true
            }.build()
        }

        /**
         * Closes the database it is given and returns Unit, so it can serve as the teardown
         * counterpart of the builder above.
         */
        @JvmStatic
        fun invoke311(i: ActionLambdas, it: Any?): Any? {
            (it as LocalDatabase).close()
            return Unit
        }

        // Collects the AIGC labels of the edited media and maps them to their tracking names.
        @JvmStatic
        fun invoke312(i: ActionLambdas, it: Any?): Any? {
            val model = it as VideoPublishEditModel
            var list: ArrayList<List<AlbumAigc>>
            if (ContentSourceUtils.isImageAlbum(model)) {
                val imageAlbumData = model.imageAlbumData ?: return EmptyList.INSTANCE
                val imageList = imageAlbumData.imageList ?: return EmptyList.INSTANCE
                list = ArrayList()
                for (data in imageList) {
                    val albumAigc = data.aigcInfo?.albumAigc
                    if (albumAigc != null) {
                        list.add(albumAigc)
                    }
                }
            } else if (!model.isCurrentAutoCutMode && !model.isTemplateMv && !model.isPhotoMvMode &&
                !model.isCutSameVideoType
            ) {
                // When the kill switch reports that it is not enabled, an empty segment result
                // falls back to the import list. When it is enabled, only the segments are used,
                // and an empty result stays empty.
                if (!AIGCLabelFixForAiGalleryKillSwitch.isEnabled()) {
                    val previewInfo = model.previewInfo ?: return EmptyList.INSTANCE
                    val videoList = previewInfo.videoList ?: return EmptyList.INSTANCE
                    list = ArrayList()
                    for (segment in videoList) {
                        val albumAigc = segment.aigcInfo?.albumAigc
                        if (albumAigc != null) {
                            list.add(albumAigc)
                        }
                    }
                    if (list.isEmpty()) {
                        val importInfoList = model.creativeModel.albumModel.importInfoList ?: return EmptyList.INSTANCE
                        list = ArrayList()
                        for (info in importInfoList) {
                            val albumAigc = info.aigcInfo?.albumAigc
                            if (albumAigc != null) {
                                list.add(albumAigc)
                            }
                        }
                    }
                } else {
                    val previewInfo = model.previewInfo ?: return EmptyList.INSTANCE
                    val videoList = previewInfo.videoList ?: return EmptyList.INSTANCE
                    list = ArrayList()
                    for (segment in videoList) {
                        val albumAigc = segment.aigcInfo?.albumAigc
                        if (albumAigc != null) {
                            list.add(albumAigc)
                        }
                    }
                }
            } else {
                val importInfoList = model.creativeModel.albumModel.importInfoList ?: return EmptyList.INSTANCE
                list = ArrayList()
                for (info in importInfoList) {
                    val albumAigc = info.aigcInfo?.albumAigc
                    if (albumAigc != null) {
                        list.add(albumAigc)
                    }
                }
            }
            // Each segment's lists are flattened into one sequence, and each aiType is mapped to a
            // label. Type 2 maps to the self label, type 1 to live photo and type 3 to prop. Null
            // or any other type is skipped, so the output can be shorter than the input or empty,
            // and repeated types produce repeated labels.
            val labels = ArrayList<String>()
            for (aigc in CollectionUtils.flatten(list)) {
                val aiType = aigc.aiType ?: continue
                val label = when (aiType) {
                    2 -> "tiktok_ai_self"
                    1 -> "tiktok_ai_live_photo"
                    3 -> "tiktok_prop"
                    else -> continue
                }
                labels.add(label)
            }
            return labels
        }

        /**
         * Returns true only when the task status equals FINISHED exactly. The comparison is
         * case-sensitive, and a null status yields false.
         */
        @JvmStatic
        fun invoke313(i: ActionLambdas, it: Any?): Any {
            return (it as AigcTaskInfo).status == "FINISHED"
        }

        /**
         * Creates a play icon view. The tint value -1 is the int form of opaque white, so the icon
         * is drawn fully white.
         */
        @JvmStatic
        fun invoke314(i: ActionLambdas, it: Any?): Any? {
            val context = it as Context
            val view = TuxIconView(context)
            view.setIconRes(R.raw.icon_play_fill)
            view.setTintColor(-1)
            return view
        }

        @JvmStatic
        fun invoke315(i: ActionLambdas, it: Any?): Any? {
            (it as Number).toFloat()
            return Unit
        }

        /**
         * Reads the ep_magic_resource_id extra from the held effect and substitutes unknown when
         * that extra is null, so callers always receive a non-null value.
         */
        @JvmStatic
        fun invoke316(i: ActionLambdas, it: Any?): Any? {
            return (it as EffectHolder).effect.getExtra("ep_magic_resource_id") ?: "unknown"
        }

        /**
         * The Boolean argument is only cast and never read, so both true and false give the same
         * result. Only a non-Boolean argument makes this throw.
         */
        @JvmStatic
        fun invoke32(i: ActionLambdas, it: Any?): Any? {
            it as Boolean
            return ""
        }

        /**
         * The argument is checked as a Boolean and then ignored, so the result is the constant 1
         * either way.
         */
        @JvmStatic
        fun invoke33(i: ActionLambdas, it: Any?): Any {
            it as Boolean
            return 1
        }

        /**
         * The argument is checked as a Boolean and then ignored, so the result is always the
         * string ad.
         */
        @JvmStatic
        fun invoke34(i: ActionLambdas, it: Any?): Any {
            it as Boolean
            return "ad"
        }

        /**
         * RESUMED is the highest lifecycle state, so this returns true only while the owner is
         * actually resumed. It returns false in every other state, including STARTED.
         */
        @JvmStatic
        fun invoke35(i: ActionLambdas, it: Any?): Any {
            return (it as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }

        /**
         * Binds the toolbar assem class to the view id that will host it. Both fields are set on
         * the passed-in config, and nothing is returned but Unit.
         */
        @JvmStatic
        fun invoke36(i: ActionLambdas, it: Any?): Any? {
            val assemConfig = it as AssemConfig2
            assemConfig.assemClass = IMEditToolbarAssem::class
            assemConfig.viewId = R.id.zho
            return Unit
        }

        /**
         * Binds the basic sticker panel assem to its host view id. The order of the two
         * assignments does not matter, since each only sets a field.
         */
        @JvmStatic
        fun invoke37(i: ActionLambdas, it: Any?): Any? {
            val assemConfig = it as AssemConfig2
            assemConfig.viewId = R.id.xas
            assemConfig.assemClass = BasicStickerPanelAssem::class
            return Unit
        }

        /**
         * Hands one follow-up lambda from StateLambdas to the host. The number passed to of only
         * selects which lambda is created.
         */
        @JvmStatic
        fun invoke38(i: ActionLambdas, it: Any?): Any? {
            (it as SubmitHost).submit(StateLambdas.of(205))
            return Unit
        }

        @JvmStatic
        fun invoke39(i: ActionLambdas, it: Any?): Any? {
            (it as SubmitHost).submit(SetupLambdas.of(123))
            return Unit
        }

        /**
         * Submits two follow-up lambdas in a fixed order, the setup one before the state one. The
         * host therefore receives them in that sequence.
         */
        @JvmStatic
        fun invoke40(i: ActionLambdas, it: Any?): Any? {
            val panel = it as SubmitHost
            panel.submit(SetupLambdas.of(125))
            panel.submit(StateLambdas.of(222))
            return Unit
        }

        /**
         * Changes only the bottom margin, to 24 dp converted to pixels, and leaves the other
         * margins as they were. The caller must still apply the params to a view for the change to
         * show.
         */
        @JvmStatic
        fun invoke41(i: ActionLambdas, it: Any?): Any? {
            val lp = it as ViewGroup.MarginLayoutParams
            lp.bottomMargin = DensityUtils.px(DimensionUtils.dp(24))
            return Unit
        }

        /**
         * Binds the effect draft detail assem to its host view id on the passed config.
         */
        @JvmStatic
        fun invoke42(i: ActionLambdas, it: Any?): Any? {
            val assemConfig = it as AssemConfig2
            assemConfig.assemClass = EffectDraftDetailAssem::class
            assemConfig.viewId = R.id.lcc
            return Unit
        }

        /**
         * Binds the package-size monitor assem to its host view id on the passed config.
         */
        @JvmStatic
        fun invoke43(i: ActionLambdas, it: Any?): Any? {
            val assemConfig = it as AssemConfig2
            assemConfig.assemClass = EffectPublishPkgSizeMonitorAssem::class
            assemConfig.viewId = R.id.wps
            return Unit
        }

        /**
         * Binds the mobile publish detail assem to its host view id on the passed config.
         */
        @JvmStatic
        fun invoke44(i: ActionLambdas, it: Any?): Any? {
            val assemConfig = it as AssemConfig2
            assemConfig.assemClass = EffectMobilePublishDetailAssem::class
            assemConfig.viewId = R.id.h31
            return Unit
        }

        /**
         * Ignores its argument. Every call creates a fresh holder that starts at false and wraps
         * it, so no two callers ever share the same state.
         */
        @JvmStatic
        fun invoke45(i: ActionLambdas, it: Any?): Any? {
            val holder = ValueHolder(false)
            return StateWrapper(holder)
        }

        /**
         * Styles a button with a fully rounded background. The 200 dp corner radius is far larger
         * than a normal button's height, which turns the corners into semicircles. The background
         * and the text color use different theme attributes, and the font is then set by id.
         */
        @JvmStatic
        fun invoke46(i: ActionLambdas, it: Any?): Any? {
            val button = it as ButtonView
            val builder = BackgroundBuilder()
            builder.colorAttr = R.attr.a0u
            builder.cornerRadius = DimensionUtils.dp(200)
            button.background = builder.build(button.context)
            button.setTextColorRes(R.attr.a2k)
            button.setTuxFont(62)
            return Unit
        }

        /**
         * Turns the item's type id into its decimal string for use as a plain value.
         */
        @JvmStatic
        fun invoke47(i: ActionLambdas, it: Any?): Any? {
            val entry = it as TemplateItem2
            return entry.typeId.toString()
        }

        /**
         * Turns the item's position into its decimal string.
         */
        @JvmStatic
        fun invoke48(i: ActionLambdas, it: Any?): Any? {
            val entry = it as TemplateItem2
            return entry.position.toString()
        }

        /**
         * Joins the range bounds with a hyphen. For example, a start of 3 and an end of 7 produce
         * 3-7; no check is made that the start is not greater than the end.
         */
        @JvmStatic
        fun invoke49(i: ActionLambdas, it: Any?): Any? {
            val entry = it as TemplateItem2
            return StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(entry.rangeStart).append('-').append(entry.rangeEnd)
            )
        }

        /**
         * Submits three follow-up lambdas in a fixed order: state first, then setup, then option.
         */
        @JvmStatic
        fun invoke50(i: ActionLambdas, it: Any?): Any? {
            val host = it as SubmitHost
            host.submit(StateLambdas.of(259))
            host.submit(SetupLambdas.of(138))
            host.submit(OptionLambdas.of(69))
            return Unit
        }

        /**
         * Ignores its argument and does nothing beyond returning Unit.
         */
        @JvmStatic
        fun invoke51(i: ActionLambdas, it: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun invoke52(i: ActionLambdas, it: Any?): Any? {
            return Unit
        }

        /**
         * Returns the argument unchanged, including null, so it acts as an identity mapping.
         */
        @JvmStatic
        fun invoke53(i: ActionLambdas, it: Any?): Any? {
            return it
        }

        /**
         * Dismisses the dialog first and only then runs the post-dismiss hook. The hook therefore
         * always sees a dialog that has already been dismissed.
         */
        @JvmStatic
        fun invoke54(i: ActionLambdas, it: Any?): Any? {
            val dialog = it as Dialog
            dialog.dismiss()
            DialogDismisser.afterDismiss(dialog)
            return Unit
        }

        /**
         * Looks the service up on every call. If no implementation is available, the safe call
         * yields null instead of a lifecycle.
         */
        @JvmStatic
        fun invoke55(i: ActionLambdas, it: Any?): Any? {
            val activity = it as HostActivity
            val service = pluggableSpi(ICreativeSAAService::class.java)
            return service?.activityGetLifecycleSafely(activity)
        }

        /**
         * Tells the video runtime in advance that this path is about to enter the editor, but only
         * when the first-frame optimization flag is on. When the flag is off, nothing is logged or
         * notified. The log line names this chosen handler and includes the path.
         */
        @JvmStatic
        fun invoke56(i: ActionLambdas, it: Any?): Any? {
            val path = it as String
            if (SettingsManager2.getInstance().getFlag(31744, "studio_album_editor_first_frame_optimization", true, false)) {
                AlbumLogger.logDebug(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("CutOptimizedVideoChosenHandler:notifyWillEnterEditor(")
                            .append(path).append(')')
                    )
                )
                VERuntime.getInstance().notifyWillEnterEditor(path)
            }
            return Unit
        }

        /**
         * Prefixes the id with magic_; for example, 42 becomes magic_42.
         */
        @JvmStatic
        fun invoke57(i: ActionLambdas, it: Any?): Any? {
            val id = it as String
            return StringBuilderUtils.release(StringBuilderUtils.obtain().append("magic_").append(id))
        }

        /**
         * Builds the same magic_ string as the method above it, with identical output for
         * identical input.
         */
        @JvmStatic
        fun invoke58(i: ActionLambdas, it: Any?): Any? {
            val id = it as String
            return StringBuilderUtils.release(StringBuilderUtils.obtain().append("magic_").append(id))
        }

        /**
         * Does the same as the cut-optimized handler above, under the same flag, but its log line
         * names the template handler instead.
         */
        @JvmStatic
        fun invoke59(i: ActionLambdas, it: Any?): Any? {
            val path = it as String
            if (SettingsManager2.getInstance().getFlag(31744, "studio_album_editor_first_frame_optimization", true, false)) {
                AlbumLogger.logDebug(
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("TemplateMediaChosenHandler:notifyWillEnterEditor(")
                            .append(path).append(')')
                    )
                )
                VERuntime.getInstance().notifyWillEnterEditor(path)
            }
            return Unit
        }

        /**
         * Produces a new state whose media-list value is one greater than before, while the media
         * list and photo search type are copied as they are. The new state is built through copy
         * rather than by changing the state passed in. For example, a value of 5 becomes 6, and
         * repeated calls keep counting up.
         */
        @JvmStatic
        fun invoke60(i: ActionLambdas, it: Any?): Any? {
            val uiState = it as ChooseMediaState
            val value = uiState.mediaListState.value
            val mediaListState = uiState.mediaListState
            return uiState.copy(
                mediaListState = mediaListState.copy(
                    uiState.mediaListState.mediaList,
                    value + 1L,
                    mediaListState.photoSearchType
                )
            )
        }

        /**
         * Submits a single setup lambda to the host.
         */
        @JvmStatic
        fun invoke61(i: ActionLambdas, it: Any?): Any? {
            (it as SubmitHost).submit(SetupLambdas.of(174))
            return Unit
        }

        /**
         * Cast-checks the argument as a Boolean and returns the same value, failing only when the
         * argument is not a Boolean.
         */
        @JvmStatic
        fun invoke62(i: ActionLambdas, it: Any?): Any {
            return it as Boolean
        }

        /**
         * Same as the method above: the Boolean is returned unchanged once the cast succeeds.
         */
        @JvmStatic
        fun invoke63(i: ActionLambdas, it: Any?): Any {
            return it as Boolean
        }
    }

}
