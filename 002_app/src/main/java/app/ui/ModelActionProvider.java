/*
 * Computes a bottom item icon from the whole model plus a dependency container.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public interface ModelActionProvider {
    ItemIcon resolveAction(NLEModel model, DiContainer container);
}
