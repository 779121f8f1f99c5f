/*
 * Creates a new instance of the imported resource checker implementation on each call.
 */
package app.ui;

import com.ss.android.ugc.ResourceCheckerImpl;

import kotlin.jvm.functions.Function0;

public final class ResourceCheckerProvider extends Lambda implements Function0<ResourceCheckerImpl> {
    @Override
    public final Object invoke() {
        return new ResourceCheckerImpl();
    }

    public ResourceCheckerProvider() {
        super(0);
    }
}
