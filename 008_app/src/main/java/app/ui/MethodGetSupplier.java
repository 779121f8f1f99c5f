/*
 * Supplier that forces access to one no-argument reflected method, then calls it on a fixed target
 * and returns the value.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.function.Supplier;

public final class MethodGetSupplier implements Supplier {
    public final Method method;
    public final Object target;
    public final ProcessorContext owner;

    public MethodGetSupplier(ProcessorContext owner, Object target, Method method) {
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
            // Making the method accessible first lets non-public getters be called, and the flag
            // stays set on this Method object.
            method.setAccessible(true);
            return EditTextUtils.invoke(method, target, new Object[0], new EncodedText("dzBzEgM2VsjdV1ZvVB6BfqmBgxFUS4jyGhfe5AQmSqksnVEsOENbtkScFCtA4D+L3rP7GMrbxuX9CGDtGxMnMNsJjyLGjmQfAMNKkYOqA/lWdoiS+IoBAXeOn6J3xKDFHnhbabTaq2rJpG3+pjLCg/kmnz7K3ppZu/T0R5oHpTp8a4eM+MlRRWmKBWNU2M6GFsfpYDLYzPwbU3MfQbxhVsHW+RNznAl3nO0x7w==", null));
        } catch (Exception e) {
            // Failures, including any thrown by setAccessible, are rethrown through
            // ReflectErrors.wrap with the method name.
            throw ReflectErrors.wrap(owner, method.getName(), e);
        }
    }
}
