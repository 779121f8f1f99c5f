package alrelin.api.anchor;

import X._02u2;

/**
 * One news entry made of an int news type, a long release time and five strings. Each string
 * starts empty rather than null unless it is set.
 */
public final class LiveNewsInfo {

    @_02u2("live_news_type")
    public int liveNewsType;

    @_02u2("msg_content")
    public String msgContent = "";

    @_02u2("news_id")
    public String newsId = "";

    @_02u2("notice_type")
    public String noticeType = "";

    @_02u2("release_time")
    public long releaseTime;

    @_02u2("schema_url")
    public String schemaUrl = "";

    @_02u2("title")
    public String title = "";
}
