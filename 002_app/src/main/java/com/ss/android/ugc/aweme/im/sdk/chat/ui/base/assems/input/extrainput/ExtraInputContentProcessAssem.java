/*
 * Wires the chat input's extra-content handling to two view models, InputFieldVM and
 * MessageDraftVM, and to the ChatContext that carries the session. When the parent view is
 * created, it starts a coroutine that subscribes to input changes. Then, if the session is a
 * ChatSessionInfo with auto-fill content, it starts a second coroutine that puts that text into
 * the input. Both coroutines run in this assem's lifecycle scope, so they end with it.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput;

import adapters.ViewModelSupplier;

import helpers.AssemHost;
import app.ui.AssemVMFactory;
import app.ui.ChatContext;
import helpers.ChatSessionInfo;
import helpers.CoroutineLauncher;
import app.ui.DslBuilder;
import app.ui.DslBuilderHolder;
import helpers.InputFieldVMHolder;
import app.ui.KClassRef;
import helpers.KProperty;
import app.ui.LazyValue3;
import helpers.MessageDraftVMHolder;
import app.ui.NoopComponentMarker;
import helpers.PropertyReference;
import app.ui.PutExtraMessageToInputCoroutine;
import helpers.Reflection;
import helpers.ReflectionFactory;
import app.ui.StringUtils4;
import app.ui.SubscribeInputChangeCoroutine;
import app.ui.ViewModelFactory;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.draft.MessageDraftVM;

/**
 * 统一处理额外的输入内容
 */
public final class ExtraInputContentProcessAssem extends AssemHost {
  /**
   * Filled in the static block: index 0 refers to inputFieldVM and index 1 to messageDraftVM.
   */
  public static final KProperty<Object>[] viewModelProperties;
  public final LazyValue3 sessionInfoVM = new LazyValue3<>(this.checkSupervisorPrepared(), new ViewModelFactory(this, ChatContext.class, null));

  public final AssemVMLazy inputFieldVM;

  public final AssemVMLazy messageDraftVM;

  /**
   * Returns null both when no ChatContext resolves and when its session is some other SessionInfo
   * type, so callers must handle null.
   */
  public final ChatSessionInfo getInputSessionInfo() {
    ChatContext context = (ChatContext)this.sessionInfoVM.getValue();
    SessionInfo info;
    if (context != null) {
      info = context.sessionInfo;
    } else {
      info = null;
    }
    return info instanceof ChatSessionInfo ? (ChatSessionInfo)info : null;
  }

  @Override
  public final void onParentViewCreated() {
    super.onParentViewCreated();
    // Launched before the auto-fill check so input changes are observed even for sessions with no
    // auto-fill content.
    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new SubscribeInputChangeCoroutine(this, null), 3);
    SessionInfo sessionInfo = this.getInputSessionInfo();
    if (sessionInfo != null) {
      String extraMessage = sessionInfo.getInputAutoFillContent();
      // Null text, or text that StringUtils4.hasText rejects, skips the fill and leaves the input
      // untouched.
      if (extraMessage != null && StringUtils4.hasText(extraMessage)) {
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new PutExtraMessageToInputCoroutine(this, extraMessage, null), 3);
      }
    }

  }

  static {
    KProperty[] properties = new KProperty[2];
    PropertyReference reference = new PropertyReference(ExtraInputContentProcessAssem.class, "inputFieldVM", "getInputFieldVM()Lcom/ss/android/ugc/aweme/im/chatroom/input/components/inputfield/InputFieldVM;", 0);
    ReflectionFactory factory = Reflection.factory;
    // Has no effect beyond throwing if Reflection.factory is null.
    factory.getClass();
    PropertyReference entry = reference;
    properties[0] = entry;
    reference = new PropertyReference(ExtraInputContentProcessAssem.class, "messageDraftVM", "getMessageDraftVM()Lcom/ss/android/ugc/aweme/im/sdk/chat/ui/base/assems/input/draft/MessageDraftVM;", 0);
    factory.getClass();
    entry = reference;
    properties[1] = entry;
    viewModelProperties = properties;
  }

  public ExtraInputContentProcessAssem() {
    NoopComponentMarker marker = NoopComponentMarker.INSTANCE;
    KClassRef ref = Reflection.getKClass(InputFieldVM.class);
    DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
    ViewModelSupplier inputFieldModelSupplier = new ViewModelSupplier(ref, 246);
    // The key comes from this assem and the view-model class, which keeps the two lookups apart.
    this.inputFieldVM = AssemVMFactory.lazyViewModel(this, AssemVMFactory.viewModelKey(this, ref), marker, dslBuilder, inputFieldModelSupplier, InputFieldVMHolder.INSTANCE, null, true);
    ref = Reflection.getKClass(MessageDraftVM.class);
    // The supplier variable is reused and now serves MessageDraftVM.
    inputFieldModelSupplier = new ViewModelSupplier(ref, 247);
    this.messageDraftVM = AssemVMFactory.lazyViewModel(this, AssemVMFactory.viewModelKey(this, ref), marker, dslBuilder, inputFieldModelSupplier, MessageDraftVMHolder.INSTANCE, null, true);
  }
}
