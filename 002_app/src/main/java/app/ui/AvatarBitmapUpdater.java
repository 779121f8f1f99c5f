/*
 * Callback for a LottieComposition update that logs both avatars. It then puts each non-null
 * bitmap into the view, myAvatar under "image_0" and ownerAvatar under "image_1".
 */
package app.ui;

import android.graphics.Bitmap;

public final class AvatarBitmapUpdater implements Callback2 {
    public final Bitmap myAvatar;
    public final Bitmap ownerAvatar;
    public final LottieAnimationView lottieView;

    public AvatarBitmapUpdater(Bitmap myAvatar2, Bitmap ownerAvatar2, LottieAnimationView lottieView) {
        this.myAvatar = myAvatar2;
        this.ownerAvatar = ownerAvatar2;
        this.lottieView = lottieView;
    }

    @Override
    public final void onUpdate(LottieComposition lottieComposition) {
        Logger13.info("MultiGuestTopLivePushCardFragment",
                StringBuilderPool.release(StringBuilderPool.obtain().append("updateBitmap myAvatar:").append(myAvatar)
                .append(", ownerAvatar:").append(ownerAvatar)));
        // The two checks are independent, so one avatar can be applied without the other. A null
        // bitmap leaves that slot's current image as it is.
        Bitmap cat = this.myAvatar;
        if (cat != null) {
            this.lottieView.updateBitmap("image_0", cat);
        }

        cat = this.ownerAvatar;
        if (cat != null) {
            this.lottieView.updateBitmap("image_1", cat);
        }
    }
}
