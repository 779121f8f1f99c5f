/*
 * Mutable state a markdown view needs for drawing and touch: the document, render mode, cursor,
 * touch point, selection and copy flags, anchor id and fragments.
 */
package app.ui;

import com.bytedance.xelement.markdown.MarkdownDocument;
import com.bytedance.xelement.markdown.MarkdownShadowNode;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MarkdownState {
    public MarkdownDocument document;
    public int renderMode;
    public int cursor;
    public DrawableCallback2 drawableCallback;
    public WeakReference<MarkdownShadowNode> shadowNodeRef;
    public float touchX;
    public float touchY;
    public boolean selectable;
    public HashMap<String, FragmentInfo> fragments;
    public String anchorId;
    public boolean copyable;

    public MarkdownState() {}

    /**
     * Copies each field of the old state. The document, callback, weak reference and fragments map
     * are shared, not cloned, so a change to that map shows in both states.
     */
    public MarkdownState(MarkdownState oldState) {
        // A null old state leaves every field at its default of null, zero or false.
        if (oldState == null) return;
        this.document = oldState.document;
        this.renderMode = oldState.renderMode;
        this.cursor = oldState.cursor;
        this.drawableCallback = oldState.drawableCallback;
        this.shadowNodeRef = oldState.shadowNodeRef;
        this.touchX = oldState.touchX;
        this.touchY = oldState.touchY;
        this.selectable = oldState.selectable;
        this.fragments = oldState.fragments;
        this.anchorId = oldState.anchorId;
        this.copyable = oldState.copyable;
    }
}
