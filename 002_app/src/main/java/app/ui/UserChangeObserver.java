/*
 * LiveData observer that forwards each new value to a callback unless it is the very same User
 * instance captured at construction.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserChangeObserver<T> implements Observer {
   public final Function1<User, Unit> callback;
   public final User expectedUser;

   public UserChangeObserver(User user, Function1<? super User, Unit> callback) {
      this.expectedUser = user;
      this.callback = (Function1<User, Unit>) callback;
   }

   @Override
   public final void onChanged(Object value) {
      // This is a reference comparison, so an equal but distinct User still reaches the callback,
      // and null is forwarded unless expectedUser is also null.
      if (value != this.expectedUser) {
         ((Function1) this.callback).invoke(value);
      }

   }
}
