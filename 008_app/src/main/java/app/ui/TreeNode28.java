/*
 * Tree node whose getNodeType is always 28 and which carries an int index. It uses the same
 * accept, onPrepare and onFinish dispatch as its sibling node types.
 */
package app.ui;

public final class TreeNode28 extends EffectNode {
    /**
     * Assigned once from the constructor's third argument and never changed afterwards.
     */
    public final int index;

    @Override
    public int getNodeType() {
        return 28;
    }

    @Override
    public <T> T accept(ResultVisitor<? extends T> vis) {
        // FaceStretchEventHandler gets visitTreeNode28, and any other visitor gets visitNode.
        return vis instanceof FaceStretchEventHandler ? (T)((FaceStretchEventHandler<?>)vis).visitTreeNode28(this) : vis.visitNode(this);
    }

    @Override
    public void onPrepare(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).enterTreeNode28();
        }
    }

    @Override
    public void onFinish(EventVisitor vis) {
        if(vis instanceof EventVisitorImpl) {
            ((EventVisitorImpl)vis).exitTreeNode28();
        }
    }

    public TreeNode28(EffectNode p, int d, int idx) {
        super(p, d);
        this.index = idx;
    }
}
