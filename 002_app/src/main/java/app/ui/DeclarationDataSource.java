/*
 * Contract for turning an Aweme's declaration into label text and for showing its popup.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface DeclarationDataSource {
    String getDeclarationText(Aweme aweme);

    void showPopup(DeclarationInfo info);
}
