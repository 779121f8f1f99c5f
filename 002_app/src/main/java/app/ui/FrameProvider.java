/*
 * Contract for fetching a stream's frame data by stream id.
 */
package app.ui;

public interface FrameProvider {
   FrameData fetchFrame(long streamId);
}
