/*
 * Deferred image load. On invoke it builds a request for the captured URI string, targets the
 * holder's image view with it, then starts it through ViewUtils.load.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadImageFromUriLambda extends LambdaBase implements Function0<Unit> {
    public final String imageUri;
    public final ImageHolderState holder;

    public LoadImageFromUriLambda(String imageUri, ImageHolderState holder) {
        super(0);
        this.imageUri = imageUri;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        ImageRequest2 request = ImageLoader.fromUrl(imageUri);
        request.into(holder.image);
        ViewUtils.load(request);
        return Unit.INSTANCE;
    }
}
