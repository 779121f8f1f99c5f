/*
 * Converts a board item model into the values the editor works with. toPresentation picks a
 * presentation by item type: 5 gives custom text, 6 gives a scenery image and 8 gives an overlay
 * image; any other type, or missing content, yields null. toTransform combines the position
 * resolved for the current layout mode with the item's scale and rotation. toSizeValue turns a
 * size spec into a mode and value pair. Absent nested objects become zeros, empty strings or
 * EmptyItems.INSTANCE, so these methods do not fail on missing parts; a null item is not handled.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemPosition;
import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.android.livesdk.model.BoardItemTransform;
import com.bytedance.android.livesdk.model.FullyCustomizedSetting;
import com.bytedance.android.livesdk.model.ImageContent;
import com.bytedance.android.livesdk.model.SceneryContent;
import com.bytedance.android.livesdk.model.SizeSpec;

import java.util.List;

public final class SceneryItemMapper {
    /**
     * The caller must handle null, which is returned for unknown types and for types 6 and 8 when
     * their content is missing.
     */
    public static final BoardItemPresentation toPresentation(BoardItem item) {
        int boardItemType = item.boardItemType;
        // This one string is reused: it holds the image URI for the image types and the color
        // theme for text items. It stays empty when that value is absent.
        String s = "";
        // Type 5 skips both nested branches and reaches the custom text code at the end of the
        // method.
        if (boardItemType != 5) {
            if (boardItemType != 6) {
                if (boardItemType == 8) {
                    ImageContent overlayImage = item.overlayImage;
                    // Without an overlay image, a type 8 item has nothing to show and maps to
                    // null.
                    if (overlayImage == null) {
                        return null;
                    }
                    ImageModel image = overlayImage.image;
                    if (image != null) {
                        String uri = image.getUri();
                        if (uri != null) {
                            s = uri;
                        }
                    }
                    ImageModel image1 = overlayImage.image;
                    List urls;
                    List list;
                    // A missing image, a missing URL list or a null conversion all fall back to
                    // the shared empty list.
                    if (image1 == null || (urls = image1.getUrls()) == null || (list = ListUtils.toList(urls)) == null) {
                        list = EmptyItems.INSTANCE;
                    }
                    Bitmap bitmap = overlayImage.bitmap;
                    // The bitmap may still be null, for example before it has loaded; it is
                    // wrapped either way.
                    BitmapHolder holder = new BitmapHolder(bitmap);
                    int fillMode = overlayImage.fillMode;
                    // Missing width or height specs become mode 0 with value 0 through
                    // toSizeValue.
                    SizeValue width = toSizeValue(overlayImage.imageWidth);
                    SizeValue height = toSizeValue(overlayImage.imageHeight);
                    return new OverlayImagePresentation(s, list, holder, fillMode, width, height);
                }
                return null;
            }
            SceneryContent sceneryContent = item.sceneryContent;
            // A type 6 item needs both scenery content and image content; if either is missing,
            // the result is null.
            if (sceneryContent == null) {
                return null;
            }
            ImageContent imageContent = sceneryContent.imageContent;
            if (imageContent == null) {
                return null;
            }
            int sceneryType = sceneryContent.sceneryType;
            // The matting flag is taken from the board item itself, not from its content.
            boolean matting = item.matting;
            ImageModel image = imageContent.image;
            if (image != null) {
                String uri = image.getUri();
                if (uri != null) {
                    s = uri;
                }
            }
            ImageModel image1 = imageContent.image;
            List urls;
            List list;
            // Same fallback as for overlays: any missing step gives the shared empty list.
            if (image1 == null || (urls = image1.getUrls()) == null || (list = ListUtils.toList(urls)) == null) {
                list = EmptyItems.INSTANCE;
            }
            Bitmap bitmap = imageContent.bitmap;
            BitmapHolder holder = new BitmapHolder(bitmap);
            int fillMode = imageContent.fillMode;
            SizeValue width = toSizeValue(imageContent.imageWidth);
            SizeValue height = toSizeValue(imageContent.imageHeight);
            return new SceneryImagePresentation(sceneryType, matting, s, list, holder, fillMode, width, height);
        }
        // The text is passed on as it is and may be null.
        String fullyCustomizedContent = item.fullyCustomizedContent;
        BoardItemStyle style = item.style;
        int alignment = 0;
        int styleType;
        // Without a style, both styleType and alignment stay 0.
        if (style != null) {
            styleType = style.styleType;
            alignment = style.alignment;
        } else {
            styleType = 0;
        }
        List<String> fonts;
        List list;
        // Fonts fall back to the shared empty list when there is no style, no font list, or the
        // conversion returns null.
        if (style == null || (fonts = style.fonts) == null || (list = ListUtils.toList(fonts)) == null) {
            list = EmptyItems.INSTANCE;
        }
        BoardItemStyle style1 = item.style;
        if (style1 != null) {
            String colorTheme = style1.colorTheme;
            if (colorTheme != null) {
                s = colorTheme;
            }
        }
        FullyCustomizedSetting fullyCustomizedSetting = item.fullyCustomizedSetting;
        long fullyCustomizedCharLimit;
        long fullyCustomizedLineLimit;
        // Without a setting, both limits are 0.
        if (fullyCustomizedSetting != null) {
            fullyCustomizedCharLimit = fullyCustomizedSetting.fullyCustomizedCharLimit;
            fullyCustomizedLineLimit = fullyCustomizedSetting.fullyCustomizedLineLimit;
        } else {
            fullyCustomizedCharLimit = 0L;
            fullyCustomizedLineLimit = 0L;
        }
        return new CustomTextPresentation(fullyCustomizedContent, fullyCustomizedCharLimit, fullyCustomizedLineLimit, styleType,
                alignment, list, s);
    }

    /**
     * The position depends on LayoutModeProvider.current(), so the same item can map to different
     * coordinates in different layout modes.
     */
    public static final ItemTransformValue toTransform(BoardItem item) {
        BoardItemPosition position = PositionResolver.resolve(item, LayoutModeProvider.current());
        long x;
        long y;
        long percentageX;
        long percentageY;
        // When no position resolves, all four coordinates are 0.
        if (position != null) {
            x = position.x;
            y = position.y;
            percentageX = position.percentageX;
            percentageY = position.percentageY;
        } else {
            x = 0L;
            y = 0L;
            percentageX = 0L;
            percentageY = 0L;
        }
        BoardItemTransform transform = item.transform;
        float scale;
        float rotation;
        if (transform != null) {
            scale = transform.scale;
            rotation = transform.rotation;
        } else {
            // With no transform, scale defaults to 0, not 1, so callers get a zero scale rather
            // than an unscaled item.
            scale = 0.0F;
            rotation = 0.0F;
        }
        return new ItemTransformValue(x, y, percentageX, percentageY, scale, rotation);
    }

    /**
     * A null spec maps to mode 0 and value 0.0 instead of null, so callers always get a SizeValue.
     */
    public static final SizeValue toSizeValue(SizeSpec spec) {
        int mode;
        float value;
        if (spec != null) {
            mode = spec.mode;
            value = spec.value;
        } else {
            mode = 0;
            value = 0.0F;
        }
        return new SizeValue(mode, value);
    }
}
