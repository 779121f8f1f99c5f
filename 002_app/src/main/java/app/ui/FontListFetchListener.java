/*
 * Handles the result of fetching the font effect channel, then sorts the requested font names into
 * unknown names, known styles, and known styles still lacking a downloaded file. resultCallback
 * gets an integer code: -2 when the fetch fails, -1 when no name is known, 0 or 1 when nothing
 * needs downloading. Otherwise the code comes later from FontDownloadCallback, which receives
 * shared counters. retryCallback receives the names to try again.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontListFetchListener implements IFetchEffectChannelListener {
	public final String tag;

	public final List<String> fontNames;

	public final Function1<Integer, Unit> resultCallback;

	public final Function1<List<String>, Unit> retryCallback;

	public final FontManager fontManager;

	public FontListFetchListener(FontManager fontManager, String tag, List fontNames, Function1 resultCallback, Function1 retryCallback) {
		this.tag = tag;
		this.fontNames = fontNames;
		this.resultCallback = resultCallback;
		this.retryCallback = retryCallback;
		this.fontManager = fontManager;
	}

	@Override
    public final void onFail(ExceptionResult exceptionResult) {
		StringBuilder builder = StringBuilderUtils.obtain();
		builder.append('[');
		builder.append(this.tag);
		builder.append("] downloadFonts fetch fontList failed");
		Logger11.error(LogTag3.INSTANCE, StringBuilderUtils.release(builder));
		this.resultCallback.invoke(Integer.valueOf(-2));
	}

	@Override
    public final void onSuccess(Object o) {
		StringBuilder builder = StringBuilderUtils.obtain();
		builder.append('[');
		builder.append(this.tag);
		builder.append("] downloadFonts fetch fontList done");
		Logger11.info(LogTag3.INSTANCE, StringBuilderUtils.release(builder));
		List<String> missingFonts = new ArrayList<>();
		List<TextFontStyleData> foundFonts = new ArrayList<>();
		ArrayList<TextFontStyleData> pendingFonts = new ArrayList<>();

		// Example: for names [A, B, C], where A is known and downloaded, B is known but not
		// downloaded and C is unknown, found is [A, B], pending is [B] and missing is [C].
		for(String fontName : this.fontNames) {
			TextFontStyleData styleData = FontManager.getFontStyle(fontName);
			if(styleData != null) {
				// Fonts without a downloaded file still need to be fetched
				if(FontManager.findDownloadedFont(fontName) == null) {
					pendingFonts.add(styleData);
				}

				foundFonts.add(styleData);
			} else {
				missingFonts.add(fontName);
			}
		}

		if(!foundFonts.isEmpty()) {
			if(!missingFonts.isEmpty()) {
				// When at least one font is known, only the unknown names go to retry, and they
				// are sent before any result code.
				this.retryCallback.invoke(missingFonts);
			}

			if(pendingFonts.isEmpty()) {
				// Here 1 signals a partial result with unknown names, and 0 means every name was
				// known and already downloaded.
				this.resultCallback.invoke(Integer.valueOf(!missingFonts.isEmpty() ? 1 : 0));
			} else {
				StringBuilder message = new StringBuilder("[");
				message.append(this.tag);
				message.append("] start download font file ");
				// Capacity is taken from pendingFonts' size, or 10 when no size is available.
				List pendingNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(pendingFonts, 10));

				for(TextFontStyleData styleData : pendingFonts) {
					pendingNames.add(styleData.fontName);
				}

				message.append(pendingNames);
				Logger11.info(LogTag3.INSTANCE, message.toString());
				// Both counters start at zero and are handed to FontDownloadCallback, so this
				// branch reports its result code from there rather than here.
				AtomicInteger successCount = new AtomicInteger(0);
				AtomicInteger finishedCount = new AtomicInteger(0);
				this.fontManager.downloadFonts(pendingFonts, new FontDownloadCallback(this.tag, successCount, finishedCount, pendingFonts, missingFonts, this.resultCallback), 0);
			}
		} else {
			StringBuilder skipped = StringBuilderUtils.obtain();
			skipped.append('[');
			skipped.append(this.tag);
			skipped.append("] downloadFonts download skipped because font list is empty");
			Logger11.error(LogTag3.INSTANCE, StringBuilderUtils.release(skipped));
			// When no font is known, the code is -1 and the whole original name list is sent for
			// retry.
			this.resultCallback.invoke(Integer.valueOf(-1));
			this.retryCallback.invoke(this.fontNames);
		}
	}
}
