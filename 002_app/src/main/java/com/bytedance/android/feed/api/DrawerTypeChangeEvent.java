package com.bytedance.android.feed.api;

import app.ui.DrawerType;

import com.bytedance.ies.sdk.datachannel.Event;

/**
 * 滑出框类型变化事件
 */
public final class DrawerTypeChangeEvent extends Event<DrawerType> {}
