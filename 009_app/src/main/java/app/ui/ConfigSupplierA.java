/*
 * Supplier that forwards to the RecordPanelHolder's getService() each time it is invoked, holding
 * only the holder reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigSupplierA extends LambdaBase implements Function0<ServiceC> {
    public final RecordPanelHolder source;

    public ConfigSupplierA(RecordPanelHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return source.getService();
    }
}
