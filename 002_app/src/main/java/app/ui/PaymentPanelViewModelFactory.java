/*
 * Creates the payment panel view model from four values stored at construction. The Class-only
 * overload builds the view model directly. The two overloads that take extras pass this factory on
 * to ViewModelFactoryDefaults helpers.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelViewModel;

import X._01Du;

/**
 * ViewModelProvider.Factory that creates a MinisOnePanelViewModel.
 */
public final class PaymentPanelViewModelFactory implements ViewModelProvider.Factory {
   public final PanelShowParams repository;
   public final String sessionId;
   public final String tradeOrderId;
   public final String orderSource;

   public PaymentPanelViewModelFactory(
           PanelShowParams repository,
           String sessionId,
           String tradeOrderId,
           String orderSource) {
      this.repository = repository;
      this.sessionId = sessionId;
      this.tradeOrderId = tradeOrderId;
      this.orderSource = orderSource;
   }

   @Override
   public final ViewModel create(AssemClass modelClass, _01Du extras) {
      return ViewModelFactoryDefaults.createWithDefaults(this, modelClass, extras);
   }

   @Override
   public final <T extends ViewModel> T create(Class<T> tClass) {
      // Each call returns a new MinisOnePanelViewModel built from the stored repository,
      // sessionId, tradeOrderId and orderSource, whatever class is requested; tClass is not read.
      return (T) new MinisOnePanelViewModel(repository, sessionId, tradeOrderId, orderSource);
   }

   @Override
   public final ViewModel create(Class aClass, _01Du extras) {
      return ViewModelFactoryDefaults.createWithDefaultsClass(this, aClass, extras);
   }
}
