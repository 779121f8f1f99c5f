/*
 * Maps a sticker card template into a resolved image and logs a summary in which strings appear
 * only as length and hash. Source-image references are formatted the same way for logs. A sticker
 * with no usable url maps to null. Otherwise the id, key, size and sticker identifiers are taken
 * from the template.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef;
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

import kotlin.text.b0;

public final class StickerMapper {
    public static final StickerMapper INSTANCE = new StickerMapper();

    public static AiCanvasResolvedImage mapSticker(StickerTemplate template) {
        ImageComponent imageComponent = template.imageComponent;
        String url = null;
        // The first url not rejected by b0.LJJJJIZL wins, and later ones are ignored.
        for (String candidate : imageComponent.urls) {
            if (!b0.LJJJJIZL(candidate)) {
                url = candidate;
                break;
            }
        }
        if (url == null) {
            return null;
        }
        String resourceId = template.baseRequestComponent.queryData.resourceID;
        // Unlike PictureCardMapper, a missing id becomes an empty string rather than null. The
        // image component's id is used without the b0.LJJJJIZL check.
        if (b0.LJJJJIZL(resourceId) || resourceId == null) {
            resourceId = imageComponent.id;
            if (resourceId == null) {
                resourceId = "";
            }
        }
        String decryptKey = imageComponent.decryptKey;
        if (decryptKey == null || b0.LJJJJIZL(decryptKey)) {
            decryptKey = null;
        }
        ResolutionComponent resolution = imageComponent.resolution;
        // Size comes only from the image resolution, 0 when absent, with no thumbnail fallback.
        int width = resolution != null ? resolution.width : 0;
        int height = resolution != null ? resolution.height : 0;
        Long stickerId = StickerIdUtils2.getStickerId(template);
        Integer stickerType = StickerIdUtils2.getStickerType(template);
        // Byte size is 0L. The sticker id and type come from StickerIdUtils2.
        AiCanvasResolvedImage resolved = new AiCanvasResolvedImage(resourceId, url, decryptKey, width, height, 0L, null, stickerId, stickerType, null, 608);
        // Only whether a decrypt key exists is logged, as a boolean.
        CanvasLogger.logInfo("CanvasRemixSticker", StringBuilderUtils.build(StringBuilderUtils.obtain()
                .append("StickerTemplate image: resourceId=")
                .append(summarize(resourceId))
                .append(", url=")
                .append(summarize(url))
                .append(", decryptKeyPresent=")
                .append(!(decryptKey == null || b0.LJJJJIZL(decryptKey)))
                .append(", size=")
                .append(width)
                .append('x')
                .append(height)
                .append(", stickerId=")
                .append(resolved.stickerId)
                .append(", stickerType=")
                .append(resolved.stickerType)));
        return resolved;
    }

    public static String describeSourceImage(AiCanvasMessageRef.SourceImage image) {
        // A null image is described as the string "null".
        if (image != null) {
            String description = StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("url=")
                    .append(summarize(image.url))
                    .append(", uri=")
                    .append(summarize(image.uri))
                    .append(", localPath=")
                    .append(summarize(image.localPath))
                    .append(", size=")
                    .append(image.widthPx)
                    .append('x')
                    .append(image.heightPx)
                    .append(", stickerId=")
                    .append(image.stickerId)
                    .append(", stickerType=")
                    .append(image.stickerType)
                    .append(", requiresUpload=")
                    .append(image.requiresUpload));
            if (description != null) {
                return description;
            }
        }
        return "null";
    }

    // logs only the length and hash of a value, never the value itself
    public static String summarize(String value) {
        // A value that passes the null and b0.LJJJJIZL checks becomes present(len=N,hash=H); for
        // example, "abc" gives present(len=3,hash=96354). Anything else gives "empty".
        if (value != null && !b0.LJJJJIZL(value)) {
            return StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("present(len=")
                    .append(value.length())
                    .append(",hash=")
                    .append(value.hashCode())
                    .append(')'));
        }
        return "empty";
    }
}
