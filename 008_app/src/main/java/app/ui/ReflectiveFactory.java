/*
 * Creates a pipeline service by calling the no-argument constructor of the registered
 * implementation class through reflection. Each call produces a new instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReflectiveFactory extends LambdaBase implements Function0<PipelineService> {
    public final ServiceRegistration factory;

    public ReflectiveFactory(ServiceRegistration serviceRegistration) {
        super(0);
        this.factory = serviceRegistration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PipelineService invoke() {
        try {
            return this.factory.implementationClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Throwable thrown) {
            // Whatever the reflective call throws, such as NoSuchMethodException, is rethrown as
            // it is, without wrapping and without a checked declaration.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
