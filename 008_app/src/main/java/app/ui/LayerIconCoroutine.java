/*
 * Produces a file path to a face inset layer's display icon, creating the image when it is
 * missing. An existing file at FaceInsetResFlowImpl.getIconPath is returned as is. Otherwise the
 * layer icon is drawn centered on a filled circle, saved as a PNG, and its absolute path is
 * returned. The result is null when the context or layer is null or preparing the file throws. A
 * failed PNG write still returns the path, and only the log shows the failure.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

import java.io.File;
import java.util.List;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.creatortiktok.cutout.faceinset.FaceInsetResFlowImpl$getLayerDisplayIconPath$2",
		f = "FaceInsetResFlowImpl.kt",
		l = {},
		m = "invokeSuspend")
public final class LayerIconCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super String>, Object> {
	public final Context context;

	public final FaceInsetLayer faceLayer;

	// Held only so create can pass it on; getIconPath is called statically.
	public final FaceInsetResFlowImpl iconPathHelper;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("FaceInsetResFlowImpl@5b2e.getLayerDisplayIconPath$2");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		String pathString = null;
		if (context == null || faceLayer == null) {
			TraceLogger.end("FaceInsetResFlowImpl@5b2e.getLayerDisplayIconPath$2");
			return null;
		} else {
			String bitmapPath = FaceInsetResFlowImpl.getIconPath(faceLayer);
			// An existing file is reused as it is, so it is never redrawn here, even if the
			// layer's icon resource changes.
			if (((File) new LocalFile(bitmapPath)).exists()) {
				Logger41.log("FaceInsetResFlowImpl", "getLayerDisplayIconPath: is file exist");
				TraceLogger.end("FaceInsetResFlowImpl@5b2e.getLayerDisplayIconPath$2");
				return bitmapPath;
			}
			// Draw the layer icon centered on a filled circle
			int iconSize = DimenUtils.dpToPx(16);
			TuxIconBuilder iconBuilder = new TuxIconBuilder();
			iconBuilder.width = iconSize;
			iconBuilder.height = iconSize;
			iconBuilder.tintColorRes = 2131101222;
			iconBuilder.iconRes = faceLayer.iconRes;
			TuxIconDrawable drawable = iconBuilder.build(context);
			// Drawing into a bitmap 30dp across while the icon is 16dp across leaves a ring of
			// background around the icon.
			int bitmapSize = DimenUtils.dpToPx(30);
			Bitmap bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
			Integer backgroundColor = ColorResolver.resolveColor(2131101519, context);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			// If the color does not resolve, the paint keeps its default color and the circle is
			// still drawn.
			if (backgroundColor != null) {
				paint.setColor(backgroundColor.intValue());
			}
			float radius = bitmapSize / 2.0F;
			canvas.drawCircle(radius, radius, radius, paint);
			// This offset centers the icon. For example, a 60px bitmap and a 32px icon give offset
			// 14 and bounds from 14 to 46, leaving 14px on each side. An odd difference rounds the
			// offset down by one pixel.
			int offset = (bitmapSize - iconSize) / 2;
			int end = iconSize + offset;
			((Drawable) drawable).setBounds(offset, offset, end, end);
			drawable.draw(canvas);
			pathString = FaceInsetResFlowImpl.getIconPath(faceLayer);
			File file;
			try {
				List sharedList = EmptyList3.sharedList;
				EmptyList3.ensureFile(pathString);
				file = new LocalFile(pathString);
			} catch (Exception e) {
				// The bitmap is recycled on this early exit as well, so both exits release it.
				ViewUtils.recycleBitmap(bitmap);
				TraceLogger.end("FaceInsetResFlowImpl@5b2e.getLayerDisplayIconPath$2");
				return null;
			}
			// saveResult is only logged; the path below is returned whether or not the write
			// succeeded.
			boolean saveResult = EmptyList3.saveBitmap(bitmap, file, Bitmap.CompressFormat.PNG);
			pathString = file.getAbsolutePath();
			Logger41.log("FaceInsetResFlowImpl",
					StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append
					("saveOptionsToBitmap: result ")
					.append(saveResult).append(", final path ")
					.append(pathString)));
			// Recycled only after saving and logging, because the save still needs the pixels.
			ViewUtils.recycleBitmap(bitmap);
			TraceLogger.end("FaceInsetResFlowImpl@5b2e.getLayerDisplayIconPath$2");
			return pathString;
		}
	}

	public LayerIconCoroutine(Context context, FaceInsetLayer layer,
			FaceInsetResFlowImpl iconPathHelper,
			Continuation<? super LayerIconCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.context = context;
		this.faceLayer = layer;
		this.iconPathHelper = iconPathHelper;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>) new LayerIconCoroutine(context,
				faceLayer, iconPathHelper,
				(Continuation<? super LayerIconCoroutine>)
				continuation);
	}

	@Override
	public final Object invoke(app.ui.CoroutineScope scope,
			Continuation<? super String> continuation) {
		return ((CoroutineScope) ((CoroutineScope) this).create(scope, (Continuation<?>) continuation
				)).invokeSuspend(Unit.INSTANCE);
	}
}
