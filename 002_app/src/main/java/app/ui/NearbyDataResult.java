/*
 * Immutable LoadState that pairs a payload with the NearbyLoadType that produced it and a
 * NearbyErrorCode; get returns the stored payload as it is.
 */
package app.ui;

public final class NearbyDataResult<T> extends LoadState<T> {
    public final T data;
    public final NearbyErrorCode errorCode;
    public final NearbyLoadType source;
    public NearbyDataResult(NearbyLoadType nearbyLoadType, NearbyErrorCode nearbyErrorCode, T t) {
        this.source = nearbyLoadType;
        this.errorCode = nearbyErrorCode;
        this.data = t;
    }

    @Override
    public final T get() {
        return this.data;
    }
}
