/*
 * Content assem whose only member is a default type constant of zero.
 */
package com.ss.android.ugc.aweme.nows.feed.homepage;

import com.bytedance.assem.arch.reused.ReusedUIContentAssem;

public final class NowPostCardRootAssem extends ReusedUIContentAssem<NowPostCardRootAssem> {
    public static final int DEFAULT_TYPE = 0;
}
