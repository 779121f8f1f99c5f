/*
 * Adapts a Kotlin function to a Retrofit-style callback. Each response's body is handed to the
 * function. onFailure is empty, so the function runs only when a response arrives.
 */
package app.ui;

import com.google.gson.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GsonResponseCallback implements RetrofitCallback<n_2> {
    public final Function1<n_2, Unit> callback;

    public GsonResponseCallback(Function1<? super n_2, Unit> function1) {
        this.callback = (Function1<n_2, Unit>) function1;
    }

    @Override
    public final void onFailure(RetrofitCall<n_2> call, Throwable th) {
    }

    @Override
    public final void onResponse(RetrofitCall<n_2> call, ResponseWrapper<n_2> response) {
        this.callback.invoke(response.body);
    }
}
