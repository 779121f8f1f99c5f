/*
 * Defers one SearchMarkdownService.renderMarkdown call as a Function0. Its arguments are fixed
 * when the task is built and used when invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.communicate.SearchMarkdownService;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarkdownRenderTask extends LambdaBase implements Function0 {
    public final SearchMarkdownService service;
    public final int position;
    public final SearchContext searchContext;
    /**
     * The list is read from this cell only when invoke runs, so any list placed in the cell after
     * construction is the one rendered.
     */
    public final ObjectRef<List<Object>> itemsRef;
    public final int start;
    public final int end;
    public final StringBuilder builder;

    public MarkdownRenderTask(SearchMarkdownService searchMarkdownService, int position, SearchContext searchContext, ObjectRef<List<Object>> objectRef, int start, int end, StringBuilder stringBuilder) {
        // Arity 0 for a lambda that takes no arguments.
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
        // Returns Unit because Function0 must return a value.
        SearchMarkdownService.renderMarkdown(this.position, this.searchContext, this.itemsRef.element, this.start, this.end, this.builder);
        return Unit.INSTANCE;
    }
}
