/*
 * Adds nothing to PropertyRepresentative except a TYPE_ID of 0. The constructor passes the editor
 * and the property representative straight to the superclass.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentative;

public final class SecondPropertyRepresentative extends PropertyRepresentative {
    public static final int TYPE_ID = 0;

    public SecondPropertyRepresentative(EEEffectEditor eEEffectEditor, EEFeaturePropertyRepresentative eEFeaturePropertyRepresentative) {
        super(eEEffectEditor, eEFeaturePropertyRepresentative);
    }
}
