package app.ui;

public final class AutoArchiveTypeSetting {
   // Only types 0 to 3 are valid; anything else falls back to 0
   public static final int getAutoArchiveType() {
      int archiveType = SettingsManager2.get().getInt(31744, 0, "bb_auto_archive_type", true);
      boolean inRange;
      // For example, -1 or 4 become 0, while 0 through 3 pass through unchanged.
      if (archiveType >= 0 && archiveType < 4) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         archiveType = 0;
      }

      return archiveType;
   }
}
