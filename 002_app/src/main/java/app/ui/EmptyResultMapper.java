/*
 * Mapper that discards its input and always returns EcpResult.EMPTY; one shared INSTANCE serves
 * every use.
 */
package app.ui;

public final class EmptyResultMapper<T, R> implements Mapper {
    public static final EmptyResultMapper INSTANCE = new EmptyResultMapper();

    @Override
    public Object apply(Object o) {
        return EcpResult.EMPTY;
    }
}
