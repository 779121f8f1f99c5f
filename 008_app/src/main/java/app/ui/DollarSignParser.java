package app.ui;

public final class DollarSignParser extends ParserBase {
    /**
     * Returns null when indent is 4 or more, when the line does not start with '$', or when
     * anything other than spaces follows the run.
     */
    public final ParseResult parseDollars(ParseState state, ParseContext context) {
        DocumentParserState parserState = (DocumentParserState) state;
        int start;
        int nextNonWhitespace;
        ParseSuccess openDollar = null;
        // Example: for "$$  " at position 0 with indent 0, the run is 2, skipping spaces from
        // index 2 reaches end 4, and newIndex becomes 5.
        if (parserState.indent < 4) {
            int startPos = parserState.position;
            CharSequence start2 = parserState.source;
            int end = start2.length();
            int i = startPos;
            while (true) {
                if (i < end) {
                    if ('$' != start2.charAt(i)) {
                        start = i - startPos;
                        break;
                    }
                    i++;
                } else {
                    start = end - startPos;
                    break;
                }
            }
            // an opening run of '$' must be followed only by spaces
            if (start >= 1 && CharScanner.skipChar(' ', start2, startPos + start, end) == end) {
                openDollar = new ParseSuccess(new BlockRule[]{new LiteralNode(start)});
                openDollar.newIndex = end + 1;
            }
        }
        ParseSuccess openDollar2 = openDollar;
        // A null fails instanceof, so the null left by the checks above is returned here
        // unchanged.
        if (!(openDollar2 instanceof ParseSuccess)) {
            return openDollar2;
        }
        int startPos2 = parserState.position;
        CharSequence start3 = parserState.source;
        int end2 = start3.length();
        int i2 = startPos2;
        while (true) {
            if (i2 >= end2) {
                nextNonWhitespace = end2 - startPos2;
                break;
            } else if ('$' != start3.charAt(i2)) {
                nextNonWhitespace = i2 - startPos2;
                break;
            } else {
                i2++;
            }
        }
        // The count passed here comes from the second scan of the same run, not from the
        // LiteralNode built above.
        ParseSuccess literal = new ParseSuccess(new BlockRule[]{new DollarLiteralRule(nextNonWhitespace)});
        literal.newColumn = openDollar2.newColumn;
        literal.newIndex = openDollar2.newIndex;
        if (openDollar2.complete) {
            literal.complete = true;
        }
        return literal;
    }
}
