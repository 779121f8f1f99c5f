/*
 * Singleton property reference reading showFuncWithAnim, a Pair, from a SceneState, for observers
 * that show a function with animation.
 */
package app.ui;

public final class ShowFuncWithAnimRef extends PropertyReference {
    public static final ShowFuncWithAnimRef INSTANCE = new ShowFuncWithAnimRef();

    public final Object get(Object obj) {
        return ((SceneState) obj).showFuncWithAnim;
    }

    public ShowFuncWithAnimRef() {
        super(SceneState.class, "showFuncWithAnim", "getShowFuncWithAnim()Lkotlin/Pair;", 0);
    }
}
