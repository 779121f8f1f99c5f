/*
 * Property reference to simplePlayState on SearchMediaPlayStateWrapper. The superclass gets the
 * owner class, property name and getter signature, and get hands back the wrapper's status field.
 */
package app.ui;

public final class SimplePlayStatePropRefC extends PropertyAccessor {
    public static final SimplePlayStatePropRefC INSTANCE = new SimplePlayStatePropRefC();

    public SimplePlayStatePropRefC() {
        super(
            SearchMediaPlayStateWrapper.class,
            "simplePlayState",
            "getSimplePlayState()Lcom/ss/android/ugc/aweme/search/arch/v2/protocol/card/components/mediaplayer/viewmodel/SearchMediaSimpleStatus;",
            0
        );
    }

    @Override
    public Object get(Object arg) {
        // Passing anything but a wrapper throws ClassCastException at this cast.
        SearchMediaPlayStateWrapper wrapper = (SearchMediaPlayStateWrapper) arg;
        return wrapper.state;
    }
}
