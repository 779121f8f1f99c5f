/*
 * Draws a card with a fixed 276:140 aspect ratio, built from three stacked layers: a bottom
 * illustration, the signed-in user's avatar and a top illustration. bindIllustrations fills these
 * layers with the current user and two density-specific images whose URLs come from settings.
 * onMeasure picks the view size from the measure specs and sizes the children to the largest
 * 276:140 card that fits. onLayout repeats the same card math to center that card and place the
 * avatar inside it.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class CampusEducationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val bottomImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val avatarView = AvatarComponentView(context)

    private val topImage = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    /**
     * FrameLayout draws children in the order they are added, so the avatar sits above the bottom
     * image and under the top image.
     */
    init {
        addView(bottomImage)
        addView(avatarView)
        addView(topImage)
    }

    /**
     * Turns off avatar animation and applies the config before binding; the avatar is bound only
     * when a current user with a non-null uid is available.
     */
    fun bindIllustrations(owner: LifecycleOwner) {
        avatarView.getConfig().update {
            setAnim(AvatarAnim.NONE)
        }
        avatarView.applyConfig(avatarView.getConfig())

        val userService = pluggableSpi(IUserService::class.java)
        val currentUser = userService?.getCurrentUser()
        if (currentUser != null) {
            val uid = currentUser.uid
            if (uid != null) {
                avatarView.bindUser(
                    owner,
                    currentUser,
                    uid,
                    null,
                    false,
                    true
                )
            }
        }

        val resources = getResources()
        val displayMetrics = resources.displayMetrics
        val densityDpi = displayMetrics.densityDpi
        // Picks the image variant by screen density: below 160 dpi uses @1x, 160 to 639 uses @2x,
        // and 640 and above uses @3x, so a 480 dpi screen loads the @2x file appended to the
        // settings prefix.
        val imageSuffix =
            when {
                densityDpi < 160 -> "@1x.png"
                densityDpi < 640 -> "@2x.png"
                else -> "@3x.png"
            }

        val bottomImageUrl = "${SettingsHolder.settings().popupIllustrationBottomUrl}$imageSuffix"

        ViewUtils.displayImage(
            load(bottomImageUrl).apply {
                scaleType = ScaleType.CENTER_CROP
                into(bottomImage)
            }
        )
        val topImageUrl = "${SettingsHolder.settings().popupIllustrationTopUrl}$imageSuffix"
        ViewUtils.displayImage(
            load(topImageUrl).apply {
                scaleType = ScaleType.CENTER_CROP
                into(topImage)
            }
        )
    }

    // Sizes the card to keep the 276:140 illustration aspect ratio.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = android.view.View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = android.view.View.MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = android.view.View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = android.view.View.MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int
        // With an exact width and a free height, the height follows the ratio: an exact 552 px
        // width gives 552 × 140 / 276 = 280 px. When both specs are exact, both sizes are kept as
        // given.
        if (widthMode == android.view.View.MeasureSpec.EXACTLY) {
            if (heightMode != android.view.View.MeasureSpec.EXACTLY) {
                width = widthSize
                height = (widthSize * 140.0f / 276.0f).toInt()
            } else {
                width = widthSize
                height = heightSize
            }
        } else if (widthMode == android.view.View.MeasureSpec.EXACTLY) {
            width = widthSize
            height = (widthSize * 140.0f / 276.0f).toInt()
        } else if (heightMode != android.view.View.MeasureSpec.EXACTLY) {
            width = DpConverter.dp(276).toPixels()
            height = (width * 140.0f / 276.0f).toInt()
        } else {
            val optimalWidth = (heightSize * 276.0f / 140.0f).toInt()
            width = optimalWidth
            height = heightSize
        }

        var finalWidth = width
        var finalHeight = height
        // An AT_MOST bound shrinks the result. A 100 px height limit cuts the height to 100 and,
        // unless the width is exact, the width to 100 × 276 / 140 ≈ 197 px. The width limit is
        // applied afterward in the same way.
        if (heightMode == android.view.View.MeasureSpec.AT_MOST && finalHeight > heightSize) {
            finalHeight = heightSize
            if (widthMode != android.view.View.MeasureSpec.EXACTLY) {
                finalWidth = (heightSize * 276.0f / 140.0f).toInt()
            }
        }

        if (widthMode == android.view.View.MeasureSpec.AT_MOST && finalWidth > widthSize) {
            finalWidth = widthSize
            if (heightMode != android.view.View.MeasureSpec.EXACTLY) {
                finalHeight = (widthSize * 140.0f / 276.0f).toInt()
            }
        }

        setMeasuredDimension(finalWidth, finalHeight)

        // When both specs are exact the box may not match the ratio, so the children get the
        // largest 276:140 card that fits inside it: a 600 × 200 box gives a card 394 px wide and
        // 199 px tall.
        val cardWidth =
            if (finalWidth * 140.0f < finalHeight * 276.0f) {
                finalWidth
            } else {
                (finalHeight * 276.0f / 140.0f).toInt()
            }
        val cardHeight = (cardWidth * 140.0f / 276.0f).toInt()

        val widthSpec =
            android.view.View.MeasureSpec.makeMeasureSpec(
                cardWidth,
                android.view.View.MeasureSpec.EXACTLY
            )
        val heightSpec =
            android.view.View.MeasureSpec.makeMeasureSpec(
                cardHeight,
                android.view.View.MeasureSpec.EXACTLY
            )

        bottomImage.measure(widthSpec, heightSpec)
        topImage.measure(widthSpec, heightSpec)

        // The avatar is a square about 35% of the card width.
        val avatarSize = (cardWidth * 0.3478261f).toInt()
        val avatarSpec =
            android.view.View.MeasureSpec.makeMeasureSpec(
                avatarSize,
                android.view.View.MeasureSpec.EXACTLY
            )
        avatarView.measure(avatarSpec, avatarSpec)
    }

    /**
     * Repeats onMeasure's card math on the measured size; the two formulas must stay identical so
     * that children are laid out at the size they were measured.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val viewWidth = getMeasuredWidth()
        val viewHeight = getMeasuredHeight()

        val cardWidth =
            if (viewWidth * 140.0f < viewHeight * 276.0f) {
                viewWidth
            } else {
                (viewHeight * 276.0f / 140.0f).toInt()
            }
        val cardHeight = (cardWidth * 140.0f / 276.0f).toInt()

        // Centers the card in the view; the 600 × 200 example places the card at left 103, top 0.
        val cardLeft = (viewWidth - cardWidth) / 2
        val cardTop = (viewHeight - cardHeight) / 2
        val cardRight = cardLeft + cardWidth
        val cardBottom = cardTop + cardHeight

        bottomImage.layout(cardLeft, cardTop, cardRight, cardBottom)
        topImage.layout(cardLeft, cardTop, cardRight, cardBottom)

        val avatarSize = (cardWidth * 0.3478261f).toInt()
        // The avatar is centered horizontally and placed about 11% of the card width below the
        // card's top edge.
        val avatarLeft = cardLeft + (cardWidth - avatarSize) / 2
        val avatarTop = cardTop + (cardWidth * 0.10869565f).toInt()
        val avatarRight = avatarLeft + avatarSize
        val avatarBottom = avatarTop + avatarSize

        avatarView.layout(avatarLeft, avatarTop, avatarRight, avatarBottom)
    }
}
