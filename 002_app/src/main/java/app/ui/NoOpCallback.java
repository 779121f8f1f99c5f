/*
 * Generic callback that discards every response and failure, for any response type T.
 */
package app.ui;

public final class NoOpCallback<T> implements RetrofitCallback<T> {
    @Override
    public final void onFailure(RetrofitCall<T> call, Throwable th) {

    }

    @Override
    public final void onResponse(RetrofitCall<T> call, ResponseWrapper<T> response) {
    }
}
