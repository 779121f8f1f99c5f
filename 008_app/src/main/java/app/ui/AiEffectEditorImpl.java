/*
 * Forwards AI effect editing calls to the AIGC interface of the effect editor held in
 * CKEffectEditorContext, wrapping each feature id string in a new ElementId on the way. Each
 * method reads the static effectEditor field at call time and keeps no state of its own, so it
 * always acts on whichever editor is current. When no editor or interface is present, setters do
 * nothing and getters fall back to 0, false or null. AIEffectState is converted to and from
 * EEI2VKeyFrameI2IInfo for the key frame info and request JSON calls.
 */
package app.ui;

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.bytedance.ies.effectcreator.swig.EEAIGCInterface;
import com.bytedance.ies.effectcreator.swig.EEEffectEditor;
import com.bytedance.ies.effectcreator.swig.EEI2VKeyFrameI2IInfo;
import com.bytedance.ies.effectcreator.swig.EEStdAIGCPropertyList;
import com.bytedance.ies.effectcreator.swig.ElementId;

public final class AiEffectEditorImpl implements AiEffectEditor {
    @Override
    public final void retryGenerate() {
        // Logged before the editor check, so this line appears even when no editor is loaded and
        // the restart is skipped; the setters below follow the same order.
        AppLogger.info("AIEffectEditorImpl", "retry generate");
        CKEffectEditorContext.INSTANCE.getClass();
        // Read from the static field on every call rather than cached, so an editor that was
        // replaced or cleared since the last call is seen at once.
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // Nothing is returned, so a caller cannot tell whether a restart was actually
                // issued or skipped for lack of an editor.
                aigcInterface.restartEffect();
            }
        }
    }

    @Override
    public final int getI2VKeyFrameType(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // The int comes straight from the interface for the element built from featureId.
                return aigcInterface.getI2VKeyFrameType(new ElementId(featureId));
            }
        }
        // Fallback when no editor or interface exists; a caller cannot tell it apart from a type
        // the interface itself reports as 0.
        return 0;
    }

    @Override
    public final String getI2VTaskType(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                return aigcInterface.getI2VTaskType(new ElementId(featureId));
            }
        }
        // Null here means no editor or interface was available.
        return null;
    }

    @Override
    public final String buildI2IReqJson(AIEffectState state) {
        AppLogger.info("AIEffectEditorImpl", "buildI2IReqJson: " + state);
        // The info object is filled before the editor check, so state must be non-null even when
        // the call is later skipped. Only style, prompt and the schema string are copied in.
        EEI2VKeyFrameI2IInfo info = new EEI2VKeyFrameI2IInfo();
        info.setStyle(state.style);
        info.setPrompt(state.prompt);
        info.setProperty_list_schemas(state.propertyListSchemas);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // The interface builds the JSON text from the info; without an editor or interface
                // the method returns null below.
                return aigcInterface.buildI2IReqJson(info);
            }
        }
        return null;
    }

    @Override
    public final String getDriveVideoVid(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                return aigcInterface.getDriveVideoVid(new ElementId(featureId));
            }
        }
        return null;
    }

    @Override
    public final String getPreset(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                return aigcInterface.getPreset(new ElementId(featureId));
            }
        }
        return null;
    }

    @Override
    public final String getI2VType(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // Getters such as this one do not log, unlike the setters.
                return aigcInterface.getI2VType(new ElementId(featureId));
            }
        }
        return null;
    }

    @Override
    public final String getReferenceImagePath(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                return aigcInterface.getReferenceImagePath(new ElementId(featureId));
            }
        }
        return null;
    }

    @Override
    public final boolean getReferenceImageEnabled(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // The stored flag for the element comes from the interface.
                return aigcInterface.getReferenceImageEnabled(new ElementId(featureId));
            }
        }
        // Without an editor this reports false, the same value as a disabled reference image.
        return false;
    }

    @Override
    public final void clearI2VKeyFrame(String featureId) {
        // Logged before the editor check, so a clear request is recorded even when nothing is
        // cleared.
        AppLogger.info("AIEffectEditorImpl", "clearI2VKeyFrame: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.clearI2VKeyFrame(new ElementId(featureId));
            }
        }
    }

    @Override
    public final Boolean getI2VInputTextureAsStartFrame(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // Boxed with Boolean.valueOf so that the null below can mean no editor or
                // interface, distinct from a stored false.
                return Boolean.valueOf(aigcInterface.getI2VInputTextureAsStartFrame(new ElementId(featureId)));
            }
        }
        return null;
    }

    @Override
    public final String getI2VKeyFrameRefImagePath(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                return aigcInterface.getI2VKeyFrameRefImagePath(new ElementId(featureId));
            }
        }
        return null;
    }

    @Override
    public final AIEffectState getI2VKeyFrameI2IInfo(String featureId) {
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // A null info from the interface also makes this method return null.
                EEI2VKeyFrameI2IInfo i2VKeyFrameI2IInfo = aigcInterface.getI2VKeyFrameI2IInfo(new ElementId(featureId));
                if (i2VKeyFrameI2IInfo != null) {
                    // Null style, prompt and schema strings are replaced by empty strings, so the
                    // returned state never holds null in those three fields; for example an info
                    // with style null and prompt "a" yields style "" and prompt "a".
                    String style = i2VKeyFrameI2IInfo.getStyle();
                    String prompt = i2VKeyFrameI2IInfo.getPrompt();
                    String propertyListSchemas = i2VKeyFrameI2IInfo.getProperty_list_schemas();
                    // The second argument is always an empty string and the last four are always
                    // null, null, null and 480; the info's properties are wrapped in a new
                    // EEStdAIGCPropertyList.
                    return new AIEffectState(style != null ? style : "", "", prompt != null ? prompt : "", propertyListSchemas != null ? propertyListSchemas : "", new EEStdAIGCPropertyList(i2VKeyFrameI2IInfo.getProperties()), null, null, null, 480);
                }
            }
        }
        return null;
    }

    @Override
    public final void setPreset(String featureId, String preset) {
        // The log text reads updatePreset, so search logs for that text to find this call.
        AppLogger.info("AIEffectEditorImpl", "updatePreset: " + preset + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setPreset(new ElementId(featureId), preset);
            }
        }
    }

    @Override
    public final void setI2VKeyFrameI2IInfo(String featureId, AIEffectState state) {
        AppLogger.info("AIEffectEditorImpl", "setI2VKeyFrameI2IInfo: " + state + ", featureId: " + featureId);
        // As in buildI2IReqJson, the info is built before the editor check, so a null state throws
        // even when no editor is loaded.
        EEI2VKeyFrameI2IInfo info = new EEI2VKeyFrameI2IInfo();
        info.setStyle(state.style);
        info.setPrompt(state.prompt);
        info.setProperty_list_schemas(state.propertyListSchemas);
        // properties is typed Object; any value that is not an EEStdAIGCPropertyList, including
        // null, makes null the argument of the EEStdAIGCPropertyList constructor.
        Object properties = state.properties;
        info.setProperties(new EEStdAIGCPropertyList(properties instanceof EEStdAIGCPropertyList ? (EEStdAIGCPropertyList) properties : null));
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setI2VKeyFrameI2IInfo(new ElementId(featureId), info);
            }
        }
    }

    @Override
    public final void setI2VType(String featureId, String type) {
        AppLogger.info("AIEffectEditorImpl", "setI2VType: " + type + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setI2VType(new ElementId(featureId), type);
            }
        }
    }

    @Override
    public final void setReferenceImageEnabled(String featureId, boolean enabled) {
        // Logged under the text setReferenceImageEnable.
        AppLogger.info("AIEffectEditorImpl", "setReferenceImageEnable: " + enabled + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setReferenceImageEnabled(new ElementId(featureId), enabled);
            }
        }
    }

    @Override
    public final void setI2VTaskType(String featureId, String taskType) {
        AppLogger.info("AIEffectEditorImpl", "setI2VTaskType: " + taskType + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setI2VTaskType(new ElementId(featureId), taskType);
            }
        }
    }

    @Override
    public final void setDemoGifPath(String featureId, String path) {
        AppLogger.info("AIEffectEditorImpl", "setDemoGifPath: " + path + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // Stored through the interface's setDemoGif call.
                aigcInterface.setDemoGif(new ElementId(featureId), path);
            }
        }
    }

    @Override
    public final void setDriveVideoVid(String featureId, String vid) {
        AppLogger.info("AIEffectEditorImpl", "setDriveVideoVid: " + vid + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setDriveVideoVid(new ElementId(featureId), vid);
            }
        }
    }

    @Override
    public final void setI2VKeyFrameRefImagePath(String featureId, String path) {
        // Logged under the text setI2VCustomFrameRefImagePath.
        AppLogger.info("AIEffectEditorImpl", "setI2VCustomFrameRefImagePath: " + path + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setI2VKeyFrameRefImagePath(new ElementId(featureId), path);
            }
        }
    }

    @Override
    public final void setReferenceImagePath(String featureId, String path) {
        // Logged under the text updateReferenceImagePath.
        AppLogger.info("AIEffectEditorImpl", "updateReferenceImagePath: " + path + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setReferenceImagePath(new ElementId(featureId), path);
            }
        }
    }

    @Override
    public final void setI2VInputTextureAsStartFrame(String featureId, boolean enabled) {
        AppLogger.info("AIEffectEditorImpl", "setI2VInputTextureAsStartFrame: " + enabled + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setI2VInputTextureAsStartFrame(new ElementId(featureId), enabled);
            }
        }
    }

    @Override
    public final void setStyle(String featureId, String style) {
        // Logged under the text updateStyleKey.
        AppLogger.info("AIEffectEditorImpl", "updateStyleKey: " + style + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                aigcInterface.setStyle(new ElementId(featureId), style);
            }
        }
    }

    @Override
    public final void updatePropertyListSchemas(Object propertyList, String featureId, String schemas) {
        AppLogger.info("AIEffectEditorImpl", "updatePropertyListSchemas: " + schemas + ", featureId: " + featureId);
        CKEffectEditorContext.INSTANCE.getClass();
        EEEffectEditor editor = CKEffectEditorContext.effectEditor;
        if (editor != null) {
            EEAIGCInterface aigcInterface = editor.getAIGCInterface();
            if (aigcInterface != null) {
                // The element to update comes from featureId, while the fallback lookup below
                // queries with ElementId.Invalid() instead of this element.
                ElementId elementId = new ElementId(featureId);
                // propertyList arrives as Object; any other type, or null, counts as no list
                // given, for example passing a String takes the fallback path.
                EEStdAIGCPropertyList list = propertyList instanceof EEStdAIGCPropertyList ? (EEStdAIGCPropertyList) propertyList : null;
                if (list == null) {
                    // Without a given list, read the properties the schemas describe
                    EEEffectEditor currentEditor = CKEffectEditorContext.effectEditor;
                    if (currentEditor != null) {
                        EEAIGCInterface currentInterface = currentEditor.getAIGCInterface();
                        if (currentInterface != null) {
                            list = currentInterface.getProperties(ElementId.Invalid(), schemas);
                        }
                    }
                }
                // Applies the schemas to the element with either the caller's list or the one just
                // read.
                aigcInterface.updateFromPropertySchemas(elementId, schemas, list);
            }
        }
    }
}
