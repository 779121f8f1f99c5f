/*
 * Tree node whose getNodeType is always 46. Both constructor arguments go unchanged to EffectNode,
 * and the node adds no state of its own.
 */
package app.ui;

public final class TreeNode46 extends EffectNode {
    @Override
    public <T> T accept(ResultVisitor<? extends T> vis) {
        return vis instanceof FaceStretchEventHandler ? (T)((FaceStretchEventHandler<?>)vis).visitTreeNode46(this) : vis.visitNode(this);
    }

    @Override
    public int getNodeType() {
        return 46;
    }

    @Override
    public void onPrepare(EventVisitor vis) {
        // Only EventVisitorImpl receives enterTreeNode46 here and exitTreeNode46 in onFinish;
        // other EventVisitor types get no callback.
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).enterTreeNode46();
        }
    }

    @Override
    public void onFinish(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).exitTreeNode46();
        }
    }

    public TreeNode46(EffectNode p, int d) {
        super(p, d);
    }
}
