/*
 * Configures a groupable element spec when invoked: it binds the spec to top MEDIA, bottom MAIN
 * and COMMON groups and attaches an animation built from the spec's own id and the stored host.
 * ShortTouchLayerSpec uses it for R.id.eio.
 */
package app.ui;

import com.bytedance.ies.sdk.widgets.ElementSpecImplKt;
import com.bytedance.ies.sdk.widgets.GroupableElementSpecImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedGroupConfigurer extends Lambda implements Function1 {

	/**
	 * Host passed to every ElementAnimation this configurer builds.
	 */
	public final DataChannelHost config;

	public AnimatedGroupConfigurer(DataChannelHost config) {
		super(1);
		this.config = config;
	}

	@Override
	public final Object invoke(Object o) {
		GroupableElementSpecImpl spec = (GroupableElementSpecImpl) o;
		spec.bindGroups(ListsKt.mutableListOf(ExtendedScreenGroupTop.MEDIA, ExtendedScreenGroupBottom.MAIN, CommonGroupIds2.COMMON));
		// The animation is keyed to the id of the spec being configured, so one configurer
		// instance can serve any element.
		ElementSpecImplKt.animation(spec, new ElementAnimation(spec.getId(), this.config));
		return Unit.INSTANCE;
	}
}
