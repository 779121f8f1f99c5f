/*
 * Hands out a new AdAssembler on every getAssembler call; none is cached or shared.
 */
package com.ss.android.ugc.aweme.commercialize.feed;

import app.AdAssembler;

import com.ss.android.ugc.aweme.feed.assem.IAssemblerService;

public final class AdAssemblerServiceImpl implements IAssemblerService {
    @Override
    public final AdAssembler getAssembler() {
        return new AdAssembler();
    }
}
