/*
 * Builds one line of text that describes an element config's identity, spot, position, shape, and
 * its anchor, enlarged and self flags.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.MultiGuestSpotExtra;

/** Lambda: formats an element config for logging. */
public final class SpotInfoFormatter extends LambdaBase implements Function1 {

    @Override
    public final Object invoke(Object p) {
        // The argument must be an ElementConfig; anything else throws ClassCastException.
        ElementConfig config = (ElementConfig) p;
        // The output reads identity: then spotId=, posIdentity:, rect:, isAnchor:, isEnlarged:,
        // isSelf: and cornerRadius:, each followed by the string form of the config's value.
        StringBuilder builder = StringBuilderUtils.newBuilder()
                .append("identity: ")
                .append(config.getIdentity())
                .append(" spotId=")
                .append(config.getSpotId())
                .append(" posIdentity: ")
                .append(config.getPosIdentity())
                .append(" rect: ")
                .append(config.getShapeDescriptor().rect)
                .append(" isAnchor: ")
                .append(config.isAnchor)
                .append(" isEnlarged: ");
        MultiGuestSpotExtra multiGuestExtra = config.getMultiGuestExtra();
        // A config without a multi-guest extra reports isEnlarged as false instead of failing.
        return StringBuilderUtils.toStringValue(builder
                .append(multiGuestExtra != null ? multiGuestExtra.isEnlarged : false)
                .append(" isSelf: ")
                .append(config.isSelf)
                .append(" cornerRadius: ")
                .append(config.getShapeDescriptor().cornerRadius));
    }

    public SpotInfoFormatter() {
        super(1);
    }
}
