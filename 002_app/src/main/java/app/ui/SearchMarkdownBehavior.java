package app.ui;

import com.lynx.tasm.behavior.shadow.ShadowNode;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchmarkdown.core.ui.LynxNewSearchMarkdown;
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchmarkdown.core.ui.LynxNewSearchMarkdownShadowNode;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchmarkdown.core.ui.LynxSearchMarkdown;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchmarkdown.core.ui.LynxSearchMarkdownShadowNode;
import com.ss.android.ugc.aweme.search.lynx.xsearch.searchmarkdown.core.ui.LynxSearchMarkdownV2ShadowNode;

import uicontext.UiContext;

/**
 * Registers "search-markdown". createShadowNode and createUI each pick an implementation from
 * flags, so a layout node and a view that match must be chosen by the same flag values.
 */
public final class SearchMarkdownBehavior extends LynxBehavior {
    @Override
    public final ShadowNode createShadowNode() {
        // NewMarkdownFlag is checked before MarkdownV2Gate. With the flag on, the new node is used
        // whatever the gate says.
        if (((Boolean) NewMarkdownFlag.flag.getValue()).booleanValue()) {
            return new LynxNewSearchMarkdownShadowNode();
        }
        // Example: with the flag false and the gate true, the result is the V2 shadow node, while
        // createUI still returns LynxSearchMarkdown.
        if (MarkdownV2Gate.isEnabled()) {
            return new LynxSearchMarkdownV2ShadowNode();
        }
        return new LynxSearchMarkdownShadowNode();
    }

    public SearchMarkdownBehavior(boolean enableSecondary) {
        super("search-markdown", false, enableSecondary, false);
    }

    @Override
    public final LynxUI<?> createUI(UiContext context) {
        // This method reads NewMarkdownFlag on its own instead of reusing the shadow node's
        // choice. Only this flag matters here, because there is no V2 UI class.
        if (((Boolean) NewMarkdownFlag.flag.getValue()).booleanValue()) {
            return new LynxNewSearchMarkdown(context);
        }
        return new LynxSearchMarkdown(context);
    }
}
