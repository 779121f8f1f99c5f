/*
 * Copies an AssetPackState into a PackStateInfo. The value of LJIIIZ is multiplied by 100 and
 * rounded half to even with Math.rint, so 0.125 gives 12 and 0.375 gives 38.
 */
package app.ui;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class PackStateConverter {
    public static PackStateInfo toPackState(AssetPackState state) {
        String packName = state.LJI();
        int status = state.LJII();
        int errorCode = state.LJ();
        long bytesDownloaded = state.LIZJ();
        long totalBytes = state.LJIIIIZZ();
        double progress = state.LJIIIZ() * 100.0;
        return new PackStateInfo(status, errorCode,
                (int) Math.rint(progress), bytesDownloaded, totalBytes, packName);
    }
}
