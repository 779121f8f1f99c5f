/*
 * Inserts an at sign into the scene's editor text, with trace markers around the work; throwables
 * that ExceptionFilter marks ignorable are swallowed.
 */
package app.ui;

import android.text.Editable;
import android.widget.TextView;

// Inserts an @ at the editor's current selection start
public final class MentionInsertTask implements Runnable {
    public final InputBoxScene scene;
    public MentionInsertTask(InputBoxScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InputBoxScene@fda4.initObservers$10$1");
        try {
            EditorHandle editorHandle = scene.getEditor();
            if (editorHandle != null) {
                // The editable is resolved from the editor handle and the EncodedText argument; a
                // null result skips the insert.
                Editable editText = EditableResolver.resolveEditable(editorHandle, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRLEUQJ7nth+wOGTW3757vAAtVTxsme0/tDAIbCEaDRujGi8elcI6d1ouNv0vYLfVxuxSzbrnEzIq9a8pahaqzM7nom5vEv1OTlYuBC0c0JkBIUbhtMileaHLglgct7FKAOK9sw1iMMm5iwOWQDa/sLe/peIAFfCZLaxU3jQMKBHDU+", null));
                if (editText != null) {
                    TextView editor = scene.getEditor();
                    // getEditor is called a second time here; if that call returns null, the
                    // insert falls back to offset 0.
                    editText.insert(editor != null ? editor.getSelectionStart() : 0, "@");
                }
            }
        } catch (Throwable e) {
            // Only throwables that ExceptionFilter accepts as ignorable are swallowed; all others
            // propagate to the caller.
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("InputBoxScene@fda4.initObservers$10$1");
    }
}
