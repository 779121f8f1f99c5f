/*
 * Receives one value of its type parameter through consume.
 */
package app.ui;

public interface ValueConsumer<INPUT> {
    void consume(INPUT input);
}
