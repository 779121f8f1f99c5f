/*
 * Tree node whose getNodeType is always 10. It serves two visitor schemes: result visitors through
 * accept, and enter/exit events through onPrepare and onFinish.
 */
package app.ui;

public final class TreeNode10 extends EffectNode {
    @Override
    public <T> T accept(ResultVisitor<? extends T> vis) {
        // FaceStretchEventHandler gets visitTreeNode10, with an unchecked cast to T, and any other
        // visitor gets visitNode.
        return vis instanceof FaceStretchEventHandler ? (T)((FaceStretchEventHandler<?>)vis).visitTreeNode10(this) : vis.visitNode(this);
    }

    @Override
    public int getNodeType() {
        return 10;
    }

    @Override
    public void onPrepare(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).enterTreeNode10();
        }
    }

    @Override
    public void onFinish(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).exitTreeNode10();
        }
    }

    public TreeNode10(EffectNode p, int d) {
        super(p, d);
    }
}
