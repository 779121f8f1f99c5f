/*
 * Wraps a URL in a lazily built GeckoEvent in the HTTPCache category, named createDiskCache, whose
 * message is "url: " followed by the URL; nothing is built until invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateDiskCacheMessage extends LambdaBase implements Function0 {
    /**
     * Stored as given and appended as-is, so a null URL appears as the text "null" in the message.
     */
    public final String url;

    public CreateDiskCacheMessage(String str) {
        super(0);
        this.url = str;
    }

    @Override
    public final Object invoke() {
        return new GeckoEvent("HTTPCache", "createDiskCache", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("url: ").append(this.url)), 24);
    }
}
