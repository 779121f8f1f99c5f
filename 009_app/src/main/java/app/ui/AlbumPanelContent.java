/*
 * Shows the album panel entry through the UiService from ChatRuntime and gives it an
 * AlbumPermissionAction as its action. That action is built from the UI service, the host activity
 * and the album panel. It is stored in the composer and reused on later passes until one of those
 * three inputs changes.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.album.IMRecordAlbumPanelAssem;

import X._008U;
import X._008Z;
import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlbumPanelContent extends _02pH implements Function2<_008Z, Integer, Unit> {
    public final HostActivity activity;
    public final IMRecordAlbumPanelAssem albumPanel;

    public AlbumPanelContent(HostActivity hostActivity, IMRecordAlbumPanelAssem iMRecordAlbumPanelAssem) {
        super(2);
        this.activity = hostActivity;
        this.albumPanel = iMRecordAlbumPanelAssem;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        _008Z composer = (_008Z) o;
        int i = ((Number) o1).intValue();
        // Only LIZJ() runs, and nothing is shown, when the low two bits of the int argument equal
        // 2 (for example 2 or 6, but not 3) and composer.LIZ() also returns true.
        if ((i & 3) == 2 && composer.LIZ()) {
            composer.LIZJ();
        } else {
            final UiService uiService = ChatRuntime.INSTANCE.getUiService();
            float f = 81;
            composer.LJJIIJZLJL(-1746271574);
            // The non-short-circuit | makes all three LJII calls run on every pass, so each input
            // is checked even after an earlier one has already reported a change.
            boolean changed = composer.LJII(uiService) | composer.LJII(activity) | composer.LJII(albumPanel);
            Object remembered = composer.LJJ();
            // The remembered action is rebuilt only when an input changed or none is stored yet.
            if (changed || remembered == _008U.LIZIZ) {
                remembered = new AlbumPermissionAction(uiService, activity, albumPanel);
                composer.LJJIJIIJI(remembered);
            }
            Function0 albumPermissionAction = (Function0) remembered;
            composer.LJ();
            // The stored action reaches show together with the fixed size and flag values, so a
            // maintainer changing the action must keep it a Function0.
            uiService.show(f, 6, composer, albumPermissionAction);
        }
        return Unit.INSTANCE;
    }
}
