package app.ui;

import com.google.gson.Gson;

public final class JsonUtil {

    public static final JsonUtil INSTANCE = new JsonUtil();

    /**
     * One Gson shared app-wide. Gson instances hold no per-call state and can be reused across
     * threads.
     */
    public static final Gson GSON = new Gson();
}
