/*
 * Runnable that applies a decoded bitmap to an image span target. On success it logs the time
 * elapsed since startTimeMs, turns the bitmap into the target's cached drawable, marks the target
 * loaded and invalidates it. A null bitmap is reported as a failure instead. PlatformDecodeTask
 * posts this task to the host handler after decoding.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapApplyTask implements Runnable {
		public final Bitmap bitmap;
		public final long startTimeMs;
		public final String url;
		public final ImageSpanTarget target;

		@Override
		public final void run() {
			TraceLogger.begin("AITheaterImageSpan@792c.tryPlatformDecoderFallback$1$1");
			try {
				applyBitmap();
			} catch (Throwable th) {
				// Only throwables the filter deems ignorable are swallowed; all others are
				// rethrown.
				if (!ExceptionFilter.isIgnorable(th)) {
					throw th;
				}
			}
			TraceLogger.end("AITheaterImageSpan@792c.tryPlatformDecoderFallback$1$1");
		}

		public BitmapApplyTask(Bitmap bitmap, long startTimeMs, String url, ImageSpanTarget imageSpanTarget) {
			this.bitmap = bitmap;
			this.startTimeMs = startTimeMs;
			this.url = url;
			this.target = imageSpanTarget;
		}

		public final void applyBitmap() {
			Bitmap bitmap = this.bitmap;
			if (bitmap != null) {
				AIGCLogger.INSTANCE.info("AITheaterImageSpan", StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("loadByLighten ImageDecoder cost ").append(System.currentTimeMillis() - this.startTimeMs).append(", url: ").append(this.url)));
				ImageSpanTarget imageSpanTarget = this.target;
				Bitmap bitmap2 = this.bitmap;
				ImageSpanTarget imageSpanTarget2 = this.target;
				// Both drawable dimensions passed here are the target's single size value.
				imageSpanTarget.cachedDrawable = ImageSpanTarget.toDrawable(imageSpanTarget2.size, imageSpanTarget2.size, bitmap2);
				ImageSpanTarget imageSpanTarget3 = this.target;
				// The loaded and loading flags are updated before invalidate, so the redraw sees
				// the finished state.
				imageSpanTarget3.loaded = true;
				imageSpanTarget3.loading = false;
				imageSpanTarget3.invalidate();
				return;
			}
			// A null bitmap means decoding produced nothing, and the target's failure path handles
			// it.
			this.target.onLoadFailed();
		}
	}
