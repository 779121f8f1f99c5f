/*
 * Clears the photo panel whenever the emitted text is null or empty; non-empty text is ignored.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

import kotlin.Unit;

public final class EmptyTextCollector<T> implements FlowCollector<T> {
    public final GanPanelFragment fragment;
    public final CoroutineScope scope;

    public EmptyTextCollector(CoroutineScope scope, GanPanelFragment fragment) {
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        String text = (String) value;
        if (text == null || text.length() == 0) {
            // The panel may not exist yet, in which case the emission has no effect.
            PhotoPanel panel = this.fragment.photoPanel;
            if (panel != null) {
                panel.submitItems(EmptyList.INSTANCE);
            }
        }

        return Unit.INSTANCE;
    }
}
