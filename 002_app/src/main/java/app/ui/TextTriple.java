/*
 * Holds three strings in a fixed order; the fields are final and any of them may be null.
 */
package app.ui;

public final class TextTriple {
    public final String first;
    public final String second;
    public final String third;

    public TextTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
