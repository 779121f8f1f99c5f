/*
 * Markdown node that carries a mutable text string, null until assigned.
 */
package app.ui;

public final class MarkdownTextNode extends MarkdownNode {
    public String text;
}
