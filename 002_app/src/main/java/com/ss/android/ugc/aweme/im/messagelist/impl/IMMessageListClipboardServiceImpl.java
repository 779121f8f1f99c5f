/*
 * Copies text to the system clipboard for the message list by passing the context and text
 * straight to ClipboardHelper.copy.
 */
package com.ss.android.ugc.aweme.im.messagelist.impl;

import app.ui.ClipboardHelper;

import android.content.Context;

import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageListClipboardService;

/**
 * 剪贴板服务实现，委派给剪贴板工具类。
 */
public final class IMMessageListClipboardServiceImpl implements IIMMessageListClipboardService {

    @Override
    public final void copyToClipboard(Context context, String text) {
        ClipboardHelper.copy(context, text);
    }
}
