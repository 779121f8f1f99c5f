/*
 * Tree node whose getNodeType is always 54 and which can list its CastNode3 children. It uses the
 * same accept, onPrepare and onFinish dispatch as its sibling node types.
 */
package app.ui;

import java.util.List;

public final class TreeNode54 extends EffectNode {
    /**
     * Delegates to EffectNode.findChildren with CastNode3.class, so what counts as a child and the
     * order returned come from that method.
     */
    public List<CastNode3> findCastNodes() {
        return this.findChildren(CastNode3.class);
    }

    @Override
    public <T> T accept(ResultVisitor<? extends T> vis) {
        // FaceStretchEventHandler gets visitTreeNode54, and any other visitor gets visitNode.
        return vis instanceof FaceStretchEventHandler ? (T)((FaceStretchEventHandler<?>)vis).visitTreeNode54(this) : vis.visitNode(this);
    }

    @Override
    public int getNodeType() {
        return 54;
    }

    @Override
    public void onPrepare(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).enterTreeNode54();
        }
    }

    @Override
    public void onFinish(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).exitTreeNode54();
        }
    }

    public TreeNode54(EffectNode p, int d) {
        super(p, d);
    }
}
