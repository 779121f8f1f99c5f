/*
 * Value object for scan options, with equals, hashCode and toString over all three fields. The
 * mask constructor substitutes defaults for set bits, the no-argument constructor sets all three
 * bits, and copyWithPriority keeps both flags while swapping the priority.
 */
package app.ui;

public final class ScanConfig {
   public final boolean enableGeoLocation;
   public final boolean enableCache;
   public final ScanPriority2 priority;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScanConfig)) {
         return false;
      } else {
         ScanConfig config = (ScanConfig)other;
         if (this.enableGeoLocation != config.enableGeoLocation) {
            return false;
         } else if (this.enableCache != config.enableCache) {
            return false;
         } else {
            // Compared with ==, so two null priorities count as equal.
            return this.priority == config.priority;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = ViewUtils.hashBoolean(this.enableGeoLocation);
      result = result * 31 + ViewUtils.hashBoolean(this.enableCache);
      return result * 31 + this.priority.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = StringBuilderUtils.newBuilder().append("ScanConfig(enableGeoLocation=");
      builder.append(this.enableGeoLocation);
      builder.append(", enableCache=");
      builder.append(this.enableCache);
      builder.append(", priority=");
      builder.append(this.priority);
      builder.append(')');
      return StringBuilderUtils.build(builder);
   }

   // Bits of mask select defaults: 1 -> geo location off, 2 -> cache on, 4 -> NORMAL priority.
   public ScanConfig(boolean enableGeoLocation, boolean enableCache, int mask) {
      // Mask 7 ignores both booleans and gives geo off, cache on and NORMAL; mask 0 keeps both
      // booleans and leaves priority null.
      this((mask & 1) != 0 ? false : enableGeoLocation, (mask & 2) != 0 ? true : enableCache, (mask & 4) != 0 ? ScanPriority2.NORMAL : null);
   }

   public ScanConfig(boolean enableGeoLocation, boolean enableCache, ScanPriority2 priority) {
      this.enableGeoLocation = enableGeoLocation;
      this.enableCache = enableCache;
      this.priority = priority;
   }

   public ScanConfig() {
      // Same as ScanConfig(false, true, NORMAL), because bit 2 overrides the false cache argument.
      this(false, false, 7);
   }

   /**
    * Builds a new instance from the source's two flags; the source object is not changed.
    */
   public static ScanConfig copyWithPriority(ScanConfig config, ScanPriority2 priority) {
      boolean enableGeoLocation = config.enableGeoLocation;
      boolean enableCache = config.enableCache;
      return new ScanConfig(enableGeoLocation, enableCache, priority);
   }
}
