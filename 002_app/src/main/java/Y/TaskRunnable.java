/*
 * Runs many small deferred tasks through one Runnable type. Each instance holds a target object in
 * primary, an integer argument in index and a fixed type code that run() maps to one static
 * handler. Each handler casts primary to the class it expects and reads index as a window id,
 * decoder slot, camera mode or value, callback result or frame number. Most handlers wrap their
 * work in TraceLogger.begin/end and rethrow any throwable that ExceptionFilter does not mark as
 * ignorable. The sampler handlers post TaskRunnable instances on a Handler and check the sampler's
 * active, sampling and expectedIndex state each time they run.
 */
package Y;

import X.BackgroundWindowSampler;
import X.CameraCallbackBase;
import X.CodecManager;
import X.CodecResult;
import X.CompositionLogger;
import X.DoneCallback2;
import X.ExceptionFilter;
import X.FileCacheHelper;
import X.MainThreadNativeInitCallback;
import X.MusicPlayer;
import X.ResourcePsiWindowScheduler;
import X.StringBuilderUtils;
import X.TECamera1;
import X.TECameraModeBase;
import X.TERecorder;
import X.TraceLogger;
import X.VideoPlayerImpl;
import X.ByteStreamHDCallback;
import X.Logger13;
import X.ViewUtils;
import X.WakeLockHelper;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImpl;
import com.bytedance.live.render.engine.alphaplayer.player.TTMultiplePlayerImplV2;
import com.lynx.animax.util.AnimaXLog;
import com.ss.android.ttvecamera.TECameraServer;
import com.ss.android.ugc.aweme.live.alphaplayer.player.AbsPlayer;
import com.ss.android.ugc.aweme.live.alphaplayer.player.IMediaPlayer;
import com.ss.android.ugc.aweme.music.ui.MusicDownloadPlayHelper;

import java.nio.ByteBuffer;

/**
 * A handler runs only if primary's runtime class matches the cast for its type code; otherwise the
 * cast throws a ClassCastException.
 */
public class TaskRunnable implements Runnable {
	/**
	 * Fixed at construction and read only by run() and toString(); values 0 to 21 each select one
	 * handler.
	 */
	public final int type;

	/**
	 * Integer argument passed to the handler: a sampler generation, window or decoder slot, mode,
	 * value, result code or frame number, depending on type.
	 */
	public int index;
	/**
	 * Target the handler acts on; its class must match the cast in the handler chosen by type.
	 */
	public Object primary;

	/**
	 * Both branches store the same values, so this builds the same object as the general
	 * constructor for any taskKind.
	 */
	public TaskRunnable(BackgroundWindowSampler sampler, int taskWindowIndex, int taskKind) {
		this.type = taskKind;
		if (taskKind != 0) {
			this.primary = sampler;
			this.index = taskWindowIndex;
			return;
		}
		this.primary = sampler;
		this.index = taskWindowIndex;
	}

	public TaskRunnable(Object primary, int index, int type) {
		this.type = type;
		this.primary = primary;
		this.index = index;
	}
	
	/**
	 * A type outside 0..21 matches no case, so run() returns without doing anything.
	 */
	@Override
	public final void run() {
		switch (this.type) {
			case 0 -> runSampleBackgroundWindow(this);
			case 1 -> runOnBackground(this);
			case 2 -> runOnForeground(this);
			case 3 -> runGlobalWindowStart(this);
			case 4 -> runGlobalWindowTick(this);
			case 5 -> runStartDecoder(this);
			case 6 -> runSwitchDecoder(this);
			case 7 -> runPrepareDecoder(this);
			case 8 -> runSubmitDecodeTask(this);
			case 9 -> runCountedDecodeTask(this);
			case 10 -> runSwitchFlashMode(this);
			case 11 -> runSetSceneMode(this);
			case 12 -> runSetExposureCompensation(this);
			case 13 -> runCameraCallback(this);
			case 14 -> runDispatchDone(this);
			case 15 -> runNativeInitCallback(this);
			case 16 -> runRecordCallback(this);
			case 17 -> runRecordCallbackSecond(this);
			case 18 -> runByteStreamCallback(this);
			case 19 -> runUpdateSurface(this);
			case 20 -> runUpdateCaptureRequest(this);
			case 21 -> runRepeat(this);
		}
	}

	/**
	 * Samples once and then re-posts the sampler's pending task, so the sampler repeats every
	 * backgroundWindowMs until a condition fails. Any throwable from the first check or from
	 * sample() is caught and not rethrown.
	 */
	public static final void runSampleBackgroundWindow(TaskRunnable this$) {
		BackgroundWindowSampler this$inner = (BackgroundWindowSampler) this$.primary;
		int scheduledIndex = this$.index;
		TraceLogger.begin("BackgroundWindowSampler@cbfb.start$1L");
		try {
			// Stale tasks stop here. For example, if expectedIndex moved from 4 to 5, a task built
			// with index 4 returns without sampling or rescheduling.
			if (!this$inner.active || scheduledIndex != this$inner.expectedIndex || !this$inner.sampling) {
				TraceLogger.end("BackgroundWindowSampler@cbfb.start$1L");
				return;
			}
			this$inner.sample();
		} catch (Throwable throwable) {
			// swallowed
		}
		// The state is checked again after sample(), and a null handler or pendingTask also ends
		// the loop.
		BPEAHandler handler = this$inner.handler;
		TaskRunnable task = this$inner.pendingTask;
		if (!this$inner.active || scheduledIndex != this$inner.expectedIndex ||
			!this$inner.sampling || handler == null || task == null) {
			TraceLogger.end("BackgroundWindowSampler@cbfb.start$1L");
			return;
		}
		// Posts the stored pendingTask rather than this instance, so only the sampler's own task
		// object keeps the loop going.
		ViewUtils.postDelayed(this$inner.config.backgroundWindowMs, handler, task);
		TraceLogger.end("BackgroundWindowSampler@cbfb.start$1L");
	}

	/**
	 * Calls resumeSampling(), which turns sampling on and starts the repost loop.
	 */
	public static final void runOnBackground(TaskRunnable this$) {
		TraceLogger.begin("BackgroundWindowSampler@cbfb.onBackground$1");
		try {
			this$.resumeSampling();
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("BackgroundWindowSampler@cbfb.onBackground$1");
	}

	/**
	 * Calls pauseSampling(), which cancels the loop after one final sample.
	 */
	public static final void runOnForeground(TaskRunnable this$) {
		TraceLogger.begin("BackgroundWindowSampler@cbfb.onForeground$1");
		try {
			this$.pauseSampling();
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("BackgroundWindowSampler@cbfb.onForeground$1");
	}

	/**
	 * Passes index to dispatchWindow; runGlobalWindowTick does the same and differs only in its
	 * trace label.
	 */
	public static final void runGlobalWindowStart(TaskRunnable this$) {
		ResourcePsiWindowScheduler this$inner = (ResourcePsiWindowScheduler) this$.primary;
		int windowIndex = this$.index;
		TraceLogger.begin("GlobalWindowSampler@301c.start$1L");
		this$inner.dispatchWindow(windowIndex);
		TraceLogger.end("GlobalWindowSampler@301c.start$1L");
	}

	public static final void runGlobalWindowTick(TaskRunnable this$) {
		ResourcePsiWindowScheduler this$inner = (ResourcePsiWindowScheduler) this$.primary;
		int windowIndex = this$.index;
		TraceLogger.begin("GlobalWindowSampler@301c.onTick$3L");
		this$inner.dispatchWindow(windowIndex);
		TraceLogger.end("GlobalWindowSampler@301c.onTick$3L");
	}

	/**
	 * Decodes one slot's stream on the calling thread and paces frame output against presentation
	 * timestamps. The loop runs until the player is stopped, this slot's state is no longer 3,
	 * output end-of-stream arrives or an exception occurs.
	 */
	public static final void runStartDecoder(TaskRunnable this$) {
		TTMultiplePlayerImpl this$inner = (TTMultiplePlayerImpl) this$.primary;
		int decoderIndex = this$.index;
		TraceLogger.begin("TTMultiplePlayerImpl@7584.startDecoder$1L");
		// Both arrays are indexed by slot, and an index out of range throws here, before the try
		// block.
		MediaCodec decoder = this$inner.decoders[decoderIndex];
		MediaExtractor extractor = this$inner.extractors[decoderIndex];
		if (decoder == null || extractor == null) {
			Logger13.warn("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
				.append("decodeVideo, Decoder or extractor is null for index ").append(decoderIndex)
				.append(", decoders=").append(this$inner.decoders)
				.append(", extractors= ").append(this$inner.extractors)));
			TraceLogger.end("TTMultiplePlayerImpl@7584.startDecoder$1L");
			return;
		}

		MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
		// A value of -1 means the pacing anchor is unset; the first rendered frame sets it.
		long startTimeNs = -1L;
		long startPtsUs = -1L;
		// Set once an end-of-stream input buffer has been queued; after that the loop only drains
		// output.
		boolean outputEos = false;
		try {
			// Another thread ends this loop by setting stopped or by changing this slot's entry in
			// decoderStates.
			while (!this$inner.stopped.get() && this$inner.decoderStates[decoderIndex] == 3) {
				if (!outputEos) {
					// Waits up to 1,000,000 µs (one second); a negative result means no buffer is
					// free, so this pass goes straight to the output side.
					int inputBufferIndex = decoder.dequeueInputBuffer(1000000L);
					if (inputBufferIndex >= 0) {
						ByteBuffer inputBuffer = decoder.getInputBuffer(inputBufferIndex);
						if (inputBuffer != null) {
							int sampleSize = extractor.readSampleData(inputBuffer, 0);
							// A negative size means the extractor has no more samples, so an empty
							// buffer is queued with flag 4 (BUFFER_FLAG_END_OF_STREAM).
							if (sampleSize < 0) {
								Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
									.append("decodeVideo, End of stream for decoder ").append(decoderIndex)));
								decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0L, 4);
								outputEos = true;
							} else {
								decoder.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.getSampleTime(), 0);
								extractor.advance();
							}
						}
					}
				}

				int outputBufferIndex = decoder.dequeueOutputBuffer(bufferInfo, 1000000L);
				if (outputBufferIndex >= 0) {
					// Records the latest timestamp per slot, including the end-of-stream buffer.
					this$inner.presentationTimesUs[decoderIndex] = bufferInfo.presentationTimeUs;
					boolean sawOutputEos = (bufferInfo.flags & 4) != 0;
					// firstFrameCalled is shared by all slots, so the listener fires once per
					// player, for the first non-empty buffer from any decoder.
					if (!this$inner.firstFrameCalled.get() && bufferInfo.size > 0) {
						this$inner.firstFrameCalled.set(true);
						Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
							.append("decodeVideo, decoderIndex = ").append(decoderIndex)
							.append(" ,isFirstFrameCalled = true, bufferInfo.size=").append(bufferInfo.size)));
						this$inner.firstFrameListener.onFirstFrame(this$inner);
					}
					if (sawOutputEos) {
						Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
							.append("decodeVideo, Output EOS for decoder ").append(decoderIndex)));
						// Only the main slot reports playback end; other slots just leave the loop
						// at their end of stream.
						if (decoderIndex == this$inner.mainDecoderIndex) {
							this$inner.onPlaybackEnd();
						}
						break;
					}

					long presentationTimeUs = bufferInfo.presentationTimeUs;
					if (startPtsUs < 0L) {
						startPtsUs = presentationTimeUs;
						startTimeNs = System.nanoTime();
					}

					// Example: anchor pts 1,000,000 µs and frame pts 1,033,333 µs give a target
					// 33,333,000 ns after the anchor time. If 10 ms have passed, the wait is
					// 23,333,000 ns, split into sleepMillis 23 and sleepNanos 333,000.
					long targetTimeNs = startTimeNs + (presentationTimeUs - startPtsUs) * 1000L;
					long currentTimeNs = System.nanoTime();
					long timeToWaitNs = targetTimeNs - currentTimeNs;
					if (timeToWaitNs > 0L) {
						long sleepMillis = timeToWaitNs / 1000000L;
						int sleepNanos = (int) (timeToWaitNs % 1000000L);
						if (LiveGiftMultiplePlayerSetting.INSTANCE.isEnablePlayerLog()) {
							Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
								.append("decodeVideo, CurrentThread=").append(ViewUtils.currentThread().getName())
								.append(", decoderIndex = ").append(decoderIndex)
								.append(", requiredWaitNs = ").append(timeToWaitNs)
								.append(", waitMillis = ").append(sleepMillis)
								.append(", waitNanos = ").append(sleepNanos)));
						}
						Thread.sleep(sleepMillis, sleepNanos);
					}

					// Renders the frame, then moves the anchor to this frame and the current time,
					// so the next wait covers only the timestamp gap from this frame.
					decoder.releaseOutputBuffer(outputBufferIndex, true);
					startPtsUs = bufferInfo.presentationTimeUs;
					startTimeNs = System.nanoTime();
				} else if (outputBufferIndex == -2) {
					Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
						.append("decodeVideo, Output format changed for decoder ").append(decoderIndex)
						.append(", format=").append(decoder.getOutputFormat())));
					this$inner.onOutputFormatChanged(decoder.getOutputFormat());
				} else if (outputBufferIndex == -1) {
					Thread.sleep(10L);
					Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
						.append("decodeVideo, INFO_TRY_AGAIN_LATER, decoderIndex = ").append(decoderIndex)));
				}
			}
		} catch (Exception e) {
			// Any Exception, including an interruption during Thread.sleep, ends the loop and
			// reports error code 0 to the player.
			Logger13.error("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
				.append("decodeVideo, Error in decoding loop for decoder ").append(decoderIndex)), e);
			this$inner.notifyError(0, StringBuilderUtils.build(StringBuilderUtils.newBuilder()
				.append("Error in decoding loop for decoder ").append(decoderIndex)));
		} finally {
			Logger13.info("TTMultiplePlayerImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
				.append("decodeVideo, Decoding loop ended for decoder ").append(decoderIndex)));
		}
		TraceLogger.end("TTMultiplePlayerImpl@7584.startDecoder$1L");
	}

	/**
	 * Passes the target slot and true to switchDecoder.
	 */
	public static final void runSwitchDecoder(TaskRunnable this$) {
		TTMultiplePlayerImpl this$inner = (TTMultiplePlayerImpl) this$.primary;
		int targetDecoderIndex = this$.index;
		TraceLogger.begin("TTMultiplePlayerImpl@7584.handleSwitchDecoder$1L");
		this$inner.switchDecoder(targetDecoderIndex, true);
		TraceLogger.end("TTMultiplePlayerImpl@7584.handleSwitchDecoder$1L");
	}

	/**
	 * Runs notifyPrepared(), which informs the listener and then prepares the next slot.
	 */
	public static final void runPrepareDecoder(TaskRunnable this$) {
		TraceLogger.begin("TTMultiplePlayerImplV2@1a58.prepareDecoder$1");
		try {
			this$.notifyPrepared();
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TTMultiplePlayerImplV2@1a58.prepareDecoder$1");
	}

	/**
	 * Decodes the slot in index without touching the task counter.
	 */
	public static final void runSubmitDecodeTask(TaskRunnable this$) {
		TraceLogger.begin("TTMultiplePlayerImplV2@1a58.submitDecodeTask$1");
		try {
			TTMultiplePlayerImplV2 this$inner = (TTMultiplePlayerImplV2) this$.primary;
			this$inner.decode(this$.index);
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TTMultiplePlayerImplV2@1a58.submitDecodeTask$1");
	}

	/**
	 * pendingDecodeTasks is decremented in a finally block, so the counter drops even when decode
	 * throws.
	 */
	public static final void runCountedDecodeTask(TaskRunnable this$) {
		TraceLogger.begin("TTMultiplePlayerImplV2@1a58.submitDecodeTask$2");
		try {
			TTMultiplePlayerImplV2 this$inner = (TTMultiplePlayerImplV2) this$.primary;
			try {
				this$inner.decode(this$.index);
			} finally {
				this$inner.pendingDecodeTasks.decrementAndGet();
			}
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TTMultiplePlayerImplV2@1a58.submitDecodeTask$2");
	}

	/**
	 * index carries the flash mode passed to setFlashMode.
	 */
	public static final void runSwitchFlashMode(TaskRunnable this$) {
		TraceLogger.begin("TECamera1@41d9.switchFlashMode$1");
		try {
			TECamera1 this$inner = (TECamera1) this$.primary;
			this$inner.setFlashMode(this$.index);
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TECamera1@41d9.switchFlashMode$1");
	}

	/**
	 * Does nothing when no camera instance is attached.
	 */
	public static final void runSetSceneMode(TaskRunnable this$) {
		TraceLogger.begin("TECameraServer@d252.setSceneMode$1");
		try {
			TECameraServer this$inner = (TECameraServer) this$.primary;
			if (this$inner.mCameraInstance != null) {
				this$inner.mCameraInstance.setSceneMode(this$.index);
			}
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TECameraServer@d252.setSceneMode$1");
	}

	/**
	 * Runs applyExposureCompensation(), which holds the server's state lock.
	 */
	public static final void runSetExposureCompensation(TaskRunnable this$) {
		TraceLogger.begin("TECameraServer@d252.setExposureCompensation$1");
		try {
			this$.applyExposureCompensation();
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TECameraServer@d252.setExposureCompensation$1");
	}

	/**
	 * Unlike most handlers, this one and runDispatchDone have no trace bracket or exception
	 * filter.
	 */
	public static final void runCameraCallback(TaskRunnable this$) {
		CameraCallbackBase.onFocusChanged((CameraCallbackBase) this$.primary, this$.index);
	}

	public static final void runDispatchDone(TaskRunnable this$) {
		FileCacheHelper.dispatchDone((DoneCallback2) this$.primary, this$.index);
	}

	/**
	 * index is passed to the listener as the init result.
	 */
	public static final void runNativeInitCallback(TaskRunnable this$) {
		TraceLogger.begin("MainThreadNativeInitCallback@7536.onNativeInitCallBack$1");
		try {
			MainThreadNativeInitCallback this$inner = (MainThreadNativeInitCallback) this$.primary;
			this$inner.listener.onInitResult(this$.index);
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("MainThreadNativeInitCallback@7536.onNativeInitCallBack$1");
	}

	/**
	 * Runs finishRecordCallback() for the record-done callback.
	 */
	public static final void runRecordCallback(TaskRunnable this$) {
		TraceLogger.begin("TERecorder@aadd.<init>$1$onCallback$1");
		try {
			this$.finishRecordCallback();
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TERecorder@aadd.<init>$1$onCallback$1");
	}

	/**
	 * Invokes pendingDoneCallback once and then clears it. If onDone throws, the clear is skipped
	 * and the callback stays set.
	 */
	public static final void runRecordCallbackSecond(TaskRunnable this$) {
		TraceLogger.begin("TERecorder@aadd.<init>$1$onCallback$2");
		try {
			TERecorder this$inner = (TERecorder) this$.primary;
			DoneCallback2 doneCallback = this$inner.recorder.pendingDoneCallback;
			if (doneCallback != null) {
				doneCallback.onDone(this$.index);
			}

			TERecorder this$inner2 = (TERecorder) this$.primary;
			this$inner2.recorder.pendingDoneCallback = null;
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TERecorder@aadd.<init>$1$onCallback$2");
	}

	/**
	 * index is passed to onFrame.
	 */
	public static final void runByteStreamCallback(TaskRunnable this$) {
		TraceLogger.begin("BmfVideoStreamHDFilterImpl$ByteStreamHDCallback@f169.callback$1");
		try {
			ByteStreamHDCallback this$inner = (ByteStreamHDCallback) this$.primary;
			this$inner.onFrame(this$.index);
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("BmfVideoStreamHDFilterImpl$ByteStreamHDCallback@f169.callback$1");
	}

	/**
	 * Runs updateSurface(), which moves the decoder to the frame number in index.
	 */
	public static final void runUpdateSurface(TaskRunnable this$) {
		TraceLogger.begin("VideoPlayerImpl@6079.updateSurface$1");
		try {
			this$.updateSurface();
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("VideoPlayerImpl@6079.updateSurface$1");
	}

	/**
	 * index is passed with the camera id, the sensor orientation and a fixed message to
	 * reportCaptureError.
	 */
	public static final void runUpdateCaptureRequest(TaskRunnable this$) {
		TraceLogger.begin("TECameraModeBase@80c5.triggerUpdateCaptureRequest$1");
		try {
			TECameraModeBase this$inner = (TECameraModeBase) this$.primary;
			this$inner.requestController.reportCaptureError(
				this$inner.cameraId,
				this$inner.params.sensorOrientation,
				this$.index,
				"updateCapture : something wrong.");
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("TECameraModeBase@80c5.triggerUpdateCaptureRequest$1");
	}

	/**
	 * Seeks to index and re-posts the repeat only while the player exists and is playing, so the
	 * loop stops once playback stops.
	 */
	public static final void runRepeat(TaskRunnable this$) {
		TraceLogger.begin("MusicDownloadPlayHelper@f063.buildRepeatRunnable$1");
		try {
			MusicDownloadPlayHelper this$inner = (MusicDownloadPlayHelper) this$.primary;
			MusicPlayer player = this$inner.musicPlayer;
			if (player != null && player.isPlaying()) {
				this$inner.seekTo(this$.index, null);
				this$inner.postRepeat();
			}
		} catch (Throwable throwable) {
			if (!ExceptionFilter.isIgnorable(throwable)) {
				throw throwable;
			}
		}
		TraceLogger.end("MusicDownloadPlayHelper@f063.buildRepeatRunnable$1");
	}

	/**
	 * The type code prefix shows which handler an instance will run when it appears in logs.
	 */
	@Override
	public String toString() {
		return this.type + "_" + super.toString();
	}

	/**
	 * Runs only if the sampler is active and still expects this task's index. It sets sampling and
	 * stores a wake lock. The queued pending task is removed before it is re-posted, so at most
	 * one copy waits on the handler. Throwables are caught and not rethrown.
	 */
	public final void resumeSampling() {
		try {
			BackgroundWindowSampler sampler = (BackgroundWindowSampler) this.primary;
			if (!sampler.active || this.index != sampler.expectedIndex) {
				return;
			}
			sampler.sampling = true;
			sampler.wakeLock = WakeLockHelper.acquire(sampler.clockSource);
			Handler handler = sampler.handler;
			TaskRunnable task = sampler.pendingTask;
			if (handler != null && task != null) {
				handler.removeCallbacks(task);
				ViewUtils.postDelayed(sampler.config.backgroundWindowMs, handler, task);
			}
		} catch (Throwable throwable) {
			// ignored
		}
	}

	/**
	 * Cancels the queued task first so no sample runs after the final one below. If sampling was
	 * on, one last sample is taken. The flag and the wakeLock reference are then cleared.
	 */
	public final void pauseSampling() {
		try {
			BackgroundWindowSampler sampler = (BackgroundWindowSampler) this.primary;
			if (!sampler.active || this.index != sampler.expectedIndex) {
				return;
			}
			Handler handler = sampler.handler;
			TaskRunnable task = sampler.pendingTask;
			if (handler != null && task != null) {
				handler.removeCallbacks(task);
			}
			if (sampler.sampling) {
				sampler.sample();
			}
			sampler.sampling = false;
			sampler.wakeLock = null;
		} catch (Throwable throwable) {
			// ignored
		}
	}

	/**
	 * Calls the prepared listener, logs, then asks the player to prepare slot index + 1
	 * immediately, so prepared slots chain one after another. prepareDecoder decides when the
	 * chain ends.
	 */
	public final void notifyPrepared() {
		AbsPlayer player = (TTMultiplePlayerImplV2) this.primary;
		IMediaPlayer.OnPreparedListener preparedListener = player.preparedListener;
		if (preparedListener != null) {
			preparedListener.onPrepared(player);
		}
		CompositionLogger.log(
			"TTMultiplePlayerImplV2_gift_video_engine",
			StringBuilderUtils.build(StringBuilderUtils.newBuilder()
				.append("prepareDecoder, Decoder ").append(this.index)
				.append(", call onPrepared end")));
		((TTMultiplePlayerImplV2) this.primary).prepareDecoder(this.index + 1, "immediately");
	}


	/**
	 * Holding mStateLock keeps the camera instance from changing between the null check and the
	 * call.
	 */
	public final void applyExposureCompensation() {
		TECameraServer server = (TECameraServer) this.primary;
		synchronized (server.mStateLock) {
			if (server.mCameraInstance == null) {
				return;
			}
			boolean ret = server.mCameraInstance.setExposureCompensation(this.index);
			// Event 115 is reported only for the first successful call; a failed call leaves
			// mFirstEC set, so a later success still reports it.
			if (server.mFirstEC && ret) {
				server.mCameraEvent.onInfo(115, 0, "exposure compensation");
				server.mFirstEC = false;
			}
		}
	}

	/**
	 * Invokes the record-done callback at most once and clears it. If stopRecordInStopPreview is
	 * set, it also sends info 1022 with index and resets that flag.
	 */
	public final void finishRecordCallback() {
		TERecorder recorderCallback = (TERecorder) this.primary;
		DoneCallback2 callback = recorderCallback.recorder.recordDoneCallback;
		if (callback != null) {
			callback.onDone(this.index);
		}
		recorderCallback.recorder.recordDoneCallback = null;
		if (recorderCallback.recorder.stopRecordInStopPreview) {
			recorderCallback.recorder.notifyInfo(1022, this.index, "stopRecord in stopPreview!!");
			recorderCallback.recorder.stopRecordInStopPreview = false;
		}
	}

	/**
	 * Decodes forward until lastFrame equals the requested frame, rendering only that frame. It
	 * flushes and restarts from the previous key frame when the target is too far ahead of the
	 * frames already queued.
	 */
	public final void updateSurface() {
		CodecManager codec = ((VideoPlayerImpl) this.primary).codecManager;
		int targetFrame = this.index;
		// A pending reset, for example one set after an IllegalStateException during dequeue, is
		// carried out before anything else.
		if (codec.needsReset) {
			codec.needsReset = false;
			codec.reset();
			codec.prepare();
		}
		if (!codec.running || targetFrame == codec.lastFrame) {
			return;
		}
		int prevKeyFrame;
		if (codec.asset != null) {
			prevKeyFrame = codec.asset.getPrevKeyFrame(targetFrame);
			// A currentFrame of -1 means there is no decode position, so decoding starts at the
			// key frame with an empty pipeline.
			if (-1 == codec.currentFrame) {
				codec.pendingFrames = 0;
				codec.targetFrame = prevKeyFrame;
			} else {
				// range counts the frames from the key frame to the target, inclusive. diff is the
				// forward distance from lastFrame and wraps at the end of the asset. Example: 100
				// frames, lastFrame 95, target 5 gives diff = 5 + 100 - 95 = 10. With 4 pending
				// frames, 6 remain. A key frame at 0 gives range 6, so no seek happens. A key
				// frame at 2 gives range 4, so 6 > 4 forces a flush.
				int range = targetFrame - prevKeyFrame + 1;
				int diff = codec.lastFrame > targetFrame ?
					targetFrame + codec.asset.getFrameCount() - codec.lastFrame :
					targetFrame - codec.lastFrame;
				if ((diff <= codec.pendingFrames ? 0 : diff - codec.pendingFrames) > range) {
					// Flush is needed only when frames are in flight; a failed flush stops the
					// codec.
					if (codec.pendingFrames > 0) {
						try {
							codec.codec.flush();
						} catch (MediaCodec.CodecException codecException) {
							codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
								.append("[").append(codec.tag).append("]: flush CodecException: ")
								.append(codecException.getMessage())));
							codec.running = false;
						} catch (IllegalStateException illegalStateException) {
							codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
								.append("[").append(codec.tag).append("]: flush IllegalStateException: ")
								.append(illegalStateException.getMessage())));
							codec.running = false;
						}
						codec.pendingFrames = 0;
					}
					codec.targetFrame = prevKeyFrame;
					// -1 marks that decoding restarts from the key frame stored in targetFrame.
					codec.currentFrame = -1;
				}
			}
		}
		if (!codec.running) {
			return;
		}


		MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
		int outputBufferIndex;

		// The whole call allows three extra retries after try-again results.
		int tryAgainRetry = 3;
		while (codec.lastFrame != targetFrame) {
			while (codec.drainOutput()) {
				// repeat while drainOutput() returns true
			}
			// Returns without reaching the target if, after draining, no frames are pending.
			if (0 == codec.pendingFrames) {
				return;
			}

			// Only the output for the requested frame is rendered; earlier frames are released
			// without drawing.
			boolean shouldRender = codec.currentFrame == targetFrame;
			CodecResult result;
			if (codec.asset == null) {
				result = CodecResult.FATAL;
			} else {
				dequeue: {
					try {
						outputBufferIndex = codec.codec.dequeueOutputBuffer(bufferInfo, codec.timeoutUs);
					} catch (MediaCodec.CodecException codecException) {
						codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
							.append("[").append(codec.tag).append("]: dequeueOutputBuffer CodecException: ")
							.append(codecException.getMessage())));
						// A CodecException ends the call without clearing running, unlike the
						// IllegalStateException case, which also schedules a reset.
						result = CodecResult.FATAL;
						break dequeue;
					} catch (IllegalStateException illegalStateException) {
						codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
							.append("[").append(codec.tag).append("]: dequeueOutputBuffer IllegalStateException: ")
							.append(illegalStateException.getMessage())));
						codec.running = false;
						codec.needsReset = true;
						result = CodecResult.FATAL;
						break dequeue;
					}

					// -3 is INFO_OUTPUT_BUFFERS_CHANGED and -2 is INFO_OUTPUT_FORMAT_CHANGED; both
					// loop again without using a retry.
					if (-3 == outputBufferIndex) {
						AnimaXLog.LIZIZ("CodecManager", "output buffers changed");
						result = CodecResult.TRY_AGAIN;
					} else if (-2 == outputBufferIndex) {
						MediaFormat fmt = null;
						StringBuilder sb = StringBuilderUtils.newBuilder().append("output format changed: ");
						if (codec.codec != null) {
							try {
								fmt = codec.codec.getOutputFormat();
							} catch (IllegalStateException illegalStateException) {
								AnimaXLog.LIZ("CodecManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
									.append("getOutputFormat failed: ")
									.append(illegalStateException.getMessage())));
							}
						}
						AnimaXLog.LIZIZ("CodecManager", StringBuilderUtils.build(sb.append(fmt)));
						result = CodecResult.TRY_AGAIN;
					} else if (-1 == outputBufferIndex) {
						// -1 (INFO_TRY_AGAIN_LATER) is counted and uses one of the three retries
						// below.
						codec.tryAgainCount++;
						codec.onTryAgain();
						result = CodecResult.TRY_AGAIN_IF_NECESSARY;
					} else if (outputBufferIndex < 0) {
						codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
							.append("[").append(codec.tag).append("]: outputBufferIndex: ")
							.append(outputBufferIndex)));
						result = CodecResult.FATAL;
					} else {
						// Release errors are only logged; the frame still counts as consumed, so
						// lastFrame keeps advancing.
						try {
							codec.codec.releaseOutputBuffer(outputBufferIndex, shouldRender);
						} catch (MediaCodec.CodecException codecException) {
							codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
								.append("[").append(codec.tag).append("]: releaseOutputBuffer CodecException: ")
								.append(codecException.getMessage())));
						} catch (IllegalStateException illegalStateException) {
							codec.logError(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
								.append("[").append(codec.tag).append("]: releaseOutputBuffer IllegalStateException: ")
								.append(illegalStateException.getMessage())));
						}
						codec.pendingFrames--;
						codec.lastFrame = codec.currentFrame;
						// Wraps at the frame count; with 100 frames, frame 99 advances to 0.
						codec.currentFrame++;
						codec.currentFrame %= codec.asset.getFrameCount();
						result = CodecResult.SUCCESS;
					}
				}
			}

			// SUCCESS and TRY_AGAIN keep looping. TRY_AGAIN_IF_NECESSARY continues while retries
			// remain. FATAL or exhausted retries return without posting to the owner.
			if (CodecResult.SUCCESS != result && CodecResult.TRY_AGAIN != result) {
				if (CodecResult.TRY_AGAIN_IF_NECESSARY == result && tryAgainRetry > 0) {
					tryAgainRetry--;
					continue;
				}
				return;
			}
		}

		// Runs only once the target frame is reached: posts a ChainedRunnable with code 181 to the
		// owning player, then drains output once more.
		if (codec.owner != null) {
			VideoPlayerImpl player = (VideoPlayerImpl) codec.owner;
			player.post(new ChainedRunnable(player, 181));
		}
		codec.drainOutput();
	}

}
