/*
 * Bottom sheet that hosts the course detail page: dT sets the sheet's look, YS inflates layout dh4
 * as the sheet body, and onViewCreated builds a PcsCourseDetailFragment from detailArgs and places
 * it in container fdj through the child fragment manager.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.dialog;

import X._00GA;

import app.CourseDetailFragmentFactory;
import app.ResourceUtils;
import app.SheetArgs;
import app.ViewUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.design.view.sheet.SheetOptions;
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.PcsCourseDetailFragment;

import online.lihon.tiktok.R;

public final class PcsCourseDetailSheet extends LiveSheetFragment {
    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUvOmEwJzA+Oip9Kyo5Ozw2LCHELIOSA4KCY/OCQrLGElISA7Zys6KSkjLmEDKzYPJjohOyAILDsyISkfISo2PA==";
    /**
     * Must be assigned before the view is created; when it is null the sheet opens with an empty
     * container.
     */
    public SheetArgs detailArgs;

    @Override
    public final View YS(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return ViewUtils.inflate(layoutInflater, R.layout.dh4, viewGroup, false);
    }

    @Override
    public final SheetOptions dT(Context context) {
        SheetOptions sheetOptions = new SheetOptions();
        sheetOptions.LIZ(1, null);
        // 12dp is converted to pixels and cast to int, so any fraction of a pixel is dropped.
        sheetOptions.cornerRadius = (int) ResourceUtils.dp(12.0f);
        sheetOptions.dimBehindType = 1;
        return sheetOptions;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (this.detailArgs != null) {
            SheetArgs sheetArgs = this.detailArgs;
            // The args' fields are passed across in order, with false fixed at the seventh and
            // ninth positions and autoPlay taken from the args.
            PcsCourseDetailFragment fragment = CourseDetailFragmentFactory.create(sheetArgs.courseId, sheetArgs.sectionId, sheetArgs.startTime, sheetArgs.endTime, sheetArgs.title, sheetArgs.extraId, false, sheetArgs.autoPlay, false);
            _00GA transaction = getChildFragmentManager().LJIIJ();
            transaction.LJIJI(R.id.fdj, fragment, null);
            transaction.LJIILIIL();
        }
        // Runs whether or not a fragment was added.
        qT(true);
    }
}
