/*
 * Type token capturing List<? extends ImageInfo> via GenericTypeToken.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.ImageInfo;

import java.util.List;

public final class ImageInfoListType extends GenericTypeToken<List<? extends ImageInfo>> {
}
