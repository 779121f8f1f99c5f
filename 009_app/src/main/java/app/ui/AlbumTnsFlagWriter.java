/*
 * Keva callback that raises the album tns display count kept for one index.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumTnsFlagWriter extends LambdaBase implements Function1<Keva, Unit> {
    public final int tnsIndex;

    @Override
    public final Object invoke(Object obj) {
        Keva kevaObject = (Keva) obj;
        int index = this.tnsIndex;
        // Reads the count from the guide Keva, not from the Keva passed in, and writes count plus
        // one under the same index-qualified key; a missing key reads as 0, so the first call
        // stores 1.
        kevaObject.storeInt(DmCameraLauncher.buildKevaKey(index, "keva_key_display_album_tns_flag_new"), DmCameraLauncher.getGuideKeva().getInt(DmCameraLauncher.buildKevaKey(this.tnsIndex, "keva_key_display_album_tns_flag_new"), 0) + 1);
        return Unit.INSTANCE;
    }

    public AlbumTnsFlagWriter(int tnsIndex) {
        super(1);
        this.tnsIndex = tnsIndex;
    }
}
