/*
 * Ability host that builds its NimbleTree through either a lazy value or a cached field, chosen by
 * a flag copied in when the object is constructed.
 */
package app.ui;

public class NimbleTemplateScope implements AbilityHost {
    public NimbleTree cachedTree;
    public final LazyValue lazyTree;
    public final String key = "nimble_template_vscope";
    public final int treeFlag = FeatureFlags52.nimbleTreeMode;

    @Override // X.AbilityHost
    public final String getKey() {
        return this.key;
    }

    @Override
    public Object getHost() {
        return null;
    }

    @Override
    public final NimbleTree getTree() {
        // With a non-negative flag, the first call creates the tree and later calls reuse it.
        if (this.treeFlag < 0) {
            return (NimbleTree) this.lazyTree.getValue();
        }
        NimbleTree nimbleTree = this.cachedTree;
        if (nimbleTree != null) {
            return nimbleTree;
        }
        NimbleTree nimbleTree2 = new NimbleTree(this);
        this.cachedTree = nimbleTree2;
        return nimbleTree2;
    }

    public NimbleTemplateScope() {
        LazyValue lazyValue = null;
        // Field initializers run first, so treeFlag is already set here. lazyTree is built only
        // for a negative flag and stays null otherwise, matching getTree's branch.
        this.lazyTree = this.treeFlag < 0 ? LazyFactory.lazy(new NimbleTreeInitializer(this)) : lazyValue;
    }
}
