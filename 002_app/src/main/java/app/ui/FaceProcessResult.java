/*
 * Pairs a face's integer id with a float quality value.
 */
package app.ui;

public final class FaceProcessResult {
  public final int faceId;

  public final float quality;

  public FaceProcessResult(int faceId, float quality) {
    this.faceId = faceId;
    this.quality = quality;
  }
}
