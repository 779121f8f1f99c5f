/*
 * Exposes one boolean parameter of the owner's edit record as a Property value, looking it up by
 * key on every access. set parses the keyed parameter into a boolean feature property, writes the
 * value there when one is found, and then always passes the value to the superclass. get repeats
 * the same lookup and returns false whenever the record, the parameter or the parsed property is
 * missing.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.operator.Property;

public final class BooleanEffectProperty extends Property {
    public final EffectFeatureOwner owner;
    public final String propertyKey;

    public BooleanEffectProperty(EffectFeatureOwner effectFeatureOwner, String str) {
        this.owner = effectFeatureOwner;
        this.propertyKey = str;
    }

    @Override
    public final void set(Object obj) {
        // The argument is cast and unboxed directly, so a null or non-Boolean argument throws
        // before anything is written.
        boolean value = ((Boolean) obj).booleanValue();
        String str = this.propertyKey;
        HslEditRecord hslEditRecord = this.owner.editRecord;
        if (hslEditRecord != null) {
            EffectParam2 param = hslEditRecord.findParam(str);
            BoolFeatureProperty boolFeatureProperty = param != null ? BooleanPropertyParser.parse(param) : null;
            if (boolFeatureProperty != null) {
                boolFeatureProperty.setValue(value);
            }
        }
        super.set(Boolean.valueOf(value));
    }

    @Override
    public final Object get() {
        boolean value;
        String str = this.propertyKey;
        HslEditRecord hslEditRecord = this.owner.editRecord;
        EffectParam2 param = hslEditRecord != null ? hslEditRecord.findParam(str) : null;
        BoolFeatureProperty boolFeatureProperty = param != null ? BooleanPropertyParser.parse(param) : null;
        if (boolFeatureProperty != null) {
            value = boolFeatureProperty.getValue();
        } else {
            value = false;
        }
        return Boolean.valueOf(value);
    }
}
