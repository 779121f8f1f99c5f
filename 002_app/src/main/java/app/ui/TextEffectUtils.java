/*
 * View helpers: configuring a transparent immersion bar, building text with a linked word
 * appended, applying linear gradients to text and icon views, and testing whether a screen point
 * lies inside a view. applyIconGradient renders the icon drawable into a bitmap and masks a
 * gradient onto it. While the view has no size or drawable, it posts a ViewRunnable holding the
 * same arguments to the view, up to a retry limit.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.immersionbar.ImmersionBar;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.system.TuxImmersionBar;

import kotlin.text.b0;

import online.lihon.tiktok.R;

import app.runnable.ViewRunnable;

public final class TextEffectUtils {

    /**
     * Status bar color 0 with transparency, fitting to system windows and keyboard handling are
     * set first. apply comes last, after every setting is in place.
     */
    public static final void setupImmersionBar(HostActivity activity) {
        ImmersionBar bar = ImmersionBar.of(activity);
        TuxImmersionBar tuxBar = new TuxImmersionBar(activity, bar);
        tuxBar.setTransparent(true);
        tuxBar.setStatusBarColor(0);
        bar.setFitsSystemWindows(true);
        bar.setKeyboardEnable(true);
        tuxBar.setNavigationBarColorAttr(R.attr.ed);
        tuxBar.apply();
    }

    public static final SpannableString buildLinkText(Context context, String str) {
        String string = context.getString(2131852227);
        // The resource string is appended after str and a space. Its position in the combined text
        // is found next and used to place both spans.
        String text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(str).append(' ').append(string));
        int index = b0.LJJJJ(text, string, 0, false, 6);
        SpannableString spannableString = new SpannableString(text);
        LinkSpan3 linkSpan = new LinkSpan3(context);
        // Each span runs from the index returned by b0.LJJJJ to that index plus the resource
        // string's length.
        int length = string.length() + index;
        try {
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. Any exception from setSpan is caught, leaving
            // the text without that span.
            spannableString.setSpan(linkSpan, index, length, 17);
        } catch (Throwable e) {
        }
        // Both spans cover the same range: LinkSpan3 is set first, then the LinkClickableSpan.
        LinkClickableSpan clickableSpan = new LinkClickableSpan(62, false);
        int length2 = string.length() + index;
        try {
            spannableString.setSpan(clickableSpan, index, length2, 17);
        } catch (Throwable th) {
        }
        return spannableString;
    }

    public static final void applyGradient(TuxTextView tuxTextView, int[] iArr, float[] fArr) {
        TextPaint paint = tuxTextView.getPaint();
        // The whole text is measured as one line, so the gradient is as wide as the text laid end
        // to end.
        float measureText = tuxTextView.getPaint().measureText(tuxTextView.getText().toString());
        float textSize = tuxTextView.getPaint().getTextSize();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // The gradient runs from the origin to (text width, text size) and clamps beyond that. The
        // colors and positions arrays go straight to LinearGradient, so positions must be null or
        // match the colors in length.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, measureText, textSize, iArr, fArr, tileMode);
        paint.setShader(linearGradient);
    }

    /**
     * Compares in screen coordinates by offsetting the drawing rect by the view's on-screen
     * location. A null view returns false.
     */
    public static final boolean isPointInView(int x, int y, View view) {
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        rect.offset(iArr[0], iArr[1]);
        return rect.contains(x, y);
    }

    public static final void applyIconGradient(TuxIconView tuxIconView, int[] iArr, float[] fArr, float startX, float endX,
            float startY, float endY, int attempt) {
        // A zero width or height, or a missing drawable, falls through to the retry below.
        if (tuxIconView.getWidth() != 0) {
            int height = tuxIconView.getHeight();
            if (height != 0) {
                Drawable drawable = tuxIconView.getDrawable();
                if (drawable != null && drawable.mutate() != null) {
                    Drawable drawable2 = tuxIconView.getDrawable();
                    if (drawable2 != null) {
                        Drawable mutated = drawable2.mutate();
                        if (mutated != null) {
                            // The mutated drawable is drawn at the view's size into a new
                            // ARGB_8888 bitmap, which then becomes the view's image.
                            Bitmap bitmap = Bitmap.createBitmap(tuxIconView.getWidth(), tuxIconView.getHeight(),
                                    Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            mutated.setBounds(0, 0, tuxIconView.getWidth(), tuxIconView.getHeight());
                            mutated.draw(canvas);
                            // Paint flag 1 is ANTI_ALIAS_FLAG.
                            Paint paint = new Paint(1);
                            // The start and end values are fractions of the view size. With startX
                            // 0, endX 1 and both y values 0 on a 48×48 view, the gradient runs
                            // horizontally from x 0 to 48.
                            float width = startX * tuxIconView.getWidth();
                            float height2 = startY * tuxIconView.getHeight();
                            float width2 = endX * tuxIconView.getWidth();
                            float height3 = endY * tuxIconView.getHeight();
                            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                            LinearGradient linearGradient = new LinearGradient(width, height2, width2, height3, iArr, fArr, tileMode);
                            paint.setShader(linearGradient);
                            // SRC_IN keeps the gradient only where the icon already has pixels,
                            // using the icon's alpha as a mask.
                            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
                            paint.setXfermode(porterDuffXfermode);
                            canvas.drawRect(0.0f, 0.0f, tuxIconView.getWidth(), tuxIconView.getHeight(), paint);
                            tuxIconView.setImageBitmap(bitmap);
                        }
                    }
                    // Returns without retrying whenever the first drawable check passed.
                    return;
                }
            }
        }
        // Retry after layout while the view has no size or drawable yet
        if (attempt < 3) {
            // Retries stop once attempt reaches 3, and the icon is then left unchanged. The
            // ViewRunnable receives every argument, including attempt.
            ViewRunnable viewRunnable = new ViewRunnable(tuxIconView, iArr, fArr, startX, endX, startY, endY, attempt, 1);
            HandlerHook.viewPost(tuxIconView, viewRunnable);
        }
    }
}
