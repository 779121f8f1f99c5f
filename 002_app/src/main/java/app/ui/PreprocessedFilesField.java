/*
 * Singleton key "preprocessed_file_list" whose type is a list of AIGCInputItem;
 * PreprocessArtifactBuilder stores the preprocessed files under this key.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

public final class PreprocessedFilesField extends BaseTrackingKey {

    public static final PreprocessedFilesField INSTANCE;

    static {
        INSTANCE = new PreprocessedFilesField();
    }

    public static final ListValueType<AIGCInputItem> filesType;

    static {
        filesType = new ListValueType<>(new ClassValueType<>(Reflection.getOrCreateKotlinClass(AIGCInputItem.class)));
    }

    @Override
    public ParamType getType() {
        return PreprocessedFilesField.filesType;
    }

    @Override
    public String getKey() {
        return "preprocessed_file_list";
    }
}
