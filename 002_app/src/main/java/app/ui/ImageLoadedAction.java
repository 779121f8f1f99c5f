/*
 * Function object that passes a stored image-load result to a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class ImageLoadedAction extends LambdaBase implements Function1 {
    public final boolean success;
    public final String url;
    public final JSONObject extras;

    public ImageLoadedAction(JSONObject extras, String url, boolean success) {
        super(1);
        this.success = success;
        this.url = url;
        this.extras = extras;
    }

    /**
     * The argument must be an ImageInfoCallback; it receives the success flag, URL and extras
     * captured in the constructor.
     */
    @Override
    final public Object invoke(Object callback) {
        ((ImageInfoCallback) callback).onImageLoaded(this.success, this.url, this.extras);
        return Unit.INSTANCE;
    }
}
