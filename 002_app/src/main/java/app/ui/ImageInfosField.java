/*
 * Singleton key "image_infos" whose type is a list of ImageInfo, made once by wrapping the
 * ImageInfo Kotlin class in ClassValueType and then ListValueType.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.ImageInfo;

public final class ImageInfosField extends BaseTrackingKey {

    public static final ImageInfosField INSTANCE;

    static {
        INSTANCE = new ImageInfosField();
    }

    public static final ListValueType<ImageInfo> imageInfosType;

    static {
        imageInfosType = new ListValueType<>(new ClassValueType<>(Reflection.getOrCreateKotlinClass(ImageInfo.class)));
    }

    @Override
    public ParamType getType() {
        return ImageInfosField.imageInfosType;
    }

    @Override
    public String getKey() {
        return "image_infos";
    }
}
