/*
 * Observes a string and clears the photo panel when StringUtil reports it empty. It does nothing
 * when the string has content or the panel is absent, mirroring EmptyTextCollector for an observed
 * value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

public final class StringSignalObserver<T> implements Observer {
    public final GanPanelFragment fragment;

    public StringSignalObserver(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (StringUtil.isEmpty((String) value)) {
            PhotoPanel panel = this.fragment.photoPanel;
            if (panel != null) {
                panel.submitItems(EmptyList.INSTANCE);
            }
        }
    }
}
