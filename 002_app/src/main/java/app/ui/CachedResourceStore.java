package app.ui;

public interface CachedResourceStore {
    <T> boolean has(ProtobufDecodeType<T> decodeType);

    <T> Object load(ProtobufDecodeType<T> decodeType, String key, Continuation<? super CacheResult<T>> continuation);
}
