/*
 * AigcToolComponent configured by MultimodalInputBoxUiConfigBuilder that exposes its editor host
 * and view, with defaultFactory set to InputBoxHostFactory.INSTANCE.
 */
package app.ui;

import android.view.View;

public interface InputBoxHost extends AigcToolComponent<MultimodalInputBoxUiConfigBuilder, InputBoxHost> {
    InputBoxHostFactory defaultFactory = InputBoxHostFactory.INSTANCE;

    EditorPanelView3 getHost();

    View getView();
}
