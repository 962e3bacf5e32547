/*
 * Forwards lifecycle events to an AppOpenManager, calling its onStart on each ON_START unless a
 * logger is given and refuses the call.
 */
package com.alnerio.kalimatchokr;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager receiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // The catch-all pass is skipped, so only the event-specific pass can reach onStart.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        receiver.onStart();
      }
    }
  }
}
