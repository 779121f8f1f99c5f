/*
 * Returns a newly constructed instance of the imported sorting implementation each time it is
 * invoked, with no caching.
 */
package app.ui;

import com.ss.android.ugc.ExternalShareSmartSortImpl;

import kotlin.jvm.functions.Function0;

public final class ExternalShareSmartSortProvider extends Lambda implements Function0<ExternalShareSmartSortImpl> {
    @Override
    public final Object invoke() {
        return new ExternalShareSmartSortImpl();
    }

    public ExternalShareSmartSortProvider() {
        super(0);
    }
}
