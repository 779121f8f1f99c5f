/*
 * Registers one bridge method: the returned list holds only SearchCoinTaskBridgeMethod, and
 * because Collections.singletonList is immutable, callers cannot add to it.
 */
package com.ss.android.ugc.aweme.search.cointask.core.spi;

import app.ui.BaseBridgeMethod;
import helpers.SearchCoinTaskBridgeMethod;

import com.ss.android.ugc.aweme.search.df.api.cointask.core.spi.ISearchCoinTaskBridgeMethodService;

import java.util.Collections;
import java.util.List;

public final class SearchCoinTaskBridgeMethodServiceImpl implements ISearchCoinTaskBridgeMethodService {
    @Override
    public List<Class<? extends BaseBridgeMethod<?, ?>>> getBridgeMethodClasses() {
        return Collections.singletonList(SearchCoinTaskBridgeMethod.class);
    }
}
