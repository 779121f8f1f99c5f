/*
 * Translates integer audio device type codes, as read from an AudioDeviceInfo, into the app's
 * coarser route categories through one static lookup.
 */
package app.ui;

public final class AudioDeviceTypeMapper {

   public static final AudioDeviceTypeMapper INSTANCE = new AudioDeviceTypeMapper();

   /**
    * Several codes share one route, and every code not listed under a route, including the
    * explicit group at the bottom, returns null. Example: 3 and 22 both give USB_HEADSET, while 5
    * or any unknown code gives null, so callers must check the result.
    */
   public static AudioRoute2 toRouteType(int type) {
      AudioRoute2 result;
      switch(type) {
         case 1:
            result = AudioRoute2.EARPIECE;
            break;
         case 2:
            result = AudioRoute2.SPEAKER;
            break;
         case 3:
         case 4:
         case 11:
         case 12:
         case 22:
            result = AudioRoute2.USB_HEADSET;
            break;
         case 7:
         case 8:
         case 23:
         case 26:
         case 27:
         case 30:
            result = AudioRoute2.BLUETOOTH;
            break;
         case 5:
         case 6:
         case 9:
         case 10:
         case 13:
         case 14:
         case 15:
         case 16:
         case 17:
         case 18:
         case 19:
         case 20:
         case 21:
         case 24:
         case 25:
         case 28:
         case 29:
         default:
            result = null;
      }

      return result;
   }
}
