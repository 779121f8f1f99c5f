/*
 * Supplies the message list's load-more ability: each call builds a fresh
 * DefaultLoadMoreAbilityImpl bound to the chat config it is given.
 */
package com.ss.android.ugc.aweme.im.messagelist.impl;

import app.ui.ChatConfig;

import com.ss.android.ugc.aweme.im.messagelist.api.ability.DefaultLoadMoreAbility;

/**
 * SPI 工厂实现：创建 [DefaultLoadMoreAbilityImpl]。
 */
public final class DefaultLoadMoreAbilitySpiFactoryImpl implements DefaultLoadMoreAbility.Factory {
    @Override
    public final DefaultLoadMoreAbility createLoadMoreAbility(ChatConfig config) {
        return new DefaultLoadMoreAbilityImpl(config);
    }
}
