/*
 * Contract for a video mixer input: it is named, carries a mixer description, has start, stop and
 * release, and accepts frames as textures with a matrix and rotation or as YUV planes with
 * strides.
 */
package app.ui;

import com.ss.ttlivestreamer.core.mixer.VideoMixer;

import java.nio.ByteBuffer;

public interface VideoMixerSource {

    abstract VideoMixer.VideoMixerDescription getDescription();

    abstract String name();

    abstract int pushFrame(long timestamp, int textureId, int width, int height, float[] transformMatrix, int rotation, boolean isOes);

    abstract int pushYuvFrame(ByteBuffer[] planes, int[] strides, int width, int height, long timestamp);

    abstract void release();

    abstract void setDescription(VideoMixer.VideoMixerDescription description);

    abstract int start();

    abstract int stop();
}
