/*
 * ParseNode over a tree node that also exposes its ParseContext.
 */
package app.ui;

public interface TaskNode<T extends ParseTreeNode> extends ParseNode<T, Object> {
    ParseContext getParseContext();
}
