/*
 * Declares one accessor through which implementers hand out an Assembler instance.
 */
package com.ss.android.ugc.aweme.feed.assem;

import app.ui.Assembler;

public interface IAssemblerService {

    Assembler getAssembler();
}
