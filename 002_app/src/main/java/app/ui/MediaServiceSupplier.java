/*
 * Zero-argument lambda that looks up the media service from the application context each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MediaServiceSupplier extends LambdaBase implements Function0 {

    public MediaServiceSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return DensityUtils3.getMediaService(AppContextHolder3.getAppContext());
    }
}
