/*
 * Places visual search tags over a feed video or photo and then builds their views. layoutTags
 * turns each tag into a screen position. A photo tag gets a fixed spot centred near the top. Other
 * tags get a point from key-frame boxes or coordinates, then pass through placeAlgoTag's avoidance
 * chain, which either appends a TextTagItem or records why the tag was dropped. bindTagView
 * inflates, positions and fades in a view for each accepted item. All passes share renderState:
 * avoid rects, bounds, recorded points, drop records and the stag QA range build up across
 * layoutTags calls until clearTags resets them, so each new pass should start with clearTags.
 */
package com.ss.android.ugc.aweme.search.entry.visualsearch.v2.tagv3.impl

import app.ui.AbilityHost3
import app.ui.AbilityLocator
import app.ui.AbilityLookup
import app.ui.AlgoNormalFactory
import app.ui.AlgoReversedFactory
import app.ui.AlgoType
import app.ui.AnimationHelper
import app.ui.AreaCandidate
import app.ui.AssemHost
import app.ui.AvoidanceReason
import app.ui.BottomAreaLimitFlag
import app.ui.BoundsResult
import app.ui.ClickStatus
import app.ui.ConflictReason
import app.ui.ConflictReporter
import app.ui.DarkModeDetector
import app.ui.DebugToggle
import app.ui.DefaultHeightFactory
import app.ui.DefaultVTagLimit
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DrawableFactory2
import app.ui.DropEvent
import app.ui.DropRecord
import app.ui.FeatureFlags52
import app.ui.FixedPosition
import app.ui.FragmentFinder
import app.ui.GestureViewTags
import app.ui.ItemType6
import app.ui.LayoutParamsFactory3
import app.ui.LazyFlagSeven
import app.ui.LazyFlagThirteen
import app.ui.LazyFlagTwentyFive
import app.ui.LazyFlagTwentyFour
import app.ui.LazyFlagTwentyOne
import app.ui.LazyFlagTwentyThree
import app.ui.MoveCandidate
import app.ui.PointAdjuster
import app.ui.RtlUtils
import app.ui.ScreenUtils3
import app.ui.StagQaRange
import app.ui.StringBuilderUtils
import app.ui.TagBounds
import app.ui.TagClickListener
import app.ui.TagContext
import app.ui.TagHost2
import app.ui.TagIntention
import app.ui.TagLayoutSolver
import app.ui.TagOffsetCalc
import app.ui.TagRenderState
import app.ui.TagStateHolder
import app.ui.TagStatus
import app.ui.TagTextMeasure
import app.ui.TagTypeUtils
import app.ui.TextTagItem
import app.ui.ToastBuilder
import app.ui.ToastBuilder2
import app.ui.ToastBuilder4
import app.ui.VTagAvoidConfigHolder
import app.ui.VTagItem
import app.ui.VTagLayoutUtils
import app.ui.VTagListener
import app.ui.ViewAnimHelper2
import app.ui.ViewFactory8
import app.ui.ViewModelFactory
import app.ui.ViewPostTask3
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.search.IVisualSearchTagItem
import com.ss.android.ugc.aweme.feed.model.search.TagBoundBoxStruct
import com.ss.android.ugc.aweme.feed.model.search.VTagCoordStruct
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct
import com.ss.android.ugc.aweme.feed.model.search.isBBoxValid
import com.ss.android.ugc.aweme.feed.model.search.isTagCoordValid
import com.ss.android.ugc.aweme.feed.model.search.safeFloat
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.local_test.LocalTestApi
import com.ss.android.ugc.aweme.search.entry.visualsearch.communication.VisualSearchTagContainerScope
import com.ss.android.ugc.aweme.search.entry.visualsearch.config.VTagStagQaAvoidConfigExperiment
import com.ss.android.ugc.aweme.search.entry.visualsearch.v2.tagv3.ability.IAlgoVTagProcessorV3
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.feed.platform.cell.IComponentStatus
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility

import org.json.JSONArray
import org.json.JSONObject

/**
 * Registered as the IAlgoVTagProcessorV3 ability inside the visual search tag container scope. The
 * real work lives in the layout, placement and binding methods below.
 */
class AlgoVTagProcessorV3 : AbsVTagProcessorV3<AlgoVTagProcessorV3>(), IAlgoVTagProcessorV3, AbilityHost3 {
    /**
     * This is the instance handed to the scope in bindToScope and unbindFromScope.
     */
    val self: AlgoVTagProcessorV3 = this
    /**
     * When this setting is negative, getTagHeight reads heightLazy. Otherwise it caches the
     * default height from VTagLayoutUtils.
     */
    private val fixedTagHeight = FeatureFlags52.tagHeightSetting
    /**
     * Only created for a negative setting, which is the only case where getTagHeight dereferences
     * it.
     */
    private val heightLazy = if (fixedTagHeight < 0) lazy(DefaultHeightFactory()) else null
    /**
     * Supplies contentWidth for horizontal centring and the host that gives the top cell height
     * for non-photo tags.
     */
    private val layoutParamsLazy = lazy(LayoutParamsFactory3(this))
    private var cachedTagHeight: Int? = null

    /**
     * Every view added by bindTagView, so that clearTags can return it to the pool or detach it.
     */
    private val attachedViews = mutableListOf<View>()
    /**
     * One holder serves as both the render state and the layout state. Both getters return this
     * same object.
     */
    private val renderState = TagRenderState(null)
    private var listener: VTagListener? = null

    override fun getRenderState(): TagStateHolder = renderState
    override fun getLayoutState(): TagStateHolder = renderState
    override fun setHost(host: TagHost2) { this.host = host }
    override fun setListener(listener: VTagListener?) { this.listener = listener }
    /**
     * Publishes this processor in the VisualSearchTagContainerScope of the given assem. Pair it
     * with unbindFromScope on the same assem.
     */
    fun bindToScope(assem: AssemHost?) {
        AbilityLocator.locate(assem, arrayOf<Class<*>>(VisualSearchTagContainerScope::class.java))
            .bindAbility(self, IAlgoVTagProcessorV3::class.java)
    }

    fun unbindFromScope(assem: AssemHost?) {
        AbilityLocator.locate(assem, arrayOf<Class<*>>(VisualSearchTagContainerScope::class.java))
            .unbindAbility(self, IAlgoVTagProcessorV3::class.java)
    }

    /**
     * Pre-creates the normal and reversed algo tag views only when the setting equals 2.
     * bindTagView draws from these pools whenever the setting is at least 1.
     */
    override fun prepareAlgoViews() {
        if (LazyFlagThirteen.setting.value == 2) {
            val ctx = context ?: return
            prepareSubViews(AlgoType.ALGO_NORMAL, ctx, AlgoNormalFactory())
            prepareSubViews(AlgoType.ALGO_REVERSED, ctx, AlgoReversedFactory())
        }
    }

    /**
     * Undoes every bindTagView and layoutTags side effect. It should run before a new layout pass,
     * because avoid rects and bounds otherwise keep pushing new tags away from tags that are no
     * longer shown.
     */
    override fun clearTags(rootView: ViewGroup?) {
        attachedViews.forEach { view ->
            if (processorCache.recycledViews.containsKey(view)) {
                releaseRecycledView(view, rootView)
            } else {
                AbsVTagProcessorV3.releaseOrphanView(view)
                if (rootView != null) {
                    ViewUtils.removeChild(view, rootView)
                }
            }
        }
        // Clearing stagRange as well means a stag QA range from the last photo tag no longer
        // blocks algo tags in the next pass.
        attachedViews.clear()
        renderState.addedTags.clear()
        renderState.boundTags.clear()
        renderState.avoidRects.clear()
        renderState.tagBounds.clear()
        renderState.dropRecords.clear()
        renderState.stagRange = null
    }

    /**
     * Computes where one tag goes and appends a TextTagItem to items, or returns without adding
     * anything when the tag is disabled, over the limit or has unusable coordinates. Photo tags
     * are finished here. All other tags go on to placeAlgoTag.
     */
    override fun layoutTags(task: IVisualSearchTagItem, data: TagContext, items: MutableList<VTagItem>) {
        val d = data.data
        if (d.disabled) return
        val searchTag = task as? VTagStruct ?: return
        val aw = d.aweme
        // The item's own display limit wins when it is positive. A null, zero or negative limit
        // falls back to the default setting.
        val tagLimit = aw?.visualSearchInfo?.vtagDisplayLimit?.takeIf { it > 0 }
            ?: DefaultVTagLimit.setting.value
        // Only items whose payload is a VTagStruct count. With a limit of 3 and three such items
        // already present, the fourth tag is dropped, and the drop is recorded only in debug mode.
        if (items.count { it.item() is VTagStruct } >= tagLimit) {
            val tagUid = searchTag.tagUid
            if (DebugToggle.isEnabled()) {
                renderState.dropRecords.add(DropRecord(tagUid, 0, "tag_amount_limit"))
            }
            return
        }
        val item = searchTag
        val ctx = context ?: return

        // A photo tag is centred horizontally on the container, or on the video width when the
        // container width is missing or zero. Its centre sits half a tag height below the top
        // offset.
        val position = if (TagTypeUtils.isPhotoTag(item)) {
            val tagHeight = getTagHeight()
            val baseY = TagOffsetCalc.topOffset(data)
            val width = data.data.container?.width?.takeIf { it > 0 } ?: data.data.videoSize.width.toInt()
            FixedPosition(Point(width / 2, baseY + tagHeight / 2))
        } else {
            val lp = layoutParamsLazy.value
            // A -1 coordinate marks a missing tag coordinate. Key-frame data below may overwrite
            // it.
            var pointX = item.tagCoord?.x ?: -1f
            var pointY = item.tagCoord?.y ?: -1f
            var bbox: TagBoundBoxStruct? = null
            var isFromBbox = true
            val frameInfo = item.dynamicFrameInfoList
            val isPhoto = data.data.aweme?.isPhotoMode() == true
            val videoWidth = data.data.videoSize.width
            val videoHeight = data.data.videoSize.height
            val videoFrame = data.data.curTime

            if (!frameInfo.isNullOrEmpty()) {
                // Last key frame not after the current time; -1 when a frame time is missing or negative
                val frameIndex = run {
                    var index = 0
                    while (index < frameInfo.size) {
                        val ft = ListProtector.get(frameInfo, index).frameTime ?: -1L
                        // Example: with frame times 0, 1000, 2000 and current time 1500, index 2
                        // is the first frame after now, so 1 is returned. With a first frame at
                        // 300 and current time 100, the result is -1, the same as for a missing
                        // time.
                        if (ft !in 0L..videoFrame) {
                            return@run if (ft <= videoFrame) -1 else index - 1
                        }
                        index++
                    }
                    // Every frame time was between 0 and now, so the last key frame is current.
                    index - 1
                }

                // Box for the current time, interpolated between key frames; null when any box is unusable
                bbox = run boxes@{
                    // One invalid box in any key frame disables box tracking for the whole tag,
                    // not just for the current pair.
                    if (!frameInfo.all { isBBoxValid(it.bbox) }) return@boxes null
                    val curTime = data.data.curTime
                    // A current frame with a following frame is the only case that interpolates.
                    // The other reachable indices are -1 and the last index.
                    if (frameIndex >= 0 && frameIndex < frameInfo.size - 1) {
                        val prev = ListProtector.get(frameInfo, frameIndex)
                        val next = ListProtector.get(frameInfo, frameIndex + 1)
                        val prevTime = prev.frameTime
                        val nextTime = next.frameTime
                        val prevBox = prev.bbox
                        val nextBox = next.bbox
                        if (prevTime == null || nextTime == null || prevBox == null || nextBox == null ||
                            prevTime < 0L || nextTime < 0L || !isBBoxValid(prevBox) || !isBBoxValid(nextBox)
                        ) {
                            return@boxes null
                        }
                        // Example: prevTime 1000, nextTime 2000 and curTime 1500 give a ratio of
                        // 0.5, so an xmin going from 0.2 to 0.4 becomes 0.3. The same linear blend
                        // applies to all four edges.
                        val ratio = (curTime.toFloat() - prevTime) / (nextTime - prevTime)
                        val xmin = prevBox.xmin.safeFloat() +
                            (nextBox.xmin.safeFloat() - prevBox.xmin.safeFloat()) * ratio
                        val xmax = prevBox.xmax.safeFloat() +
                            (nextBox.xmax.safeFloat() - prevBox.xmax.safeFloat()) * ratio
                        val ymin = prevBox.ymin.safeFloat() +
                            (nextBox.ymin.safeFloat() - prevBox.ymin.safeFloat()) * ratio
                        val ymax = prevBox.ymax.safeFloat() +
                            ratio * (nextBox.ymax.safeFloat() - prevBox.ymax.safeFloat())
                        val box = TagBoundBoxStruct(xmin, ymin, xmax, ymax)
                        if (isBBoxValid(box)) box else null
                    } else {
                        // Before the first key frame (or with a missing time) the first box is
                        // used. At or after the last key frame the last box is used.
                        if (frameIndex != -1 && frameIndex != frameInfo.size - 1) return@boxes null
                        val idx = if (frameIndex >= 0) frameInfo.size - 1 else 0
                        val bb = ListProtector.get(frameInfo, idx).bbox
                        if (bb == null || !isBBoxValid(bb)) return@boxes null
                        bb.copy(bb.xmin, bb.ymin, bb.xmax, bb.ymax)
                    }
                }
                // isFromBbox ends up true when no usable box was produced. It becomes the stored
                // flag and is part of the validity gate below.
                isFromBbox = bbox == null

                val frameBox = bbox
                if (frameBox != null && isBBoxValid(frameBox)) {
                    // With a box, the tag point is the box centre in normalised units. For
                    // example, a box with xmin 0.2 and xmax 0.4 gives x = 0.3.
                    pointX = (frameBox.xmin.safeFloat() + frameBox.xmax.safeFloat()) / 2.0f
                    pointY = (frameBox.ymin.safeFloat() + frameBox.ymax.safeFloat()) / 2.0f
                } else if (frameIndex >= 0 && frameIndex < frameInfo.size - 1) {
                    val prev = ListProtector.get(frameInfo, frameIndex)
                    val next = ListProtector.get(frameInfo, frameIndex + 1)
                    val prevFrame = prev.frameTime
                    val nextFrame = next.frameTime
                    val prevCoord = prev.tagCoordinate
                    val nextCoord = next.tagCoordinate
                    if (prevFrame != null && nextFrame != null && prevCoord != null && nextCoord != null &&
                        prevFrame >= 0 && nextFrame >= 0
                    ) {
                        val sx1 = prevCoord.x.safeFloat()
                        val sy1 = prevCoord.y.safeFloat()
                        val sx2 = nextCoord.x.safeFloat()
                        val sy2 = nextCoord.y.safeFloat()
                        // Without a box, the point is linearly interpolated between the two
                        // key-frame coordinates by elapsed time. Example: x going from 0.1 at 1000
                        // to 0.3 at 2000 gives 0.2 at 1500.
                        pointX = (sx2 - sx1) * (videoFrame - prevFrame) / (nextFrame - prevFrame) + sx1
                        pointY = sy1 + (sy2 - sy1) * (videoFrame - prevFrame) / (nextFrame - prevFrame)
                        // The adjustment message is built with a pooled builder and released
                        // straight away.
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append('[').append(frameIndex)
                                .append("]normal position adjust: [").append(item.tagCoord?.x ?: -1f)
                                .append(", ").append(item.tagCoord?.y ?: -1f)
                                .append("]-->[").append(pointX).append(", ").append(pointY).append(']')
                        )
                    }
                } else if (frameIndex == -1 || frameIndex == frameInfo.size - 1) {
                    // Before the first or after the last key frame, the nearest end frame's
                    // coordinate is used as it is.
                    val idx = if (frameIndex >= 0) frameInfo.size - 1 else 0
                    val coord = ListProtector.get(frameInfo, idx).tagCoordinate
                    if (coord != null) {
                        pointX = coord.x.safeFloat()
                        pointY = coord.y.safeFloat()
                        StringBuilderUtils.release(
                            StringBuilderUtils.obtain().append('[').append(idx)
                                .append("]end position adjust: [").append(item.tagCoord?.x ?: -1f)
                                .append(", ").append(item.tagCoord?.y ?: -1f)
                                .append("]-->[").append(pointX).append(", ").append(pointY).append(']')
                        )
                    }
                }
            }

            // Example: pointX 0.5, a video width of 1080 and a tag width of 200 give baseX 540 and
            // finalX 540 - 440 = 100.
            val baseX = (pointX * videoWidth).toInt()
            val tagWidth = lp.contentWidth()
            val finalX = baseX - ((videoWidth - tagWidth) / 2).toInt()
            // Photo-mode items offset the scaled y by the video rect's top. Videos offset it by
            // the top cell height, and both fall back to 0.
            val baseY = if (isPhoto) {
                videoHeight * pointY + (data.data.videoRect?.top ?: 0.0f)
            } else {
                val headerHeight = lp.host?.rootCellAbility()?.topCellHeight() ?: 0
                videoHeight * pointY + headerHeight
            }

            val coord = VTagCoordStruct(pointX, pointY)
            val pos = Point(finalX, baseY.toInt())

            // The coordinate validity check applies only when the setting equals 1. In all other
            // cases every coordinate passes this gate.
            if (LazyFlagTwentyFour.setting.value != 1 || isTagCoordValid(coord)) {
                // When this flag is on, a tag that got no interpolated or end-frame box is dropped
                // with TAG_COORD_INVALID, even if its point is valid.
                if (LazyFlagTwentyFive.setting.value && (!isBBoxValid(bbox) || isFromBbox)) {
                    currentTagRecord().buildFlag = TagStatus.TAG_COORD_INVALID
                    ConflictReporter.report(
                        ConflictReason.TAG_COORD_INVALID,
                        item,
                        data.data.aweme?.aid,
                        "invalid",
                        data.data.curTime.toString()
                    )
                    return
                }
                // Carries the pixel point, the box and the no-box flag into placeAlgoTag.
                BoundsResult(pos, bbox, isFromBbox)
            } else {
                currentTagRecord().buildFlag = TagStatus.TAG_COORD_INVALID
                ConflictReporter.report(
                    ConflictReason.TAG_COORD_INVALID,
                    item,
                    data.data.aweme?.aid,
                    "invalid",
                    data.data.curTime.toString()
                )
                return
            }
        }

        // The measured text width. Each branch adds its own padding to get the full tag width.
        val base = TagTextMeasure.measure(ctx, item.tagName)
        val h = getTagHeight()

        // Photo tags skip the avoidance chain. They are centred on their fixed dot, and their
        // expanded rect is added to avoidRects so that algo tags laid out later keep clear of it.
        if (position is FixedPosition) {
            val totalWidth = base + VTagLayoutUtils.photoTagPadding.value
            val pt = position.dotCenter
            // Example: a dot at (540, 300), a total width 240 and a tag height 60 give the rect
            // (420, 270, 660, 330).
            val fl = pt.x - totalWidth / 2
            val fh = pt.y - getTagHeight() / 2
            val rect = Rect(fl, fh, fl + totalWidth, getTagHeight() + fh)
            renderState.avoidRects.add(VTagLayoutUtils.expandRect(rect))

            val stag = VTagStagQaAvoidConfigExperiment.lazyConfig
            val config = stag.value
            if (config.stagQaAvoidEnable &&
                TagTypeUtils.intentionOf(item.tagType) == TagIntention.STAG_QA) {
                val margin = data.data.playButtonTop
                if (margin > 0) {
                    // The range starts 60 dp above the play button top, raised further by the
                    // configured forbidden height. It ends below the photo tag by the other
                    // configured height. Only algo tags placed after this call see the range.
                    val y = margin - DimenUtils.roundToInt(DpConverter.dpToPx(60))
                    renderState.stagRange = StagQaRange(
                        y - DimenUtils.roundToInt(DpConverter.dpToPx(config.forbiddenHeightAbovePlayButtonDp)),
                        rect.bottom + DimenUtils.roundToInt(DpConverter.dpToPx(config.forbiddenHeightBelowStagQaTagDp))
                    )
                }
            }

            // Tags without a uid get one built from the video, time, name and tag type
            val uid = if (item.tagUid.isNullOrEmpty()) {
                val vid = data.data.aweme?.aid.orEmpty()
                val t = data.data.curTime.toInt()
                val name = item.tagName.orEmpty()
                // Example: aid v1, current time 2500, name Shoe and a normal intention give
                // v1/2500/2500/0/Shoe//5. A missing aid or name becomes an empty segment.
                val newUid = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(vid).append('/')
                        .append(t).append('/').append(t)
                        .append("/0/").append(name).append("//")
                        .append(
                            when (item.tagType) {
                                TagIntention.INTENTION_NORMAL.value -> "5"
                                // The fallback intention uses the same digit as a normal tag
                                // unless this setting equals 1.
                                TagIntention.INTENTION_FALLBACK.value -> if (LazyFlagTwentyOne.setting.value != 1) "5" else "4"
                                TagIntention.CLIENT_FS_CIRCLE.value -> "4"
                                else -> "3"
                            }
                        )
                )
                val tagId = item.tagId
                // The copy is what gets recorded and stored, and the tag id falls back to the
                // built uid when it is empty. The incoming item is not changed.
                item.copy(
                    tagUid = newUid,
                    tagId = if (tagId.isNullOrEmpty()) newUid else tagId
                )
            } else item

            // Photo tags record their dot centre as the point. Algo tags record theirs in
            // placeAlgoTag and bindTagView.
            recordTagPoint(uid.tagUid, position.dotCenter, data, renderState.boundTags)
            val point = Point(fl, fh)
            val size = Size(totalWidth, h)
            // Photo tags are never reversed or mirrored.
            items.add(TextTagItem(ItemType6.TEXT_TAG, uid, point, size, false, false))
            return
        }

        // The algo tag width adds the algo padding rather than the photo padding.
        placeAlgoTag(item, data, position as BoundsResult, base + VTagLayoutUtils.algoTagPadding.value, h, items)
    }

    /**
     * Builds and attaches the view for one laid-out TextTagItem, anchored in the item's container.
     * It returns early when the context, container or item type is missing.
     */
    override fun bindTagView(item: IVisualSearchTagItem, data: TagContext, holder: VTagItem?) {
        val tag = item as? VTagStruct ?: return
        val ctx = context ?: return
        val textItem = holder as? TextTagItem ?: return
        val anchor = data.data.container ?: return

        val isRtl = RtlUtils.isRtl(ctx)
        // A setting of 1 or more takes the view from the sub-view pool filled by prepareAlgoViews.
        // Otherwise the view is inflated fresh, choosing the layout by the item's reversed flag.
        val rootView = if (LazyFlagThirteen.setting.value >= 1) {
            inflateView(
                if (textItem.reversed) AlgoType.ALGO_REVERSED else AlgoType.ALGO_NORMAL,
                ctx,
                ViewFactory8(textItem)
            )
        } else {
            val layoutId = if (textItem.reversed) 2114125908 else 2114125907
            ViewUtils.inflate(ViewUtils.inflaterOf(ctx), layoutId, anchor, false)
        }

        // The layout direction is forced only under this flag. Without it, RTL is handled by
        // rotating the arrow instead.
        if (LazyFlagSeven.isEnabled()) {
            rootView.layoutDirection = if (isRtl) 1 else 0
        }

        val nameView = rootView.findViewById<TextView>(2114060551)
        nameView.text = tag.tagName

        val scaleView = rootView.findViewById<View>(2114060410).apply {
            GestureViewTags.setGestureTag(this, ViewModelFactory.tagBackgroundStyle.value)
            DarkModeDetector.setHeight(getTagHeight(), this)
        }

        rootView.findViewById<View>(2114060411).background = ctx.getDrawable(2130973503)

        val mask = rootView.findViewById<View>(2114060409).apply {
            if (TagTypeUtils.isPhotoTag(tag)) {
                AnimationHelper.hide(this)
            } else {
                DarkModeDetector.setHeight(DimenUtils.roundToInt(DpConverter.dpToPx(12)), this)
                DarkModeDetector.setWidth(this, DimenUtils.roundToInt(DpConverter.dpToPx(12)))
                background = ctx.getDrawable(2130973504)
            }
        }

        val arrow = rootView.findViewById<TuxIconView>(2114060406)
        // The arrow is turned 180 degrees only in RTL when the layout-direction flag is off.
        val angle = if (LazyFlagSeven.isEnabled() || !isRtl) 0f else 180f
        ViewUtils.setRotation(arrow, angle)
        ViewUtils.setVisibility(arrow, 0)

        val icon = rootView.findViewById<TuxIconView>(2114060550)
        val drawable = DrawableFactory2.createIcon(
            DimenUtils.roundToInt(DpConverter.dpToPx(16)),
            -1
        )
        // Falls back to a fixed icon resource when no drawable is produced.
        if (drawable != null) {
            icon.setImageDrawable(drawable)
        } else {
            icon.setIconRes(2130774680)
        }

        val pos = textItem.position
        val x = pos.x
        val y = pos.y
        val w = textItem.size.width

        val photo = TagTypeUtils.isPhotoTag(tag)
        // The position's x is an LTR left edge. In RTL it becomes a right margin: a screen width
        // of 1080, x 100 and width 200 give a right margin of 780.
        val lp = FrameLayout.LayoutParams(-2, getTagHeight()).apply {
            if (isRtl) {
                rightMargin = ViewVisibility.screenWidth(ctx) - (w + x)
            } else {
                leftMargin = x
            }
            topMargin = y
        }

        if (!photo) {
            // The recorded anchor uses the mirrored flag when the layout-direction flag is on and
            // the reversed flag otherwise, so that the point matches the side the dot is drawn on.
            val normalPos = PointAdjuster.anchorOf(Point(x, y), if (LazyFlagSeven.isEnabled()) textItem.mirrored else textItem.reversed, textItem.size.width, getTagHeight())
            recordTagPoint(tag.tagUid, normalPos, data, renderState.boundTags)
        }

        // The view is added fully transparent and faded in over 100 ms.
        ViewUtils.setAlpha(rootView, 0f)
        anchor.addView(rootView, lp)

        rootView.animate()
            .alpha(1f)
            .setDuration(100L)
            .start()

        if (photo) {
            // Photo tags run their follow-up work in a task posted to the view, after it is
            // attached.
            HandlerHook.viewPost(rootView, ViewPostTask3(rootView, this, tag, data))
        }

        val vertical = VTagLayoutUtils.extraVertical.value
        val horizontal = VTagLayoutUtils.extraHorizontal.value
        // The extra margins are passed on the left, top, right and bottom of the view inside the
        // anchor.
        val anim = ViewAnimHelper2.create(horizontal, vertical, horizontal, vertical, rootView, anchor)

        AbsVTagProcessorV3.applyAnimator(rootView, anim)

        pluggableSpi(IComponentStatus::class.java)?.setComponentClickStatusExperimental(rootView, ClickStatus.POSITIVE)

        ViewUtils.setClickListener(TagClickListener(this, tag, data), rootView)
        configureView(rootView, tag, data)

        // afterTagAdded runs only for algo tags. Photo tags rely on the posted task instead.
        if (!photo) {
            afterTagAdded(tag, data)
        }

        // Tracking the view here is what lets clearTags release it later.
        attachedViews.add(rootView)
        renderState.addedTags.add(tag)
    }

    /**
     * Runs the avoidance chain for one algo tag. The order is: top bar, bottom info area and
     * player bottom, right action bar, screen edges, play icon, caption, other tags, widgets, bbox
     * and stag QA range. Any step can mark the solver invalid with a reason. A shown result adds
     * an item and an avoid rect. A dropped result is flagged, recorded and reported.
     */
    fun placeAlgoTag(
        item: VTagStruct,
        data: TagContext,
        boundsPos: BoundsResult,
        width: Int,
        height: Int,
        items: MutableList<VTagItem>
    ) {
        val ctx = context ?: return
        val tagId = item.tagUid ?: ""
        // An existing bounds entry for the uid is reused. A tag without a uid shares the
        // empty-string key.
        val tagInfo = renderState.tagBounds[tagId] ?: TagBounds(0)
        tagInfo.bbox = boundsPos.bbox
        tagInfo.flag = boundsPos.flag
        renderState.tagBounds[tagId] = tagInfo

        val center = boundsPos.point
        val tagHeight = getTagHeight()
        val owner = FragmentFinder.find(this)
        // The solver starts from the centre point, sized width by tag height. It checks against
        // every avoid rect and the stag range built so far in this pass.
        val layoutSolver = TagLayoutSolver(
            host,
            data,
            width,
            tagHeight,
            ctx,
            owner,
            item,
            renderState.avoidRects,
            renderState.tagBounds[tagId]?.bbox ?: item.bbox,
            renderState.stagRange,
            center
        )

        if (RtlUtils.isRtl(layoutSolver.context) && LazyFlagSeven.isEnabled()) {
            layoutSolver.recordOperation("RTL initialization")
        }

        // Example: a threshold of 300 and a tolerance of 40. A top of 280 is moved down by 20, but
        // a top of 250 is below 260 and the tag is dropped as TOP_AREA_INTERCEPT.
        val threshold = VTagLayoutUtils.topBarHeight.value + VTagLayoutUtils.topMargin.value +
            ScreenUtils3.topInsetHeight(layoutSolver.context)
        if (layoutSolver.tagRect.top < threshold) {
            if (layoutSolver.tagRect.top < threshold - VTagLayoutUtils.topTolerance.value) {
                layoutSolver.valid = false
                layoutSolver.reason = AvoidanceReason.TOP_AREA_INTERCEPT
            } else {
                layoutSolver.move(dy = threshold - layoutSolver.tagRect.top, description = "top interaction area avoidance")
            }
        }

        val result = if (!layoutSolver.valid) {
            layoutSolver.buildResult()
        } else {
            val aweme = layoutSolver.data.data.aweme
            val videoRect = layoutSolver.data.data.videoRect
            // The lower bound is the video rect's bottom for photo-mode items with a rect.
            // Otherwise it is the bottom cell height, falling back to the screen height.
            val minBottom = if (aweme != null && aweme.isPhotoMode() && videoRect != null) {
                videoRect.bottom.toInt()
            } else {
                layoutSolver.host?.rootCellAbility()?.bottomCellHeight() ?: ViewVisibility.screenHeight(layoutSolver.context)
            }

            // The interaction info ability is looked up once and kept on the host
            val infoHost = layoutSolver.host
            val interactBottom = if (infoHost != null) {
                if (infoHost.interactInfoAbility == null) {
                    val assem = infoHost.assem
                    infoHost.interactInfoAbility = if (assem != null) {
                        AbilityLookup.find(assem, InteractInfoAreaAttachAbility::class.java, null)
                    } else {
                        null
                    }
                }
                // The top of the info area is the limit, and the lower bound is used when no area
                // is available.
                infoHost.interactInfoAbility?.areaRect()?.top ?: minBottom
            } else {
                minBottom
            }

            run bottomCheck@{
                // Example: an info top of 1600 and a limit of 20 dp (60 px at density 3). A bottom
                // of 1650 is moved up by 50, but a bottom of 1700 is past 1660 and dropped. A
                // limit outside 1 to 1999 always moves the tag.
                if (interactBottom > 0 && layoutSolver.tagRect.bottom > interactBottom) {
                    val limit = BottomAreaLimitFlag.setting.value
                    if (limit in 1 until 2000 &&
                        layoutSolver.tagRect.bottom > DimenUtils.roundToInt(DpConverter.dpToPx(limit)) + interactBottom
                    ) {
                        layoutSolver.valid = false
                        layoutSolver.reason = AvoidanceReason.BOTTOM_AREA_INTERCEPT
                        return@bottomCheck
                    }
                    layoutSolver.move(dy = interactBottom - layoutSolver.tagRect.bottom, description = "bottom info area avoidance")
                }

                // Applied after the info-area move, so the tag ends above whichever bound is
                // higher.
                if (minBottom > 0 && layoutSolver.tagRect.bottom > minBottom) {
                    layoutSolver.move(dy = minBottom - layoutSolver.tagRect.bottom, description = "player view bottom avoidance")
                }
            }

            if (!layoutSolver.valid) {
                layoutSolver.buildResult()
            } else {
                val isRtl = RtlUtils.isRtl(layoutSolver.context)
                val rightHost = layoutSolver.host
                var right = 0
                var bottom = 0
                var topMost = 0
                if (rightHost != null) {
                    if (rightHost.interactRightAbility == null) {
                        val assem = rightHost.assem
                        rightHost.interactRightAbility = if (assem != null) {
                            AbilityLookup.find(assem, InteractRightAreaAttachAbility::class.java, null)
                        } else {
                            null
                        }
                    }
                    // The right interaction area is looked up once and cached on the host. It
                    // stays at zero when absent, which turns the action bar check off.
                    val areaRect = rightHost.interactRightAbility?.areaRect()
                    if (areaRect != null) {
                        bottom = areaRect.bottom
                        right = areaRect.right
                        topMost = areaRect.top
                    }
                }

                // The bar is a strip of action bar width at the right edge of the area in LTR, or
                // at x = 0 in RTL.
                val ruleRect = if (isRtl) {
                    Rect(0, topMost, VTagLayoutUtils.actionBarWidth.value, bottom)
                } else {
                    Rect(right - VTagLayoutUtils.actionBarWidth.value, topMost, right, bottom)
                }

                if (bottom > 0 && right > 0) {
                    val ok = if (isRtl) layoutSolver.tagRect.left < ruleRect.right else layoutSolver.tagRect.right > ruleRect.left
                    if (ok) {
                        // Example, LTR: bar left 930 and a tag spanning 800 to 1000 with its
                        // centre at 900. The tag is shifted by -70 to 730 to 930. A centre past
                        // the bar, or the setting equal to 1, flips the tag instead.
                        val center = (layoutSolver.tagRect.left + layoutSolver.tagRect.right) / 2
                        if (isRtl) {
                            if (center > ruleRect.right && LazyFlagTwentyThree.setting.value != 1) {
                                layoutSolver.move(dx = ruleRect.right - layoutSolver.tagRect.left, description = "RTL right action bar avoidance")
                            } else {
                                layoutSolver.flipped = true
                                layoutSolver.recordOperation("RTL right action bar avoidance (reverse)")
                            }

                            // After a flip the tag can still overlap the bar, so it is shifted
                            // clear regardless.
                            if (layoutSolver.tagRect.left < ruleRect.right) {
                                layoutSolver.move(dx = ruleRect.right - layoutSolver.tagRect.left, description = "RTL right action bar avoidance")
                            }
                        } else {
                            if (center < ruleRect.left && LazyFlagTwentyThree.setting.value != 1) {
                                layoutSolver.move(dx = ruleRect.left - layoutSolver.tagRect.right, description = "LTR right action bar avoidance")
                            } else {
                                layoutSolver.flipped = true
                                layoutSolver.recordOperation("LTR right action bar avoidance (flip)")
                            }

                            if (layoutSolver.tagRect.right > ruleRect.left) {
                                layoutSolver.move(dx = ruleRect.left - layoutSolver.tagRect.right, description = "LTR right action bar avoidance")
                            }
                        }
                    }
                }

                // Only one edge is clamped. A tag wider than the screen stays aligned to the right
                // edge.
                val screenWidth = ViewVisibility.screenWidth(layoutSolver.context)
                if (layoutSolver.tagRect.right > screenWidth) {
                    layoutSolver.move(dx = screenWidth - layoutSolver.tagRect.right, description = "screen right bound clamp")
                } else if (layoutSolver.tagRect.left < 0) {
                    layoutSolver.move(dx = -layoutSolver.tagRect.left, description = "screen left bound clamp")
                }

                var tagRect = layoutSolver.tagRect
                val gapHeight = layoutSolver.playIconRect()
                if (!gapHeight.isEmpty && gapHeight.left > 0 && gapHeight.top > 0 && Rect.intersects(gapHeight, tagRect)) {
                    val midY = (tagRect.top + tagRect.bottom) / 2
                    val gapMid = (gapHeight.top + gapHeight.bottom) / 2
                    // Example: icon 900 to 1100 with its middle at 1000, and a tag 850 to 950 with
                    // its middle at 900. The offset is 900 - 950 = -50, giving 800 to 900. A tag
                    // whose middle is below the icon's middle moves below it instead.
                    val offset = if (midY <= gapMid) gapHeight.top - tagRect.bottom else gapHeight.bottom - tagRect.top
                    tagRect = Rect(
                        tagRect.left,
                        tagRect.top + offset,
                        tagRect.right,
                        tagRect.bottom + offset
                    )
                }

                // The shift is applied through the solver so that it is recorded among the
                // operations.
                if (tagRect != layoutSolver.tagRect) {
                    val offsetY = tagRect.top - layoutSolver.tagRect.top
                    val direction = if (offsetY < 0) "move above" else "move below"
                    layoutSolver.move(dy = offsetY, description = StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("play icon avoidance (").append(direction).append(')')
                    ))
                }

                if (VTagAvoidConfigHolder.getConfig().claAvoidance == 1) {
                    layoutSolver.captionAbility?.captionRect()?.let { captionRect ->
                        if (!captionRect.isEmpty && Rect.intersects(layoutSolver.tagRect, captionRect)) {
                            val offset = DimenUtils.roundToInt(DpConverter.dpToPx(5))
                            // Puts the tag's bottom 5 dp above the caption top.
                            layoutSolver.move(dy = captionRect.top - layoutSolver.tagRect.bottom - offset, description = "caption view avoidance")
                            StringBuilderUtils.release(
                                StringBuilderUtils.obtain().append("Moved VTag above caption: ")
                                    .append(layoutSolver.tag.tagName).append(", offset: ").append(offset)
                            )
                        }
                    }
                }

                // A conflict with an expanded rect already placed in this pass triggers a vertical
                // sweep when movement avoidance is on. Otherwise the tag is dropped as a priority
                // conflict.
                if (layoutSolver.findConflict(VTagLayoutUtils.expandRect(layoutSolver.tagRect)) != null) {
                    if (VTagAvoidConfigHolder.getConfig().tagMovementAvoidance == 1 &&
                        layoutSolver.findConflict(VTagLayoutUtils.expandRect(layoutSolver.tagRect)) != null) {
                        val maxH = layoutSolver.playIconRect()
                        // Sweeps in both directions from the current spot, bounded by the play
                        // icon rect.
                        val upMove = layoutSolver.sweep(1, maxH)
                        val downMove = layoutSolver.sweep(-1, maxH)
                        val upFallback = layoutSolver.bestCandidate(upMove)

                        // The best candidate from either direction with the smallest distance
                        // wins. A winner without a rect still invalidates the tag.
                        val fallback = arrayOf(layoutSolver.bestCandidate(downMove), upFallback)
                            .filterNotNull()
                            .minByOrNull { it.distance }
                        if (fallback != null) {
                            layoutSolver.movingDistance = fallback.distance
                            layoutSolver.operations?.add("vertical reposition sweep, dist=" + fallback.distance)
                            val movedRect = fallback.rect
                            if (movedRect != null) {
                                layoutSolver.tagRect = movedRect
                            } else {
                                layoutSolver.valid = false
                                layoutSolver.reason = layoutSolver.reason ?: AvoidanceReason.PRIORITY_INTERCEPT
                            }
                        } else {
                            // With no best candidate, the reason is taken in order: a move longer
                            // than the configured dp limit, then a move leaving the bbox when that
                            // check is on, then a top or bottom area block.
                            val validMoves = listOf(upMove, downMove).filterIsInstance<MoveCandidate>()
                            val movementMaxLimitation = VTagAvoidConfigHolder.getConfig().movementMaxLimitation
                            val longMoves = validMoves.filter {
                                it.distance > DimenUtils.roundToInt(DpConverter.dpToPx(movementMaxLimitation))
                            }

                            val invalidReason = if (longMoves.isNotEmpty()) {
                                // Records the shortest of the long moves as the drop distance.
                                layoutSolver.movingDistance = longMoves.minOf { it.distance }
                                AvoidanceReason.LONG_MOVEMENT
                            } else if (VTagAvoidConfigHolder.getConfig().dropOutOfBbox == 1 &&
                                validMoves.any { move -> !layoutSolver.isInsideBbox(layoutSolver.bboxOverlap(move.rect)) }
                            ) {
                                AvoidanceReason.OUT_OF_BBOX
                            } else {
                                listOf(upMove, downMove).filterIsInstance<AreaCandidate>().map { it.reason }.firstOrNull {
                                    it == AvoidanceReason.BOTTOM_AREA_INTERCEPT || it == AvoidanceReason.TOP_AREA_INTERCEPT
                                }
                            }

                            layoutSolver.reason = invalidReason
                            layoutSolver.valid = false
                            // When none of the reasons applies, the drop falls back to
                            // PRIORITY_INTERCEPT.
                            layoutSolver.reason = layoutSolver.reason ?: AvoidanceReason.PRIORITY_INTERCEPT
                        }
                    } else {
                        layoutSolver.valid = false
                        layoutSolver.reason = layoutSolver.reason ?: AvoidanceReason.PRIORITY_INTERCEPT
                    }
                }

                if (layoutSolver.valid) {
                    // A tag overlapping any non-empty play widget rect is dropped.
                    arrayOf(
                        pluggableSpi(ISpecActService::class.java)?.playWidgetBottomInclude(),
                        pluggableSpi(ISpecActService::class.java)?.playWidgetBottomExclude()
                    )
                        .filterNotNull()
                        .firstOrNull { !it.isEmpty && Rect.intersects(it, layoutSolver.tagRect) }
                        ?.let {
                            layoutSolver.valid = false
                            layoutSolver.reason = AvoidanceReason.WIDGET_INTERCEPT
                        }
                }

                when {
                    !layoutSolver.valid -> layoutSolver.buildResult()
                    // With the bbox check on, the final rect must still lie inside the tag's box.
                    VTagAvoidConfigHolder.getConfig().dropOutOfBbox == 1 &&
                        !layoutSolver.isInsideBbox(layoutSolver.bboxOverlap(layoutSolver.tagRect)) -> {
                        layoutSolver.valid = false
                        layoutSolver.reason = AvoidanceReason.OUT_OF_BBOX
                        layoutSolver.buildResult()
                    }
                    else -> {
                        val stagQaRange = layoutSolver.stagRange
                        // Overlap is strict, so a tag that only touches the range edge is kept. An
                        // inverted or null range never blocks.
                        val useStagAvoid = stagQaRange != null &&
                            stagQaRange.top < stagQaRange.bottom &&
                            layoutSolver.tagRect.bottom > stagQaRange.top &&
                            layoutSolver.tagRect.top < stagQaRange.bottom

                        if (useStagAvoid) {
                            layoutSolver.valid = false
                            layoutSolver.reason = AvoidanceReason.STAG_QA_CONFLICT
                        }

                        if (!layoutSolver.valid) {
                            layoutSolver.buildResult()
                        } else {
                            val name = layoutSolver.tag.tagName ?: ""

                            if (DebugToggle.isEnabled()) {
                                val opsList = layoutSolver.operations ?: emptyList()
                                val opsText = if (opsList.isEmpty()) {
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append(name).append("-No avoidance operations!")
                                    )
                                } else {
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.obtain().append(name).append('-').append(opsList.joinToString("\n"))
                                    )
                                }

                                layoutSolver.activity?.let { act ->
                                    val api = pluggableSpi(LocalTestApi::class.java)
                                    if (api != null && api.visualSearchTagComponentsAvoidanceRecordsToast == true) {
                                        // In debug builds, with the toast option on, the operation
                                        // log is shown using one of three toast styles in turn,
                                        // advancing the shared counter modulo 3.
                                        when (DebugToggle.counter % 3) {
                                            0 -> ToastBuilder(act).apply { setMessage(opsText); show() }
                                            1 -> ToastBuilder4(act).apply { setMessage(opsText); show() }
                                            else -> ToastBuilder2(act).apply { setMessage(opsText); show() }
                                        }
                                        DebugToggle.counter = (DebugToggle.counter + 1) % 3
                                    }
                                }
                            }
                            layoutSolver.buildResult()
                        }
                    }
                }
            }
        }

        // A shown tag's expanded rect joins avoidRects, so later tags in the same pass avoid it.
        if (result.shown) {
            val avoidRect = VTagLayoutUtils.expandRect(result.rect)
            renderState.avoidRects.add(avoidRect)
            val textItem = TextTagItem(
                ItemType6.TEXT_TAG,
                item,
                result.position,
                Size(width, height),
                result.reversed,
                result.mirrored
            )
            items.add(textItem)
            // Listeners are notified for both shown and dropped tags.
            if (listener != null) {
                getTagHeight()
                val bbox = renderState.tagBounds[item.tagUid.orEmpty()]?.bbox ?: item.bbox
                listener?.onTagsChanged()
            }
            return
        }

        // Each avoidance reason maps to a conflict and sets a build flag. A priority drop sets no
        // flag, and a null reason yields no conflict and no report.
        val conflict = when (result.reason) {
            null -> null
            AvoidanceReason.TOP_AREA_INTERCEPT -> {
                currentTagRecord().buildFlag = TagStatus.TOP_BOTTOM_AVOIDANCE
                ConflictReason.SAFE_AREA_CONFLICT
            }
            AvoidanceReason.BOTTOM_AREA_INTERCEPT -> {
                currentTagRecord().buildFlag = TagStatus.TOP_BOTTOM_AVOIDANCE
                ConflictReason.SAFE_AREA_CONFLICT
            }
            AvoidanceReason.PRIORITY_INTERCEPT -> {
                ConflictReason.PRIORITY_CONFLICT
            }
            AvoidanceReason.WIDGET_INTERCEPT -> {
                currentTagRecord().buildFlag = TagStatus.WIDGET_CONFLICT
                ConflictReason.WIDGET_CONFLICT
            }
            AvoidanceReason.LONG_MOVEMENT -> {
                currentTagRecord().buildFlag = TagStatus.LONG_MOVEMENT
                ConflictReason.LONG_MOVEMENT
            }
            AvoidanceReason.OUT_OF_BBOX -> {
                currentTagRecord().buildFlag = TagStatus.OUT_OF_BBOX
                ConflictReason.OUT_OF_BBOX
            }
            AvoidanceReason.STAG_QA_CONFLICT -> {
                currentTagRecord().buildFlag = TagStatus.STAG_QA_CONFLICT
                ConflictReason.STAG_QA_CONFLICT
            }
        }

        val droppedUid = item.tagUid
        // Drops without a conflict are recorded as other.
        val dropReason = conflict?.reason ?: "other"
        if (DebugToggle.isEnabled()) {
            renderState.dropRecords.add(DropRecord(droppedUid, result.movingDistance, dropReason))
        }

        if (listener != null) {
            getTagHeight()
            val bbox = renderState.tagBounds[item.tagUid.orEmpty()]?.bbox ?: item.bbox
            conflict?.reason
            listener?.onTagsChanged()
        }

        // Must run before the report, which reads the point just stored under the same uid.
        recordTagPoint(item.tagUid, result.anchor, data, renderState.boundTags)
        if (conflict != null) {
            ConflictReporter.report(
                conflict,
                item,
                data.data.aweme?.aid,
                renderState.boundTags[item.tagUid],
                data.data.curTime.toString()
            )
        }
    }

    override fun onTagSnapshot(
        ctx: Context?,
        bitmap: Bitmap?,
        isValid: Boolean,
        reason: Long?,
        size: Long?,
        tag: VTagStruct,
        id: String?,
        data: TagContext,
        isSimulated: Boolean,
        bbox: TagBoundBoxStruct?
    ) {
        // The bbox passed in is replaced by the one stored for this uid in placeAlgoTag, which is
        // null for tags that never went through placement.
        super.onTagSnapshot(
            ctx, bitmap, isValid, reason, size, tag, id, data,
            isSimulated, renderState.tagBounds[tag.tagUid]?.bbox
        )
    }

    /**
     * Debug only. It sends the current time, both counts and every drop record gathered since the
     * last clearTags as a JSON array.
     */
    override fun reportTagDrops(totalCount: Int, validCount: Int, curTime: Long) {
        if (!DebugToggle.isEnabled()) return
        val json = JSONArray()
        renderState.dropRecords.forEach {
            json.put(
                JSONObject().put("tag_uid", it.tagUid).put("moving_distance", it.movingDistance).put("drop_reason", it.reason)
            )
        }
        val event = DropEvent()
        event.appendParam("cur_time", curTime.toString())
        event.appendParam("server_tags_num", totalCount.toString())
        event.appendParam("cur_showing_tags_num", validCount.toString())
        event.appendParam("dropped_tags", json.toString())
        event.post()
    }

    /**
     * A negative setting reads the lazy factory on every call. Otherwise the default height is
     * computed once and reused.
     */
    fun getTagHeight(): Int {
        if (fixedTagHeight < 0) {
            return heightLazy!!.value
        }
        val cached = cachedTagHeight
        if (cached != null) return cached
        val v = VTagLayoutUtils.defaultTagHeight()
        cachedTagHeight = v
        return v
    }

}
