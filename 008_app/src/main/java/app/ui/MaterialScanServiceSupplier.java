/*
 * Factory that returns a newly built MaterialScanServiceImpl on each call. It takes no arguments
 * and holds no state.
 */
package app.ui;

import com.bytedance.ilasdk.material.service.MaterialScanServiceImpl;

import kotlin.jvm.functions.Function0;

public final class MaterialScanServiceSupplier extends LambdaBase implements Function0<MaterialScanServiceImpl> {
    public MaterialScanServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MaterialScanServiceImpl();
    }
}
