/*
 * Observer that takes a Pair whose first element is a NestedSource and adds that source's nested
 * item to the editor panel.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class PairResultObserver<T> implements Observer {
    public final EditorPanelView3 editor;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        // The second element must be a Number, or the cast below throws ClassCastException.
        Pair pair = (Pair) o;
        NestedSource nestedSource = (NestedSource) pair.getFirst();
        ((Number) pair.getSecond()).intValue();
        this.editor.addElement(nestedSource.getNested());
    }

    public PairResultObserver(EditorPanelView3 editorPanelView3) {
        this.editor = editorPanelView3;
    }
}
