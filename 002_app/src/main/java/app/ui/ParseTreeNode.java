/*
 * Tree node with a name, a value, a parent, optional dependency info and an optional child list;
 * its tag is always the empty string.
 */
package app.ui;

import com.ss.ugc.aweme.creation.base.DependencyInfo;

import java.util.ArrayList;
import java.util.List;

public class ParseTreeNode {
    public final List<ParseTreeNode> children;
    public final DependencyInfo dependencyInfo;
    public final String name;
    public final ParseTreeNode parent;
    public final String tag;
    public final Object value;

    /**
     * ParseLeafNode passes 48, which sets both bits, giving an empty list and null dependency
     * info. With neither bit set, children stays null.
     */
    public ParseTreeNode(String str, Object obj, ParseTreeNode parseTreeNode, DependencyInfo dependencyInfo2, int i) {
        // Flag 32 creates an empty child list, flag 16 drops the dependency info
        ArrayList<ParseTreeNode> list = (i & 32) != 0 ? new ArrayList<>() : null;
        DependencyInfo info = (i & 16) != 0 ? null : dependencyInfo2;
        this.name = str;
        this.value = obj;
        this.parent = parseTreeNode;
        this.dependencyInfo = info;
        this.children = list;
        this.tag = "";
    }

    /**
     * This constructor cannot build a node, because it always throws NullPointerException.
     */
    public ParseTreeNode() {
        throw null;
    }

}
