/*
 * Third pageState accessor on BulletinInputViewModel. It behaves the same as the others but is a
 * distinct class with its own INSTANCE.
 */
package app.ui;

/**
 * Property reference to {@code pageState} of {@link BulletinInputViewModel}.
 */
public final class PageStateProperty3 extends PropertyReference {
    public static final PageStateProperty3 INSTANCE = new PageStateProperty3();

    public PageStateProperty3() {
        super(BulletinInputViewModel.class, "pageState",
                "getPageState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPageState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The field is returned as is, with no copy and no null check.
        return ((BulletinInputViewModel) obj).pageState;
    }
}
