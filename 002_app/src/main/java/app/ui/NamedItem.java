package app.ui;

// Interface for named items
public interface NamedItem<T> {
    /**
     * Only contract is returning a name; null and uniqueness are not constrained here.
     */
    String getName();
}
