/*
 * Abstract chat peer exposing an id, a user type, display text and an avatar model.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public abstract class ChatItem {
   public abstract String getId();

   public abstract UserType getUserType();

   public abstract String getDisplayText();

   public abstract UrlModel getAvatar();
}
