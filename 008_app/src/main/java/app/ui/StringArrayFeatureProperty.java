/*
 * Binds a string-array property of an effect feature to the UI, through the editor and
 * representative supplied to EffectParam2. isAvailable confirms through the model interface that
 * the representative's feature id is a feature and its annotation id is a UI annotation of
 * StringArray type. Every getter and the setter call isAvailable first, then fetch the property
 * anew from the feature interface with the representative's meta, so each call makes a fresh round
 * of queries. The four bound getters report -1 and getStrings reports null when anything along
 * that path is missing. setStrings replaces the whole string list and writes the fetched property
 * object back.
 */
package app.ui;

import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEFeatureInterface;
import com.bytedance.ies.effectcreator.swig.EEFeaturePropertyRepresentative;
import com.bytedance.ies.effectcreator.swig.EEGetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEModelClassName;
import com.bytedance.ies.effectcreator.swig.EEModelClassNameResult;
import com.bytedance.ies.effectcreator.swig.EEModelInterface;
import com.bytedance.ies.effectcreator.swig.EEPropertyStringArray;
import com.bytedance.ies.effectcreator.swig.EEPropertyStringArrayResult;
import com.bytedance.ies.effectcreator.swig.EESetPropertyParams;
import com.bytedance.ies.effectcreator.swig.EEStatus;
import com.bytedance.ies.effectcreator.swig.EEStdStringList;
import com.bytedance.ies.effectcreator.swig.UIAnnotationUIType;

import java.util.List;

public final class StringArrayFeatureProperty extends EffectParam2 {
    public static final int DEFAULT = 0;

    // Usable only if the feature id names a feature and the annotation id names a string-array UI annotation.
    public final boolean isAvailable() {
        // Unlike the bool and float variants, each step here is null-checked. A missing model
        // interface or lookup result makes that side false instead of throwing.
        boolean isFeature = Boolean.valueOf(representative.getIdFeature().isValid());
        if (isFeature) {
            EEModelInterface modelInterface = editor.getModelInterface();
            isFeature = Boolean.valueOf(modelInterface != null);
            if (isFeature) {
                EEModelClassNameResult modelClassNameResult = modelInterface.getModelClassName(representative.getIdFeature());
                isFeature = Boolean.valueOf(modelClassNameResult != null);
                if (isFeature) {
                    EEStatus status = modelClassNameResult.getStatus();
                    // A null or non-OK status, or a null class-name value, makes the feature side
                    // false.
                    if (status != null && status.isOK()) {
                        EEModelClassName value = modelClassNameResult.getValue();
                        EEModelClassName.ClassType eType = (value != null) ? value.getEType() : null;
                        isFeature = Boolean.valueOf(eType == EEModelClassName.ClassType.ClassType_Feature);
                    } else {
                        isFeature = Boolean.FALSE;
                    }
                } else {
                    isFeature = Boolean.FALSE;
                }
            } else {
                isFeature = Boolean.FALSE;
            }
        }
        // Both sides are always evaluated, even when the feature side has already failed.
        boolean isAnnotation = Boolean.valueOf(representative.getIdAnnotation().isValid());
        if (isAnnotation) {
            EEModelInterface modelInterface = editor.getModelInterface();
            isAnnotation = Boolean.valueOf(modelInterface != null);
            if (isAnnotation) {
                EEModelClassNameResult modelClassNameResult = modelInterface.getModelClassName(representative.getIdAnnotation());
                isAnnotation = Boolean.valueOf(modelClassNameResult != null);
                if (isAnnotation) {
                    EEStatus status = modelClassNameResult.getStatus();
                    if (status != null && status.isOK()) {
                        EEModelClassName value = modelClassNameResult.getValue();
                        EEModelClassName.ClassType eType = (value != null) ? value.getEType() : null;
                        isAnnotation = Boolean.valueOf(eType == EEModelClassName.ClassType.ClassType_UIAnnotation);
                        if (isAnnotation) {
                            // The annotation type on the representative must be StringArray. Any
                            // other annotation type makes the property unavailable.
                            isAnnotation = Boolean.valueOf(representative.getEAnnotationType() == UIAnnotationUIType.UIAnnotationUIType_StringArray);
                        } else {
                            isAnnotation = Boolean.FALSE;
                        }
                    } else {
                        isAnnotation = Boolean.FALSE;
                    }
                } else {
                    isAnnotation = Boolean.FALSE;
                }
            } else {
                isAnnotation = Boolean.FALSE;
            }
        }
        return isFeature && isAnnotation;
    }

    public final int getMaxCharNum() {
        // -1 marks every failure: unavailable, no feature interface, no result, or no value.
        if (!isAvailable()) {
            return -1;
        }
        EEPropertyStringArrayResult propertyAsStringArray = null;
        EEFeatureInterface featureInterface = editor.getFeatureInterface();
        if (featureInterface != null) {
            propertyAsStringArray = featureInterface.getPropertyAsStringArray(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        }
        // Only the result object and its value are checked for null here. A non-null value is read
        // regardless of the result's status.
        if (propertyAsStringArray != null) {
            EEPropertyStringArray value = propertyAsStringArray.getValue();
            return value != null ? value.getIMaxCharNum() : -1;
        }
        return -1;
    }

    public final int getMaximum() {
        // Follows the same path as getMaxCharNum but reads the maximum field, with -1 for any
        // failure.
        if (!isAvailable()) {
            return -1;
        }
        EEPropertyStringArrayResult propertyAsStringArray = null;
        EEFeatureInterface featureInterface = editor.getFeatureInterface();
        if (featureInterface != null) {
            propertyAsStringArray = featureInterface.getPropertyAsStringArray(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        }
        if (propertyAsStringArray != null) {
            EEPropertyStringArray value = propertyAsStringArray.getValue();
            return value != null ? value.getIMaximum() : -1;
        }
        return -1;
    }

    public final int getMinCharNum() {
        // Same lookup as the other bounds, reading the minimum character count or -1.
        if (!isAvailable()) {
            return -1;
        }
        EEPropertyStringArrayResult propertyAsStringArray = null;
        EEFeatureInterface featureInterface = editor.getFeatureInterface();
        if (featureInterface != null) {
            propertyAsStringArray = featureInterface.getPropertyAsStringArray(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        }
        if (propertyAsStringArray != null) {
            EEPropertyStringArray value = propertyAsStringArray.getValue();
            return value != null ? value.getIMinCharNum() : -1;
        }
        return -1;
    }

    public final int getMinimum() {
        // Same lookup as the other bounds, reading the minimum field or -1.
        if (!isAvailable()) {
            return -1;
        }
        EEPropertyStringArrayResult propertyAsStringArray = null;
        EEFeatureInterface featureInterface = editor.getFeatureInterface();
        if (featureInterface != null) {
            propertyAsStringArray = featureInterface.getPropertyAsStringArray(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        }
        if (propertyAsStringArray != null) {
            EEPropertyStringArray value = propertyAsStringArray.getValue();
            return value != null ? value.getIMinimum() : -1;
        }
        return -1;
    }

    public final List<String> getStrings() {
        // null, not an empty list, signals that the property is unavailable or that any link in
        // the chain is missing.
        if (!isAvailable()) {
            return null;
        }
        EEPropertyStringArrayResult propertyAsStringArray = null;
        EEFeatureInterface featureInterface = editor.getFeatureInterface();
        if (featureInterface != null) {
            propertyAsStringArray = featureInterface.getPropertyAsStringArray(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
        }
        if (propertyAsStringArray != null) {
            EEPropertyStringArray value = propertyAsStringArray.getValue();
            if (value != null) {
                EEStdStringList vStrings = value.getVStrings();
                // The native string list is converted with ListUtils3.toList. An empty native list
                // is not turned into null here.
                return vStrings != null ? ListUtils3.toList(vStrings) : null;
            }
            return null;
        }
        return null;
    }

    public final void setStrings(List<String> list) {
        // Every failure in this method, whether unavailability, a missing interface or result, a
        // non-OK status, or a null value, returns silently with nothing written.
        if (!isAvailable()) {
            return;
        }
        EEFeatureInterface featureInterface = editor.getFeatureInterface();
        if (featureInterface != null) {
            EEPropertyStringArrayResult propertyAsStringArray = featureInterface.getPropertyAsStringArray(representative.getIdFeature(), representative.getOMeta(), new EEGetPropertyParams());
            if (propertyAsStringArray != null) {
                EEStatus status = propertyAsStringArray.getStatus();
                // Unlike the getters, the setter requires an OK status before writing.
                if (status != null && status.isOK()) {
                    EEPropertyStringArray value = propertyAsStringArray.getValue();
                    if (value == null) {
                        return;
                    }
                    // A fresh native list is built in the order of the input, so the write fully
                    // replaces the previous strings rather than merging with them.
                    EEStdStringList stringList = new EEStdStringList();

                    // A null list throws a NullPointerException from the loop, after the property
                    // has been read but before anything is written.
                    for (String str : list) {
                        stringList.add(str);
                    }
                    value.setVStrings(stringList);
                    // The fetched property object, now holding the new strings, is written back
                    // through a second feature-interface lookup.
                    editor.getFeatureInterface().setPropertyAsStringArray(representative.getIdFeature(), value, new EESetPropertyParams());
                    return;
                }
                return;
            }
            return;
        }
    }

    public StringArrayFeatureProperty(EEEffectEditor editor, EEFeaturePropertyRepresentative representative) {
        super(editor, representative);
    }
}
