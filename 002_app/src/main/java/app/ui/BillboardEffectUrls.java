/*
 * Builds a billboard effect URI for an author id, always with is_new_user=0 and
 * previous_page=live_effect; for example, author 42 gives author_id=42 followed by those two fixed
 * parameters.
 */
package app.ui;

/**
 * 直播间道具生成器
 * 负责生成直播间道具 URI
 */
public final class BillboardEffectUrls {

    public static final int TYPE_BILLBOARD = 0;

    public static String buildBillboardUrl(String authorId) {
        return StringBuilderPool.release(StringBuilderPool.acquire()
                .append("aweme://ec/billboard_effect_v2?author_id=").append(authorId)
                .append("&is_new_user=").append("0")
                .append("&previous_page=live_effect"));
    }
}
