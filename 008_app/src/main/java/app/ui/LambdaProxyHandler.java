/*
 * Dynamic-proxy handler in which calls to abstract interface methods are answered by the supplier
 * that lambdaSupplier builds from the call's arguments.
 */
package app.ui;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class LambdaProxyHandler implements InvocationHandler {
    public final Callable2 lambdaSupplier;

    public LambdaProxyHandler(Callable2 supplier) {
        this.lambdaSupplier = supplier;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        if (Modifier.isAbstract(method.getModifiers())) {
            return this.lambdaSupplier.call(args).supplier.get();
        }
        // A toString call that returns String yields this fixed label and does not reach the
        // fallback below.
        if (method.getReturnType() == String.class && "toString".equals(method.getName())) {
            return "QLambdaProxy";
        }
        // Remaining non-abstract methods, such as equals or hashCode, go through
        // EditTextUtils.invoke with an empty extra argument array.
        return EditTextUtils.invoke(method, args, new Object[0], new app.ui.EncodedText("dzBzEgM2VsjdV1ZvVB6BfqmBgxFUS4jwHRbS9EcSKJocx3OUyTx58DzQZF7gXAs/fp1238LKwFtWnxvtncd6gDZNYmHWId/9v7R/1Adtn4iIVNDAkXLJ00wS/SavPVN7PxIQvC0YoyFgHLbIPFNDke3oh/DZq49n+n4NrIG9yfZgIwmLT6v64Z/NDDflON6x", null));
    }
}
