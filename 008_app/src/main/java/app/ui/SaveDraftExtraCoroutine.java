/*
 * Writes a draft's extra values into its JSON file under a single section key and keeps the other
 * top-level entries. It reads the file, parses it or starts from an empty object, replaces
 * draft.sectionKey with an object built from draft.extras, and writes the whole document back. The
 * time taken is logged. Any throwable, checked JSON errors included, propagates to the caller
 * unchanged through rethrow.
 */
package app.ui;

import java.util.Map;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import org.json.JSONObject;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.editcore.draft.CkeDraftExtraImpl$saveFile$1",
		f = "CkeDraftExtraImpl.kt",
		l = {},
		m = "invokeSuspend")
public final class SaveDraftExtraCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	public final DraftExtraStore draft;

	@Override
	public final Object invokeSuspend(Object result) {
		try {
			TraceLogger.begin("CkeDraftExtraImpl@fabf.saveFile$1");
			CoroutineSingletons.getSuspendedMarker();
			ResultUtils.throwOnFailure(result);
			Logger41.log("CkeDraftExtraImpl", "save extra info to file...");
			long startTime = System.currentTimeMillis();
			Map<String, Object> extraMap =
					MapUtils2.toMap(draft.extras);
			JSONObject rootJson;
			String rawJson = FileUtils5.readText(draft.filePath);
			// The file is parsed only when the text is non-null and b0.LJJJJIZL returns false for
			// it; otherwise the save starts from an empty object. Malformed text makes the
			// constructor throw JSONException, which ends the save before anything is written.
			if (rawJson != null && !b0.LJJJJIZL(
					rawJson)) {
				rootJson = new JSONObject(rawJson);
			} else {
				rootJson = new JSONObject();
			}
			// The section is rebuilt from scratch, so keys missing from extras drop out of the
			// file. For example, an old section {a:1,b:2} with extras {a:3} becomes {a:3}.
			JSONObject extraJson = new JSONObject();
			for (Map.Entry<String, Object> entry : extraMap.entrySet()) {
				extraJson.put(entry.getKey(), entry.getValue());
			}
			// put replaces any earlier value under sectionKey while leaving the sibling keys
			// untouched.
			rootJson.put(draft.sectionKey, extraJson);
			FileUtils5.writeText(draft.filePath,
					ViewUtils.toJsonString(rootJson));
			long duration = System.currentTimeMillis() - startTime;
			Logger41.log("CkeDraftExtraImpl",
					StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain()
							.append("save extra info to file end, cost=")
							.append(duration)));
			Unit unit = Unit.INSTANCE;
			TraceLogger.end("CkeDraftExtraImpl@fabf.saveFile$1");
			return unit;
		} catch (Throwable thrown) {
			// rethrow never returns; the throw keyword only satisfies the compiler's return-path
			// check.
			throw rethrow(thrown);
		}
	}

	@Override
	public final Object invoke(app.ui.CoroutineScope scope,
			Continuation<? super Unit> continuation) {
		return ((CoroutineScope) ((CoroutineScope) this).create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	public SaveDraftExtraCoroutine(DraftExtraStore draft,
			Continuation<? super SaveDraftExtraCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.draft = draft;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>) new SaveDraftExtraCoroutine(draft,
				(Continuation<? super SaveDraftExtraCoroutine>) continuation);
	}

	// Rethrows checked exceptions such as JSONException without declaring them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable is thrown with its own
		// type and without wrapping.
		throw (T) thrown;
	}
}
