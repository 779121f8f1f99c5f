/*
 * Holds an immutable pair of ints, optType and scene, and prints them, so new
 * GiftPanelChangeData() prints GiftPanelChangeData(optType=0, scene=-1).
 */
package app.ui;

public final class GiftPanelChangeData {

    public final int optType;
    public final int scene;

    public GiftPanelChangeData() {
        // Chains to the one-argument constructor, which ends with optType 0 and scene -1.
        this(0);
    }

    // The argument is not used; both fields take their defaults.
    public GiftPanelChangeData(int optType) {
        this(0, -1);
    }

    public GiftPanelChangeData(int optType, int scene) {
        this.optType = optType;
        this.scene = scene;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStr(
                StringBuilderUtils.builder()
                        .append("GiftPanelChangeData(optType=")
                        .append(optType)
                        .append(", scene=")
                        .append(scene)
                        .append(')'));
    }
}
