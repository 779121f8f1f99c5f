/*
 * Provides a base download configuration tied to one download context type. Subclasses must name
 * the context class and may override the three ability getters, which return null here unless
 * overridden. The UI protocol defaults to one that builds a DefaultDownloadUI for any context.
 */
package com.ss.android.ugc.aweme.share.base.download.configuration;

import common.DefaultDownloadUI;
import common.DownloadContext;
import common.DownloadUI;
import app.ui.KClassRef;
import common.ProtocolCallback;

import com.ss.android.ugc.aweme.share.base.download.configuration.protocol.DownloadAbilityProtocol;
import com.ss.android.ugc.aweme.share.base.download.configuration.protocol.DownloadUIProtocol;
import com.ss.android.ugc.aweme.share.base.download.configuration.protocol.MuteAudioAbilityProtocol;
import com.ss.android.ugc.aweme.share.base.download.configuration.protocol.WaterMarkAbilityProtocol;

public abstract class DownloadConfiguration<CONTEXT extends DownloadContext> implements ProtocolCallback {
   public abstract KClassRef getContextClass();

   public DownloadAbilityProtocol<CONTEXT> getDownloadAbilityProtocol(CONTEXT context) {
      return null;
   }

   public MuteAudioAbilityProtocol<CONTEXT> getMuteAudioAbilityProtocol(CONTEXT context) {
      return null;
   }

   public WaterMarkAbilityProtocol<CONTEXT> getWaterMarkAbilityProtocol(CONTEXT context) {
      return null;
   }

   /**
    * Each call returns a new anonymous protocol, and each createDownloadUI call on it returns a
    * new DefaultDownloadUI, so no UI instance is shared.
    */
   public DownloadUIProtocol getDownloadUIProtocol() {
      return new DownloadUIProtocol() {
         @Override
         public final <CONTEXT extends DownloadContext> DownloadUI createDownloadUI(CONTEXT context) {
            return new DefaultDownloadUI();
         }
      };
   }
}
