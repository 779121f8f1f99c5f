/*
 * Forwards typing recommendation callbacks to the host's delegate, which is read at call time
 * rather than at construction. Results pass through only while the host is enabled. Failures
 * always pass through when a delegate exists, but their text is replaced by the resolved sticker
 * id of the stored request.
 */
package app.ui;

public final class DelegatingTypingListener implements TypingRecommendCallback {
    public final TypingRecommendHost this$0;
    public final StickerRequest $request;

    public DelegatingTypingListener(TypingRecommendHost typingRecommendHost, StickerRequest stickerRequest) {
        this.this$0 = typingRecommendHost;
        this.$request = stickerRequest;
    }

    @Override
    public final void onResult(int i, String str, boolean z) {
        TypingRecommendHost host = this.this$0;
        // A disabled host or a missing delegate drops the result silently.
        if (host.enabled) {
            TypingRecommendCallback typingRecommendCallback = host.delegate;
            if (typingRecommendCallback != null) {
                typingRecommendCallback.onResult(i, str, z);
            }
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        TypingRecommendCallback typingRecommendCallback = this.this$0.delegate;
        if (typingRecommendCallback != null) {
            // The failure's own text is discarded, and an id that resolves to null is sent as an
            // empty string.
            String stickerId = StickerIdResolver.resolve(this.$request.stickerId);
            typingRecommendCallback.onFailure(i, stickerId == null ? "" : stickerId);
        }
    }
}
