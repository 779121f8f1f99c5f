package app.ui;

import kotlin.text.b0;

public final class DollarLiteralRule extends LiteralNode {
    public DollarLiteralRule(int length) {
        super(length);
    }

    @Override
    public final ParseOutcome parse(ParseState state) {
        CharSequence it = ((DocumentParserState) state).source;
        // A null source, or one the b0 check accepts, yields no match before the base rule runs.
        if (it == null || b0.LJJJJIZL(it)) {
            return ParseOutcome.noMatch();
        }
        return super.parse(state);
    }
}
