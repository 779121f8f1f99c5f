/*
 * Turns a PovResponse into a ParseResult: either a ParseFailure with a reason, or a ParseSuccess
 * that wraps the recommendations and categories. parse works in a fixed order. It first tracks
 * token costs read from the extraParams JSON, then checks the status code and trace id. Next it
 * cleans the item and category lists, sending counts to PovTracker, and finally removes
 * duplicates, falling back to category texts when no item text remains. getCostToken reads one
 * optional number without throwing. distinctNonBlank filters texts against a seen set passed in by
 * the caller, and sharing that set across calls is what removes duplicates between categories.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponse;
import com.ss.android.ugc.gamora.editor.sticker.pov.api.PovResponseCategory;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class PovResponseParser {
    public static final PovResponseParser INSTANCE = new PovResponseParser();

    /**
     * PovTracker events fire along the way, so even a failure can follow events that were already
     * sent, such as server_cost_tokens before an INVALID_ASSETS return.
     */
    public static final ParseResult parse(PovResponse response) {
        String extraParams = response.extraParams;
        // Costs are read only when extraParams has non-whitespace text. Malformed JSON, or JSON
        // that is not an object, is caught and leaves json null, so a bad extraParams never stops
        // the parse.
        if (extraParams != null && !StringsKt.isBlank(extraParams)) {
            Object parsed;
            try {
                new JsonParser();
                parsed = JsonParser.parseString(extraParams).getAsJsonObject();
            } catch (Throwable e) {
                parsed = new Result.Failure(e);
            }
            JsonObject json = (JsonObject) (parsed instanceof Result.Failure ? null : parsed);
            if (json != null) {
                Long promptTokens = getCostToken(json, "prompt_cost_token");
                Long completionTokens = getCostToken(json, "completion_cost_token");
                Long totalTokens = getCostToken(json, "total_cost_token");
                // The server_cost_tokens event is sent when at least one of the three fields could
                // be read as a number; any field that could not be read is sent as null.
                if (promptTokens != null || completionTokens != null || totalTokens != null) {
                    PovTracker.track("server_cost_tokens", new Pair<>("prompt_cost_token", promptTokens),
                            new Pair<>("completion_cost_token", completionTokens), new Pair<>("total_cost_token", totalTokens));
                }
            }
        }
        Integer statusCode = response.statusCode;
        // Status code 3019014 returns INVALID_ASSETS before the trace id or any list is looked at.
        if (statusCode != null && statusCode.intValue() == 3019014) {
            return new ParseFailure(FailureReason.INVALID_ASSETS);
        }
        String traceId = response.traceId;
        // A null or blank trace id fails the parse as MALFORMED_RESPONSE, after a summary event
        // that reports trace_id_present as false.
        if (traceId == null || StringsKt.isBlank(traceId)) {
            PovTracker.track("response_parse_summary", new Pair<>("trace_id_present", Boolean.FALSE),
                    new Pair<>("failure_reason", "missing_trace_id"));
            return new ParseFailure(FailureReason.MALFORMED_RESPONSE);
        }
        List povInfoList = response.povInfoList;
        // A null list is handled as empty, so the loops below need no null checks;
        // pov_list_present still reports whether the original list was null.
        if (povInfoList == null) {
            povInfoList = EmptyList.INSTANCE;
        }
        int nullTextCount = 0;
        // There are three passes over the same list: null texts, texts present but blank, and kept
        // texts. For example, [null, " ", "a"] gives counts 1 and 1 and keeps ["a"].
        for (PovItemInfo info : (List<PovItemInfo>) povInfoList) {
            // The test for a negative count after the increment catches int overflow and throws
            // through throwCountOverflow; the other counting loops use the same guard.
            if (info.getText() == null && ++nullTextCount < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        int blankTextCount = 0;
        for (PovItemInfo info : (List<PovItemInfo>) povInfoList) {
            String text = info.getText();
            if (text != null && StringsKt.isBlank(text) && ++blankTextCount < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }
        ArrayList<String> povTexts = new ArrayList<>();
        for (PovItemInfo info : (List<PovItemInfo>) povInfoList) {
            String text = info.getText();
            if (text != null && !StringsKt.isBlank(text)) {
                povTexts.add(text);
            }
        }
        String extraParamsOrEmpty = response.extraParams;
        if (extraParamsOrEmpty == null) {
            extraParamsOrEmpty = "";
        }
        List<PovResponseCategory> categories = response.categories;
        List categoryList = categories == null ? EmptyList.INSTANCE : categories;
        ArrayList<PovCategory> usableCategories = new ArrayList<>();
        int nullTitleCount = 0;
        int blankTitleCount = 0;
        int nullTextsCount = 0;
        int emptyCategoryCount = 0;
        int categoryNullTextCount = 0;
        int categoryBlankTextCount = 0;
        // Each category adds to the running counters. A null title is counted only as null and a
        // blank title only as blank, and either kind is then cleared to null, which keeps the
        // category out of usableCategories.
        for (PovResponseCategory category : (List<PovResponseCategory>) categoryList) {
            String title = category.title;
            List texts = category.texts;
            if (title == null) {
                nullTitleCount++;
            } else if (StringsKt.isBlank(title)) {
                blankTitleCount++;
            }
            List textsOrEmpty;
            if (texts == null) {
                nullTextsCount++;
                textsOrEmpty = EmptyList.INSTANCE;
            } else {
                textsOrEmpty = texts;
            }
            int nullCount = 0;
            for (Object text : textsOrEmpty) {
                if (text == null && ++nullCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            categoryNullTextCount += nullCount;
            int blankCount = 0;
            for (String text : (List<String>) textsOrEmpty) {
                if (text != null && StringsKt.isBlank(text) && ++blankCount < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }
            categoryBlankTextCount += blankCount;
            // Blank titles are turned into null here, so the check further down needs only one
            // null test.
            if (title == null || StringsKt.isBlank(title)) {
                title = null;
            }
            ArrayList<String> usableTexts = new ArrayList<>();
            for (String text : (List<String>) textsOrEmpty) {
                if (text != null && !StringsKt.isBlank(text)) {
                    usableTexts.add(text);
                }
            }
            // A category needs at least two usable texts to be kept.
            if (usableTexts.size() < 2) {
                // This counter ignores the title. A titleless category with one text counts as
                // empty, while a titleless category with three texts is dropped without being
                // counted here.
                emptyCategoryCount++;
            }
            // Example: title "Mood" with texts ["a", " ", null, "b"] keeps ["a", "b"]; since the
            // size is 2, the category is added.
            if (title != null && usableTexts.size() >= 2) {
                usableCategories.add(new PovCategory(title, usableTexts));
            }
        }
        Integer tnsBlockCount = response.tnsBlockCount;
        int blockCount;
        // A negative tnsBlockCount is clamped to 0 and a null one becomes 0; tns_count_normalized
        // is true only in the negative case.
        if (tnsBlockCount != null) {
            blockCount = tnsBlockCount;
            if (blockCount < 0) {
                blockCount = 0;
            }
        } else {
            blockCount = 0;
        }
        // This event reports raw counts taken before deduplication, so the usable counts here can
        // be higher than the ones in the final summary.
        PovTracker.track("response_sanitize",
                new Pair<>("pov_list_present", response.povInfoList != null),
                new Pair<>("pov_item_count", povInfoList.size()),
                new Pair<>("pov_null_text_count", nullTextCount),
                new Pair<>("pov_blank_text_count", blankTextCount),
                new Pair<>("pov_usable_text_count", povTexts.size()),
                new Pair<>("category_list_present", response.categories != null),
                new Pair<>("category_count", categoryList.size()),
                new Pair<>("category_null_title_count", nullTitleCount),
                new Pair<>("category_blank_title_count", blankTitleCount),
                new Pair<>("category_null_texts_count", nullTextsCount),
                new Pair<>("category_null_text_count", categoryNullTextCount),
                new Pair<>("category_blank_text_count", categoryBlankTextCount),
                new Pair<>("category_empty_count", emptyCategoryCount),
                new Pair<>("category_usable_count", usableCategories.size()),
                new Pair<>("tns_count_normalized", tnsBlockCount != null && tnsBlockCount.intValue() < 0));
        String requiredTraceId = response.traceId;
        if (requiredTraceId == null || StringsKt.isBlank(requiredTraceId)) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The sanitized snapshot holds the clamped block count, the trace id, extraParams (or an
        // empty string), the kept item texts and the titled categories that have two or more
        // texts.
        SanitizedPovResponse sanitized = new SanitizedPovResponse(blockCount, requiredTraceId, extraParamsOrEmpty, povTexts, usableCategories);
        // Texts already taken by an earlier category are dropped from later ones.
        LinkedHashSet<String> seenTexts = new LinkedHashSet<>();
        ArrayList<PovRecommendationCategory> dedupedCategories = new ArrayList<>();
        // Because the seen set is shared, order matters. With A [x, y, z] followed by B [y, z, w],
        // A keeps all three, while B shrinks to [w] and is dropped for having fewer than two
        // texts.
        for (PovCategory category : usableCategories) {
            List deduped = distinctNonBlank(category.texts, seenTexts);
            if (deduped.size() >= 2) {
                dedupedCategories.add(new PovRecommendationCategory(category.title, deduped));
            }
        }
        // Item texts get a fresh set, independent of the categories, so the same text can appear
        // both as a recommendation and inside a category.
        List recommendations = distinctNonBlank(sanitized.texts, new LinkedHashSet<>());
        boolean fellBackToCategories;
        // The fallback applies only when no item text survives and at least one category does;
        // recommendations then become the category texts, in category order.
        if (recommendations.isEmpty() && !dedupedCategories.isEmpty()) {
            fellBackToCategories = true;
            ArrayList categoryTexts = new ArrayList<>();
            for (PovRecommendationCategory category : dedupedCategories) {
                CollectionsKt.addAll(categoryTexts, category.texts);
            }
            recommendations = distinctNonBlank(categoryTexts, new LinkedHashSet<>());
        } else {
            fellBackToCategories = false;
        }
        int categoryTextCount = 0;
        for (PovRecommendationCategory category : dedupedCategories) {
            categoryTextCount += category.texts.size();
        }
        PovTracker.track("response_parse_summary",
                new Pair<>("trace_id_present", Boolean.TRUE),
                new Pair<>("recommendation_count", recommendations.size()),
                new Pair<>("category_count", dedupedCategories.size()),
                new Pair<>("category_text_count", categoryTextCount),
                new Pair<>("fallback_to_categories", fellBackToCategories));
        // The fallback has already filled recommendations whenever a category survived, so this
        // failure happens only when both the item texts and the categories are empty.
        if (recommendations.isEmpty()) {
            return new ParseFailure(FailureReason.NO_USABLE_RECOMMENDATIONS);
        }
        // collectionSizeOrDefault sets the initial capacity from the size of recommendations, and
        // would use 10 only if it were not a Collection.
        ArrayList<PovRecommendation> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recommendations, 10));
        for (String text : (List<String>) recommendations) {
            items.add(new PovRecommendation(text));
        }
        // Block count, trace id and extraParams come from the sanitized snapshot, while the raw
        // texts are replaced by PovRecommendation items and the deduplicated categories.
        ParsedPovResponse parsedResponse = new ParsedPovResponse(sanitized.tnsBlockCount, sanitized.traceId, sanitized.extraParams, items, dedupedCategories);
        return new ParseSuccess(parsedResponse);
    }

    /**
     * Returns the field as a Long, or null when LJJIIJZLJL yields nothing for the key, when the
     * value is JSON null, or when getAsLong throws, for example on a non-numeric string or a
     * nested object.
     */
    public static Long getCostToken(JsonObject jsonObject, String str) {
        JsonElement element = jsonObject.LJJIIJZLJL(str);
        Long value = null;
        if (element != null) {
            if (element instanceof JsonNull) {
                element = null;
            }
            if (element != null) {
                Object result;
                try {
                    result = element.getAsLong();
                } catch (Throwable th) {
                    // A conversion failure is wrapped instead of rethrown, so the check below
                    // turns it into a null result.
                    result = new Result.Failure(th);
                }
                Object success = null;
                if (!(result instanceof Result.Failure)) {
                    success = result;
                }
                value = (Long) success;
            }
        }
        return value;
    }

    /**
     * Keeps, in input order, each non-blank text that the set did not already contain, and adds it
     * to the set. For example, ["a", " ", "a", "b"] with an empty set gives ["a", "b"]. Callers
     * pass a fresh set for independent filtering or a shared one to drop texts seen in earlier
     * calls.
     */
    public static List distinctNonBlank(List list, Set set) {
        ArrayList result = new ArrayList<>();
        for (Object item : list) {
            String text = (String) item;
            if (!StringsKt.isBlank(text) && set.add(text)) {
                result.add(item);
            }
        }
        return result;
    }
}
