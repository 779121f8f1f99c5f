/*
 * Creates a new JarvisServiceImpl on every invoke, so a caller that needs one shared instance must
 * keep the first result.
 */
package app.ui;

import com.ss.android.ugc.aweme.impl.JarvisServiceImpl;

import kotlin.jvm.functions.Function0;

public final class JarvisServiceFactory extends LambdaBase implements Function0<JarvisServiceImpl> {
    @Override
    public final Object invoke() {
        return new JarvisServiceImpl();
    }
    
    public JarvisServiceFactory() {
        super(0);
    }
}
