/*
 * Freezes a ParserBuilder into the settings DocumentParser needs: block parser factories, an
 * inline parser factory, delimiter processors and post-processors.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ParserConfig {
    public final List<BlockParserFactory> blockRules;
    public final InlineParserFactory inlineParserFactory;
    public final List<DelimiterProcessor> delimiterProcessors;
    public final List<PostProcessor> postProcessors;

    public ParserConfig(ParserBuilder builder) {
        List<BlockParserFactory> list = builder.blockParserFactories;
        Set set = builder.enabledBlockTypes;
        Set set2 = DocumentParser.CORE_BLOCK_TYPES;
        ArrayList lst = new ArrayList();
        // The builder's own factories come first, followed by one core factory for each enabled
        // block type, looked up in BLOCK_FACTORIES_BY_TYPE.
        lst.addAll(list);
        for (Object type : set) {
            lst.add(DocumentParser.BLOCK_FACTORIES_BY_TYPE.get(type));
        }
        this.blockRules = lst;
        // When the builder sets no inline parser factory, DefaultInlineParserFactory is used.
        this.inlineParserFactory = builder.inlineParserFactory == null ? new DefaultInlineParserFactory() : builder.inlineParserFactory;
        this.postProcessors = builder.postProcessors;
        this.delimiterProcessors = builder.delimiterProcessors;
        this.inlineParserFactory.create(new InlineParserContext(this.delimiterProcessors, Collections.emptyMap()));
    }
}
