/*
 * Asks the UI service to show its content for the stored activity with the flag true. It also
 * hands over an AlbumResultNotifier, so that when the service runs that callback the album panel's
 * result event fires. AlbumPanelContent creates this object and caches it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.album.IMRecordAlbumPanelAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlbumPermissionAction extends _02pH implements Function0<Unit> {
    public final HostActivity activity;
    public final IMRecordAlbumPanelAssem albumPanel;
    public final UiService uiService;

    public AlbumPermissionAction(UiService uiService, HostActivity hostActivity, IMRecordAlbumPanelAssem iMRecordAlbumPanelAssem) {
        super(0);
        this.uiService = uiService;
        this.activity = hostActivity;
        this.albumPanel = iMRecordAlbumPanelAssem;
    }

    @Override
    public final Object invoke() {
        this.uiService.showWithCallback(this.activity, true, new AlbumResultNotifier(this.albumPanel));
        return Unit.INSTANCE;
    }
}
