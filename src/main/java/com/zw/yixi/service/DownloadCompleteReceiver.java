/*
 * Relays each download-complete broadcast to its UpgradeService, which then looks up its own
 * download id; the intent itself is never read.
 */
package com.zw.yixi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DownloadCompleteReceiver extends BroadcastReceiver {

  final UpgradeService service;

  DownloadCompleteReceiver(UpgradeService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    service.checkDownloadStatus();
  }
}
