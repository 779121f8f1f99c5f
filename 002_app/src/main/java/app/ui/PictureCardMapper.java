/*
 * Resolves a picture card template into an image description. Each field starts from the template:
 * id, decrypt key and size. A matching full-image attachment on the message then overrides
 * whatever values it carries. With no attachment, the template's first usable url is used instead,
 * and a template with none of these gives null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

import java.util.List;

import kotlin.text.b0;

public final class PictureCardMapper {
    public static final int DEFAULT_FLAGS = 0;

    public static AiCanvasResolvedImage toImageInfo(ChatMessage2 message, PictureCardTemplate template) {
        if (template == null) {
            return null;
        }
        ImageComponent imageComponent = template.imageComponent;
        String resourceId = template.baseRequestComponent.queryData.resourceID;
        // The resource id comes from the query data, else from the image component's id. If
        // neither survives the null and b0.LJJJJIZL checks, it becomes null.
        if (b0.LJJJJIZL(resourceId) || resourceId == null) {
            resourceId = imageComponent.id;
            if (resourceId == null || b0.LJJJJIZL(resourceId)) {
                resourceId = null;
            }
        }
        String fallbackKey = template.baseRequestComponent.queryData.extras.get("decrypt_key");
        String decryptKey = imageComponent.decryptKey;
        // The decrypt key is taken from the image component first, then from the query extras
        // entry "decrypt_key", else null.
        if (decryptKey == null || b0.LJJJJIZL(decryptKey)) {
            decryptKey = fallbackKey != null && !b0.LJJJJIZL(fallbackKey) ? fallbackKey : null;
        }
        ResolutionComponent resolution = imageComponent.resolution;
        // Size falls back from the image resolution to the thumbnail resolution, and to 0 when
        // both are absent.
        int width = resolution != null ? resolution.width
                : template.thumbnailComponent.resolution != null ? template.thumbnailComponent.resolution.width : 0;
        int height = resolution != null ? resolution.height
                : template.thumbnailComponent.resolution != null ? template.thumbnailComponent.resolution.height : 0;
        List attachments = message.getAttachments();
        if (attachments == null) {
            attachments = EmptyItemList.INSTANCE;
        }
        AiCanvasResolvedImage matchedAttachment = null;
        // The lookup by id runs only when an id exists. A miss, or a missing id, repeats the
        // search with a null id.
        if (resourceId != null) {
            matchedAttachment = ImageAttachmentFinder.findImage(attachments, ImageBlockKind.FULL, resourceId);
        }
        if (matchedAttachment == null) {
            matchedAttachment = ImageAttachmentFinder.findImage(attachments, ImageBlockKind.FULL, null);
        }
        AiCanvasResolvedImage resolvedAttachment = matchedAttachment;
        if (resolvedAttachment != null) {
            if (resolvedAttachment.decryptKey != null) {
                decryptKey = resolvedAttachment.decryptKey;
            }
            // Only positive attachment sizes override. For example, image resolution null,
            // thumbnail 200x100 and attachment 800x0 give width 800 and height 100.
            if (resolvedAttachment.widthPx > 0) {
                width = resolvedAttachment.widthPx;
            }
            if (resolvedAttachment.heightPx > 0) {
                height = resolvedAttachment.heightPx;
            }
            String attachmentId = resolvedAttachment.resourceId;
            // The returned id prefers the attachment's own id, then the template id, then an empty
            // string.
            String resolvedId = "";
            if (!b0.LJJJJIZL(attachmentId) && attachmentId != null) {
                resolvedId = attachmentId;
            } else if (resourceId != null) {
                resolvedId = resourceId;
            }
            return AiCanvasResolvedImage.copy$default(resolvedAttachment, resolvedId, null, decryptKey, width, height, null, null, 994);
        }
        String fallbackUrl = null;
        for (String url : imageComponent.urls) {
            if (!b0.LJJJJIZL(url)) {
                fallbackUrl = url;
                break;
            }
        }
        // With no matching attachment, a template whose urls are all rejected by b0.LJJJJIZL
        // yields null.
        if (fallbackUrl == null) {
            return null;
        }
        // The new image carries size 0L and the literal "content_image" alongside the merged id,
        // key and dimensions. A missing id becomes "".
        return new AiCanvasResolvedImage(resourceId != null ? resourceId : "", fallbackUrl, decryptKey, width, height, 0L, null, null, null,
                "content_image", 480);
    }
}
