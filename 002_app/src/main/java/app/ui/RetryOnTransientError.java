package app.ui;

import java.util.concurrent.TimeUnit;

public final class RetryOnTransientError<T, R> implements Mapper {
    public final IntRef retryCounter;
    public final int maxRetries;

    /**
     * Argument order is (maxRetries, counter). The counter is shared and keeps its count across
     * calls.
     */
    public RetryOnTransientError(int i, IntRef intRef) {
        this.retryCounter = intRef;
        this.maxRetries = i;
    }

    // Retries the three handled error types after one second until maxRetries is reached; any other error is passed on.
    @Override
    public final Object apply(Object obj) {
        Throwable throwable = (Throwable) obj;
        IntRef intRef = this.retryCounter;
        int i = intRef.element;
        if (i < this.maxRetries && (throwable instanceof HttpException || throwable instanceof CronetRequestException || throwable instanceof HttpStatusException)) {
            // With maxRetries 3, three handled errors each wait one second. The fourth error is
            // passed on.
            intRef.element = i + 1;
            return Observable2.timer(1L, TimeUnit.SECONDS);
        }
        return Observable2.error(throwable);
    }
}
