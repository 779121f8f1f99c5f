/*
 * Builds the text structure for a bulletin activity notice. A layout template holds two link
 * placeholders, filled by a colored title and by the caller's content text. The title comes from a
 * string resource followed by a space.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTextConfig;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeTextStruct;

import java.util.List;

public final class NoticeTextFactory {
    public final BulletinDraftRepo repo;

    public NoticeTextFactory() {
        this.repo = new BulletinDraftRepo();
    }

    /**
     * Appends the string resource read through the app context, then one space; for example, a
     * resource "Title" gives "Title ".
     */
    public static String buildDefaultTitle() {
        StringBuilder sb = StringBuilderUtils.obtain();
        AppContextHolder3.INSTANCE.getClass();
        Context ctx = AppContextHolder3.getContext();
        String title = ctx.getString(2131828421);
        sb.append(title);
        sb.append(' ');
        return StringBuilderUtils.toStringAndRecycle(sb);
    }

    /**
     * The items are listed title first, then content, in the same order as the two placeholders in
     * the template.
     */
    public static NoticeTextStruct createTextStruct(String str) {
        NoticeTextConfig layoutConfig = new NoticeTextConfig(
                "[[text_link_1]][[text_link_2]]", null, null, null, null);

        String titleText = buildDefaultTitle();
        String titleEnhanceLevel = "tux://color?token=UITextPrimaryDisplay&from=awemenotice-bulletin_board_activity_event";
        String titleEnhanceLevelNone = "tux://color?token=UITextPrimaryDisplay&from=awemenotice-bulletin_board_activity_event";

        NoticeTextConfig titleConfig = new NoticeTextConfig(titleText, titleEnhanceLevel, null, titleEnhanceLevelNone, null);
        // str is passed through unchanged, with no null or empty check here.
        NoticeTextConfig contentConfig = new NoticeTextConfig(str, null, null, null, null);

        List<NoticeTextConfig> items = ListUtils.listOf(new NoticeTextConfig[]{titleConfig, contentConfig});
        return new NoticeTextStruct(layoutConfig, items);
    }
}
