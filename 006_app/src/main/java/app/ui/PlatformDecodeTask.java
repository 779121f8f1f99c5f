/*
 * Runnable that decodes the image at a URL into a bitmap, passing the context and maxSize to the
 * decoder. It then posts a BitmapApplyTask to the target host's handler, which applies the result
 * or reports failure.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class PlatformDecodeTask implements Runnable {
		public final Context context;
		public final int maxSize;
		public final ImageSpanTarget target;
		public final long startTimeMs;
		public final String url;

		public PlatformDecodeTask(Context context, String url, int maxSize, ImageSpanTarget imageSpanTarget, long startTimeMs) {
			this.context = context;
			this.url = url;
			this.maxSize = maxSize;
			this.target = imageSpanTarget;
			this.startTimeMs = startTimeMs;
		}

		@Override
		public final void run() {
			TraceLogger.begin("AITheaterImageSpan@792c.tryPlatformDecoderFallback$1");
			try {
				Bitmap bitmap = BitmapDecoder.decode(context, maxSize, url);
				// The decoded bitmap is handed on whether or not it is null; BitmapApplyTask
				// chooses between the success and failure paths.
				HandlerHook.viewPost(target.host.handler, new BitmapApplyTask(bitmap, startTimeMs, url, target));
			} catch (Throwable th) {
				if (!ExceptionFilter.isIgnorable(th)) {
					throw th;
				}
			}
			TraceLogger.end("AITheaterImageSpan@792c.tryPlatformDecoderFallback$1");
		}
	}
