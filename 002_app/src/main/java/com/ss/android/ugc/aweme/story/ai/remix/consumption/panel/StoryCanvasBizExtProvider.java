/*
 * Copies the incoming biz-ext map into an insertion-ordered map. When the ':' position in the
 * unique id is neither first nor last, it also adds group_id and author_id, taken from the two
 * halves. Otherwise the copy is returned without them.
 */
package com.ss.android.ugc.aweme.story.ai.remix.consumption.panel;

import app.ui.GroupAuthorPair;
import app.ui.MapCopier;

import com.ss.android.ugc.aweme.story.ai.remix.consumption.IStoryCanvasBizExtProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.b0;

public final class StoryCanvasBizExtProvider implements IStoryCanvasBizExtProvider {

	@Override
	public final Map buildBizExt(String uniqueId, Map bizExt) {
		Map<String, String> result = MapCopier.copy(bizExt);
		Map<String, String> bizExtMap = new LinkedHashMap<>(result);

		uniqueId = uniqueId == null ? "" : uniqueId;

		// the part before ':' goes to author_id, the part after it to group_id
		int sepIndex = b0.LJJJIL(uniqueId, ':', 0, false, 6);

		// <=0 means : not found or start at 0
		boolean isValid = sepIndex > 0 && sepIndex != uniqueId.length() - 1;

		// For example, sepIndex 2 in a five-character id passes, while 0 or 4 fails.
		if (isValid) {
			String authorId = uniqueId.substring(sepIndex + 1);
			if (!b0.LJJJJIZL(authorId) && authorId != null) {
				GroupAuthorPair info = new GroupAuthorPair(
						authorId,
						uniqueId.substring(0, sepIndex)
				);
				bizExtMap.put("group_id", info.groupId);
				bizExtMap.put("author_id", info.authorId);
			}
		}
		return bizExtMap;
	}
}
