/*
 * Connects an existing text feature to a separate text editor and writes the edit back.
 * onViewCreated looks up the feature by the id in its arguments and saves the feature's visibility
 * into those arguments. It then hides the feature, clears the selection, parses the feature's text
 * model JSON with Gson and asks TextEditorService to open an editor with a copy that carries the
 * feature id. For request code 1002, onActivityResult applies the returned text and sticker on
 * success, restores the saved visibility, reselects the element and pops the navigation back
 * stack. onCreateView supplies only a blank view.
 */
package com.bytedance.effectcreatormobile.creatortiktok.text;

import X._00GA;

import app.ui.ActivityHost;
import app.ui.ActivityHostBinder;
import app.ui.AppLogger;
import app.ui.ChangeStyleReporter;
import app.ui.DeprecatedApi;
import app.ui.EditMode;
import app.ui.EditorStateHolder;
import app.ui.FeatureUtils;
import app.ui.HostActivity;
import app.ui.HslEditRecord;
import app.ui.RenderEngineHolder;
import app.ui.RequestHolderProvider;
import app.ui.ResultFailure;
import app.ui.ResultWrapper;
import app.ui.ServiceManager;
import app.ui.TextEditorService;
import app.ui.TextModelJsonSender;
import app.ui.TextStickerUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.navigation.fragment.NavHostFragment;

import com.bytedance.effectcreatormobile.ckeapi.api.text.TextAlign;
import com.bytedance.effectcreatormobile.ckeapi.api.text.TextModel;
import com.bytedance.effectcreatormobile.ckeapi.api.text.TextStyle;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;
import com.google.gson.Gson;

import kotlin.Unit;

public final class TextLauncherFragment extends Fragment {
    public static final String _pnsPageId = "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSHELIOSQ4Jj0nIS44JiR9PCA0PWEHLT04BS4mJiYkLD0VOiQrJCo9PA==";

    /**
     * Handles only request code 1002. A null intent gives a null model, which skips the sticker
     * load, but the remaining steps still run.
     */
    @Override
    @DeprecatedApi
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1002) {
            TextModel parcelableExtra = intent != null ? (TextModel) intent.getParcelableExtra("key_text_model") : null;
            Bundle arguments = getArguments();
            if (arguments != null) {
                // getLong yields 0 when the id key is absent, so feature 0 is looked up in that
                // case.
                Long valueOf = Long.valueOf(arguments.getLong("key_text_feature_id"));
                if (valueOf != null) {
                    long longValue = valueOf.longValue();
                    RequestHolderProvider.getInstance().requestHolder.requestType = 1;
                    CKEffectEditorContext cKEffectEditorContext = CKEffectEditorContext.INSTANCE;
                    EditorStateHolder editorService = CKEffectEditorContext.editorStateHolder;
                    // The feature is null when no editor state holder exists or the id is unknown,
                    // and every later step that uses it is then skipped.
                    HslEditRecord feature = editorService != null ? editorService.getFeature(valueOf) : null;
                    // -1 is Activity.RESULT_OK. Any other result skips the text and sticker
                    // updates and only restores the feature.
                    if (resultCode == -1) {
                        if (parcelableExtra != null) {
                            String str = parcelableExtra.textSticker;
                            if (str != null) {
                                // The sticker is loaded only when the returned model has a sticker
                                // string, and the sender is given that model and the feature id.
                                TextStickerUtils.loadSticker(str, false, null, new TextModelJsonSender(parcelableExtra, longValue), 30);
                            }
                        }
                        if (feature != null) {
                            String str2 = parcelableExtra != null ? parcelableExtra.text : null;
                            // A missing model or missing text becomes the empty string, so the
                            // feature's text is cleared rather than left unchanged.
                            if (str2 == null) {
                                str2 = "";
                            }
                            FeatureUtils.setText(feature, str2);
                        }
                        // The save event is reported even when no feature was found.
                        ChangeStyleReporter.reportAction("save", false, feature, null, 0, null, null, false, 250);
                    }
                    // Runs for every result code, including cancel, so a feature hidden in
                    // onViewCreated gets back the visibility saved there; true is used when no
                    // value was saved.
                    if (feature != null) {
                        Bundle arguments2 = getArguments();
                        FeatureUtils.setVisible(feature, arguments2 != null ? arguments2.getBoolean("key_text_feature_visible", true) : true);
                        CKEffectEditorContext.selectElement(cKEffectEditorContext, feature.element.objectId(), false, null, 62);
                        // Pops back to the destination with this id, keeping that destination, and
                        // the replace event is reported only after a feature was restored.
                        NavHostFragment.findNavController(this).popBackStack(1678115369, false);
                        ChangeStyleReporter.reportEvent("replace_texture");
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a blank view tied to this fragment's view lifecycle and view-model store, so
        // those owners can be found from the view.
        View view = new View(getContext());
        // Failures while binding the view tree are captured as a result instead of being thrown.
        try {
            ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner());
            ViewTreeViewModelStoreOwner.set(view, this);
            view.setTag(2131401996, this);
            HostActivity activity = getActivity();
            // Binds the hosting activity only when it implements ActivityHost; otherwise null is
            // passed.
            ActivityHostBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            ResultWrapper.constructor_impl(Unit.INSTANCE);
            return view;
        } catch (Throwable e) {
            ResultWrapper.constructor_impl(new ResultFailure(e));
            return view;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            long j = arguments.getLong("key_text_feature_id");
            CKEffectEditorContext cKEffectEditorContext = CKEffectEditorContext.INSTANCE;
            EditorStateHolder editorStateHolder = CKEffectEditorContext.getEditorStateHolder();
            if (editorStateHolder != null) {
                HslEditRecord feature = editorStateHolder.getFeature(j);
                if (feature != null) {
                    Bundle arguments2 = getArguments();
                    if (arguments2 != null) {
                        // The visibility is stored back into the arguments before the feature is
                        // hidden, so onActivityResult can restore it.
                        arguments2.putBoolean("key_text_feature_visible", FeatureUtils.isVisible(feature));
                    }
                    FeatureUtils.setVisible(feature, false);
                    // Clears the current selection while the text is being edited.
                    CKEffectEditorContext.selectElement(cKEffectEditorContext, null, false, null, 62);
                    String textModelJson = FeatureUtils.getTextModelJson(feature);
                    TextModel textModel;
                    try {
                        // A Gson failure is logged and returns early, before edit mode is reset
                        // and without opening the editor.
                        textModel = (TextModel) new Gson().fromJson(textModelJson, TextModel.class);
                    } catch (Exception e) {
                        AppLogger.error("TextLauncherFragment", "create TextModel failed");
                        AppLogger.error("TextLauncherFragment", e.toString());
                        return;
                    }
                    // Gson returns null for a null or empty JSON string. In that case no editor is
                    // opened, but edit mode is still reset.
                    if (textModel != null) {
                        TextEditorService textEditorService = (TextEditorService) ServiceManager.getInstance().getService(TextEditorService.class);
                        if (textEditorService != null) {
                            Long valueOf = Long.valueOf(j);
                            String str = textModel.text;
                            String str2 = textModel.color;
                            String str3 = textModel.fontId;
                            TextStyle textStyle = textModel.style;
                            TextAlign textAlign = textModel.textAlign;
                            String str4 = textModel.textSticker;
                            // Builds a fresh model from the parsed fields, with the feature id
                            // added as the last argument.
                            textEditorService.openTextEditor(this, new TextModel(str, str2, str3, textStyle, textAlign, str4, valueOf));
                        }
                    }
                    RenderEngineHolder.getInstance().setEditMode(EditMode.NONE);
                    return;
                }
            }
        }
        // Reached when there are no arguments, no editor state holder or no matching feature. This
        // fragment is then passed to a transaction obtained from its fragment manager.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            _00GA transaction = fragmentManager.LJIIJ();
            transaction.LJIJ(this);
            transaction.LJIIJJI();
        }
    }
}
