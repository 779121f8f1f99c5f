/*
 * Property delegate over the shared static AssetPairFactory.model. It ignores the owner and
 * property arguments, and setValue casts the new value to NLEModel.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;

public final class NLEModelHolder implements ReadWriteDelegate {
    @Override
    public Object getValue(Object thisRef, PropertyMeta property) {
        return AssetPairFactory.model;
    }

    @Override
    public void setValue(Object thisRef, PropertyMeta property, Object value) {
        AssetPairFactory.model = (NLEModel) value;
    }
}
