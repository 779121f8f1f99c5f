/*
 * Feature type that adds no members beyond those of MessageFeatureBase.
 */
package app.ui;

public interface AIRemixMarkerView extends MessageFeatureBase {
}
