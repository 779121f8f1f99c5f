/*
 * Each invoke builds a new IMMediaCreativeServiceImpl. The factory keeps no reference to it, so
 * every call gives a separate service object.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.IMMediaCreativeServiceImpl;

import kotlin.jvm.functions.Function0;

public final class MediaCreativeServiceFactory extends LambdaBase implements Function0<IMMediaCreativeServiceImpl> {
    public MediaCreativeServiceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final IMMediaCreativeServiceImpl invoke() {
        return new IMMediaCreativeServiceImpl();
    }
}
