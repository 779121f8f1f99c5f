/*
 * Inflates a text-and-image bubble into itself once at construction. bind then applies a
 * BubbleData: localized or fallback text, an optional colour, width and line limits, and an image
 * that is shown only when it has urls.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import online.lihon.tiktok.R

/**
 * 礼物气泡视图
 * 包含文本和可选的图片
 */
class GiftBubbleView(context: Context) : LinearLayout(context, null, 0) {

    val bubbleText: StyledTextView
    val bubbleImage: AnimatedImageView

    init {
        ViewHooks.inflate(ViewHooks.layoutInflaterFrom(context), R.layout.gnw, this, true)

        bubbleText = findViewById(R.id.tv_bubble_text)
        bubbleImage = findViewById(R.id.lyi)
    }

    fun bind(data: BubbleData) {
        // Uses the dictionary string for a non-empty key when that string is non-empty, otherwise
        // the default pattern; the text becomes null when data.text is null.
        bubbleText.text = data.text?.let { text ->
            text.key?.takeIf { it.isNotEmpty() }?.let { key ->
                TextDictionary.getInstance()
                TextDictionary.getString(key)?.takeIf(String::isNotEmpty)
            } ?: text.defaultPattern
        }

        data.textColor?.let { colorName ->
            try {
                // Colour lookup failures are swallowed, so the previous colour stays.
                bubbleText.setTextColor(ResourceUtils.getColor(R.attr.ca_, colorName))
            } catch (_: Exception) {
            }
        }

        // Zero or negative width and maxLines leave the view's current values in place.
        if (data.textWidth > 0) {
            bubbleText.layoutParams.width = data.textWidth
        }
        if (data.maxLines > 0) {
            bubbleText.maxLines = data.maxLines
        }

        val image = data.image
        if (image != null && image.urls?.isNotEmpty() == true) {
            ViewHooks.setVisibility(bubbleImage, View.VISIBLE)
            bubbleImage.layoutParams.apply {
                // Sizes below 20 are raised to 20 before dp conversion, so a width of 12 becomes
                // dp(20) and 32 stays dp(32).
                width = ViewHider2.dp(image.width.takeIf { it >= 20 } ?: 20)
                height = ViewHider2.dp(image.height.takeIf { it >= 20 } ?: 20)
            }
            ImageLoader3.load().setUrls(image.urls).into(bubbleImage)
        } else {
            ViewHooks.setVisibility(bubbleImage, View.GONE)
        }

        data.visible == true
    }
}
