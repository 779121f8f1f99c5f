/*
 * Singleton enum keeping a two-way map between presenters and generated string ids. add attaches a
 * PresenterDestroyListener so that destruction removes both entries, and clear empties both maps
 * at once.
 */
package app.ui;

import java.util.HashMap;

public enum PresenterRegistry {
    INSTANCE;

    public HashMap<String, Presenter3> idToPresenter = new HashMap<>();
    public HashMap<Presenter3, String> presenterToId = new HashMap<>();

    PresenterRegistry() {
    }

    public void clear() {
        this.idToPresenter.clear();
        this.presenterToId.clear();
    }

    public void add(Presenter3 presenter3) {
        String id;
        String name = presenter3.getClass().getSimpleName();
        long nanoTime = System.nanoTime();
        // Yields an int from 0 up to Integer.MAX_VALUE - 1. Joined with the class name and
        // nanoTime, it forms ids such as "SomePresenter/123456789/42".
        int random = (int) (Math.random() * 2.147483647E9d);
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append(name);
        builder.append("/");
        builder.append(nanoTime);
        builder.append("/");
        builder.append(random);
        id = StringBuilderUtils.toStringAndRecycle(builder);
        this.idToPresenter.put(id, presenter3);
        this.presenterToId.put(presenter3, id);
        PresenterDestroyListener presenterDestroyListener = new PresenterDestroyListener(this, presenter3);
        presenter3.listeners.add(presenterDestroyListener);
    }

    public String getId(Presenter3 presenter3) {
        return this.presenterToId.get(presenter3);
    }

    /**
     * The cast is unchecked, so requesting the wrong type fails at the caller's assignment with a
     * ClassCastException.
     */
    public <P> P getPresenter(String str) {
        return (P) this.idToPresenter.get(str);
    }
}
