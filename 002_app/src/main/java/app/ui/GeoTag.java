/*
 * Immutable value pairing an asset id with a location string and a nullable Long timestamp.
 */
package app.ui;

public final class GeoTag {
   public final String assetId;
   public final String location;
   public final Long timestamp;

   public GeoTag(String assetId, String location, Long timestamp) {
      this.assetId = assetId;
      this.location = location;
      this.timestamp = timestamp;
   }
}
