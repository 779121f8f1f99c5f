/*
 * Packs one call to SearchMarkdownService.renderMarkdown into a no-argument Kotlin function. The
 * position, search context, item-list cell, start/end range and output builder are captured at
 * construction and passed through unchanged when invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.communicate.SearchMarkdownService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkdownRenderRetryTask extends LambdaBase implements Function0 {
    public final SearchMarkdownService service;
    public final int position;
    public final SearchContext searchContext;
    /**
     * Holds the cell, not the list, so invoke reads whatever list the cell holds at run time.
     */
    public final ObjectRef<List<Object>> itemsRef;
    public final int start;
    public final int end;
    public final StringBuilder builder;

    public MarkdownRenderRetryTask(SearchMarkdownService searchMarkdownService, int position, SearchContext searchContext, ObjectRef<List<Object>> objectRef, int start, int end, StringBuilder stringBuilder) {
        // Passes arity 0, which matches Function0.
        super(0);
        this.service = searchMarkdownService;
        this.position = position;
        this.searchContext = searchContext;
        this.itemsRef = objectRef;
        this.start = start;
        this.end = end;
        this.builder = stringBuilder;
    }

    @Override
    public final Object invoke() {
        // The builder is passed through to renderMarkdown along with the start and end values.
        SearchMarkdownService.renderMarkdown(this.position, this.searchContext, this.itemsRef.element, this.start, this.end, this.builder);
        return Unit.INSTANCE;
    }
}
