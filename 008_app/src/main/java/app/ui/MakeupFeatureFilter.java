/*
 * Tests an edit record and is true only when its feature type equals the makeup type. Any other
 * type, null included, gives false.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.FeatureType;

import kotlin.jvm.functions.Function1;

public final class MakeupFeatureFilter extends LambdaBase implements Function1<HslEditRecord, Boolean> {
    public MakeupFeatureFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(HslEditRecord hslEditRecord) {
        return Boolean.valueOf(FeatureUtils.getFeatureType(hslEditRecord) == FeatureType.FeatureType_Makeup);
    }
}
