/*
 * Loads a local image file into the holder's view. When the file exists, it builds a request from
 * the file URI with the holder's placeholder, a 56dp icon drawable and 26dp rounded corners, then
 * hands the request to ViewUtils.load.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocalImageLoader extends LambdaBase implements Function1<String, Unit> {
	public final ImageViewHolder holder;

	public final SceneHost sceneHost;

	public LocalImageLoader(ImageViewHolder holder, SceneHost context) {
		super(1);
		this.holder = holder;
		this.sceneHost = context;
	}

	@Override
	public Object invoke(Object filePath) {
		String str = (String) filePath;
		// Null paths, empty paths and paths to missing files all skip loading, so the view keeps
		// its current content.
		if (str != null && str.length() != 0 && ((File) new LocalFile(str)).exists()) {
			ImageRequest request = ImageLoader.fromUri(Uri.fromFile(new LocalFile(str)));
			request.placeholder(holder.placeholderRes);
			IconDrawableBuilder builder2 = new IconDrawableBuilder();
			// Width and height are converted from the same 56dp value, so the icon is square.
			builder2.width = DensityUtils.toPx(DimensionUtils.dp(56));
			builder2.height = DensityUtils.toPx(DimensionUtils.dp(56));
			builder2.tintColor = 2131100592;
			builder2.iconRes = 2130774039;
			request.setIcon(builder2.build((Context) sceneHost.contextLazy.getValue()));
			ImageOptions options = new ImageOptions();
			options.cornerRadius = DimensionUtils.dp(26);
			request.displayConfig = new ImageDisplayConfig(options);
			ViewUtils.load(request);
		}
		return Unit.INSTANCE;
	}
}
