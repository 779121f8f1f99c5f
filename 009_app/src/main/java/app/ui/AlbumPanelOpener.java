/*
 * Takes the album panel's context, read through its AssemHost view, and passes it to
 * ActivityHelper.prepare, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.album.IMRecordAlbumPanelAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumPanelOpener extends _02pH implements Function0<Unit> {
    public final IMRecordAlbumPanelAssem albumPanel;

    public AlbumPanelOpener(IMRecordAlbumPanelAssem iMRecordAlbumPanelAssem) {
        super(0);
        this.albumPanel = iMRecordAlbumPanelAssem;
    }

    @Override
    public final Object invoke() {
        ActivityHelper.prepare(((AssemHost) this.albumPanel).getContext());
        return Unit.INSTANCE;
    }
}
