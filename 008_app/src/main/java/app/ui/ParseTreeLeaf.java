/*
 * Leaf node of a parse tree that wraps a single token. It has no children and takes its text from
 * the token.
 */
package app.ui;

public class ParseTreeLeaf implements ParseTreeNode2 {

    public final Token2 symbol;

    @Override
    public final SyntaxElement getChild(int index) {
        // Any index gives null, which matches a child count of 0.
        return null;
    }

    @Override
    public final int getChildCount() {
        return 0;
    }

    public ParseTreeLeaf(Token2 token) {
        this.symbol = token;
    }

    @Override
    public <T> T accept(ResultVisitor<? extends T> visitor) {
        visitor.visitTerminal();
        return null;
    }

    @Override
    public final Token2 getSymbol() {
        return this.symbol;
    }

    @Override
    public final String getText() {
        return this.symbol.getText();
    }

    @Override
    public final String toString() {
        // A token of type -1 prints as <EOF>; any other token prints its text.
        return this.symbol.getType() == -1 ? "<EOF>" : this.symbol.getText();
    }

    @Override
    public final void reset() {}
}
