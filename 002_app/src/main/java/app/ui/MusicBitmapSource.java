/*
 * Extends ValueSource4's float value with an accessor for a VEMusicBitmapParam.
 */
package app.ui;

import com.ss.android.vesdk.VEMusicBitmapParam;

public interface MusicBitmapSource extends ValueSource4 {
   VEMusicBitmapParam getBitmapParam();
}
