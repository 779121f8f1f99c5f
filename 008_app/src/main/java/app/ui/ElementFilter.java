/*
 * Predicate over element ids for one editor. It keeps an element only when its feature type, read
 * through an AdjustEffectHandle, is none of 0, 32 and 40.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.ElementId;

import kotlin.jvm.functions.Function1;

public final class ElementFilter extends LambdaBase implements Function1<ElementId, Boolean> {
    public final EEEffectEditor $editor;

    public ElementFilter(EEEffectEditor eEEffectEditor) {
        super(1);
        this.$editor = eEEffectEditor;
    }

    @Override
    public final Object invoke(Object obj) {
        ElementId elementId = (ElementId) obj;
        AdjustEffectHandle handle = new AdjustEffectHandle(this.$editor, elementId);
        // Each test builds its own handle, so the type may be read up to three times. For example,
        // type 32 fails the second test and gives false, while type 5 passes all three tests and
        // gives true.
        if (FeatureUtils.getType(handle) != 0) {
            AdjustEffectHandle handle2 = new AdjustEffectHandle(this.$editor, elementId);
            if (FeatureUtils.getType(handle2) != 32) {
                AdjustEffectHandle handle3 = new AdjustEffectHandle(this.$editor, elementId);
                if (FeatureUtils.getType(handle3) != 40) {
                    return true;
                }
            }
        }
        return false;
    }
}
