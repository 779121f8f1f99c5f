/*
 * Holds a static table from each LyraxAVAudioRoute ordinal to a small case number, built once when
 * the class loads.
 */
package app.ui;

import com.ss.bytertc.engine.avclient.LyraxAVAudioRoute;

// Ordinal lookup table for switches over LyraxAVAudioRoute.
public final class AudioRouteSwitchMap2 {

   public static final int[] $SwitchMap$com$ss$bytertc$engine$avclient$LyraxAVAudioRoute;

   static {
      // Sized from the enum's current values, so any constant not assigned below keeps 0, which
      // matches no case.
      int[] mapping = new int[LyraxAVAudioRoute.values().length];
      // Each entry has its own try, so a constant missing at runtime leaves only its slot at 0
      // instead of failing class initialisation.
      try {
         mapping[LyraxAVAudioRoute.ROUTE_DEFAULT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LyraxAVAudioRoute.ROUTE_HEADSET.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LyraxAVAudioRoute.ROUTE_HEADSET_USB.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LyraxAVAudioRoute.ROUTE_EARPIECE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LyraxAVAudioRoute.ROUTE_SPEAKERPHONE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[LyraxAVAudioRoute.ROUTE_HEADSET_BLUETOOTH.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$ss$bytertc$engine$avclient$LyraxAVAudioRoute = mapping;
   }
}
