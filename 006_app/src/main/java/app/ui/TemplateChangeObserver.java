/*
 * Applies new editor content as a template through an ApplyTemplateTask run on the scene's
 * lifecycle, unless the shared pendingFlag is set.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;

public final class TemplateChangeObserver<T> implements Observer {
    public final BooleanRef pendingFlag;
    public final MentionInputScene owner;

    public final void onChanged(Object obj) {
        EditorContent newContent = (EditorContent) obj;
        // While pendingFlag is true, every change is skipped outright; each task receives this
        // same flag reference.
        if (!pendingFlag.element) {
            MentionInputScene mentionInputScene = owner;
            LifecycleOwnerExtensionsKt.runOnLifecycle(mentionInputScene, new ApplyTemplateTask(mentionInputScene, newContent, pendingFlag));
        }
    }

    public TemplateChangeObserver(MentionInputScene mentionInputScene, BooleanRef booleanRef) {
        this.pendingFlag = booleanRef;
        this.owner = mentionInputScene;
    }
}
