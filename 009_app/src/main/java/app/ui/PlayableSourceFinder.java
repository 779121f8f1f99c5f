/*
 * Picks the first media path whose metadata reports a positive duration. It tries the local path,
 * then the cover path, then the origin video's file path, and returns null when none qualifies.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.b0;

public final class PlayableSourceFinder extends Lambda implements Function0<String> {

    public final SceneDelegate delegate;

    public PlayableSourceFinder(SceneDelegate delegate) {
        super(0);
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        String filePath = this.delegate.getEditData().originVideoInfo.filePath;
        // The origin file path joins the candidates only when b0.LJJJJIZL(filePath) is false.
        // Otherwise null takes its slot, and null entries are skipped.
        for (String str : CollectionsKt.listOf(this.delegate.localPath, this.delegate.coverPath, !b0.LJJJJIZL(filePath) ? filePath : null)) {
            if (str != null) {
                boolean playable;
                try {
                    // The duration must be strictly positive, so a reported 0 skips the path just
                    // as an extraction failure does.
                    playable = MediaMetaExtractor.extract(str).getDuration() > 0L;
                } catch (Throwable e) {
                    // a source that cannot be read counts as not playable
                    playable = false;
                }
                if (playable) {
                    return str;
                }
            }
        }
        return null;
    }

}
