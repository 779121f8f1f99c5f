// Stand-in for the maker's music server (a server that can't be had): a small working replacement
// that answers the My music and DSP requests in process, with JSON bodies built from its own song
// catalogue: the main page, pages of a list by cursor, the songs check and the adjust tags.
package com.ss.android.ugc.aweme.music.server;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MusicServer {
    public static final String MAIN_PAGE = "/music/mymusic/main";
    public static final String LIST = "/music/mymusic/list";
    public static final String SONGS_CHECK = "/music/dsp/songs/check";
    public static final String ADJUST_TAGS = "/music/dsp/adjust_tags";
    public static final String ADD_SONGS = "/music/dsp/songs/add";
    /** List types of LIST, as the app's request types number them. */
    public static final int TYPE_FOR_YOU = 1;
    public static final int TYPE_ADDED = 2;

    private static final MusicServer INSTANCE = new MusicServer();
    private static final int CATALOGUE_SIZE = 120;
    private static final String REGION = "US";

    private final Set<Long> added = new LinkedHashSet<>();

    public static MusicServer get() {
        return INSTANCE;
    }

    private MusicServer() {
        for (long i = 60; added.size() < 6; i += 7) if (matched(songId(i))) added.add(songId(i));
    }

    /** One song in four has no matched full song, so no DSP can add it. */
    private static boolean matched(long id) {
        return id % 4 != 3;
    }

    private static long songId(long index) {
        return 7000 + index;
    }

    /** Answers a request with a JSON body; an unknown path answers status 404. */
    public synchronized String request(String path, Map<String, String> params) {
        switch (path) {
            case MAIN_PAGE:
                return "{\"status_code\":0,\"cardList\":" + cards()
                        + ",\"forYouList\":" + page(forYou(), "0", 50)
                        + ",\"addedList\":" + page(new ArrayList<>(added), "0", 50) + "}";
            case LIST: {
                int type = Integer.parseInt(params.getOrDefault("type", "0"));
                String cursor = params.getOrDefault("cursor", "0");
                int count = Integer.parseInt(params.getOrDefault("count", "20"));
                if (type == TYPE_FOR_YOU) return "{\"status_code\":0,\"forYouList\":" + page(forYou(), cursor, count) + "}";
                if (type == TYPE_ADDED) return "{\"status_code\":0,\"addedList\":" + page(new ArrayList<>(added), cursor, count) + "}";
                return "{\"status_code\":400,\"status_msg\":\"unknown list type " + type + "\"}";
            }
            case SONGS_CHECK: {
                StringBuilder out = new StringBuilder("{\"status_code\":0,\"region\":\"" + REGION + "\",\"check_availability_result\":[");
                String ids = params.getOrDefault("song_ids", "");
                int n = 0;
                for (String id : ids.split(",")) {
                    if (id.isEmpty()) continue;
                    long songId = Long.parseLong(id);
                    boolean known = songId > 7000 && songId <= 7000 + CATALOGUE_SIZE;
                    if (n++ > 0) out.append(',');
                    out.append("{\"song_id\":\"").append(songId).append("\",\"available\":")
                            .append(known && matched(songId)).append('}');
                }
                return out.append("]}").toString();
            }
            case ADD_SONGS: {
                List<Long> ids = new ArrayList<>();
                for (String id : params.getOrDefault("song_ids", "").split(",")) if (!id.isEmpty()) ids.add(Long.parseLong(id));
                addSongs(ids);
                return "{\"status_code\":0}";
            }
            case ADJUST_TAGS:
                return "{\"status_code\":0,\"tags\":[{\"id\":\"t1\",\"type\":\"for_you\",\"name\":\"For you\"},"
                        + "{\"id\":\"t2\",\"type\":\"mood\",\"name\":\"Chill\"},{\"id\":\"t3\",\"type\":\"mood\",\"name\":\"Energy\"},"
                        + "{\"id\":\"t4\",\"type\":\"genre\",\"name\":\"Pop\"}]}";
            default:
                return "{\"status_code\":404,\"status_msg\":\"no such path " + path + "\"}";
        }
    }

    /** Adds songs to the user's DSP library; those with no matched full song can't be. */
    private void addSongs(List<Long> ids) {
        for (Long id : ids) if (matched(id)) added.add(id);
    }

    /** A daily pick card of one song, a card of three songs and a campaign card. */
    private String cards() {
        return "[{\"type\":1,\"styleType\":1,\"title\":\"Daily pick\",\"songs\":" + songs(ids(1, 2)) + "},"
                + "{\"type\":2,\"styleType\":2,\"title\":\"New discovered\",\"songs\":" + songs(ids(2, 6)) + "},"
                + "{\"type\":3,\"styleType\":1,\"title\":\"Campaign\",\"songs\":[]}]";
    }

    private List<Long> forYou() {
        return ids(6, CATALOGUE_SIZE + 1);
    }

    private static List<Long> ids(long from, long to) {
        List<Long> ids = new ArrayList<>();
        for (long i = from; i < to; i++) ids.add(songId(i));
        return ids;
    }

    private static String page(List<Long> ids, String cursor, int count) {
        int start = Math.min(Integer.parseInt(cursor), ids.size());
        int end = Math.min(start + count, ids.size());
        return "{\"songs\":" + songs(ids.subList(start, end)) + ",\"nextCursor\":\"" + end + "\",\"hasMore\":" + (end < ids.size()) + "}";
    }

    private static String songs(List<Long> ids) {
        StringBuilder out = new StringBuilder("[");
        for (Long id : ids) {
            if (out.length() > 1) out.append(',');
            out.append("{\"music\":{\"id\":").append(id).append(",\"idStr\":\"").append(id)
                    .append("\",\"title\":\"Song ").append(id - 7000).append('"');
            if (matched(id)) out.append(",\"matchedSongInfo\":{\"id\":\"m").append(id).append("\"}");
            out.append("}}");
        }
        return out.append(']').toString();
    }
}
