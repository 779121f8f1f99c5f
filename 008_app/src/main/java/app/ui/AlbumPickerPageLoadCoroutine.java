/*
 * Delivers one page of album results to the listener in the shared AlbumPickerLoadState. Each path
 * becomes an ImageItem2, the current loadIndex becomes the page number and is then advanced, and
 * the page is marked last when the collected media count matches the total count. Because
 * loadIndex lives in the shared state, each run of this coroutine moves the index that the start
 * and finish coroutines later read.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.effectimgcreator.album.picker.loader.AlbumPickerAlgoLoader$load$4",
		f = "AlbumPickerAlgoLoader.kt",
		l = {},
		m = "invokeSuspend")
public final class AlbumPickerPageLoadCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	public final AlbumPickerLoadState state;

	public final List<String> paths;

	public final CountSource totalCounter;

	// Media gathered so far; only its size is used, for the last-page test.
	public final List<MediaModel> mediaList;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("AlbumPickerAlgoLoader@82cb.load$4");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		Unit unit = null;
		AlbumPickerLoadState pageState = state;
		AlbumPickerLoadListener loader = pageState.listener;
		if (loader != null) {
			// Post-increment: the page gets the old value and the shared counter moves on. For
			// example, loadIndex 0 gives page 0 and leaves 1 for the next page.
			int pageIndex = pageState.loadIndex++;
			ArrayList<ImageItem2> imageItems =
					new ArrayList<>(
							CollectionUtils.collectionSizeOrDefault(paths, 10));
			Iterator<String> pathIterator = paths.iterator();
			while (pathIterator.hasNext()) {
				String path = pathIterator.next();
				// Each path gets one item with the fixed arguments 0, null and 6, so the items
				// keep the order of paths.
				imageItems.add(new ImageItem2(path, 0, null, 6));
			}
			// Strict equality: 40 of 40 marks the last page, but 39 of 40 does not, and neither
			// does 41 of 40.
			boolean isLastPage =
					mediaList.size() == CountSources.getCount(totalCounter);
			loader.onPageLoaded(pageIndex, imageItems, isLastPage);
			// Unit only when a listener received the page; with no listener the page is dropped,
			// loadIndex is left as it was, and the result is null.
			unit = Unit.INSTANCE;
		}
		TraceLogger.end("AlbumPickerAlgoLoader@82cb.load$4");
		return unit;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		Object result;
		result = ((CoroutineScope) ((CoroutineScope) this).create(
				scope,
				(Continuation) continuation)).
				invokeSuspend(Unit.INSTANCE);
		return result;
	}

	public AlbumPickerPageLoadCoroutine(AlbumPickerLoadState state,
			List<String> paths, List<? extends MediaModel> mediaList,
			CountSource totalCounter,
			Continuation<? super AlbumPickerPageLoadCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.state = state;
		this.paths = paths;
		this.mediaList = (List<MediaModel>)mediaList;
		this.totalCounter = totalCounter;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>)
				(new AlbumPickerPageLoadCoroutine(state, paths, mediaList,
						totalCounter,
						(Continuation<? super AlbumPickerPageLoadCoroutine>)
						continuation));
	}
}
