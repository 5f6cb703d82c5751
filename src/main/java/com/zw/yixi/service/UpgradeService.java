/*
 * Downloads an APK through the system DownloadManager and opens the package installer when the
 * download finishes. onStartCommand reads the url and version extras and enqueues the download,
 * remembering its id and target file. A DownloadCompleteReceiver is registered at that point and
 * calls checkDownloadStatus on each completion broadcast. That check installs the APK on success,
 * shows a toast on failure, and stops the service in both cases. onDestroy unregisters the
 * receiver.
 */
package com.zw.yixi.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.webkit.MimeTypeMap;

import com.zw.yixi.R;
import com.zw.yixi.util.ToastUtils;

import java.io.File;

/**
 * 使用系统 {@link DownloadManager} 下载APK
 */
public class UpgradeService extends Service {

  private DownloadManager downloadManager;
  private BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
  private long downloadId;
  private File apkFile;

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    startDownload(intent.getStringExtra("url"), intent.getStringExtra("version"));
    // START_NOT_STICKY keeps the system from recreating the service with a null intent after its
    // process is killed, since the line above reads extras from the intent.
    return START_NOT_STICKY;
  }

  private void startDownload(String url, String version) {
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setAllowedOverRoaming(false);
    request.setTitle(getString(R.string.app_name));

    MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
    // The extension comes from the url and is mapped to a MIME type; for example, a url ending in
    // .apk gives the extension apk.
    String extension = MimeTypeMap.getFileExtensionFromUrl(url);
    String mimeString = mimeTypeMap.getMimeTypeFromExtension(extension);
    request.setMimeType(mimeString);

    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setVisibleInDownloadsUi(false);

    File apkCacheDir = getExternalFilesDir("/yixi/apk");
    // For example, version 2.1 gives yixi/apk/yixi_2.1.apk under the external files dir, so each
    // version gets its own file name.
    String path = apkCacheDir.getPath() + File.separator + "yixi_" + version + ".apk";
    apkFile = new File(path);
    // Removes any file left by an earlier download of the same version before the new download is
    // directed to that path.
    if (apkFile.exists()) apkFile.delete();
    request.setDestinationUri(Uri.fromFile(apkFile));

    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    downloadId = downloadManager.enqueue(request);

    // Registered only after enqueue, so every checkDownloadStatus call has a downloadId and a
    // downloadManager to query.
    registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  final void checkDownloadStatus() {
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(downloadId);
    Cursor c = downloadManager.query(query);
    // If there is no row for downloadId, nothing happens; paused, pending and running downloads
    // also just wait for the next broadcast.
    if (c.moveToFirst()) {
      int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
      switch (status) {
        case DownloadManager.STATUS_PAUSED:
        case DownloadManager.STATUS_PENDING:
        case DownloadManager.STATUS_RUNNING:
          break;
        case DownloadManager.STATUS_SUCCESSFUL:
          installApk(apkFile);
          stopSelf();
          break;
        case DownloadManager.STATUS_FAILED:
          ToastUtils.showShort(R.string.download_failed);
          stopSelf();
          break;
      }
    }
    c.close();
  }

  private void installApk(File file) {
    if (file.exists()) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse("file://" + file.toString()),
          "application/vnd.android.package-archive");
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(downloadReceiver);
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }
}
