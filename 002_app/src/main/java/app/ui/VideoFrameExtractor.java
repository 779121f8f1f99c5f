/*
 * Frame processor that turns each non-null pixel buffer into an ARGB_8888 bitmap of the given
 * size. It then passes the bitmap, with the owner, to a runnable handed to runWhenAlive. It
 * returns true for every frame, including null ones.
 */
package app.ui;

import Y.ARunnableS90S0200000_39_I1;

import android.graphics.Bitmap;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class VideoFrameExtractor implements FrameProcessor {
    public final AiChatExtractFramesComp owner;

    public VideoFrameExtractor(AiChatExtractFramesComp aiChatExtractFramesComp) {
        this.owner = aiChatExtractFramesComp;
    }

    @Override
    public final boolean processFrame(ByteBuffer inputBuffer, int width, int height, int orientation) {
        int width1 = width;
        int height1 = height;
        FrameHook.onFrame();
        if (inputBuffer != null) {
            Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
            StringBuilder append = StringBuilderUtils.create();
            AppLog.log("AiChatExtractFramesComp", StringBuilderUtils.build(append.append("extractFrames: width: ").append(width1).append(", height: ").append(height1)));
            // The buffer is rewound to position 0 because copyPixelsFromBuffer reads from the
            // current position. It must hold at least width*height*4 bytes, so 1280x720 needs
            // 3,686,400.
            bitmap.copyPixelsFromBuffer(((Buffer) inputBuffer).position(0));
            AiChatExtractFramesComp aiChatExtractFramesComp = this.owner;
            LifecycleOwnerExtensionsKt.runWhenAlive(aiChatExtractFramesComp, new ARunnableS90S0200000_39_I1(bitmap, aiChatExtractFramesComp, 20));
        }
        return true;
    }
}
