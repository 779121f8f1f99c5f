/*
 * Shared predicate that accepts a BaseResponse only when its status_code equals 0; other argument
 * types throw ClassCastException and null throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class SuccessResponsePredicate<T> implements Predicate2 {
    public static final SuccessResponsePredicate INSTANCE = new SuccessResponsePredicate<>();

    public SuccessResponsePredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return ((BaseResponse) obj).status_code == 0;
    }
}
