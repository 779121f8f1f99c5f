/*
 * Declares what a host must offer for cached image input: getters for text, images, style, ratio
 * id and voice flag, plus setters and clear actions. ImageInputController.flushPending calls
 * prepareCache, reads the getters into a snapshot, then calls restoreState and setSending(false),
 * in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem;

import java.util.List;

public interface ImageInputHost {
    void applyImageState(BaseImage image, String text, List<BaseImage> images, boolean enabled, ConvertStyleItem style, Integer ratioId);
    void clearInput();
    void clearSelection();
    List<BaseImage> getImages();
    MainInputSnapshot getImageState();
    Integer getRatioId();
    ConvertStyleItem getSelectedStyle();
    String getText();
    void hideKeyboard();
    boolean isVoiceEnabled();
    void onPrepareSend();
    void prepareCache();
    void restoreState();
    void setSending(boolean sending);
}
