/*
 * Reflective property reference to PromptEditSceneState's isLoading flag; get casts its argument
 * to that type and returns the boxed flag.
 */
package app.ui;

public final class SharedIsLoadingPropertyRef extends PropertyReference {
    public static final SharedIsLoadingPropertyRef INSTANCE = new SharedIsLoadingPropertyRef();

    public SharedIsLoadingPropertyRef() {
        super(PromptEditSceneState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PromptEditSceneState) obj).isLoading;
    }
}
