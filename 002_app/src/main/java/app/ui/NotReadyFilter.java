/*
 * Stream predicate on ValueTriple items: passes only when the Boolean second is false and the
 * Integer third equals 0; a null third fails.
 */
package app.ui;

public final class NotReadyFilter<T> implements Predicate2 {
    public static final NotReadyFilter INSTANCE = new NotReadyFilter<>();

    @Override
    public final boolean test(Object item) {
        ValueTriple triple = (ValueTriple) item;
        triple.getFirst();
        Boolean hasFirstFrame = (Boolean) triple.getSecond();
        Integer cameraState = (Integer) triple.getThird();
        return !hasFirstFrame && cameraState != null && cameraState.intValue() == 0;
    }
}
