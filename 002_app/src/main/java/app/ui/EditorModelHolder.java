/*
 * Groups an editor context, extra edit state and two VideoPublishEditModel references. getNleModel
 * converts the editor context to an NLEModel and returns null while none is set.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class EditorModelHolder {
    public EditorContext editorHandle;
    public ExtraEditState extraState;
    public VideoPublishEditModel editModel;
    public VideoPublishEditModel savedEditModel;

    public NLEModel getNleModel() {
        EditorContext editor = this.editorHandle;
        if (editor != null) {
            return EditPageUtils.toNleModel(editor);
        }
        return null;
    }
}
