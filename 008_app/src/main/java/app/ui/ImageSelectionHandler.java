/*
 * Handles the path produced once a picked image has been compressed. An empty path, or a fragment
 * that is no longer added, ends the active editor session. Otherwise the follow-up work runs as a
 * coroutine in the fragment's lifecycle scope.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia;
import com.bytedance.effectcreatormobile.creatortiktok.fragment.TTCreatorStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageSelectionHandler extends LambdaBase implements Function1<String, Unit> {
	public final TTCreatorStickerFragment fragment;

	public final long startTime;
	public final EditMedia media;

	public ImageSelectionHandler(TTCreatorStickerFragment fragment, long startTime, EditMedia media) {
		super(1);
		this.fragment = fragment;
		this.startTime = startTime;
		this.media = media;
	}

	@Override
	public final Object invoke(Object maybePath) {
		String str = (String) maybePath;
		Logger15.debug("TTCreatorStickerFragment", "handleSelectImage compress done");
		// An empty string means there is no compressed file. A null argument would throw here and
		// would not take this branch.
		if (str.length() == 0) {
			Logger15.warn("TTCreatorStickerFragment", "handleSelectImage, compressPath empty");
			EditorSession4 activeSession = ActiveEditorHolder.get();
			if (activeSession != null) {
				// If no editor session is active, nothing is closed and the call simply returns.
				activeSession.finishSession(false, true);
			}
		} else if (!((Fragment) fragment).isAdded()) {
			Logger15.warn("TTCreatorStickerFragment", "handleSelectImage, !isAdded");
			EditorSession4 activeSession = ActiveEditorHolder.get();
			if (activeSession != null) {
				activeSession.finishSession(false, true);
			}
		} else {
			// Because the lifecycle scope is used, the launched work is cancelled once the
			// fragment's lifecycle is destroyed.
			LifecycleCoroutineScope thisScope = LifecycleOwnerKt.getLifecycleScope(fragment);
			// The start time, the media and the compressed path are all handed to the continuation
			// that does the remaining work.
			CoroutineLauncher.launch(thisScope, null, null,
					new HandleSelectImageContinuation(startTime, media, fragment, str, null),
					3);
		}
		return Unit.INSTANCE;
	}
}
