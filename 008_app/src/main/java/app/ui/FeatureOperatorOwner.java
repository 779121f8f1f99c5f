/*
 * An owner that passes the edit record to its base class and also keeps its own reference to it.
 */
package app.ui;

public final class FeatureOperatorOwner extends EffectFeatureOwner {
    public final HslEditRecord record;

    public FeatureOperatorOwner(HslEditRecord hslEditRecord) {
        super(hslEditRecord);
        this.record = hslEditRecord;
    }
}
