/*
 * Tree node whose getNodeType is always 6. It serves two visitor schemes: result visitors through
 * accept, and enter/exit events through onPrepare and onFinish.
 */
package app.ui;

public final class TreeNode6 extends EffectNode {
    @Override
    public <T> T accept(ResultVisitor<? extends T> vis) {
        // FaceStretchEventHandler gets visitTreeNode6, with an unchecked cast to T, and any other
        // visitor gets visitNode.
        return vis instanceof FaceStretchEventHandler ? (T)((FaceStretchEventHandler<?>)vis).visitTreeNode6(this) : vis.visitNode(this);
    }

    @Override
    public int getNodeType() {
        return 6;
    }

    @Override
    public void onPrepare(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).enterTreeNode6();
        }
    }

    @Override
    public void onFinish(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).exitTreeNode6();
        }
    }

    public TreeNode6(EffectNode p, int d) {
        super(p, d);
    }
}
