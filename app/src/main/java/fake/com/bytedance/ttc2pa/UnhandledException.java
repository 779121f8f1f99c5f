package fake.com.bytedance.ttc2pa;

import fake.runtime.Intrinsics2;

public final class UnhandledException extends Exception {

    /**
     * Constructor of unhandled exception
     *
     * @param message - error message.
     */
    public UnhandledException(String message) {
        // Java requires super() first, so the null check comes after it.
        super(message);
        Intrinsics2.checkNotNullParameter(message, "message");
    }
}
