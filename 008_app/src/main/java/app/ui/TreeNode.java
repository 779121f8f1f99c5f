/*
 * Parse-tree node that also forms a singly linked chain of int values through next, where -1 marks
 * an empty slot. Child access is left to subclasses. Text is the concatenation of the children's
 * text, and toString prints the chain's values. A shared EffectNode is kept as EMPTY, and visitors
 * are dispatched back through accept.
 */
package app.ui;

public class TreeNode
        implements ParseTreeElement
{
    public static final EffectNode EMPTY;

    public int value;
    public TreeNode next;

    public TreeNode() {
        // -1 marks the node as holding no value, which toString skips.
        value = -1;
    }

    public TreeNode(int value, TreeNode next) {
        this.next = next;
        this.value = value;
    }

    public int getType() {
        return -1;
    }

    @Override
    public int getChildCount() {
        throw null;
    }

    @Override
    public SyntaxElement getChild(int idx) {
        throw null;
    }

    @Override
    public final String getText() {
        // With no children the text is the empty string.
        if (getChildCount() == 0) {
            return  "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            sb.append( getChild(i).getText());
        }

        return sb.toString();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        // Values of -1 are left out, and a space is added only before a following real value. So a
        // chain of 3, -1, 7 prints as [3 7].
        for (TreeNode node = this; node != null; node = node.next) {
            if (node.value != -1) {
                builder.append(node.value);
            }
            if (node.next != null && node.next.value != -1) {
                builder.append(" ");
            }
        }
        return builder.append("]").toString();
    }

    static {
        EMPTY = new EffectNode();
    }

    @Override
    public <T> T accept(ResultVisitor<? extends T> visitor) {
        return visitor.visit(this);
    }
}
