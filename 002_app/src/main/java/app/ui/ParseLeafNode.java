/*
 * Tree node built with flags 48, so it gets an empty child list and no dependency info.
 */
package app.ui;

public final class ParseLeafNode extends ParseTreeNode {
    public ParseLeafNode(String str, Object obj, ParseTreeNode parseTreeNode) {
        super(str, obj, parseTreeNode, null, 48);
    }
}
