/*
 * Base entry state that stores a key string at construction and returns it from getString.
 * Subclasses such as NoStoryState and ShowStoryState pass the key in.
 */
package app.ui;

public abstract class PairObserver implements EntryState {
    public final String value;

    public PairObserver(String value2) {
        this.value = value2;
    }

    @Override
    public final String getString() {
        return this.value;
    }
}
