/*
 * Tree node whose getNodeType is always 61. It serves two visitor schemes: result visitors through
 * accept, and enter/exit events through onPrepare and onFinish.
 */
package app.ui;

public final class TreeNode61 extends EffectNode {
    @Override
    public <T> T accept(ResultVisitor<? extends T> vis) {
        // FaceStretchEventHandler gets visitTreeNode61, with an unchecked cast to T, and any other
        // visitor gets visitNode.
        return vis instanceof FaceStretchEventHandler ? (T)((FaceStretchEventHandler<?>)vis).visitTreeNode61(this) : vis.visitNode(this);
    }

    @Override
    public int getNodeType() {
        return 61;
    }

    @Override
    public void onPrepare(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).enterTreeNode61();
        }
    }

    @Override
    public void onFinish(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).exitTreeNode61();
        }
    }

    public TreeNode61(EffectNode p, int d) {
        super(p, d);
    }
}
