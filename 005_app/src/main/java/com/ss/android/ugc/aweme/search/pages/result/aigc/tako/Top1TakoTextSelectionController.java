/*
 * Tracks the one text view currently registered for selection and answers text queries from that
 * view and from the bound blocks. A later register replaces the earlier view. The assem writes the
 * blocks on bind and resets both fields on destroy.
 */
package com.ss.android.ugc.aweme.search.pages.result.aigc.tako;

import app.ui.BlockCardFactory;
import app.ui.BlockTextUtils;
import app.ui.EmptyList;
import app.ui.FoldTextView;
import app.ui.MarkdownSelectMenuParams;
import app.ui.SelectMenuParams;
import app.ui.TextBlock;
import app.ui.TextSelector;

import com.ss.android.ugc.aweme.search.df.api.top1.ITop1TextSelectAbility;

import java.util.List;

/**
 * 实现 ITop1TakoTextSelectionRegistry + ITop1TextSelectAbility。
 * 1. Registry: 记录当前注册的文本 View
 * 2. ITop1TextSelectAbility: 为文本选择提供内容
 */
public final class Top1TakoTextSelectionController implements ITop1TakoTextSelectionRegistry, ITop1TextSelectAbility {
    public SelectMenuParams selectMenuParams;
    public List<? extends TextBlock> blocks;

    public Top1TakoTextSelectionController() {
        this.blocks = EmptyList.INSTANCE;
    }

    @Override
    public void register(FoldTextView fullTextView) {
        // The registered view itself serves as the select menu params.
        this.selectMenuParams = fullTextView;
    }

    @Override
    public void unregister(FoldTextView fullTextView) {
        if (this.selectMenuParams == fullTextView) {
            SelectMenuParams existing = this.selectMenuParams;
            TextSelector selector = existing != null ? existing.getTextSelector() : null;
            if (selector != null) {
                selector.dismiss();
            }
            this.selectMenuParams = null;
        }
    }

    public final String getSelectedText() {
        SelectMenuParams params = this.selectMenuParams;
        // Returns an empty string when no view is registered. Markdown content is passed only for
        // markdown params, otherwise null.
        if (params == null) return "";
        MarkdownSelectMenuParams smParams = params instanceof MarkdownSelectMenuParams
            ? (MarkdownSelectMenuParams) params
            : null;
        return BlockTextUtils.toPlainText(params.getSelectedBlocks(smParams != null ? smParams.getMarkdownContent() : null));
    }

    /**
     * Plain text of all bound blocks; the list is empty before the first bind and after destroy.
     */
    public final String getBlocksText() {
        return BlockTextUtils.toPlainText(BlockCardFactory.buildTextModel(this.blocks));
    }

    public final SelectMenuParams getSelectMenuParams() {
        return this.selectMenuParams;
    }
}
