/*
 * An immutable pair of a text label and an ImageModel, both set at construction.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

public final class LabeledImage {
    public final String label;
    public final ImageModel image;

    public LabeledImage(String label, ImageModel image) {
        this.label = label;
        this.image = image;
    }
}
