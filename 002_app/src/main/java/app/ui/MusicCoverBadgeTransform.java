/*
 * Renders a small square badge from a cover image. The cover is drawn into a rounded rectangle
 * inset 1dp from the edges, an 11dp square with one rounded corner is erased from the
 * bottom-right, and a tinted music-note icon is drawn there. Output is always a 20dp square from
 * the chain object, whatever the input size. Null or zero-sized input passes through fromBitmap,
 * and a null chain gives null.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.bytedance.tux.drawable.TuxIconDrawable;

import java.util.Map;

import online.lihon.tiktok.R;

public final class MusicCoverBadgeTransform implements BitmapProcessor2 {
    public final Context context;

    public MusicCoverBadgeTransform(Context context) {
        this.context = context;
    }

    @Override
    public final ProcessedBitmap processWithExtras(Bitmap bitmap, MarkerInterfaceB marker, Map map) {
        return process(bitmap, marker);
    }

    @Override
    public final ProcessedBitmap process(Bitmap bitmap, MarkerInterfaceB marker) {
        // A null bitmap with a non-null chain still goes to fromBitmap, so the chain decides what
        // null becomes.
        if (bitmap == null || marker == null) {
            if (marker != null) {
                return ((TransformChainImpl) marker).fromBitmap(bitmap);
            }
            return null;
        } else if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return ((TransformChainImpl) marker).fromBitmap(bitmap);
        } else {
            // Every size is dp converted to pixels; notchSize is used as the corner radius of the
            // cover's rounded rectangle.
            int size = (int) DpConverter.dpToPx(20);
            float notchSize = AnimationHelper.dpToPx(3.6f);
            float cutoutSize = AnimationHelper.dpToPx(11);
            float cutoutCornerRadius = AnimationHelper.dpToPx(5.0f);
            int iconSize = (int) DpConverter.dpToPx(11);
            BitmapHandle output = ((TransformChainImpl) marker).createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Bitmap result = output.getBitmap();
            Canvas localCanvas = new Canvas(result);
            RectF rectF = new RectF(AnimationHelper.dpToPx(1.0f), AnimationHelper.dpToPx(1.0f), AnimationHelper.dpToPx(20.0f) - AnimationHelper.dpToPx(1.0f), AnimationHelper.dpToPx(20.0f) - AnimationHelper.dpToPx(1.0f));
            Path path = new Path();
            path.addRoundRect(rectF, notchSize, notchSize, Path.Direction.CW);
            float sizePx = (float) size;
            // At a density of 2 the badge is 40px and the cutout 22px, so an offset of 18 puts the
            // cutout's far edges on the bottom and right borders.
            float cutoutOffset = sizePx - cutoutSize;
            // Rounded-corner square that is erased from the bottom-right corner of the cover.
            Path cutoutPath = new Path();
            // Only the cutout's top-left corner is rounded, using cubic control points at 0.45 of
            // the radius from that corner.
            cutoutPath.moveTo(0.0f, cutoutCornerRadius);
            float controlPoint = cutoutCornerRadius * 0.45f;
            cutoutPath.cubicTo(0.0f, controlPoint, controlPoint, 0.0f, cutoutCornerRadius, 0.0f);
            cutoutPath.lineTo(cutoutSize, 0.0f);
            cutoutPath.lineTo(cutoutSize, cutoutSize);
            cutoutPath.lineTo(0.0f, cutoutSize);
            cutoutPath.close();
            Paint erasePaint = new Paint(1);
            erasePaint.setStyle(Paint.Style.FILL);
            // DST_OUT removes existing pixels wherever this paint draws, so filling the path
            // punches a hole in the cover.
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Paint bitmapPaint = new Paint(1);
            bitmapPaint.setFilterBitmap(true);
            // Drawing and erasing happen inside an offscreen layer, which is composited onto the
            // result at restoreToCount.
            int saveLayer = localCanvas.saveLayer(0.0f, 0.0f, sizePx, sizePx, null);
            localCanvas.save();
            localCanvas.clipPath(path);
            localCanvas.drawBitmap(bitmap, null, rectF, bitmapPaint);
            localCanvas.restore();
            localCanvas.save();
            localCanvas.translate(cutoutOffset, cutoutOffset);
            localCanvas.drawPath(cutoutPath, erasePaint);
            localCanvas.restore();
            localCanvas.restoreToCount(saveLayer);
            // The music note badge fills the erased corner.
            int iconOffset = size - iconSize;
            IconDrawableBuilder iconBuilder = new IconDrawableBuilder();
            iconBuilder.iconRes = R.raw.icon_music_note_s_alt_fill;
            iconBuilder.tintColorAttr = R.attr.er;
            iconBuilder.width = iconSize;
            iconBuilder.height = iconSize;
            TuxIconDrawable iconDrawable = iconBuilder.build(this.context);
            iconDrawable.setBounds(iconOffset, iconOffset, size, size);
            iconDrawable.draw(localCanvas);
            return output;
        }
    }

    @Override
    public final String getKey() {
        return "friends_v3_music_cover_badge_transform_v7";
    }
}
