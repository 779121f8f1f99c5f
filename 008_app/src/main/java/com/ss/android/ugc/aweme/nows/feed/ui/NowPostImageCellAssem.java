/*
 * Wires image-post cells into the assembler: Jr passes this cell with a new
 * NowPostImageCellRegistrar to the assembler's F53 call.
 */
package com.ss.android.ugc.aweme.nows.feed.ui;

import helpers.NowPostItem;
import helpers.NowPostImageCellRegistrar;

import com.bytedance.assem.arch.core.Assembler;

public final class NowPostImageCellAssem extends NowPostBaseCellAssem<NowPostImageCellAssem, NowPostItem> {
	@Override
	public void Jr(Assembler assembler) {
		assembler.F53(this, new NowPostImageCellRegistrar());
	}
}
