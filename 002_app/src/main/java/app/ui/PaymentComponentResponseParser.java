/*
 * A shared mapper that wraps a parsed Gson value in a PaymentComponentHolder. It throws
 * IllegalArgumentException when the holder yields no typed response, so a stream applying it fails
 * at that point instead of passing on an empty holder.
 */
package app.ui;

import com.google.gson.n_2;

public final class PaymentComponentResponseParser<T, R> implements Mapper {

    public static final PaymentComponentResponseParser INSTANCE = new PaymentComponentResponseParser<>();

    @Override
    public final Object apply(Object obj) {
        n_2 n2Var = (n_2) obj;
        PaymentComponentHolder holder = new PaymentComponentHolder(n2Var);
        if (holder.getResponse() == null) {
            String str = "payment component response failed typed parse";
            str.toString();
            throw new IllegalArgumentException(str);
        }
        return holder;
    }
}
