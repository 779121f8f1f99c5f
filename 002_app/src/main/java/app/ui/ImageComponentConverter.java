/*
 * Static helpers that map protocol-buffer image messages to the app's image component types, and
 * those components to a UrlModel. toImageComponent copies a BaseImage2's URL list, id, name,
 * decrypt key and resolution into an ImageComponent, and maps its fallback icon type through
 * toIconTypeComponent. getDecryptedUrls and toUrlModel then read from that component.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent;
import com.ss.android.ugc.aweme.im.message.template.component.ResolutionComponent;

import java.util.ArrayList;
import java.util.List;

public final class ImageComponentConverter {
    public static final List<String> getDecryptedUrls(ImageComponent imageComponent) {
        // With a null or empty key the component's own urls list is returned, not a new list.
        if (imageComponent.decryptKey == null || imageComponent.decryptKey.length() == 0) {
            return imageComponent.urls;
        }
        List<String> list = imageComponent.urls;
        List<String> arrayList = new ArrayList<>(CollectionUtils.capacityFor(list, 10));
        // Each URL carries the decrypt key as a "%%secretKey=" suffix.
        for (String url : list) {
            // Example: url "a.jpg" with key "k1" gives "a.jpg%%secretKey=k1"; the input order is
            // kept.
            arrayList.add(StringBuilderUtils.finish(StringBuilderUtils.acquire().append(url).append("%%secretKey=").append(imageComponent.decryptKey)));
        }
        return arrayList;
    }

    public static final IconTypeComponent toIconTypeComponent(ProtoIconType iconType) {
        IconTypeComponent iconTypeComponent;
        // A null proto value maps to DEFAULT rather than null.
        if (iconType == null) {
            return IconTypeComponent.DEFAULT;
        }
        IconTypeComponent[] values = IconTypeComponent.values();
        int length = values.length;
        int i = 0;
        // Linear search for the first constant whose getValue equals the proto's value. If nothing
        // matches, iconTypeComponent ends up null and is replaced by DEFAULT below.
        while (true) {
            if (i >= length) {
                iconTypeComponent = null;
                break;
            }
            iconTypeComponent = values[i];
            if (iconTypeComponent.getValue() == iconType.getValue()) {
                break;
            }
            i++;
        }
        if (iconTypeComponent == null) {
            return IconTypeComponent.DEFAULT;
        }
        return iconTypeComponent;
    }

    public static final ImageComponent toImageComponent(BaseImage2 baseImage) {
        ResolutionComponent resolutionComponent;
        Resolution2 resolution2 = baseImage.resolution;
        if (resolution2 != null) {
            Integer width = resolution2.width;
            Integer height = resolution2.height;
            // A missing width or height falls back to Resolution2's defaults, both 0. For example,
            // width 640 with no height gives ResolutionComponent(640, 0). Without a resolution
            // message the component gets null.
            resolutionComponent = new ResolutionComponent((width == null ? Resolution2.DEFAULT_WIDTH : width).intValue(), (height == null ? Resolution2.DEFAULT_HEIGHT : height).intValue());
        } else {
            resolutionComponent = null;
        }
        return new ImageComponent(baseImage.url_list, baseImage.image_id, baseImage.display_name, resolutionComponent, baseImage.decrypt_key, toIconTypeComponent(baseImage.fallback_icon_type));
    }

    public static final UrlModel toUrlModel(ImageComponent imageComponent) {
        UrlModel urlModel = new UrlModel();
        // Uses the plain urls, without the key suffix that getDecryptedUrls adds. Width and height
        // are set only when a resolution is present.
        urlModel.setUrlList(imageComponent.urls);
        ResolutionComponent component = imageComponent.resolution;
        if (component != null) {
            urlModel.setWidth(component.width);
            urlModel.setHeight(component.height);
        }
        return urlModel;
    }
}
