/*
 * Singleton key "file_list" whose type is a list of AIGCInputItem, built once by wrapping the
 * item's Kotlin class in ClassValueType and then ListValueType.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem;

public final class FilesField extends BaseTrackingKey {

    public static final FilesField INSTANCE;

    static {
        INSTANCE = new FilesField();
    }

    public static final ListValueType<AIGCInputItem> filesType;

    static {
        filesType = new ListValueType<>(new ClassValueType<>(Reflection.getOrCreateKotlinClass(AIGCInputItem.class)));
    }

    @Override
    public ParamType getType() {
        return FilesField.filesType;
    }

    @Override
    public String getKey() {
        return "file_list";
    }
}
