/*
 * Builds the view tree shown for a long-pressed bubble, stores it as a BubbleSession on the bubble
 * state and returns its root. Both paths share one layout: a ScalableBubbleLayout sized to
 * anchorRect and pivoting at the bubble body centre, holding a slot sized to subjectRect and
 * shifted down by subjectOffsetY. With a bubble bitmap, the slot holds bitmap views for the
 * avatar, bubble and optional badge, and there are no emoji badges. Without one, a live bubble
 * view is bound to the title and subtitle, and clickable emoji badges built from the sheet's
 * labels are added to the root.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS464S0200000_38_I1
import kotlin.math.sqrt
import listeners.BubbleClickListener

class BubbleViewFactory(
    val bubbleBitmap: Bitmap?,
    val board: ViewGroup,
    val avatarBitmap: Bitmap?,
    val emojiBitmap: Bitmap?,
    val placement: Layout,
    val state: ThoughtLongPressUiState,
    val sheet: HandlerBackPressDummy,
    val bubble: BubbleState5
) : Function0<View> {
    public override operator fun invoke(): View {
        val session = if (bubbleBitmap != null) {
            val renderer = BubbleViews
            val context = board.context
            val avatar = avatarBitmap
            val bubble = bubbleBitmap
            val badge = emojiBitmap
            val layout = placement
            // This local board shadows the constructor's board; from here on in this branch, board
            // means the new layout, and the context was taken from the outer board just above.
            val board = ScalableBubbleLayout(context)
            val boardParams = FrameLayout.LayoutParams(
                layout.anchorRect.width(),
                layout.anchorRect.height()
            )
            ViewUtils2.prepareView(board)
            board.setLayoutParams(boardParams)
            board.setScalePivot(layout.bubbleBodyCenterInClone)
            val slot = FrameLayout(context)
            val slotParams = FrameLayout.LayoutParams(
                layout.subjectRect.width(),
                layout.subjectRect.height()
            ).apply {
                topMargin = layout.subjectOffsetY
            }
            ViewUtils.setFrameLayoutParams(slot, slotParams)
            board.addView(slot)
            // The avatar is skipped when it is more than twice its slot size
            if (avatar != null && avatar.width <= layout.avatarInSubject.width() * 2) {
                // With a 40 by 40 avatar rect, avatars up to 80 by 80 are kept, while one 81
                // pixels wide or tall is skipped.
                if (avatar.height <= layout.avatarInSubject.height() * 2) {
                    slot.addView(renderer.createBitmapView(context, avatar, layout.avatarInSubject))
                }
            }
            // The bubble and badge bitmaps share the bubbleInSubject rect, and the badge is added
            // later so it draws on top.
            val bubbleView = renderer.createBitmapView(context, bubble, layout.bubbleInSubject)
            slot.addView(bubbleView)
            if (badge != null) {
                slot.addView(renderer.createBitmapView(context, badge, layout.bubbleInSubject))
            }
            // fallbackView is the bubble view only when a badge exists; otherwise onDismiss finds
            // neither view and skips its fade.
            BubbleSession(board, slot, emojiAnimators = emptyList(), fallbackView = badge?.let { bubbleView })
        } else {
            val context = board.context
            val avatar = avatarBitmap
            val title = state.title
            val subtitle = composeSubtitle(board.context, state.primary, state.secondary)
            val layout = placement
            val targetBubble = bubble
            val sheetBubble = sheet
            val labels = sheetBubble.model.labels
            // This one action, holding the sheet and the target bubble, is passed to every emoji
            // badge's click listener.
            val action = AwS464S0200000_38_I1(sheetBubble, targetBubble, 3)
            // Despite its name, clone holds the display density that scales every dp size below.
            val clone = board.context.resources.displayMetrics.density
            val rootView = ScalableBubbleLayout(context).apply {
                // Clipping is turned off here and on the slot, so badges offset outside the bounds
                // remain visible.
                clipChildren = false
                clipToPadding = false
            }
            val rootParams = FrameLayout.LayoutParams(
                layout.anchorRect.width(),
                layout.anchorRect.height()
            )
            ViewUtils2.prepareView(rootView)
            rootView.setLayoutParams(rootParams)
            rootView.setScalePivot(layout.bubbleBodyCenterInClone)
            val intrinsicView = FrameLayout(context).apply {
                clipChildren = false
                clipToPadding = false
            }
            val intrinsicParams = FrameLayout.LayoutParams(
                layout.subjectRect.width(),
                layout.subjectRect.height()
            ).apply {
                topMargin = layout.subjectOffsetY
            }
            ViewUtils.setFrameLayoutParams(intrinsicView, intrinsicParams)
            rootView.addView(intrinsicView)
            if (avatar != null && avatar.width <= layout.avatarInSubject.width() * 2) {
                if (avatar.height <= layout.avatarInSubject.height() * 2) {
                    val productView = ImageView(context).apply {
                        setImageBitmap(avatar)
                        importantForAccessibility = 2
                    }
                    val productParams = BubbleViews.layoutParamsFor(layout.avatarInSubject)
                    ViewUtils.setImageLayoutParams(productView, productParams)
                    intrinsicView.addView(productView)
                }
            }
            val imagePlannedBubble = ThoughtBubbleViews.createBubbleView(context, false)
            ThoughtBubbleViews.bindBubbleText(imagePlannedBubble, title, subtitle)
            val peekBubbleParams = BubbleViews.layoutParamsFor(layout.bubbleInSubject)
            ViewUtils2.prepareView(imagePlannedBubble)
            imagePlannedBubble.setLayoutParams(peekBubbleParams)
            intrinsicView.addView(imagePlannedBubble)
            // The badge size is 24 dp in pixels, for example 48 at density 2.
            val paint = (24f * clone).toInt()
            // Uses the theme attribute's colour for the badge background, or white when it does
            // not resolve.
            val productSheet = AttrResolver.resolveAttr(online.lihon.tiktok.R.attr.a27, context)
                ?: Color.WHITE
            val rawBadge = clone * 12f
            // Dividing by sqrt(2) keeps the diagonal offset the same length as the straight ones;
            // at density 2, rawBadge is 24 and each diagonal component is about 16.97.
            val insetPreviewBubble = rawBadge / sqrt(2f)
            // Start offsets of the emoji badges before they animate into place
            val badges = listOf(
                -rawBadge to 0f,
                -insetPreviewBubble to insetPreviewBubble,
                0f to rawBadge,
            )
            val animators = ArrayList<EmojiAnimator>()
            layout.emojiRects.forEachIndexed { index, bounds ->
                val bubbleLabel = labels.getOrNull(index) ?: return@forEachIndexed
                val badgeView = TextBadgeFactory.createBadge(context, paint, bubbleLabel).apply {
                    this.contentDescription = bubbleLabel
                    this.background = ShapeDrawable(OvalShape()).apply {
                        this.paint.color = productSheet
                    }
                    ViewNotifier.notifyCreated(this)
                }
                val badgeParams = BubbleViews.layoutParamsFor(bounds)
                ViewUtils.setTextLayoutParams(badgeView, badgeParams)
                ViewUtils.setClickListener(badgeView, BubbleClickListener(action, badgeView, bubbleLabel, 2))
                // Badges are added to the root rather than the slot, so emojiRects are positioned
                // in root coordinates.
                rootView.addView(badgeView)
                // Badges beyond the third have no start offset.
                val offset = badges.getOrElse(index) { 0f to 0f }
                animators += EmojiAnimator(offset.first, offset.second, badgeView).apply {
                    reset()
                }
            }
            BubbleSession(rootView, intrinsicView, emojiAnimators = animators, bubbleView = imagePlannedBubble)
        }
        // The session is stored on the bubble state before the root is returned, so later
        // callbacks can reach its views and animators.
        bubble.session = session
        return session.root
    }
}
