/*
 * Turns markdown text into a Spanned in two stages: parse builds a node tree with DocumentParser,
 * and setSpannedTextRender walks that tree with a NodeVisitor to collect spans. Every plugin in
 * the list is called at fixed points, in list order: processMarkdown before parsing, beforeRender
 * and afterRender around the walk, and beforeSetText and afterSetText around TextView.setText.
 * toMarkdown chains parse and render, and can fall back to the raw text.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public final class MarkdownTextDisplay extends MarkdownEngine {
    public final TextView.BufferType bufferType;
    public final ParserConfig parserConfig;
    public final RenderRequest renderRequest;
    public final List<MarkdownPlugin> plugins;
    public final boolean fallbackOnEmpty;

    @Override
    public final <P extends MarkdownPlugin> P findPlugin(Class<P> cls) {
        // The loop does not stop at the first match, so when several plugins fit, the last one in
        // the list is returned. It returns null when none fits.
        P p = null;
        for (MarkdownPlugin cur : this.plugins) {
            if (cls.isAssignableFrom(cur.getClass())) {
                p = (P) cur;
            }
        }
        return p;
    }

    @Override
    public final Spanned toMarkdown(String str) {
        MarkdownNode parse = parse(str);
        SpannableStringBuilder builder = setSpannedTextRender(null, parse);
        // With fallbackOnEmpty set, a non-empty input that renders to nothing is shown as the
        // unstyled original string.
        SpannableStringBuilder spannableStringBuilder = this.fallbackOnEmpty && !TextUtils.isEmpty(str) && TextUtils.isEmpty(builder) ? new SpannableStringBuilder(str) : builder;
        return spannableStringBuilder;
    }

    public final MarkdownNode parse(String str) {
        // Plugins see the raw input before the null check below, so a null string reaches
        // processMarkdown before the exception is thrown.
        for (MarkdownPlugin cur : this.plugins) {
            cur.processMarkdown(str);
        }
        ParserConfig config = this.parserConfig;
        if (str == null) {
            throw new NullPointerException("input must not be null");
        }
        DocumentParser parser = new DocumentParser(config.blockRules, config.inlineParserFactory, config.delimiterProcessors);
        // Splits the input on '\n' or '\r' and feeds each line to parseLine. i marks the start of
        // the current line, and i2 scans forward to the next break.
        int i = 0;
        while (true) {
            int length = str.length();
            int i2 = i;
            while (true) {
                if (i2 < length) {
                    char charAt = str.charAt(i2);
                    if (charAt != '\n' && charAt != '\r') {
                        i2++;
                        continue;
                    }
                    if (i2 != -1) {
                        parser.parseLine(str.substring(i, i2));
                        i = i2 + 1;
                        // treat "\r\n" as a single line break
                        if (i < str.length() && str.charAt(i2) == '\r' && str.charAt(i) == '\n') {
                            i = i2 + 2;
                        }
                        break;
                    }
                }
                // Sends the text after the last break. "a\nb" sends "a" then "b", while "a\n"
                // sends only "a", because a trailing break adds no empty line. Text with no break,
                // such as "abc", is sent whole because i is 0, and an empty string sends nothing.
                if (str.length() > 0 && (i == 0 || i < str.length())) {
                    parser.parseLine(str.substring(i));
                }
                // Block structure must be finished before inline parsing, because the inline
                // parser context takes the link references collected while the blocks were parsed.
                parser.finalizeBlocks(parser.activeBlocks);
                InlineParserContext context = new InlineParserContext(parser.delimiterProcessors, parser.linkReferences);
                InlineParser inlineParser = parser.inlineParserFactory.create(context);
                for (BlockParser blockParser : parser.blockParsers) {
                    blockParser.parseInlines(inlineParser);
                }
                DocumentNode document = parser.documentBlock.document;
                // Post-processors run in configuration order on the finished document.
                for (PostProcessor postProcessor : config.postProcessors) {
                    postProcessor.process(document);
                }
                return document;
            }
        }
    }

    public final SpannableResult setSpannedTextRender(TextView textView, MarkdownNode node) {
        for (MarkdownPlugin cur : this.plugins) {
            cur.beforeRender();
        }
        // The render request must be a ParsedRenderRequest and its source a VisitorConfigImpl; any
        // other type fails these casts.
        ParsedRenderRequest parsedRenderRequest = (ParsedRenderRequest) this.renderRequest;
        VisitorConfig render = parsedRenderRequest.source;
        RenderContext context = parsedRenderRequest.context;
        RenderPropsImpl renderProps = new RenderPropsImpl();
        VisitorConfigImpl session = (VisitorConfigImpl) render;
        BlockHandler handler = session.blockHandler;
        // Without a configured block handler, a DefaultBlockHandler is used.
        if (handler == null) {
            handler = new DefaultBlockHandler();
        }
        // The visitor gets a read-only view of the node-type visitor map and a fresh SpanBuilder,
        // whose built result is returned after the afterRender hooks.
        NodeVisitor out = new NodeVisitor(context, renderProps, new SpanBuilder(), Collections.unmodifiableMap(session.visitors), handler);
        node.accept(out);
        for (MarkdownPlugin cur2 : this.plugins) {
            cur2.afterRender(textView, node, out);
        }
        return out.builder.build();
    }

    public final void setSpannedText(Spanned spanned, TextView textView) {
        for (MarkdownPlugin cur : this.plugins) {
            cur.beforeSetText(spanned, textView);
        }
        // The text is set with the buffer type chosen at construction.
        textView.setText(spanned, this.bufferType);
        for (MarkdownPlugin cur2 : this.plugins) {
            cur2.afterSetText(textView);
        }
    }

    public MarkdownTextDisplay(TextView.BufferType bufferType, ParserConfig config, ParsedRenderRequest parsedRenderRequest, List list, boolean z) {
        this.bufferType = bufferType;
        this.parserConfig = config;
        this.renderRequest = parsedRenderRequest;
        this.plugins = list;
        this.fallbackOnEmpty = z;
    }
}
