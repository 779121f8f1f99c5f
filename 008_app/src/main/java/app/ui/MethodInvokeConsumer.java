/*
 * Consumer that passes each accepted value as the only argument to one reflected method on a fixed
 * target, and discards any return value.
 */
package app.ui;

import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class MethodInvokeConsumer implements Consumer {
    public final Method method;
    public final Object target;
    public final ProcessorContext owner;

    public MethodInvokeConsumer(ProcessorContext owner, Object target, Method method) {
        this.method = method;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        Method method = this.method;
        Object target = this.target;
        ProcessorContext owner = this.owner;

        try {
            // The value goes into a one-element argument array, so this fits a method with one
            // parameter, and failures are wrapped with the method name.
            EditTextUtils.invoke(method, target, new Object[]{arg}, new EncodedText("dzBzEgM2VsjdV1ZvVB6BfqmBgxFUS4jyGhfe5AQmSqksnVEsOENbtkScFCtA4D+L3rP7GMrbxuX9CHLmfzUsJ9XKq6GTmPFRAWPrrsDY6gBULvIaOHc0TdhaiUEyx31kQVw4ZSdwrv7BI64zKaHp0FdsLUHLOfw8vpC5s1LOxCDCKcrHsESXNdDSwhSjJBRL7EPkkW8WNEUXmQiOgFYD6q7w5xALrQj0TEz0sA==", null));
        } catch (Exception e) {
            throw ReflectErrors.wrap(owner, method.getName(), e);
        }
    }
}
