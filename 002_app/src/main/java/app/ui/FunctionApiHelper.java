/*
 * Looks up function implementations by interface in the host's function API manager and casts the
 * result, throwing when no implementation is registered.
 */
package app.ui;

public final class FunctionApiHelper {

    public static final EffectFunction getEffectFunction(FunctionHost host) {
        // find is keyed by the interface Class; a non-null result is cast to that interface, so it
        // must implement it or a ClassCastException follows.
        FunctionImpl findResult = host.getFunctionApiMgr().find(EffectFunction.class);
        if (findResult != null) {
            return (EffectFunction) findResult;
        }
        else {
            // A missing implementation raises a checked Exception naming the class, even though
            // neither method declares one.
            throw sneakyThrow(new Exception("Not exist Impl for " + EffectFunction.class.getName()));
        }
    }

    public static final PreviewController7 getPreviewController(FunctionHost host) {
        FunctionImpl findResult = host.getFunctionApiMgr().find(PreviewController7.class);
        if (findResult != null) {
            return (PreviewController7) findResult;
        }
        else {
            throw sneakyThrow(new Exception("Not exist Impl for " + PreviewController7.class.getName()));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is rethrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
