/*
 * Splits a deduplicated prompt list into fixed-size pages and hands them out in order, reshuffling
 * and rebuilding the pages each time the last one has been handed out. rebuildPages fills pages
 * and prompts and resets currentIndex, nextPage advances through the pages, getCurrentPage returns
 * the page at currentIndex, and getCurrentPrompt picks a random prompt from prompts.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 负责将Prompt以页的方式管理，每页固定数量。
 * 提供按页读取Prompt，以及随机读取一个Prompt。
 */
public final class PromptPager {
    public final int pageSize;
    /**
     * -1 means no page has been handed out since the last rebuild.
     */
    public int currentIndex = -1;
    public final ArrayList<List<PromptModel>> pages = new ArrayList<>();
    public final ArrayList<PromptModel> prompts = new ArrayList<>();

    public PromptPager(int unused) {
        // Page size comes from a setting read through SettingsManager; the constructor argument is
        // ignored.
        pageSize = SettingsManager.getInstance().getIntValue(31744, 10, "studio_story_ai_live_photo_prompt_page_count", true);
    }

    public PromptPager() {
        this(0);
    }

    public final List<PromptModel> getCurrentPage() {
        // Before the first nextPage, or when there are no pages, an empty list is returned.
        if (!pages.isEmpty() && currentIndex >= 0) {
            return ListProtector.get(pages, currentIndex);
        } else
            return EmptyList.INSTANCE;
    }

    public final PromptModel getCurrentPrompt() {
        PromptModel model = (PromptModel) CollectionUtils.randomOrNull(prompts, RandomSource.Default);
        // When prompts is empty, a model from PromptModelFactory is returned instead of null.
        return model == null ? PromptModelFactory.create("", null, false, 30) : model;
    }

    public final List<PromptModel> nextPage() {
        if (pages.isEmpty()) return EmptyList.INSTANCE;
        // At the last page the prompts are reshuffled and rebuilt, which resets currentIndex to
        // -1, so the next line lands on page 0. Example: with 3 pages and index 2, a freshly
        // shuffled page 0 comes back.
        if (currentIndex == pages.size() - 1) {
            rebuildPages(ListFactory.shuffled(prompts));
        }
        currentIndex = (currentIndex < 0) ? 0 : (currentIndex + 1) % pages.size();
        return ListProtector.get(pages, currentIndex);
    }

    public final void rebuildPages(List<PromptModel> list) {
        Set<String> seen = new HashSet<>();
        // Keeps the first model for each prompt string and drops later duplicates.
        List<PromptModel> uniqueList = list.stream()
                .filter(m -> seen.add(m.prompt))
                .collect(Collectors.toList());
        // An empty result leaves pages, prompts and currentIndex unchanged.
        if (uniqueList.isEmpty()) return;
        currentIndex = -1;
        prompts.clear();
        prompts.addAll(uniqueList);
        // 最后一页不足pageSize且prompt总数大于pageSize时，用其他页的prompt补齐。
        pages.clear();
        for (int i = 0; i < uniqueList.size(); i += pageSize) {
            List<PromptModel> page = new ArrayList<>(uniqueList.subList(i, Math.min(i + pageSize, uniqueList.size())));
            // Only the last chunk can be short. Example: 23 prompts with pageSize 10 give 10, 10,
            // then 3 topped up with 7 random picks from the candidates left after
            // PromptDuplicateFilter.
            if (page.size() < pageSize && uniqueList.size() > pageSize) {
                // 尽量不重复
                List<PromptModel> leftover = new ArrayList<>(prompts);
                leftover.removeIf(new PromptDuplicateFilter<>(page));
                while (page.size() < pageSize) {
                    PromptModel model = (PromptModel) CollectionUtils.randomOrNull(leftover, RandomSource.Default);
                    // If the candidates run out, the method returns before this short page is
                    // added.
                    if (model == null) return;
                    page.add(model);
                    leftover.remove(model);
                }
            }
            pages.add(page);
        }
    }
}
