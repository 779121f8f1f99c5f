/*
 * Decides whether a message stays hidden behind a mask by combining the resolved photo-swap mask
 * with safety signals.
 */
package app.ui;

public final class MaskVisibilityChecker {

    public static boolean shouldShowMask(ChatMessage2 message, boolean isMonitorScenarios) {
        // Types 1802 and 1803 count as limited only while monitoring is on.
        boolean isLimitScenario = isMonitorScenarios &&
            (message.getMsgType() == 1802 || message.getMsgType() == 1803);

        MaskConstants mask = PhotoSwapMaskResolver.resolveMask(message);

        if (mask == null) {
            // With no cover mask, a non-initiator in a limited case gets the safety mask, which
            // blocks.
            if (isLimitScenario && !MessageUtils.isInitiator(message)) {
                mask = MaskConstants.SAFETY_MASK;
            } else {
                mask = MaskConstants.NO_MASK;
            }
        }

        if (PhotoSwapMaskResolver.isMaskBlocking(mask)) return true;
        // Initiators skip the safety checks below.
        if (MessageUtils.isInitiator(message)) return false;
        return SafetyToolsHelper.getSafetyReason(message) != null || SafetyToolsHelper.isSafetyFlagged(message);
    }
}
