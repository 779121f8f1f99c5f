/*
 * Converts group poll data between network records, message cards and UI models. fromCardTemplate
 * builds a GroupPollData from a message card, and fromPollInfo builds one from a server poll
 * record, filling absent fields with zero, empty text or an empty list. calculatePercents turns a
 * GroupPollData into per-option UI models with whole-number percentages and labels.
 * toOptionResults gives plain per-option results. buildCreateRequest and buildVoteRequest assemble
 * the outgoing requests. Every method is static, and none keeps state between calls.
 */
package app.ui;

import app.common.PollPercentComparator;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.message.template.card.GroupPollCardTemplate;
import com.ss.android.ugc.aweme.im.message.template.card.GroupPollOptionComponent;
import com.ss.android.ugc.aweme.network.model.GroupPollCreateRequest;
import com.ss.android.ugc.aweme.network.model.GroupPollInfo;
import com.ss.android.ugc.aweme.network.model.GroupPollOption;
import com.ss.android.ugc.aweme.network.model.GroupPollOptionParam;
import com.ss.android.ugc.aweme.network.model.GroupPollVoteRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class GroupPollMapper {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Copies the card's fields one to one and keeps each option's selected flag. The conversation
     * id and creation time positions of GroupPollData, which fromPollInfo fills, get 0 here.
     * Option indexes are narrowed from long to int.
     */
    public static GroupPollData fromCardTemplate(GroupPollCardTemplate template) {
        long pollId = template.pollId;
        long creatorId = template.creatorId;
        String topic = template.topic.text;
        List<GroupPollOptionComponent> components = template.options;
        ArrayList<PollOptionItem> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(components, 10));
        for (GroupPollOptionComponent groupPollOptionComponent : components) {
            arrayList.add(new PollOptionItem((int) groupPollOptionComponent.optionIndex, groupPollOptionComponent.content.text, groupPollOptionComponent.voteCount, groupPollOptionComponent.selected));
        }
        boolean allowMulti = template.allowMulti;
        int value = template.status.getValue();
        PollStatus pollStatusFromValue = PollStatusCompanion.fromValue(value);
        return new GroupPollData(pollId, 0L, creatorId, topic, arrayList, allowMulti, pollStatusFromValue, 0L, template.durationSec, template.endTimeMs, template.totalVoteUserCount, template.totalVoteCount, template.latestVoteTimeMs);
    }

    /**
     * Any boxed field of the server record may be null. Each null becomes 0, false, an empty
     * string or an empty list. Every option starts unselected here, unlike in fromCardTemplate.
     */
    public static GroupPollData fromPollInfo(GroupPollInfo info) {
        Long createTime = info.createTime;
        long createTimeValue = createTime != null ? createTime.longValue() : 0L;
        Long durationSec = info.durationSec;
        long durationSecValue = durationSec != null ? durationSec.longValue() : 0L;
        Long endTime = info.endTime;
        // Without a positive end time, it is derived from the creation time and the duration
        long endTimeValue = endTime != null && endTime.longValue() > 0L ? endTime.longValue() : createTimeValue + 1000L * durationSecValue;
        Long pollId = info.pollId;
        long pollIdValue = pollId != null ? pollId.longValue() : 0L;
        Long convShortId = info.convShortId;
        long convShortIdValue = convShortId != null ? convShortId.longValue() : 0L;
        Long creatorId = info.creatorId;
        long creatorIdValue = creatorId != null ? creatorId.longValue() : 0L;
        String topic = info.topic;
        if (topic == null) {
            topic = "";
        }
        List options = info.options;
        if (options == null) {
            options = EmptyItems.INSTANCE;
        }
        ArrayList<PollOptionItem> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
        // Holds only the current option's index. It is reset to 0 after each option, so an option
        // with a null index gets 0 and not the previous option's index.
        long optionIndexValue = 0;
        for (GroupPollOption groupPollOption : (List<GroupPollOption>) options) {
            Long optionIndex = groupPollOption.optionIndex;
            if (optionIndex != null) {
                optionIndexValue = optionIndex.longValue();
            }
            String content = groupPollOption.content;
            if (content == null) {
                content = "";
            }
            Long voteCount = groupPollOption.voteCount;
            arrayList.add(new PollOptionItem((int) optionIndexValue, content, voteCount != null ? voteCount.longValue() : 0L, false));
            optionIndexValue = 0;
        }
        Boolean allowMulti = info.allowMulti;
        boolean allowMultiValue = allowMulti != null ? allowMulti.booleanValue() : false;
        Integer status = info.status;
        // A null status is read as 0 before PollStatusCompanion maps it.
        int statusValue = status != null ? status.intValue() : 0;
        PollStatus pollStatusFromValue = PollStatusCompanion.fromValue(statusValue);
        Long totalVoteUserCount = info.totalVoteUserCount;
        long totalVoteUserCountValue = totalVoteUserCount != null ? totalVoteUserCount.longValue() : 0L;
        Long totalVoteCount = info.totalVoteCount;
        long totalVoteCountValue = totalVoteCount != null ? totalVoteCount.longValue() : 0L;
        Long latestVoteTime = info.latestVoteTime;
        return new GroupPollData(pollIdValue, convShortIdValue, creatorIdValue, topic, arrayList, allowMultiValue, pollStatusFromValue, createTimeValue, durationSecValue, endTimeValue, totalVoteUserCountValue, totalVoteCountValue, latestVoteTime != null ? latestVoteTime.longValue() : 0L);
    }

    /**
     * Builds a creation request with the current user as creator. If the user id string does not
     * parse as a long, creator id 0 is sent. Options are numbered from 1 in list order, so the
     * options Yes and No get indexes 1 and 2.
     */
    public static GroupPollCreateRequest buildCreateRequest(long conversationShortId, long inviteId, String topic, List<String> options, boolean allowMulti) {
        Long currentUserId = LongParser.parseOrNull(CurrentUserProvider.getCurrentUserId());
        Long creatorId = currentUserId != null ? currentUserId.longValue() : 0L;
        ArrayList<GroupPollOptionParam> params = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
        int i = 0;
        for (String option : options) {
            int i2 = i + 1;
            // A negative index can only come from int overflow, which this check turns into an
            // exception instead of a wrapped index.
            if (i < 0) {
                CollectionIndexUtils.throwIndexOverflow();
                throw null;
            }
            params.add(new GroupPollOptionParam(option, Long.valueOf(i2), Integer.valueOf(1)));
            i = i2;
        }
        return new GroupPollCreateRequest(Long.valueOf(conversationShortId), creatorId, topic, params, Boolean.valueOf(allowMulti), Long.valueOf(inviteId));
    }

    /**
     * Gives one result per option in the same order, with the vote count narrowed from long to
     * int.
     */
    public static List<PollOptionResult> toOptionResults(GroupPollData data) {
        List<PollOptionItem> items = data.options;
        ArrayList<PollOptionResult> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        for (PollOptionItem pollOptionItem : items) {
            arrayList.add(new PollOptionResult(pollOptionItem.optionIndex, pollOptionItem.content, (int) pollOptionItem.voteCount));
        }
        return arrayList;
    }

    /**
     * Builds one UI model per option in list order. Each percentage is floored first. The
     * shortfall from 100 is then handed out one point at a time. A 100% option next to other votes
     * becomes 99. Options whose vote count is shared with another option fall back to their
     * floored value. Percent text is filled in only when results are visible.
     */
    public static List<PollOptionUiModel> calculatePercents(GroupPollData data) {
        List<PollOptionItem> items = data.options;
        Integer zero = 0;
        // Results are shown once an option is selected or the poll has ended
        boolean showResult = false;
        for (PollOptionItem item : items) {
            if (item.selected) {
                showResult = true;
                break;
            }
        }
        if (!showResult) {
            showResult = data.status.isEnded();
        }
        // ended is passed to each model separately from showResult, which is also true on an
        // unfinished poll once some option is selected.
        boolean ended = data.status.isEnded();
        List<PollOptionItem> countItems = data.options;
        ArrayList<Integer> counts = new ArrayList<>(CollectionUtils.sizeOrDefault(countItems, 10));
        for (PollOptionItem item : countItems) {
            // Vote counts are narrowed to int for all the arithmetic below.
            counts.add(Integer.valueOf((int) item.voteCount));
        }
        List percents;
        if (counts.isEmpty()) {
            percents = EmptyItems.INSTANCE;
        } else {
            int total = CollectionOps.sum(counts);
            ArrayList<Integer> adjusted;
            // With no votes at all, every option gets 0 and no division happens. Counts [0, 0]
            // give [0, 0] and labels of 0%.
            if (total == 0) {
                adjusted = new ArrayList<>(CollectionUtils.sizeOrDefault(counts, 10));
                percents = adjusted;
                for (int k = 0; k < counts.size(); k++) {
                    adjusted.add(zero);
                }
            } else {
                double divisor = total;
                if (divisor < 1.0) {
                    divisor = 1.0;
                }
                ArrayList<Double> rawPercents = new ArrayList<>(CollectionUtils.sizeOrDefault(counts, 10));
                for (Integer count : counts) {
                    // Each raw value is the option's share of 100. Counts [2, 1] give 66.67 and
                    // 33.33, which floor to 66 and 33.
                    rawPercents.add(Double.valueOf(count.intValue() * 100.0 / divisor));
                }
                ArrayList<Integer> floored = new ArrayList<>(CollectionUtils.sizeOrDefault(rawPercents, 10));
                for (Double rawPercent : rawPercents) {
                    floored.add(Integer.valueOf((int) Math.floor(rawPercent.doubleValue())));
                }
                adjusted = new ArrayList<>(floored);
                // remainder is the number of points still to hand out after flooring. For [2, 1]
                // it is 100 - 99 = 1.
                int remainder = 100 - CollectionOps.sum(adjusted);
                ArrayList<Pair> fractions = new ArrayList<>(CollectionUtils.sizeOrDefault(rawPercents, 10));
                int index = 0;
                for (Double rawPercent : rawPercents) {
                    int next = index + 1;
                    if (index < 0) {
                        CollectionIndexUtils.throwIndexOverflow();
                        throw null;
                    }
                    // Each fraction is the part lost by flooring. It is paired with its option
                    // index, so the option it belongs to is still known after sorting.
                    Double fraction = rawPercent.doubleValue() - ((Number) ListProtector.get(floored, index)).doubleValue();
                    fractions.add(new Pair(Integer.valueOf(index), fraction));
                    index = next;
                }
                // The order in which options receive the extra points is set entirely by
                // PollPercentComparator(6). This method does not compare the fractions itself.
                List sortedFractions = CollectionOps.sortedWith(new PollPercentComparator(6), fractions);
                ArrayList<Integer> order = new ArrayList<>(CollectionUtils.sizeOrDefault(sortedFractions, 10));
                for (Pair pair : (List<Pair>) sortedFractions) {
                    order.add(Integer.valueOf(((Number) pair.getFirst()).intValue()));
                }
                // The rounding remainder goes to the options in the comparator's order
                int step = 0;
                // step % order.size() wraps around the order. For [2, 1] the single point goes to
                // whichever index comes first, giving 67 and 33 if that is option 0.
                while (remainder > 0) {
                    int target = ((Number) ListProtector.get(order, step % order.size())).intValue();
                    ListProtector.set(adjusted, target, ((Number) ListProtector.get(adjusted, target)).intValue() + 1);
                    remainder--;
                    step++;
                }
                percents = adjusted;
                // An option shows 99% instead of 100% while another option has votes
                if (adjusted.size() == counts.size()) {
                    // With counts [1000, 1], the raw values 99.90 and 0.10 floor to 99 and 0,
                    // leaving a remainder of 1. If that point lands on option 0, it reaches 100.
                    // Option 1 still has a vote, so option 0 shows 99 and option 1 shows <1%.
                    int fullIndex = adjusted.indexOf(100);
                    if (fullIndex >= 0) {
                        IndexRange range = CollectionIndexUtils.indices(counts);
                        boolean otherVoted = false;
                        // A single-option poll finds no other index, so its 100 stays.
                        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                            IndexRangeIterator iterator = range.iterator();
                            while (iterator.hasNext) {
                                int other = iterator.nextInt();
                                if (other != fullIndex && ((Number) ListProtector.get(counts, other)).intValue() > 0) {
                                    otherVoted = true;
                                    break;
                                }
                            }
                        }
                        if (otherVoted) {
                            adjusted = new ArrayList<>(adjusted);
                            percents = adjusted;
                            ListProtector.set(percents, fullIndex, 99);
                        }
                    }
                }
                // Options sharing the same vote count keep their floored percent
                if (adjusted.size() == counts.size() && adjusted.size() == floored.size()) {
                    // Counts how often each vote count occurs and keeps only the counts seen more
                    // than once. For [1, 1, 1], each raw 33.33 floors to 33, and the remainder
                    // point given earlier is undone here. The result is 33, 33, 33: tied options
                    // show equal percents that sum to 99.
                    Map countFrequency = GroupingUtils.eachCount(new IdentityGrouping(counts));
                    LinkedHashMap repeated = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) countFrequency.entrySet()) {
                        if (((Number) entry.getValue()).intValue() > 1) {
                            repeated.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Set repeatedCounts = repeated.keySet();
                    ArrayList<Integer> evened = new ArrayList<>(CollectionUtils.sizeOrDefault(percents, 10));
                    int position = 0;
                    for (Integer value : adjusted) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionIndexUtils.throwIndexOverflow();
                            throw null;
                        }
                        int percent = value.intValue();
                        // Zero counts are covered too, so two options with 0 votes both keep their
                        // floored 0.
                        if (repeatedCounts.contains(ListProtector.get(counts, position))) {
                            percent = ((Number) ListProtector.get(floored, position)).intValue();
                        }
                        evened.add(Integer.valueOf(percent));
                        position = nextPosition;
                    }
                    percents = evened;
                }
            }
        }
        // Labels line up with options by index. An option with votes but a percent below 1 reads
        // <1% rather than 0%. Otherwise the text is the number followed by %.
        ArrayList<PercentLabel> labels = new ArrayList<>(CollectionUtils.sizeOrDefault(percents, 10));
        int labelIndex = 0;
        for (Object value : percents) {
            int nextLabelIndex = labelIndex + 1;
            if (labelIndex < 0) {
                CollectionIndexUtils.throwIndexOverflow();
                throw null;
            }
            int percent = ((Number) value).intValue();
            int count = ((Number) (labelIndex < counts.size() ? ListProtector.get(counts, labelIndex) : zero)).intValue();
            String text = count > 0 && percent < 1 ? "<1%" : percent + "%";
            labels.add(new PercentLabel(percent, text));
            labelIndex = nextLabelIndex;
        }
        List<PollOptionItem> optionItems = data.options;
        ArrayList<PollOptionUiModel> uiModels = new ArrayList<>(CollectionUtils.sizeOrDefault(optionItems, 10));
        int itemIndex = 0;
        for (PollOptionItem item : optionItems) {
            int nextItemIndex = itemIndex + 1;
            if (itemIndex < 0) {
                CollectionIndexUtils.throwIndexOverflow();
                throw null;
            }
            // getOrNull leaves label null when there are fewer labels than options, which gives
            // percent 0 and empty text.
            PercentLabel label = (PercentLabel) CollectionOps.getOrNull(itemIndex, labels);
            String content = item.content;
            boolean selected = item.selected;
            boolean hasVotes = item.voteCount > 0L;
            int percent = label != null ? label.percent : 0;
            String percentText;
            // Percent text stays empty until results are shown, while the numeric percent is still
            // passed on.
            if (!showResult || label == null || (percentText = label.text) == null) {
                percentText = "";
            }
            uiModels.add(new PollOptionUiModel(content, percentText, percent, selected, showResult, ended, hasVotes));
            itemIndex = nextItemIndex;
        }
        return uiModels;
    }

    /**
     * The request takes inviteId before conversationShortId, the reverse of this method's
     * parameter order. The option index is widened to long, and the vote type is sent as its
     * numeric value.
     */
    public static GroupPollVoteRequest buildVoteRequest(long conversationShortId, long inviteId, int optionIndex, PollVoteType voteType, long clientMsgId) {
        return new GroupPollVoteRequest(Long.valueOf(inviteId), Long.valueOf(conversationShortId), Long.valueOf(optionIndex), Integer.valueOf(voteType.getValue()), Long.valueOf(clientMsgId));
    }
}
