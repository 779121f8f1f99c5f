/*
 * MusicModel variant carrying a tip description and a divider flag, both fixed at construction, so
 * tip rows can travel in the same lists as music models.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class TipMusicModel extends MusicModel {
   public final String tipDescription;
   public final boolean hasDivider;
   public static final int $stable = 8;

   public TipMusicModel(String tipDescription, boolean hasDivider) {
      this.tipDescription = tipDescription;
      this.hasDivider = hasDivider;
   }

   public final boolean getHasDivider() {
      return this.hasDivider;
   }

   public final String getTipDescription() {
      return this.tipDescription;
   }
}
