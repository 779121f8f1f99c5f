package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.KClassRef;
import app.ui.Reflection;

import com.ss.android.ugc.aweme.tako.entrance.ITop1CardAssemProvider;

/**
 * Top1 卡片 Assem Provider（Tako 侧）
 * 返回 Top1TakoCarryInAssem 的 KClass。
 */
public final class Top1CardAssemProviderImpl implements ITop1CardAssemProvider {
    /**
     * Returns the KClass of Top1TakoCarryInAssem, not an instance of it.
     */
    public final KClassRef getAssemClass() {
        return Reflection.toKClass(Top1TakoCarryInAssem.class);
    }
}
