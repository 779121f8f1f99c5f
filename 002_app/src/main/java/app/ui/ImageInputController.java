package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.util.List;

/**
 * Caches the image input state of an [ImageInputHost] by key.
 */
public final class ImageInputController {
    public boolean hasPending = false;
    public String pendingText = null;
    public String lastText;
    public final ImageInputHost host;
    public final ImageInputCache cache = new ImageInputCache();

    /**
     * The given panel becomes the host; the cache starts empty.
     */
    public ImageInputController(ImageInputPanel panel) {
        host = panel;
    }

    /**
     * When a pending key is set, stores the host's current input under it,
     * restores the host state and clears the pending state.
     */
    public final void flushPending() {
        if (!hasPending) {
            return;
        }
        host.prepareCache();

        String text = pendingText;
        // A null pending key skips caching and leaves lastText unchanged. The host is still
        // restored and sending is still cleared.
        if (text != null) {
            saveToCache(text);
            lastText = text;
        }
        host.restoreState();
        hasPending = false;
        pendingText = null;
        host.setSending(false);
    }

    /**
     * An existing entry under the same key is replaced and keeps its original position in the map.
     */
    public final void saveToCache(String key) {
        ImageInputCache cache = this.cache;
        String text = host.getText();
        List<BaseImage> images = host.getImages();
        ConvertStyleItem style = host.getSelectedStyle();
        Integer ratioId = host.getRatioId();
        boolean voiceEnabled = host.isVoiceEnabled();
        cache.entries.put(key, new CachedInputSnapshot(text, images, style, ratioId, voiceEnabled));
    }
}
