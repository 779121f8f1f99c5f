/*
 * Local paging over a TakoSug's sugList in windows of up to four items. sliceSug copies the window
 * starting at index page and slices the id, struct, emoji and AI-template lists in the same range,
 * but only when a list's size equals sugList's size; otherwise that list becomes empty. The sliced
 * lists go into a copy made by TakoSug.copyWith, and the page and sug fields are not read by these
 * static methods.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSugAITemplate;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSugStruct;

import java.util.List;

/**
 * SugPageState：Sug 组件本地分页状态（仅用于 sugList 的本地分页）
 *
 */
public final class SugPageState {

    private static final int PAGE_SIZE = 4;


    public int page;

    public TakoSug sug;

    public static TakoSug sliceSug(TakoSug sug, int page) {
        List<String> sugList = sug.sugList;
        // Four or fewer suggestions return the same sug object without copying.
        if (sugList.size() <= PAGE_SIZE) {
            return sug;
        }
        // page is used directly as a start index, not multiplied by PAGE_SIZE: with 10 items, page
        // 8 gives items 8 and 9, while page 12 or -1 falls back to 0 and gives items 0 to 3.
        int start = page >= 0 && page < sugList.size() ? page : 0;
        int end = Math.min(start + PAGE_SIZE, sugList.size());
        List<String> list = ListUtils3.copyList(sugList.subList(start, end));
        List<String> sugIdList = sug.sugIdList;
        List<String> pageIdList = sliceIfSameSize(sugList.size(), start, end, sugIdList);
        List<TakoSugStruct> struct = sug.sugStructList;
        List<TakoSugStruct> pageStruct = sliceIfSameSize(sugList.size(), start, end, struct);
        List<String> emojiList = sug.emojiList;
        // A null emoji list stays null; the id, struct and AI-template lists are sliced without a
        // null check, so they must be non-null here.
        List<String> pageEmojiList = emojiList != null ? sliceIfSameSize(sugList.size(), start, end, emojiList) : null;
        List<TakoSugAITemplate> sugAiTemplates = sug.sugAiTemplates;
        List<TakoSugAITemplate> pageAiTemplateList = sliceIfSameSize(sugList.size(), start, end, sugAiTemplates);
        return TakoSug.copyWith(
                sug,
                false,
                list,
                pageIdList,
                null,
                pageEmojiList,
                null,
                0L,
                null,
                false,
                false,
                null,
                0,
                0L,
                null,
                false,
                false,
                false,
                false,
                false,
                null,
                pageAiTemplateList,
                pageStruct,
                -17411,
                767
        );
    }

    public static <T> List<T> sliceIfSameSize(int totalSize, int start, int end, List<T> list) {
        // A list whose size differs from sugList, such as 3 ids for 10 suggestions, is replaced by
        // the shared empty list instead of being sliced.
        if (list.size() != totalSize) {
            return (List<T>) EmptyListInstance.INSTANCE;
        }
        return ListUtils3.copyList(list.subList(start, end));
    }
}
