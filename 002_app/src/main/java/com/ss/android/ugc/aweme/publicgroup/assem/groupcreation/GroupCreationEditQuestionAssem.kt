/*
 * Sets up a question field limited to 50 characters and copies each edit into the view model's
 * question field.
 */
package com.ss.android.ugc.aweme.publicgroup.assem.groupcreation

import online.lihon.tiktok.R

class GroupCreationEditQuestionAssem : BaseGroupCreationEditAssem() {
    override fun getInputLayoutId() = R.id.tem
    override fun getHintRes() = 2131832051
    override fun getMaxLength() = 50
    override fun ur() = R.layout.cn0

    override fun onTextChanged(text: String) {
        vm.setState { copy(question = text) }
    }
}
