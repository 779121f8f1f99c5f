/*
 * Zero-argument callback for the album entry. When invoked, it opens the AIGC panel from the
 * album, with the stored result kind and duration and no generation parameters, then records an
 * album-entry tracking event.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumSelectAction extends LambdaBase implements Function0 {
    public final AlbumEntryController owner;
    public final EditorHost3 editor;
    public final VideoPublishEditModel model;
    public final AigcResultKind resultKind;
    public final long duration;
    public final EditResultHandler resultHandler;

    public AlbumSelectAction(AlbumEntryController owner, EditorHost3 editor, VideoPublishEditModel model, AigcResultKind resultKind, long duration, EditResultHandler resultHandler) {
        super(0);
        this.owner = owner;
        this.editor = editor;
        this.model = model;
        this.resultKind = resultKind;
        this.duration = duration;
        this.resultHandler = resultHandler;
    }

    @Override
    public final Object invoke() {
        // The context uses AlbumToolKey.DEFAULT as the root and ALBUM as the entry source; the
        // reverse flag is false and the feature is null.
        EditorProFeatureLauncher.open(owner.sceneHost, editor, AigcPanelFragment.class, new AigcPanelContext(editor, model, resultKind, null, null, AlbumToolKey.DEFAULT, false, false, false, false, null, null, duration, AigcEntrySource.ALBUM, 4056), 16);
        PreviewTracker.INSTANCE.getClass();
        // Tracking happens after the panel open call, using the same model and root key together
        // with the stored result handler.
        PreviewTracker.trackAlbumEntry(model, AlbumToolKey.DEFAULT, resultHandler);
        return Unit.LIZ;
    }
}
