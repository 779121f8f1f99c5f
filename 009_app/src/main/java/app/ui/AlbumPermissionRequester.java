/*
 * Requests a permission for the activity behind the album panel's context. The caller's callback
 * runs when the permission helper calls back, and it is wrapped in CallbackRunner so that a null
 * callback is tolerated.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.dock.album.IMRecordAlbumPanelAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AlbumPermissionRequester extends _02pH implements Function1<Function0<? extends Unit>, Unit> {
    public final IMRecordAlbumPanelAssem albumPanel;

    public AlbumPermissionRequester(IMRecordAlbumPanelAssem iMRecordAlbumPanelAssem) {
        super(1);
        this.albumPanel = iMRecordAlbumPanelAssem;
    }

    @Override
    public final Object invoke(Object o) {
        Function0 function0 = (Function0) o;
        Context context = ((AssemHost) albumPanel).getContext();
        // When there is no context, or ActivityResolver finds no activity for it, nothing is
        // requested and the callback is never run.
        if (context != null) {
            HostActivity resolveActivity = ActivityResolver.resolveActivity(context);
            if (resolveActivity != null) {
                PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                PermissionHelper.requestPermission(permissionHelper, resolveActivity, PermissionType.fromValue(2), new CallbackRunner(function0));
            }
        }
        return Unit.INSTANCE;
    }
}
