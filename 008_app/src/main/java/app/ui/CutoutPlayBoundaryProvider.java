/*
 * Supplies the current play boundary of the cutout fragment's video edit view as a pair of Long
 * values.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.video.fragment.AMEVideoCutoutFragment;

import kotlin.jvm.functions.Function0;

public final class CutoutPlayBoundaryProvider extends Lambda implements Function0<ChatMessageEvent<Long, Long>> {
    public final AMEVideoCutoutFragment fragment;

    public CutoutPlayBoundaryProvider(AMEVideoCutoutFragment aMEVideoCutoutFragment) {
        super(0);
        this.fragment = aMEVideoCutoutFragment;
    }

    @Override
    public final ChatMessageEvent<Long, Long> invoke() {
        ChatMessageEvent<Long, Long> playBoundary;
        VideoEditView lightSkinContainer = this.fragment.videoEditView;
        // If the view is absent or has no boundary yet, both values fall back to 0, so callers
        // never receive null.
        if (lightSkinContainer == null || (playBoundary = lightSkinContainer.getPlayBoundary()) == null) {
            playBoundary = new ChatMessageEvent<>(0L, 0L);
        }
        return playBoundary;
    }
}
