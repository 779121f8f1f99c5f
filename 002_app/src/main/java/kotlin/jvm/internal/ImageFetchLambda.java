/*
 * Holds two one-argument lambda bodies in one Function1 class. The constructor stores a view width
 * and height and an int code, and invoke uses that code to pick a body: code 0 returns an
 * ImageState copied with the stored size, and code 1 logs the start of an image fetch with that
 * size and returns Unit.
 */
package kotlin.jvm.internal;

import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ImageState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageFetchLambda extends LambdaBase implements Function1 {
    public final int type;
    public int value;
    public int value2;

    public ImageFetchLambda(int viewWidth, int viewHeight, int type) {
        super(1);
        this.type = type;
        this.value = viewWidth;
        this.value2 = viewHeight;
    }

    public static final Object copyImageState(final ImageFetchLambda self, Object o) {
        // The stored width and height go into two slots of ImageState.copy. Every other slot is
        // null, and 431 is passed through unchanged.
        return ImageState.copy((ImageState) o, null, null, null, null, self.value, null, self.value2, null, null, 431);
    }

    public static final Object logFetch(final ImageFetchLambda self, Object o) {
        StringBuilderUtils.log(
                StringBuilderUtils.obtain()
                        .append("start fetch image, view.size=")
                        .append(self.value)
                        .append(' ')
                        .append(self.value2)
                        .append(',')
        );
        return Unit.INSTANCE;
    }

    // Dispatches to the lambda body selected by type.
    @Override
    public final Object invoke(Object obj) {
        // Any code other than 0 or 1 makes invoke return null without touching the argument.
        switch (type) {
            case 0:
                return copyImageState((ImageFetchLambda) this, obj);
            case 1:
                return logFetch((ImageFetchLambda) this, obj);
            default:
                return null;
        }
    }
}
