/*
 * Tests an edit record and reports whether its feature is supported, leaving the whole decision to
 * the feature utilities.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FeatureFilter extends LambdaBase implements Function1<HslEditRecord, Boolean> {
    public FeatureFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(HslEditRecord hslEditRecord) {
        return FeatureUtils.isSupportedFeature(hslEditRecord);
    }
}
