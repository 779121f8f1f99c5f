/*
 * Styles a ButtonView as a one-argument function, setting the stored text as its label and fixed
 * variant and size codes, then passing it on for further setup.
 */
package app.ui;

import android.widget.TextView;

import com.ss.android.ugc.aweme.music.mymusic.tab.added.AddedSongsListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddedSongsButtonBinder extends Lambda implements Function1<ButtonView, Unit> {
   public final String text;
   public final AddedSongsListAssem assem;

   public AddedSongsButtonBinder(String text, AddedSongsListAssem assem) {
      super(1);
      this.text = text;
      this.assem = assem;
   }

   @Override
   public final Unit invoke(ButtonView button) {
      ((TextView) button).setText(this.text);
      button.setButtonVariant(1);
      button.setButtonSize(3);
      // The configurer carries the same assem, so a later click refreshes that assem's view model.
      ViewExposureUtil.configureButton(button, new AddedSongsButtonConfigurer(this.assem));
      return Unit.INSTANCE;
   }
}
