/*
 * Converts the texture held by a surface texture helper into YUV bytes written to a
 * caller-supplied ByteBuffer, using the width, height, stride, slice height and transform matrix
 * captured at construction. Two helper classes share a simple name in different packages, and kind
 * decides which one the helper field holds: kind 0 uses the imported one and passes the OES
 * texture type, and kind 1 uses the fully qualified one, whose converter takes no type. Each path
 * creates the helper's YuvConverter on first use and keeps it for later calls, and runs inside a
 * trace section with ExceptionFilter deciding whether errors are rethrown.
 */
package Y;

import app.ui.ExceptionFilter;
import app.ui.TextureType;
import app.ui.TraceLogger;

import com.ss.pusher.core.buffer.SurfaceTextureHelper;
import com.ss.pusher.core.opengl.YuvConverter;

import java.nio.ByteBuffer;

public class TextureToYuvRunnable implements Runnable {
    // Selects which conversion run() performs.
    public final int kind;

    /**
     * The helper's class must match kind, or the cast fails when run() executes.
     */
    public Object helper;
    public Object buffer;
    public int width;
    public int height;
    public int stride;
    public int sliceHeight;
    public Object matrix;

    public final void convertTextureToYuv() {
        SurfaceTextureHelper helper = (SurfaceTextureHelper)this.helper;
        // The converter is created lazily and stored on the helper, so every later conversion
        // through that helper reuses it.
        if (helper.yuvConverter == null) {
            helper.yuvConverter = new YuvConverter();
        }
        YuvConverter yuvConverter = ((SurfaceTextureHelper)this.helper).yuvConverter;
        ByteBuffer buffer = (ByteBuffer)this.buffer;
        int width = this.width;
        int height = this.height;
        int stride = this.stride;
        int sliceHeight = this.sliceHeight;
        float[] matrix = (float[])this.matrix;
        yuvConverter.convert(buffer, width, height, stride, sliceHeight, matrix, TextureType.OES);
    }

    public static final void runConvert(TextureToYuvRunnable task) {
        TraceLogger.beginSection("SurfaceTextureHelper@9678.textureToYUV$1");
        try {
            task.convertTextureToYuv();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("SurfaceTextureHelper@9678.textureToYUV$1");
    }

    public static final void runConvertInline(TextureToYuvRunnable task) {
        TraceLogger.beginSection("SurfaceTextureHelper@14cc.textureToYUV$1");
        try {
            com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper helper = (com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper)task.helper;
            if (helper.yuvConverter == null) {
                helper.yuvConverter = new com.ss.ttlivestreamer.core.opengl.YuvConverter();
            }
            ((com.ss.ttlivestreamer.core.buffer.SurfaceTextureHelper)task.helper).yuvConverter
                    .convert((ByteBuffer)task.buffer, task.width, task.height, task.stride, task.sliceHeight, (float[])task.matrix);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("SurfaceTextureHelper@14cc.textureToYUV$1");
    }

    public TextureToYuvRunnable(Object helper, Object buffer, int width, int height, int stride, int sliceHeight, Object matrix, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.sliceHeight = sliceHeight;
        this.matrix = matrix;
    }

    /**
     * The two kinds differ only in helper class and texture type argument; other values do
     * nothing.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                 TextureToYuvRunnable.runConvert(this);
                break;
            }
            case 1: {
                 TextureToYuvRunnable.runConvertInline(this);
                break;
            }
        }
    }

    @Override public String toString() {
        return kind + "_" + super.toString();
    }
}
