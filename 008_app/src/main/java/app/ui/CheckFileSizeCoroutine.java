/*
 * Decides whether the image at filePath is big enough by reading only its bitmap bounds. The
 * result is false when either side is under 200 pixels, and true otherwise, including when the
 * file does not exist. The width and height are logged for each existing file.
 */
package app.ui;

import android.graphics.BitmapFactory;

import java.io.File;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel$checkFileSizeValid$2",
		f = "MakeupViewModel.kt",
		l = {},
		m = "invokeSuspend")
public final class CheckFileSizeCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Boolean>, Object> {
	public CheckFileSizeCoroutine(String filePath,
			Continuation<? super CheckFileSizeCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.filePath = filePath;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("MakeupViewModel@3113.checkFileSizeValid$2");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		File sourceFile = new LocalFile(filePath);
		// Starts true, so a missing file counts as valid.
		boolean valid = true;
		if (sourceFile.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
			int width = options.outWidth;
			int height = options.outHeight;
			Logger41.log("MakeupViewModel",
					StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
							.append("checkFileSizeValid width: ")
							.append(width).append(", height: ")
							.append(height)));
			// For example, 640x150 fails on height, while 200x200 passes because the test is
			// strictly less than. If decoding fails, BitmapFactory reports -1 for the size, which
			// also marks the file invalid.
			if (width < 200 || height < 200) {
				valid = false;
			}
		}
		Boolean resipt = valid;
		TraceLogger.end("MakeupViewModel@3113.checkFileSizeValid$2");
		return resipt;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((CoroutineScope) ((CoroutineScope) this).create(scope,
				(Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>) new CheckFileSizeCoroutine(filePath,
				(Continuation<? super CheckFileSizeCoroutine>) continuation);
	}

	// Path captured by the constructor and copied into the new instance by create.
	public final String filePath;
}
