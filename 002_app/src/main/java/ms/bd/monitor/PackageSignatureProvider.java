/*
 * Returns the raw bytes of the first signature in this app's own package info, or null when none
 * are listed.
 */
package ms.bd.monitor;

import app.ViewUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

public final class PackageSignatureProvider extends BaseRequestHandler {
    @Override
    public final Object handle(long taskId, int cmd, String event, Object payload) {
        Context ctx = AppContextHolder6.instance.context;
        // 64 = PackageManager.GET_SIGNATURES
        PackageInfo pkgInfo = ViewUtils.getPackageInfo(ctx.getPackageManager(),
                ctx.getPackageName(), 64);
        Signature[] sigs = pkgInfo.signatures;
        // A null or empty array returns null instead of failing on sigs[0].
        if (sigs == null || sigs.length <= 0) {
            return null;
        }
        return sigs[0].toByteArray();
    }
}
