/*
 * Clears the observer's data-set-changed-on-start flag, wrapping the reset in a begin/end trace
 * section that uses the same label.
 */
package app.ui;

public final class FavoritesMobStartRunnable implements Runnable {
   public FavoritesMobStartRunnable() {}

   @Override
   public final void run() {
      TraceLogger.begin("AwemeListFragmentImpl@a373.dealWithFavoritesMobOnStart$1L");
      FavoritesDataObserver.INSTANCE.setDataSetChangedOnStart(false);
      TraceLogger.end("AwemeListFragmentImpl@a373.dealWithFavoritesMobOnStart$1L");
   }
}
