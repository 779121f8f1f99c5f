/*
 * Stub IEcMallPadService that reports pad mode as unsupported and off: every boolean query returns
 * false, isPad returns 0, and getPages returns the shared empty list.
 */
package com.ss.android.ugc.aweme.ecommerce.pad;

import common.EmptyList;

import java.util.List;

public final class DummyEcMallPadService implements IEcMallPadService {
    @Override
    public final boolean isSupported() {
        return false;
    }

    @Override
    public final List<String> getPages() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isPadStyleEnabled() {
        return false;
    }

    @Override
    public final boolean isPadFeedEnabled() {
        return false;
    }

    @Override
    public final int isPad() {
        return 0;
    }
}
