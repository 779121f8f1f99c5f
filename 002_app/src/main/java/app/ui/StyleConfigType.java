/*
 * Type token capturing StyleConfig through GenericTypeToken.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.StyleConfig;

public final class StyleConfigType extends GenericTypeToken<StyleConfig> {
}
