/*
 * Gson TypeToken subclass that captures n_2 as its generic type.
 */
package app.ui;

import com.google.gson.n_2;
import com.google.gson.reflect.TypeToken;

public final class ResponseTypeToken extends TypeToken<n_2> {
    public ResponseTypeToken() {
    }
}
