/*
 * Turns an error into an ordinary stream value: each Throwable becomes an ErrorPromptResponse with
 * code 2000, returned through AssetObservable.just.
 */
package app.ui;

public final class ErrorToResponseMapper<T, R> implements Mapper {

    public static final ErrorToResponseMapper INSTANCE = new ErrorToResponseMapper<>();

    @Override
    public final Object apply(Object error) {
        // Input that is not a Throwable fails here with ClassCastException.
        Throwable throwable = (Throwable) error;
        return AssetObservable.just(new ErrorPromptResponse(2000, throwable));
    }
}
