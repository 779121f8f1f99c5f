/*
 * Renders one row of a repost list: the video cover, status and collab icons, an optional business
 * card, and a note bubble with the target user's repost text and its relative time. Binding runs
 * from onBindItemView to RequestParams3.register for the item's aid, and the returned upvote list
 * goes to bindUpvoteInfo. Later changes arrive through onUpvotesUpdated, which rebinds only when
 * the aid still matches awemeId. awemeId is the shared subscription key: it is set on bind and
 * cleared on detach, unbind and destroy, so a recycled cell stops following its old item. Helpers
 * come either from lazy values or from nullable cached fields, chosen by lazyInitMode.
 */
package com.ss.android.ugc.aweme.upvote.detail.reposttab

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AwemeAuthorCheck
import app.ui.BackgroundBuilder
import app.ui.CardBinder2
import app.ui.CardBuilder
import app.ui.CellBinder2
import app.ui.CircleBackgroundDrawable
import app.ui.ColorUtils
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EmojiIdMapper
import app.ui.EventTracker2
import app.ui.ExperimentFlag77
import app.ui.ExperimentFlags30
import app.ui.ExposureSource
import app.ui.FeatureFlags17
import app.ui.FeatureFlags52
import app.ui.FragmentUtils2
import app.ui.GuideBubblePrefs
import app.ui.GuideConfig2
import app.ui.ImageLoader
import app.ui.ImageSizeUtils
import app.ui.ItemLongClickListener4
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import app.ui.ListUtils6
import app.ui.MainHandler
import app.ui.MaskType
import app.ui.NewListFactory
import app.ui.NoteStyle
import app.ui.RelativeTimeFormatter
import app.ui.RepostItem
import app.ui.RepostUtils
import app.ui.RequestParams3
import app.ui.ResourceDrawables
import app.ui.RtlUtils
import app.ui.ScreenUtils3
import app.ui.SettingsManager2
import app.ui.SourceHolder
import app.ui.SourceInfo2
import app.ui.SourceRegistry
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.TuxIconParams
import app.ui.UpvoteListener
import app.ui.UrlModelConverter
import app.ui.VideoCoverLoader
import app.ui.ViewListenerUtils
import app.ui.ViewMaskHelper
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.getStatusSafety
import com.ss.android.ugc.aweme.feed.model.isCommentPostInvisible
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService
import java.util.concurrent.TimeUnit

/**
 * A power-list cell that also listens for upvote changes, so it re-renders its note whenever
 * RequestParams3 reports new upvotes for the bound aid.
 */
class RepostListCell : PowerCell<ListItem2>(), UpvoteListener {
    var circleBackgroundDrawable: CircleBackgroundDrawable? = null
    var textLayoutBuilder: TextLayoutBuilder? = null
    var sourceProvider: SourceHolder<SourceInfo2>? = null
    /**
     * Aid of the bound item. It is the key into viewModel.upvoteListMap and the key for
     * RequestParams3 registration, and it is null while the cell is not subscribed.
     */
    var awemeId: String? = null
    /**
     * Either "comment" or "video", taken from the note RepostUtils picked. It stays null when
     * FeatureFlags17 is off or nothing was picked, and it is passed to openVideoDetail on row
     * click.
     */
    var upvoteType: String? = null
    /**
     * Records which bubble the last bindUpvoteInfo showed: REAL_NOTE, NOTE_GUIDE or NONE.
     * noteVisible is set true only for the guide case.
     */
    var noteState: ExposureSource = ExposureSource.NONE
    var noteVisible: Boolean = false

    // A negative mode creates the helpers through lazy delegates, otherwise they are built on first use.
    val lazyInitMode: Int = FeatureFlags52.mode

    val cellBinder: LazyValue<CellBinder2> = LazyFactory.create { CellBinder2(this) }
    /**
     * Non-null only when lazyInitMode is negative. getSourceProvider dereferences it with !! under
     * exactly that condition.
     */
    val sourceProviderLazy: LazyValue<SourceHolder<SourceInfo2>>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            SourceRegistry.find(
                FragmentUtils2.findOwner(itemView, null),
                "source_default_key",
                SourceInfo2::class.java,
                null
            )
        }
    } else {
        null
    }
    val statusIcon: LazyValue<TuxIconView> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.f42)
    }
    /**
     * Falls back to a second view id when the first is not present in the inflated layout.
     */
    val coverImage: LazyValue<SmartImageView> = LazyFactory.create {
        itemView.findViewById<SmartImageView>(online.lihon.tiktok.R.id.f16)
            ?: itemView.findViewById(online.lihon.tiktok.R.id.v6)
    }
    val dividerView: LazyValue<View> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.bi5)
    }
    val collabIcon: LazyValue<TuxIconView> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.dtz)
    }
    val cardContainer: LazyValue<FrameLayout> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.jiy)
    }
    val noteView: LazyValue<View> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.fyf)
    }
    val noteBackgroundView: LazyValue<TextLayoutView> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.fyg)
    }
    val bubbleBackgroundView: LazyValue<View> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.fyh)
    }
    val timeContainer: LazyValue<View> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.dfi)
    }
    val timeText: LazyValue<TextView> = LazyFactory.create {
        itemView.findViewById(online.lihon.tiktok.R.id.dfj)
    }
    /**
     * Passed unchanged to buildLayout in showNote.
     */
    val fontSizePairs: List<Pair<Int, Int>> = listOf(14 to 14, 13 to 13)
    /**
     * A third of the screen width minus fixed insets, a net 55 dp. At 3x density on a 1080 px
     * screen this is 360 − 165 = 195 px. It is computed once at construction and clamped to 0, and
     * a width of 0 suppresses both the note and the guide in bindUpvoteInfo.
     */
    val noteMaxWidth: Int = run {
        val width = (ScreenUtils3.getScreenWidth(itemView.context) / 3 -
            DimenUtils.round(DpConverter.toPx(3)) -
            DimenUtils.round(DpConverter.toPx(6)) -
            DimenUtils.round(DpConverter.toPx(32)) -
            DimenUtils.round(DpConverter.toPx(16)) +
            DimenUtils.round(DpConverter.toPx(2)))
        if (width < 0) 0 else width
    }
    /**
     * Uses the same setup as the fallback path in showNote: two lines, end ellipsis and flags 62.
     * The two paths must stay in sync or the note renders differently per mode.
     */
    val textLayoutBuilderLazy: LazyValue<TextLayoutBuilder>? = if (lazyInitMode < 0) {
        LazyFactory.create {
            TextLayoutBuilder().apply {
                setMaxLines(2)
                textLayoutParams.ellipsizeWhere = TextUtils.TruncateAt.END
                applyFlags(62)
            }
        }
    } else {
        null
    }
    val circleBackgroundLazy: LazyValue<CircleBackgroundDrawable>? = if (lazyInitMode < 0) {
        LazyFactory.create { CircleBackgroundDrawable(itemView.context) }
    } else {
        null
    }
    /**
     * Backs the viewModel property. targetUserId, upvoteListMap, isCurrentUser and openVideoDetail
     * are all read through it.
     */
    val viewModelLazy: ViewModelLazy2<RepostListViewModel> = ViewModelLazy2(
        RepostListViewModel::class,
        { itemView },
        NewListFactory(),
        AssemVMFactory.of(this),
        ViewModelOwnerProvider.of(this),
        { RepostListViewModel() },
        null,
        null,
        null
    )
    /**
     * A tap on a real note is forwarded to the row, so it opens the video detail exactly like the
     * rest of the cell.
     */
    val noteClickListener: View.OnClickListener = View.OnClickListener {
        itemView.performClick()
    }
    /**
     * A tap on the guide counts as a skip. It increments the persisted counter that bindUpvoteInfo
     * compares with GuideConfig2.maxSkipCount; for example, 2 becomes 3, and with a maximum of 3
     * the next bind hides the guide.
     */
    val noteGuideClickListener: View.OnClickListener = View.OnClickListener {
        val skipKey = GuideBubblePrefs.keyFor("repost_tab_guide_bubble_skip_count_")
        val count = GuideBubblePrefs.getStore().getInt(skipKey, 0)
        GuideBubblePrefs.getStore().storeInt(skipKey, count + 1)
    }

    fun getCoverImage(): SmartImageView = coverImage.value

    /**
     * In the non-lazy mode only a non-null lookup is cached. A null result is not stored, so the
     * registry lookup repeats on every call until it succeeds.
     */
    fun getSourceProvider(): SourceHolder<SourceInfo2>? {
        return if (lazyInitMode < 0) {
            sourceProviderLazy!!.value
        } else {
            sourceProvider ?: SourceRegistry.find(
                FragmentUtils2.findOwner(itemView, null),
                "source_default_key",
                SourceInfo2::class.java,
                null
            ).also {
                sourceProvider = it
            }
        }
    }

    fun getStatusIcon(): TuxIconView = statusIcon.value

    val viewModel: RepostListViewModel
        get() = viewModelLazy.value

    /**
     * Drops the upvote subscription when the cell is destroyed, but only while the boolean setting
     * read here is on, which is its default.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (SettingsManager2.getInstance().getBooleanSetting(31744, "repost_list_cell_unsubscribe_fix", true, true)) {
            awemeId?.let {
                RequestParams3.unregister(it, this)
            }
            awemeId = null
        }
    }

    /**
     * Sends an impression event when the row shows: "video_over_impr" with the aid when there is
     * one, otherwise "object_over_impr" with an empty id.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewListenerUtils.doOnShow(itemView) {
            val aid = (item as RepostItem?)?.aweme?.aid
            EventTracker2.onEvent(
                if (aid.isNullOrEmpty()) "object_over_impr" else "video_over_impr",
                (aid ?: "") to "aweme_id",
                "repost" to "enter_from"
            )
        }
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Keeps the cover image's attached flag in step with the window attach state;
        // onViewDetachedFromWindow clears it.
        getCoverImage().setAttached(true)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        getCoverImage().setAttached(false)
        // Unlike unBind and onDestroy, detaching unregisters unconditionally, whatever the setting
        // says.
        awemeId?.let {
            RequestParams3.unregister(it, this)
        }
        awemeId = null
    }

    override fun unBind() {
        super.unBind()
        if (SettingsManager2.getInstance().getBooleanSetting(31744, "repost_list_cell_unsubscribe_fix", true, true)) {
            awemeId?.let {
                RequestParams3.unregister(it, this)
            }
            awemeId = null
        }
    }

    /**
     * Styles and shows the bubble: a background with tint and alpha, an optional shadow, a round
     * dot in the same color, and a two-line text layout, then the click listener and visibility.
     */
    fun showNote(noteStyle: NoteStyle) {
        val context = itemView.context
        // Right-to-left layouts get the mirrored bubble drawable.
        val bg = if (RtlUtils.isRtl(context)) online.lihon.tiktok.R.drawable.fo5 else online.lihon.tiktok.R.drawable.fo4
        // backgroundAlpha scales 0–255, so 1.0 gives 255 (opaque) and the guide's 0.5 gives about
        // half.
        val alpha = DimenUtils.round(255f * noteStyle.backgroundAlpha)
        // Despite its name this is the background tint resolved from backgroundColorAttr. It falls
        // back to -1, which is opaque white.
        val textColor = AttrResolver.resolveColor(noteStyle.backgroundColorAttr, context) ?: -1
        // mutate() keeps the alpha and tint from leaking into other users of the same drawable
        // resource.
        val drawable = ResourceDrawables.getDrawable(bg, context)?.mutate()?.also {
            it.alpha = alpha
            it.setTint(textColor)
        }
        noteBackgroundView.value.apply {
            // The shadow uses an 8 dp radius, a 2 dp offset on both axes, a 14 dp blur and black
            // at alpha 38 of 255 (about 15%). With no drawable the background becomes null.
            background = if (noteStyle.showShadow) {
                drawable?.let {
                    RtlUtils.withShadow(
                        it,
                        BackgroundBuilder().apply {
                            radius = DpConverter.toPx(8)
                            offsetX = DpConverter.toPx(2)
                            offsetY = DpConverter.toPx(2)
                            blurRadius = DpConverter.toPx(14)
                            shadowColor = Color.argb(38, 0, 0, 0)
                        }.build(context)
                    )
                }
            } else {
                drawable
            }
        }
        // The dot uses the bubble color with its own alpha scaled by backgroundAlpha. For example,
        // an opaque color at 0.5 ends near 128.
        getCircleBackground().apply {
            paint.color =
                ColorUtils.withAlpha(textColor, DimenUtils.round(Color.alpha(textColor) * noteStyle.backgroundAlpha))
            invalidateSelf()
        }
        bubbleBackgroundView.value.apply {
            background = getCircleBackground()
        }
        // The text color falls back to black, then its alpha is replaced by textAlpha × 255.
        val textColorStateList = AttrResolver.resolveColor(noteStyle.textColorAttr, context) ?: Color.BLACK
        val fillTextColor = ColorUtils.withAlpha(
            textColorStateList,
            DimenUtils.round(255f * noteStyle.textAlpha)
        )

        // The builder is reused across binds. Text, max width and color are set again on every
        // call so that nothing carries over from the previous note.
        val builder = if (lazyInitMode < 0) {
            textLayoutBuilderLazy!!.value
        } else {
            textLayoutBuilder ?: TextLayoutBuilder().apply {
                setMaxLines(2)
                textLayoutParams.ellipsizeWhere = TextUtils.TruncateAt.END
                applyFlags(62)
            }.also {
                textLayoutBuilder = it
            }
        }
        builder.setText(noteStyle.text)
        builder.textLayoutParams.maxWidth = noteMaxWidth
        builder.setTextColor(fillTextColor)
        // The layout is handed to the background view, which draws the text itself.
        val layout = builder.buildLayout(0.3f, true, fontSizePairs)

        noteBackgroundView.value.setTextLayout(layout)

        // The listener is set before the bubble becomes visible, so a shown bubble always has the
        // handler for its current style.
        ViewUtils.setClickListener(noteStyle.clickListener, noteView.value)
        ViewUtils.setVisibility(View.VISIBLE, noteView.value)
    }

    /**
     * Chooses between the target user's note, the guide bubble or nothing, and shows or hides the
     * relative time of the chosen upvote.
     */
    fun bindUpvoteInfo(upvote: UpvoteList?) {
        // A null argument falls back to the list cached in the view model under awemeId.
        val currentUpvote = upvote ?: viewModel.upvoteListMap[awemeId]
        // Video and comment upvotes are searched together. A missing list gives an empty combined
        // list.
        val validUpvotes = (currentUpvote?.upvotes ?: emptyList()) +
            (currentUpvote?.getCommentUpvotes() ?: emptyList())

        // Only upvotes by the view model's target user can supply the note.
        val targetUpvotes = validUpvotes.filter { it.user?.uid == viewModel.targetUserId }

        val repostUpvoteData = if (FeatureFlags17.isEnabled()) {
            RepostUtils.pickNote(targetUpvotes)
        } else {
            null
        }
        upvoteType = repostUpvoteData?.let {
            if (it.isComment) "comment" else "video"
        }

        val latestUpvoteData = if (FeatureFlags17.isEnabled()) {
            RepostUtils.pickNote(targetUpvotes)
        } else {
            null
        }
        // Without a picked note, the newest upvote with non-blank text wins, and ties keep the
        // earlier one because the comparison is strict. For example, texts at times 100 "a", 200
        // "" and 150 "b" give "b" at 150. If no upvote has text, the last target upvote supplies
        // only the timestamp.
        val (notes, timestamp, textExtra) = if (latestUpvoteData != null) {
            Triple(
                latestUpvoteData.noteText ?: "",
                latestUpvoteData.upvote.createTime,
                latestUpvoteData.textExtra
            )
        } else {
            val filteredValidNotes = targetUpvotes.filter { !it.text.isNullOrBlank() }
            val orderedValidNotes = filteredValidNotes.fold<UpvoteStruct, UpvoteStruct?>(null) { max, item ->
                if (max == null || max.createTime < item.createTime) item else max
            } ?: targetUpvotes.lastOrNull()

            Triple(
                orderedValidNotes?.text ?: "",
                orderedValidNotes?.createTime ?: 0L,
                orderedValidNotes?.textExtra
            )
        }

        // The guide needs a loaded upvote list, a blank note, a viewer who is the current user and
        // an item that allows the guide.
        var shouldShowGuide = currentUpvote != null && notes.isNotBlank().not() && ExperimentFlag77.isEnabled() && viewModel.isCurrentUser() &&
            (item as RepostItem?)?.canShowGuide == true && ExperimentFlag77.isEnabled()
        // The guide bubble stops after the configured number of skips; zero turns it off, a negative limit never stops it.
        if (shouldShowGuide) {
            // The guide stops after the configured number of skips; zero turns it off, and a
            // negative limit never stops it.
            val maxSkipCount = GuideConfig2.maxSkipCount.value.toInt()
            if (maxSkipCount != 0) {
                if (maxSkipCount >= 0) {
                    val skipCount = GuideBubblePrefs.getStore().getInt(GuideBubblePrefs.keyFor("repost_tab_guide_bubble_skip_count_"), 0)
                    if (skipCount >= maxSkipCount) {
                        // The exit event is sent once per persisted flag, with the skip count
                        // reached, even though the guide is hidden on every later bind.
                        if (!GuideBubblePrefs.getStore().getBoolean(GuideBubblePrefs.keyFor("repost_tab_guide_bubble_exit_reported_"), false)) {
                            EventTracker2.onEvent("ttsocial_repost_tab_note_guide_bubble_exit", skipCount to "show_count")
                            GuideBubblePrefs.getStore().storeBoolean(GuideBubblePrefs.keyFor("repost_tab_guide_bubble_exit_reported_"), true)
                        }
                        shouldShowGuide = false
                    }
                }
            } else {
                shouldShowGuide = false
            }
        }
        // A real note takes priority over the guide. Both need a positive noteMaxWidth, otherwise
        // the bubble is hidden.
        if (notes.isNotBlank() && noteMaxWidth > 0) {
            noteState = ExposureSource.REAL_NOTE
            noteVisible = false
            // When enabled, emoji markers in the note are parsed against its text extras and
            // rendered into the background view.
            val text = if (ExperimentFlags30.isEnabled()) {
                EmojiIdMapper.parseEmoji(
                    itemView.context,
                    notes,
                    ListUtils6.convertTextExtra(0, textExtra),
                    noteBackgroundView.value
                )
            } else {
                notes
            }
            showNote(
                NoteStyle(
                    text,
                    1.0f,
                    online.lihon.tiktok.R.attr.a00,
                    noteClickListener
                )
            )
        } else if (shouldShowGuide && noteMaxWidth > 0) {
            noteState = ExposureSource.NOTE_GUIDE
            noteVisible = true
            // The guide uses a string resource at half background alpha, with the skip-counting
            // listener.
            val text = getContext()?.getString(online.lihon.tiktok.R.string.fs7) ?: ""
            showNote(
                NoteStyle(
                    text,
                    0.5f,
                    online.lihon.tiktok.R.attr.a03,
                    noteGuideClickListener
                )
            )
        } else {
            // Clearing the listener keeps a hidden bubble from firing a handler left from an
            // earlier bind.
            noteState = ExposureSource.NONE
            noteVisible = false
            ViewUtils.setVisibility(View.GONE, noteView.value)
            ViewUtils.setClickListener(null, noteView.value)
        }
        ViewUtils.setVisibility(View.GONE, dividerView.value)
        // createTime is in seconds and converted to milliseconds for formatting, so 90 s becomes
        // 90000 ms. A value of 0, for example with no upvote, hides the time row.
        if (timestamp > 0L) {
            val time = RelativeTimeFormatter.format(
                TimeUnit.SECONDS.toMillis(timestamp)
            )
            ViewUtils.setVisibility(View.VISIBLE, timeContainer.value)
            timeText.value.text = time
        } else {
            ViewUtils.setVisibility(View.GONE, timeContainer.value)
        }
    }

    /**
     * Fills every part of the row, then resubscribes to upvotes for the new aid and renders the
     * note from the list the registration returns.
     */
    override fun onBindItemView(item: ListItem2) {
        val aweme = (item as RepostItem).aweme
        // Clears the previous cover first so that a recycled row never flashes its old image.
        getCoverImage().setActualImageResource(0)

        aweme.video?.let { media ->
            if (aweme.isCommentPostInvisible) {
                val cover = getCoverImage()
                val drawable = TuxIconParams().apply {
                    iconRes = online.lihon.tiktok.R.raw.icon_video_slash
                    tintColorAttr = online.lihon.tiktok.R.attr.er
                    width = DimenUtils.round(DpConverter.toPx(32))
                    height = DimenUtils.round(DpConverter.toPx(32))
                }.build(cover.context)
                cover.scaleType = ImageView.ScaleType.CENTER
                cover.setImageDrawable(drawable)
                cover.setBackgroundColor(
                    AttrResolver.resolveColor(online.lihon.tiktok.R.attr.ed, cover.context) ?: Color.TRANSPARENT
                )
            } else if (!VideoCoverLoader.loadCover(getCoverImage(), media, "RepostListCell", false, true, 120)) {
                media.cover?.let { url ->
                    val request = ImageLoader.load(UrlModelConverter.convert(url))
                    ImageSizeUtils.getSize(200)?.let { size ->
                        request.resize(size)
                    }
                    request.into(getCoverImage())
                    request.callerId("RepostListCell")
                    ViewUtils.display(request)
                }
            }
        }
        cellBinder.value.bind(item.aweme)

        ViewUtils.setVisibility(View.GONE, dividerView.value)

        // upvoteType is read at click time, so the detail page gets the value set by the latest
        // bindUpvoteInfo.
        ViewUtils.setClickListener(View.OnClickListener {
            EventTracker2.onEvent("ttsocial_repost_tab_video_click", "1" to "first_enter_slide")
            viewModel.openVideoDetail(it.context, item, upvoteType)
        }, itemView)
        itemView.setOnLongClickListener(ItemLongClickListener4(this, item))

        // A card appears only when the plugged service exists and returns a builder; otherwise the
        // container is hidden.
        val cardBuilder = pluggableSpi(ITUCBizService::class.java)?.getCardFactory()
            ?.createBuilder(0, aweme) as CardBuilder?
        if (cardBuilder != null) {
            ViewUtils.setFrameVisibility(View.VISIBLE, cardContainer.value)
            val card = cardBuilder.build(
                itemView.context,
                aweme,
                getSourceProvider()?.source?.sourceName
            ) {
            }
            CardBinder2.bind(card, cardContainer.value, null)
        } else {
            ViewUtils.setFrameVisibility(View.GONE, cardContainer.value)
        }

        val isFromSelf = getSourceProvider()?.source?.sourceName == "personal_homepage"
        // The status icon shows a star for subscriber-only videos. For the author's own videos it
        // shows a lock when privateStatus is 1 and a two-person icon when it is 2, and a
        // privateStatus of 0 hides it. In the remaining cases it is hidden.
        if (aweme == null) {
            ViewUtils.setIconVisibility(getStatusIcon(), View.GONE)
        } else if (aweme.isSubOnlyVideo) {
            ViewUtils.setIconVisibility(getStatusIcon(), View.VISIBLE)
            getStatusIcon().setIconRes(online.lihon.tiktok.R.raw.icon_star_ring)
        } else if (aweme.getStatusSafety() == null) {
            ViewUtils.setIconVisibility(getStatusIcon(), View.GONE)
        } else if (AwemeAuthorCheck.isAuthor(aweme)) {
            val statusSafety = aweme.getStatusSafety()
            if (statusSafety == null || statusSafety.privateStatus != 0) {
                ViewUtils.setIconVisibility(getStatusIcon(), View.VISIBLE)
                if (aweme.getStatusSafety()?.privateStatus == 1) {
                    getStatusIcon().setIconRes(online.lihon.tiktok.R.raw.icon_lock_small)
                } else if (aweme.getStatusSafety()?.privateStatus == 2) {
                    getStatusIcon().setIconRes(online.lihon.tiktok.R.raw.icon_two_person)
                }
            } else {
                ViewUtils.setIconVisibility(getStatusIcon(), View.GONE)
            }
        } else {
            ViewUtils.setIconVisibility(getStatusIcon(), View.GONE)
        }
        // The collab icon shows only when collabInfo asks for the tag.
        ViewUtils.setIconVisibility(
            collabIcon.value,
            if (aweme.collabInfo?.shouldDisplayTag == true) View.VISIBLE else View.GONE
        )
        ViewMaskHelper.applyMask(itemView, MaskType.STRONG_MASK, 0f)
        // The old aid is unregistered before switching, so a rebound cell listens to one aid at a
        // time.
        awemeId?.let {
            RequestParams3.unregister(it, this)
        }
        awemeId = aweme.aid
        // register returns the current list for this aid, so the note renders at once without
        // waiting for a callback.
        bindUpvoteInfo(RequestParams3.register(aweme, this))
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(
            ViewUtils.layoutInflater(parent.context),
            online.lihon.tiktok.R.layout.igc,
            parent,
            false
        )
    }

    override fun onUpvotesUpdated(
        aid: String?,
        upvotes: UpvoteList?,
        reason: String?,
        byLinkify: Boolean
    ) {
        // Updates for other aids are ignored. The rebind is posted to the main handler rather than
        // run inline.
        if (aid != awemeId) return
        MainHandler.postDelayed(0L) { bindUpvoteInfo(upvotes) }
    }

    /**
     * Returns a single drawable per cell, shared by the color update and the bubble background in
     * showNote, so recoloring the paint changes the visible dot.
     */
    fun getCircleBackground(): CircleBackgroundDrawable {
        return if (lazyInitMode < 0) {
            circleBackgroundLazy!!.value
        } else {
            circleBackgroundDrawable ?: CircleBackgroundDrawable(itemView.context).also {
                circleBackgroundDrawable = it
            }
        }
    }
}
