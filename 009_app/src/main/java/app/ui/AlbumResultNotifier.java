/*
 * Sends Unit on the album panel's albumResultEvent each time it runs. AlbumPermissionAction passes
 * it to UiService.showWithCallback, so every run of that callback becomes exactly one event.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.album.IMRecordAlbumPanelAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumResultNotifier extends _02pH implements Function0<Unit> {
    public final IMRecordAlbumPanelAssem albumPanel;

    public AlbumResultNotifier(IMRecordAlbumPanelAssem iMRecordAlbumPanelAssem) {
        super(0);
        this.albumPanel = iMRecordAlbumPanelAssem;
    }

    @Override
    public final Object invoke() {
        albumPanel.albumResultEvent.send(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
