/*
 * Singleton key "image_preprocess_meta" typed as one AIGCImagePreprocessMeta object rather than a
 * list; PreprocessArtifactBuilder stores the preprocess metadata under this key.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCImagePreprocessMeta;

public final class ImagePreprocessMetaField extends BaseTrackingKey {

    public static final ImagePreprocessMetaField INSTANCE;

    static {
        INSTANCE = new ImagePreprocessMetaField();
    }

    public static final ClassValueType<AIGCImagePreprocessMeta> metaType;

    static {
        metaType = new ClassValueType<>(Reflection.getOrCreateKotlinClass(AIGCImagePreprocessMeta.class));
    }

    @Override
    public ParamType getType() {
        return ImagePreprocessMetaField.metaType;
    }

    @Override
    public String getKey() {
        return "image_preprocess_meta";
    }
}
