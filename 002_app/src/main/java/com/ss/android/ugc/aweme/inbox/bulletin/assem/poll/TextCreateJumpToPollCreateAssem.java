/*
 * Text-style button slot in the bulletin edit flow. It hands its clicks to a shared listener,
 * given this assem and a case number, and holds edit parameters resolved lazily under
 * "bulletin_board_edit_param".
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll;

import app.ui.ActionButton2;
import app.ui.EditParamKey;
import app.ui.LazyValue3;
import app.ui.ViewModelFactory;
import app.ui.ViewUtils;

import Y.ACListenerS142S0100000_15_I1;

import android.view.View;

import com.bytedance.assem.arch.view.UISlotAssem;

import online.lihon.tiktok.R;

public final class TextCreateJumpToPollCreateAssem extends UISlotAssem {
   public final LazyValue3 bulletinEditParam$delegate = new LazyValue3(this.checkSupervisorPrepared(), new ViewModelFactory(this, EditParamKey.class, "bulletin_board_edit_param"));

   @Override
   public final int getLayoutId() {
      return R.layout.a8v;
   }

   @Override
   public final void onViewCreated(View view) {
      super.onViewCreated(view);
      // The layout's mp8 view must be an ActionButton2, or the cast throws ClassCastException.
      ViewUtils.setButtonClickListener((ActionButton2)view.findViewById(R.id.mp8), new ACListenerS142S0100000_15_I1(this, 81));
   }
}
