/*
 * Singleton property reference to the displayDataBean field of StoryToolBarIconState. The
 * constructor records the owner class, name and getter signature, and get casts its argument and
 * reads that field.
 */
package app.ui;

import X._02qU;

public final class StoryToolBarBeanDisplayAccessor extends _02qU {
    public static final StoryToolBarBeanDisplayAccessor INSTANCE;

    static {
        INSTANCE = new StoryToolBarBeanDisplayAccessor();
    }

    public StoryToolBarBeanDisplayAccessor() {
        super(StoryToolBarIconState.class, "displayDataBean", "getDisplayDataBean()Lcom/ss/android/ugc/aweme/story/model/StoryToolBarIconBean;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((StoryToolBarIconState)o).displayDataBean;
    }
}
