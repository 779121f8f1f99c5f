/*
 * Result model with one optional field, autoCohostSuccess. The getter and setter share that one
 * key, so the setter's value is what the getter reads back.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelAnnotation
public interface CoHostInviteResultModel extends XBaseResultModel {
    @ModelProperty(required = false, isGetter = true, keyPath = "autoCohostSuccess")
    Boolean getAutoCohostSuccess();

    @ModelProperty(required = false, isGetter = false, keyPath = "autoCohostSuccess")
    void setAutoCohostSuccess(Boolean autoCohostSuccess);
}
