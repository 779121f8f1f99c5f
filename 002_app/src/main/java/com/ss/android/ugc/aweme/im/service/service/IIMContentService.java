/*
 * Answers whether a ChatMessage2 or a BaseTemplate can be rendered, and checks a SharePackage.
 */
package com.ss.android.ugc.aweme.im.service.service;

import X._059h;

import app.ui.ChatMessage2;
import app.ui.ContentServiceFactory;

import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public interface IIMContentService {
    ContentServiceFactory Companion = ContentServiceFactory.INSTANCE;

    boolean canRenderMessage(ChatMessage2 message);

    boolean canRenderTemplate(BaseTemplate template);

    /**
     * The result is a single _059h parameterized by Boolean, Integer and String, not a plain
     * boolean.
     */
    _059h<Boolean, Integer, String> checkSharePackage(SharePackage sharePackage);
}
