/*
 * Gates and applies server-pushed layouts. validate rejects a null context and, for each group
 * channel id, any layout whose version is not strictly greater than the last accepted one;
 * accepted versions are recorded in LayoutVersions.CACHE. process runs validate, fetches the
 * cohost layout adapter, optionally rewrites spot identities, and passes layoutData and scene to
 * applyLayout.
 */
package app.ui;

import java.util.Map;

import kotlin.text.StringsKt;

/**
 * 布局校验 + 应用
 *
 * 1. null检查
 * 2. 版本号单调递增：防止旧版本覆盖新版本
 * 3. coHostLayoutAdapter 不存在：跳过
 * 4. applyLayout调用
 */
public final class ServerLayoutProcessor {

	public static final int DEFAULT_VALUE = 0;

	// ── 统一校验 ──────────────────────────────────
	public static LayoutContext2 validate(LayoutContext2 context, String stage, String source, String functionCall) {
		// A null context is logged with the stage and call name, then rejected.
		if (context == null) {
			Logger13.d(source, StringsKt.trim(StringBuilderUtils.finish(StringBuilderUtils.obtain().append(stage).append(": no valid layout data → no-op ").append(functionCall))).toString());
			return null;
		}
		LayoutVersionCache cache = LayoutVersions.CACHE;
		long channelId = context.groupChannelId;
		// Channel ids of 0 or less skip the version check and are never recorded, so their layouts
		// always pass.
		if (channelId > 0L) {
			long version = context.layoutData.version;
			Map<Long, Long> versions = cache.versions;
			Long lastVersion = versions.get(channelId);
			// A channel with no stored version compares against Long.MIN_VALUE, so its first
			// layout passes. With 5 stored, version 5 is rejected and version 6 is accepted.
			if (version <= (lastVersion != null ? lastVersion.longValue() : Long.MIN_VALUE)) {
				Logger13.d(source, StringBuilderUtils.finish(StringBuilderUtils.obtain().append(stage).append(": version check failed → no-op ").append(StringsKt.trim(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("(scene=").append(context.scene).append(" version=").append(context.layoutData.version).append(") ").append(functionCall))).toString())));
				return null;
			}
		}
		if (channelId > 0L) {
			// The version is stored during validation, before anything is applied, so it counts as
			// seen even if process later stops.
			cache.versions.put(channelId, context.layoutData.version);
		}
		return context;
	}

	// ── applyLayout ───────────────────────────────
	public static boolean process(LayoutContext2 context, String source, String functionCall) {
		LayoutContext2 result = validate(context, "process", source, functionCall);
		// Returns false only when validation rejects; every later path returns true.
		if (result == null) return false;

		// 1. Process Logging
		Logger13.i("ServerLayoutProcessor", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("process: applying layout").append(" scene=").append(result.scene).append(" version=").append(result.layoutData.version).append(' ').append(StringsKt.trim(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("layoutKey=").append(result.getLayoutKey()).append(" localLayoutOnly=").append(result.layoutData.layout != null && result.layoutData.layout.cohostLayoutExtra != null && result.layoutData.layout.cohostLayoutExtra.localLayoutOnly).append(" source=").append(source).append(' ').append(functionCall))).toString())));

		// 2. Get AnchorInfo3
	    AnchorInfo3 adapter = ServiceLocator18.getInstance().getCoHostLayoutAdapter();
		if (adapter == null) {
			Logger13.e("ServerLayoutApplier", "applyLayout, coHostLayoutAdapter is null, skip");
			// Returns true although nothing was applied. The version is already recorded, so
			// resending the same layout will not retry it.
			return true;
		}

		// 3. Apply Logging
		Logger13.i("ServerLayoutApplier", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("applyLayout scene=").append(result.scene).append(" layoutKey=").append(result.getLayoutKey()).append(" spots=").append(result.layoutData.spotList.size()).append(" version=").append(result.layoutData.version).append(" localLayoutOnly=").append(result.layoutData.layout != null && result.layoutData.layout.cohostLayoutExtra != null && result.layoutData.layout.cohostLayoutExtra.localLayoutOnly)));

		// 4. Rewrite LIVE_USER_ID spots for scenes 2 and 16
		if (result.scene == 2 || result.scene == 16) {
			// The rewrite changes spotList in place, so it must run before applyLayout reads that
			// list.
			LiveUserIdRewriter.rewrite(result);
		}
		// 5. Apply
		adapter.applyLayout(result.layoutData, result.scene);

		return true;
	}
}
