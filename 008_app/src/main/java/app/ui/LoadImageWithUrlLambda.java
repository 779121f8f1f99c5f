/*
 * Deferred image load that prefers a local file over a remote preview. A non-null imageUri is
 * loaded as a LocalFile, otherwise previewUri is loaded as a URL. When both are null, the view's
 * drawable is cleared.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadImageWithUrlLambda extends LambdaBase implements Function0<Unit> {
    public final String imageUri;
    public final ImageHolderState holder;
    public final String previewUri;

    public LoadImageWithUrlLambda(String imageUri, ImageHolderState holder, String previewUri) {
        super(0);
        this.imageUri = imageUri;
        this.holder = holder;
        this.previewUri = previewUri;
    }

    @Override
    public Object invoke() {
        // imageUri wins even when previewUri is also set, so with both non-null only the local
        // file is loaded.
        if (imageUri != null) {
            ImageRequest2 request = ImageLoader.fromLocalFile(new LocalFile(imageUri));
            request.into(holder.image);
            ViewUtils.load(request);
        } else {
            if (previewUri != null) {
                ImageRequest2 request = ImageLoader.fromUrl(previewUri);
                request.into(holder.image);
                ViewUtils.load(request);
            } else {
                ((CoverImageView) holder.image).setImageDrawable(null);
            }
        }
        return Unit.INSTANCE;
    }
}
