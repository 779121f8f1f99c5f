/*
 * Fetches song pages from the songs API, either a default listing of 40 or a text search of 20,
 * both filtered by a music tag read from the host's params. Each returned observable is wired with
 * start, end and per-item handlers that receive this loader. The public loading flag is what
 * getLoading() reads under the instance lock.
 */
package app.ui;

public final class SongSearchLoader implements IPageFetcher {
    public boolean loading;
    public final LoaderHost host;

    @Override
    public final LoadResult wrapResult(Object first, Object second) {
        // Only the second value is kept, tagged with LoadAction.CONTINUE; the first is ignored.
        LoadResult wrapped = new LoadResult<>(second, LoadAction.CONTINUE);
        return wrapped;
    }

    @Override
    public final synchronized boolean getLoading() {
        return loading;
    }

    @Override
    public final Observable2<SongsPage> load() {
        // 从 host.params.get("music_tag_value") 获取tagValue，不是Int类型时使用默认值
        Object param_music_tag_type = host.params.get("music_tag_value");
        int tagValue;

        if (param_music_tag_type instanceof Integer) {
            Integer value = (Integer) param_music_tag_type;
            // Any param that is not an Integer, including a missing one, falls back to NONE_TTM's
            // value. For example, the String "3" is not parsed and also gets the default.
            tagValue = value != null ? value.intValue() : MusicTagType.NONE_TTM.getValue();
        } else {
            tagValue = MusicTagType.NONE_TTM.getValue();
        }
        // Integer 40
        Integer musicCount = 40;

        // 从 host.params.get("music_id") 获取 musicId
        Object param_music_url = host.params.get("music_id");
        // musicId stays null unless the music_id param is a String.
        String musicId = null;
        if (param_music_url instanceof String) {
            musicId = (String) param_music_url;
        }

        // No search text is passed here, and the load-specific start, end and item handlers are
        // attached in that order.
        Observable2<SongsPage> ret = (Observable2) ((Observable2) ((Observable2) SongsApiProvider.get().getSongs(null, musicCount, tagValue, musicId).doOnStart(new SongsLoadStartHandler<>(this)))
                .doOnEnd(new SongsLoadEndHandler(this))).doOnItem(new SongsLoadItemHandler<>(this));
        return ret;
    }

    @Override
    public final Observable2<SongsPage> searchSongs(String param_search_value) {
        // 从 host.params.get("music_tag_value") 获取tagValue，不是Int类型时使用默认值
        Object param_music_tag_type = host.params.get("music_tag_value");
        int tagValue;

        if (param_music_tag_type instanceof Integer) {
            Integer value = (Integer) param_music_tag_type;
            // The tag is resolved the same way as in load(), so both calls filter by the same
            // value.
            tagValue = value != null ? value.intValue() : MusicTagType.NONE_TTM.getValue();
        } else {
            tagValue = MusicTagType.NONE_TTM.getValue();
        }
        // Integer 20
        Integer musicCount = 20;

        // The search text goes in the first position and null takes musicId's place, with the
        // search-specific handlers attached instead of the load ones.
        Observable2<SongsPage> ret = (Observable2) ((Observable2) ((Observable2) SongsApiProvider.get().getSongs(param_search_value, musicCount, tagValue, null).doOnStart(new SongsSearchStartHandler<>(this)))
                .doOnEnd(new SongsSearchEndHandler(this))).doOnItem(new SongsSearchItemHandler<>(this));
        return ret;
    }

    public SongSearchLoader(LoaderHost host) {
        this.host = (host);
    }
}
