/*
 * Maps a list to its first element via ListUtils3.firstOrNull and throws a RuntimeException with
 * "load music result is empty" when that gives null.
 */
package app.ui;

import java.util.List;

public final class MusicResultMapper<T, R> implements Mapper {
    public static final MusicResultMapper INSTANCE = new MusicResultMapper<>();

    @Override
    public final Object apply(Object obj) {
        Object music = ListUtils3.firstOrNull((List) obj);
        if (music != null) {
            return music;
        }
        throw new RuntimeException("load music result is empty");
    }
}
