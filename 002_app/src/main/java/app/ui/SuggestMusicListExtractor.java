/*
 * Stateless mapping function that casts its argument to SuggestMusicList and returns its
 * musicList, substituting _02td.INSTANCE when that field is null. An argument of any other type
 * fails the cast.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.SuggestMusicList;

import java.util.List;

import X._02td;
import X._02vn;

public final class SuggestMusicListExtractor<T, R> implements _02vn {
    public static final SuggestMusicListExtractor INSTANCE = new SuggestMusicListExtractor<>();

    @Override
    public final Object apply(Object obj) {
        List list = ((SuggestMusicList) obj).musicList;
        return list == null ? _02td.INSTANCE : list;
    }
}
