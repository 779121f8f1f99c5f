/*
 * Process-wide observable holder for the current User, holding no value until one is set or
 * posted.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.base.model.user.User;

public final class CurrentUserHolder2 {
   public static final MutableLiveData<User> currentUser = new MutableLiveData<>();
}
