/*
 * Scales a loaded bitmap, puts it in an avatar image view and, for local images on the holder's
 * own avatar view, stamps load timing into the shared tracker record and the holder's flow. A
 * setting flag chooses the path. The guarded path also needs holder.avatar and wraps the work in a
 * Result that catches any Throwable. The plain path lets errors propagate.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixGiftTrayAvatarCrashSetting;

import kotlin.Unit;

public final class ComboGiftBitmapSetter implements BitmapCallback2 {
    public final ComboGiftAvatarHolder holder;
    public final ImageView view;
    public final GiftSource source;
    public final int key;

    public ComboGiftBitmapSetter(ComboGiftAvatarHolder comboGiftAvatarHolder, ImageView imageView, GiftSource giftSource, int key) {
        this.holder = comboGiftAvatarHolder;
        this.view = imageView;
        this.source = giftSource;
        this.key = key;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // With the setting on, a missing holder avatar or a null or recycled input bitmap ends the
        // call before scaling, so no timing or invalidate happens.
        if (LiveGiftFixGiftTrayAvatarCrashSetting.INSTANCE.isEnabled()) {
            if (this.holder.avatar == null) {
                return;
            }
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            Object result;
            ImageView imageView = this.view;
            // Scaling and setting the image run inside try. A thrown error becomes a ResultFailure
            // instead of propagating, so the timing and invalidate below still run.
            try {
                Bitmap scaled = BitmapScaler2.scale(bitmap);
                if (scaled == null || scaled.isRecycled()) {
                    return;
                }
                // unit stays null when there is no view, so the success result carries null.
                Unit unit = null;
                if (imageView != null) {
                    imageView.setImageBitmap(scaled);
                    unit = Unit.INSTANCE;
                }
                result = unit;
                Result2.constructor_impl(result);
            } catch (Throwable error) {
                result = new ResultFailure(error);
                Result2.constructor_impl(result);
            }
            Result2.box_impl(result);
        } else {
            // The plain path checks only for null, so a recycled input is still passed to
            // BitmapScaler2.
            if (bitmap == null) {
                return;
            }
            Bitmap scaled = BitmapScaler2.scale(bitmap);
            // A null or recycled scaled bitmap stops the call, skipping timing and invalidate.
            if (scaled == null || scaled.isRecycled()) {
                return;
            }
            if (this.view != null) {
                this.view.setImageBitmap(scaled);
            }
        }
        // Unlike ComboGiftBitmapCallback, this fills loadTime and stage from loadStart and writes
        // the flow's render-end fields.
        if (this.source == GiftSource.LOCAL && this.view == this.holder.avatarView) {
            ComboGiftTimingRecord record = ComboGiftTimings.tracker.records.get(this.key);
            if (record != null) {
                record.loadTime = Clock2.now() - record.loadStart;
                record.stage = 1;
            }
            if (this.holder.flow != null) {
                this.holder.flow.renderEnd = System.currentTimeMillis();
            }
            if (this.holder.flow != null) {
                this.holder.flow.renderEndState = 0;
            }
        }
        // Reached by every path that got this far, including after a caught failure.
        this.holder.view.invalidate();
    }
}
