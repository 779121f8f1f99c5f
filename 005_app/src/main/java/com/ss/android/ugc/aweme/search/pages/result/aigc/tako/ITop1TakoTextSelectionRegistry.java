/*
 * Ability contract through which text views register and unregister themselves for text selection.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.BaseAbility;
import app.ui.FoldTextView;

/**
 * Tako 文本选择注册表
 * 管理可选文本 View 的注册与注销。
 */
public interface ITop1TakoTextSelectionRegistry extends BaseAbility {
    void register(FoldTextView fullTextView);
    void unregister(FoldTextView fullTextView);
}
