/*
 * Singleton property reference that reads hashtagResponse straight from a HashtagRequestParams.
 * The owner class, name and getter signature go to the superclass.
 */
package app.ui;

public final class HashtagResponseProperty extends NamedPropertyReference {
    public static final HashtagResponseProperty INSTANCE = new HashtagResponseProperty();

    public HashtagResponseProperty() {
        super(HashtagRequestParams.class, "hashtagResponse", "getHashtagResponse()Lcom/bytedance/android/live/base/model/HashtagResponse;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((HashtagRequestParams) obj).hashtagResponse;
    }

}
