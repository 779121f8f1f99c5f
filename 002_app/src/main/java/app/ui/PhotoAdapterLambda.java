/*
 * Zero-argument function that reads the adapter's photo data source on every call and returns its
 * current data, so callers get the latest value and not a snapshot.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PhotoAdapterLambda extends LambdaBase implements Function0 {
    public final PhotoSlideAdapter adapter;

    public PhotoAdapterLambda(PhotoSlideAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        return adapter.getPhotoDataSource().getCurrentData();
    }
}
