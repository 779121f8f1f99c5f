/*
 * Bundles encode settings, image source and optional stream id.
 */
package app.ui;

public final class AuxStreamRequest {
    public AuxStreamEncodeConfig encodeConfig;
    public AuxStreamImageSource imageSource;
    public String streamId;
}
