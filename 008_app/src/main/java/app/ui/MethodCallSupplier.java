/*
 * Supplier that calls one no-argument reflected method on a fixed target each time get runs, and
 * returns its result.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.function.Supplier;

public final class MethodCallSupplier implements Supplier {
    public final Method method;
    public final Object target;
    public final ProcessorContext owner;

    public MethodCallSupplier(ProcessorContext owner, Object target, Method method) {
        this.method = method;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        Method method = this.method;
        Object target = this.target;
        ProcessorContext owner = this.owner;

        try {
            // Accessibility is not changed here, unlike in MethodGetSupplier, so the method must
            // already be callable from this class.
            return EditTextUtils.invoke(method, target, new Object[0], new EncodedText("dzBzEgM2VsjdV1ZvVB6BfqmBgxFUS4jyGhfe5AQmSqksnVEsOENbtkScFCtA4D+L3rP7GMrbxuX9AHLmfzUsJ82zAPTp5qN8OVUL7DdWFEvPpsC31aCDRx8OPfe65rMG4zL1Oabdtf/Iimdn2Nr3hbtXriY/xyLsSiLaA2wgSeUMtC2cEyA7w9DkPG6Ji3k1qxuRLK5eQy8cDj++fQRwC5m2xytLuo0tnWxi", null));
        } catch (Exception e) {
            // Any exception is passed to ReflectErrors.wrap with the method name, and the error it
            // builds is thrown.
            throw ReflectErrors.wrap(owner, method.getName(), e);
        }
    }
}
