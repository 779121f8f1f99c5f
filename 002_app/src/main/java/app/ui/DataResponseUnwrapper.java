/*
 * Stateless mapper that returns a DataResponse's data field; the shared INSTANCE can be reused.
 */
package app.ui;

import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse;

public final class DataResponseUnwrapper<T, R> implements Mapper {
    public static final DataResponseUnwrapper INSTANCE = new DataResponseUnwrapper();

    @Override
    public final Object apply(Object response) {
        // Input that is not a DataResponse fails the cast.
        return ((DataResponse) response).data;
    }
}
