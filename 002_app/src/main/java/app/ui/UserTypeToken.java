package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.profile.model.User;

// User data serialization support
public final class UserTypeToken extends TypeToken<User> {
    // Gson type reference for User class
}
