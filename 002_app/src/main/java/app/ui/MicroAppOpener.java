/*
 * Opens the mini app linked from an ad video, when the video has one.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class MicroAppOpener {

   /**
    * Returns false for a null context, a null aweme, an aweme with no raw ad, or a URL that
    * MicroAppUrlChecker rejects. A true result means only that the open request was handed to the
    * service, not that the app opened.
    */
   public static boolean tryOpenMicroApp(Context context, Aweme aweme) {
      if(context == null) {
         return false;
      } else if(aweme == null) {
         return false;
      } else if(aweme.getAwemeRawAd() == null) {
         return false;
      } else {
         String microAppUrl = aweme.getAwemeRawAd().getMicroAppUrl();
         if(!MicroAppUrlChecker.isValid(microAppUrl)) {
            return false;
         } else {
            MiniAppCallback callback = new MiniAppCallback();
            MiniAppManager.INSTANCE.getService().openMiniApp(context, microAppUrl, callback);
            return true;
         }
      }
   }
}
