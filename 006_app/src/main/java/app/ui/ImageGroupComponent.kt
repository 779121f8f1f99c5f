/*
 * Turns a raw airemix-image-groups markdown payload into an image-group view holder and estimates
 * the placeholder size for that block before it is rendered. build decodes and parses the raw
 * string, keeps only images with URLs and returns null whenever nothing usable remains.
 * measureSize takes its width from the target view or the screen and uses a fixed card height.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.google.gson.s
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.markdown.mixwidget.AIRemixImageGroupData
import java.util.UUID

class ImageGroupComponent : ComponentSpec {
    override val dataTypes: Set<String> = setOf("airemix-image-groups")
    override val extraTypes: Set<String> = emptySet()

    override fun createRenderer(): () -> Renderer = { ImageGroupRenderer() }

    override fun build(raw: String): ViewHolder2? {
        val data = try {
            val cleaned = ImageGroupCodec.decode(raw)
            JsonParser2.fromJson(cleaned, AIRemixImageGroupData::class.java) ?: return null
        } catch (e: s) {
            return null
        }
        val images = data.images.filter { it.url.isNotEmpty() }
        if (images.isEmpty()) return null
        val items = images.map { img ->
            ImageGroupItem(
                id = UUID.randomUUID().toString(),
                url = img.url,
                displayName = img.displayName,
            )
        }
        // Holder id comes from the raw string's hash, so identical payloads get the same id, while
        // item ids are fresh UUIDs on each build.
        return ImageGroupHolder(id = raw.hashCode().toString(), items = items)
    }

    override fun measureSize(span: MarkdownPlaceholderSpan, targetView: View?, text: Spanned): Size? {
        val index = SpanIndexResolver.resolve(text, text.getSpanStart(span))
        var height = 0

        val paddingPx = 12.dpPxInt()
        height += paddingPx

        if (span.dataType == "airemix-image-groups") {
            val context = targetView?.context ?: ServiceLocator5.appContext
            val screenWidth = if (targetView != null && targetView.width > 0) targetView.width else (context.screenWidth - 24.dpPxInt())

            // E.g. view width 1080, index 0 and padding 36 give width 1008; the height is one
            // padding plus the card height.
            val width = screenWidth - index - paddingPx * 2
            val cardHeight = 100.dpPxInt()
            height += cardHeight
            return Size(width, height)
        }
        return null
    }
}
