/*
 * Binds an NLE editor, together with a string, a lifecycle owner and a task, to the service
 * fetched from the rmp ServiceLocator on each call.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.nle.editor_jni.NLEEditor;

import rmp.ServiceLocator;

public final class NleEditorBridge {
    public static final void bind(NLEEditor nLEEditor, String str, LifecycleOwner lifecycleOwner, NleTask nleTask) {
        ServiceLocator.INSTANCE.getService().bindEditor(nLEEditor, str, lifecycleOwner, nleTask);
    }
}
