package app.ui;

// Value supplier that yields a failed Result wrapping a Throwable via
// ResultUtils.failure(...).
public final class FailedResultSupplier implements ValueSupplier {

    // Cause used to build the failed Result.
    public final Throwable error;

    @Override
    public final Object get() {
        // Every call wraps the same stored error. No new Throwable is created per call.
        return ResultUtils.failure(error);
    }

    // @param error the Throwable to wrap into the failed Result.
    public FailedResultSupplier(Throwable error) {
        this.error = error;
    }
}
