/*
 * Supplies the cutout resource check file data on demand. Each invocation reads it from the shared
 * config instance, so nothing is cached here.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.cutout.CutoutResCheckFileData;

import kotlin.jvm.functions.Function0;

public final class CutoutCheckDataProvider extends LambdaBase implements Function0<CutoutResCheckFileData> {
    public CutoutCheckDataProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CutoutResCheckFileData invoke() {
        return AppConfigHolder3.getInstance().getCutoutResCheckFileData();
    }
}
