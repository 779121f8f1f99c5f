/*
 * An image-load callback that forwards each changed LabeledImage to a callback and then shows it
 * on an AvatarView. A null image shows a fixed drawable resource instead.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class ImageBinder implements ImageLoadCallback {
    public final Function1<LabeledImage, Unit> callback;
    public final AvatarView view;

    public ImageBinder(Function1<? super LabeledImage, Unit> function, AvatarView view) {
        this.callback = (Function1<LabeledImage, Unit>) function;
        this.view = view;
    }

    @Override
    public void onImageChanged(LabeledImage image) {
        // The callback runs before the view is updated, and it is also handed null.
        this.callback.invoke(image);
        if (image == null) {
            this.view.setImageResource(R.drawable.eyy);
        } else {
            ImageModel imageModel = image.image;
            // Each change loads the image model into the view through a new ImageRequest.
            new ImageRequest(imageModel).into(this.view);
        }
    }

    /**
     * Load start and finish events are ignored.
     */
    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish() {
    }
}
