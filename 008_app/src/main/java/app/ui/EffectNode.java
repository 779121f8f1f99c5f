/*
 * Tree node that holds an ordered, lazily created list of child syntax elements plus start and end
 * tokens, and offers lookups over those children by class or by symbol type. Every query treats a
 * null list as having no children. The onPrepare and onFinish hooks take an EventVisitor and do
 * nothing here.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class EffectNode extends TreeNode {
    /**
     * Stays null until the first addChild or a copyFrom whose source has children, so readers must
     * allow for null.
     */
    public List<SyntaxElement> children;
    public SourceToken endRange;
    public SourceToken startRange;

    public void onFinish(EventVisitor visitor) {
    }

    public void onPrepare(EventVisitor visitor) {
    }

    public EffectNode() {
    }

    public EffectNode(EffectNode copyFrom, int flag) {
        super(flag, copyFrom);
    }

    @Override
    public final int getChildCount() {
        List<SyntaxElement> list = this.children;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final SyntaxElement getChild(int i) {
        List<SyntaxElement> list = this.children;
        // Negative or out-of-range indexes yield null instead of throwing; for example, index 3 on
        // a two-child node returns null.
        if (list != null && i >= 0 && i < list.size()) {
            return (SyntaxElement) ListProtector.get(this.children, i);
        }
        return null;
    }

    /**
     * Takes over from's sibling links and token range; if from has no child list, this node's own
     * children are left as they were.
     */
    public final void copyFrom(EffectNode from) {
        this.next = from.next;
        this.previous = from.previous;
        this.startRange = from.startRange;
        this.endRange = from.endRange;
        if (from.children != null) {
            this.children = new ArrayList();
            // Only marker children are carried over, each reset before it is added
            for (int i = 0; i < from.children.size(); i++) {
                SyntaxElement child = from.children.get(i);
                if (child instanceof ParseTreeMarker) {
                    // The same marker object ends up held by both nodes, so the reset is also
                    // visible through from.
                    child.reset();
                    addChild(child);
                }
            }
        }
    }

    public final void addChild(SyntaxElement child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);
    }

    /**
     * Returns the first child in insertion order that is an instance of type, or null when none
     * matches.
     */
    public final SyntaxElement findChild(Class<?> type) {
        if (this.children != null && getChildCount() > 0) {
            Iterator<SyntaxElement> it = this.children.iterator();
            while (it.hasNext()) {
                SyntaxElement next = it.next();
                if (type.isInstance(next)) {
                    return (SyntaxElement) type.cast(next);
                }
            }
        }
        return null;
    }

    public final EffectNode findChildCast(Class<? extends EffectNode> type) {
        return (EffectNode) findChild(type);
    }

    /**
     * The result list is created only on the first match, so a node with no matching children
     * returns the shared empty list, which cannot be modified.
     */
    public final <T extends EffectNode> List<T> findChildren(Class<? extends T> type) {
        if (this.children == null) {
            return Collections.emptyList();
        }
        ArrayList arrayList = null;
        Iterator<SyntaxElement> it = this.children.iterator();
        while (it.hasNext()) {
            SyntaxElement next = it.next();
            if (type.isInstance(next)) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(type.cast(next));
            }
        }
        return arrayList == null ? Collections.emptyList() : arrayList;
    }

    /**
     * Matches the first SymbolNode child whose symbol has the given int type, or returns null.
     */
    public final SymbolNode findSymbolChild(int type) {
        if (this.children != null && getChildCount() > 0) {
            Iterator<SyntaxElement> it = this.children.iterator();
            while (it.hasNext()) {
                SyntaxElement next = it.next();
                if ((next instanceof SymbolNode) && ((SymbolNode) next).getSymbol().getType() == type) {
                    return (SymbolNode) next;
                }
            }
        }
        return null;
    }
}
