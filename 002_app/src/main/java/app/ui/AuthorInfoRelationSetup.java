/*
 * Installs the live photo tag setup for the author info relation assem: when invoked with an
 * Assembler, it hands that assembler, the stored assem and a new LivePhotoTagInitializer built
 * from the same assem and view to AssemblerUtils.install.
 */
package app.ui;

import android.view.View;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.feed.assem.videoauthorinfo.VideoAuthorInfoRelationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthorInfoRelationSetup extends LambdaBase implements Function1 {
   public final VideoAuthorInfoRelationAssem assem;
   public final View view;

   @Override
   public final Object invoke(Object assembler) {
      AssemblerUtils.install((Assembler)assembler, this.assem, new LivePhotoTagInitializer(this.assem, this.view));
      return Unit.INSTANCE;
   }

   public AuthorInfoRelationSetup(VideoAuthorInfoRelationAssem assem, View view) {
      super(1);
      this.assem = assem;
      this.view = view;
   }
}
