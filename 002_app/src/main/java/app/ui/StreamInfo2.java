/*
 * Mutable stream description made of six strings, each null until assigned.
 */
package app.ui;

public final class StreamInfo2 {
  public String appId;
  public String streamUrl;
  public String streamName;
  public String streamId;
  public String region;
  public String extra;
}
