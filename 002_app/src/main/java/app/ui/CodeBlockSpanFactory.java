/*
 * Builds the span for one markdown code block and picks one of three kinds: a highlighted span, a
 * bordered span, or a plain span. Layout values such as padding, text size and border settings
 * come fixed from the constructor. Text color, background color, line style and extras are read
 * per block from the RenderProps.
 */
package app.ui;

import com.larus.business.markdown.api.model.CodeStyle;

import java.util.Map;

public final class CodeBlockSpanFactory implements SpanFactory {
    public final boolean lineNumbers;
    public final boolean highlightEnabled;
    public final float textSize;
    public final int padding;
    public final CodeHighlighter highlighter;
    public final int cornerRadius;
    public final int lineSpacing;
    public final int theme;
    public final CodeStyle codeStyle;
    public final int borderWidth;
    public final int borderDashWidth;
    public final int borderColor;
    public final float borderRadius;

    /**
     * The parameter order differs from the field order, with borderColor coming before
     * borderDashWidth, so callers must pass the arguments in this signature's order.
     */
    public CodeBlockSpanFactory(int padding, float textSize, boolean lineNumbers, boolean highlightEnabled, CodeHighlighter highlighter, int cornerRadius, int lineSpacing, int theme, CodeStyle codeStyle, int borderWidth, int borderColor, int borderDashWidth, float borderRadius) {
        this.padding = padding;
        this.textSize = textSize;
        this.lineNumbers = lineNumbers;
        this.highlightEnabled = highlightEnabled;
        this.highlighter = highlighter;
        this.cornerRadius = cornerRadius;
        this.lineSpacing = lineSpacing;
        this.theme = theme;
        this.codeStyle = codeStyle;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.borderDashWidth = borderDashWidth;
        this.borderRadius = borderRadius;
    }

    @Override
    public final Object createSpans(RenderContext context, RenderProps props) {
        // Highlighting is tested first, so when highlightEnabled is true the codeStyle value,
        // including BORDER, is ignored.
        if (this.highlightEnabled) {
            MarginStyle marginStyle = context.renderer;
            Integer color = props.get(CodeBlockProps.TEXT_COLOR);
            Integer backgroundColor = props.get(CodeBlockProps.BACKGROUND_COLOR);
            int blockPadding = this.padding;
            float blockTextSize = this.textSize;
            boolean blockLineNumbers = this.lineNumbers;
            LineStyle lineStyle = props.get(CodeBlockProps.LINE_STYLE);
            CodeHighlighter blockHighlighter = this.highlighter;
            int blockTheme = this.theme;
            HighlightStyle blockStyle = new HighlightStyle(blockLineNumbers, lineStyle, blockHighlighter, blockTheme);

            Map infoMap = props.get(CodeBlockProps.EXTRAS);
            // A missing extras map is replaced by an empty map, so InfoStyle receives a map rather
            // than null.
            if (infoMap == null) {
                infoMap = MapUtils2.emptyMap();
            }

            Integer lineNumberColor = props.get(CodeBlockProps.LINE_NUMBER_COLOR);
            // An absent line-number color is passed on as 0.
            int colorValue = lineNumberColor != null ? lineNumberColor.intValue() : 0;
            int blockLineSpacing = this.lineSpacing;
            InfoStyle infoStyle = new InfoStyle(colorValue, blockLineSpacing, infoMap);

            CodeBlockStyle blockStyleInfo = new CodeBlockStyle(color, backgroundColor, blockPadding, blockTextSize, blockStyle, infoStyle);
            int blockCornerRadius = this.cornerRadius;
            return new HighlightedCodeBlockSpan(marginStyle, blockStyleInfo, blockCornerRadius);
        }
        
        // The bordered span is used only when highlighting is off and codeStyle is BORDER. It
        // reuses the shorter CodeBlockStyle constructor with no highlight or info style.
        if (this.codeStyle == CodeStyle.BORDER) {
            MarginStyle marginStyle = context.renderer;
            Integer color = props.get(CodeBlockProps.TEXT_COLOR);
            Integer backgroundColor = props.get(CodeBlockProps.BACKGROUND_COLOR);
            int blockPadding = this.padding;
            float blockTextSize = this.textSize;
            CodeBlockStyle blockStyleInfo = new CodeBlockStyle(color, backgroundColor, blockPadding, blockTextSize);
            int blockBorderWidth = this.borderWidth;
            int blockBorderColor = this.borderColor;
            int blockBorderDashWidth = this.borderDashWidth;
            float blockBorderRadius = this.borderRadius;
            return new BorderedCodeBlockSpan(marginStyle, blockStyleInfo, blockBorderWidth, blockBorderColor, blockBorderDashWidth, blockBorderRadius);
        }
        
        // This fallback covers every other case: only colors, padding and text size reach the
        // span.
        MarginStyle marginStyle = context.renderer;
        Integer color = props.get(CodeBlockProps.TEXT_COLOR);
        Integer backgroundColor = props.get(CodeBlockProps.BACKGROUND_COLOR);
        int blockPadding = this.padding;
        float blockTextSize = this.textSize;
        CodeBlockStyle blockStyleInfo = new CodeBlockStyle(color, backgroundColor, blockPadding, blockTextSize);
        return new CodeBlockSpan(marginStyle, blockStyleInfo);
    }
}
