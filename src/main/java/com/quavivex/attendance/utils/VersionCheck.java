/*
 * Offers the user an app update and, if they accept, downloads the package from a URL on a
 * background thread, then hands it to the system through an ACTION_VIEW intent. check picks either
 * the forced prompt or the optional one, and the confirm button starts downloadTheFile.
 * downloadTheFile shows a progress dialog and starts a thread that runs doDownloadTheFile. The
 * worker thread reports total size (1000), progress (1001), cancellation (1002) and failure as
 * messages to a main-looper Handler, and handleMessage updates the views on the UI thread.
 * Cancelling the progress dialog sets a volatile flag that the copy loop checks before each read.
 * mContext must be an Activity for the exit and install paths.
 */
package com.quavivex.attendance.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivex.attendance.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class VersionCheck implements Handler.Callback {
    private static final String TAG = VersionCheck.class.getSimpleName();
    public Context mContext;
    private String strURL = "";
    private String strmsg = "";
    private String currentTempFilePath = "";
    private String fileEx = "";
    private String fileNa = "";
    /**
     * downsize grows by each chunk read on the worker thread, and downTotalSize comes from the
     * 1000 message; together they give the percentage in updateNotify.
     */
    private int downsize = 0;
    private int downTotalSize = 0;
    /**
     * The Handler is bound to the main looper, so handleMessage runs on the UI thread even though
     * the download thread sends the messages.
     */
    private Handler myHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * volatile, so the worker loop sees the write made by the cancel listener on the UI thread.
     */
    private volatile boolean intrrupt = false;
    private TextView mText;
    private ProgressBar mProgressBar;
    private Dialog mProgressDialog;
    /**
     * This code is kept apart from the 1000–1002 codes that handleMessage also handles.
     */
    private static final int MSG_UPDATE_FAILED = 0x186a1;

    public VersionCheck(Context context, String strURL, String strMsg) {
        this.mContext = context;
        this.strURL = strURL;
        this.strmsg = strMsg;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                this.downTotalSize = msg.getData().getInt("totalsize");
                // initProgressBar runs before the worker thread starts, so mProgressBar exists by
                // the time this message arrives.
                this.mProgressBar.setMax(this.downTotalSize);
                break;
            case 1001:
                this.updateNotify(msg);
                break;
            case 1002:
                Log.v(TAG, "hanldre 1002");
                if (this.mProgressDialog != null && mProgressDialog.isShowing()) this.mProgressDialog.dismiss();
                break;
            case MSG_UPDATE_FAILED:
                Toast.makeText(this.mContext, "更新失败", Toast.LENGTH_SHORT).show();
                break;
        }
        return true;
    }

    //初始化下载进度条
    private void initProgressBar() {
        // Builds the progress dialog; the placeholder text stays until the first 1001 message
        // arrives.
        mProgressDialog = new Dialog(mContext, R.style.CommonDialog);
        mProgressDialog.setContentView(R.layout.layout_download);
        mText = mProgressDialog.findViewById(R.id.download_progress_value);
        mText.setText("      00KB/0000KB  ");
        mProgressBar = mProgressDialog.findViewById(R.id.progress_download);
        mProgressDialog.setCanceledOnTouchOutside(false);
        // Cancelling the dialog, for example with back, only sets the interrupt flag; the worker
        // loop then closes the streams and sends 1002.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.v(TAG, "progressDialog  onCancel ");
                interruptDown();
            }
        });
        mProgressDialog.show();
    }

    public void check(boolean ForceUpdate) {
        if (ForceUpdate)
            showForceDialog();
        else
            showUpdateDialog();
    }

    public void showForceDialog() {
        String str = "您需要更新应用才能使用叮当，是否更新?";
        // A non-empty server message replaces the default prompt text.
        if (!strmsg.isEmpty()) str = strmsg;
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage(str)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadTheFile(strURL);
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ((Activity) mContext).finish();
                    }
                }).show();
    }

    public void showUpdateDialog() {
        String str = "发现新版本，是否更新？:";
        if (!strmsg.isEmpty()) str = strmsg;
        new AlertDialog.Builder(mContext).setTitle("提示")
                .setMessage(str)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadTheFile(strURL);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void downloadTheFile(final String strPath) {
        Log.e(VersionCheck.TAG, "文件下载路径strPath:" + strPath);
        // The name is fixed, so every download writes temp.apk and overwrites the previous file;
        // both fields are set before the thread reads them.
        this.fileEx = "apk";
        this.fileNa = "temp";
        try {
            //显示进度条
            initProgressBar();

            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        doDownloadTheFile(strPath);
                    } catch (Exception e) {
                        if (mProgressDialog != null && mProgressDialog.isShowing())
                            mProgressDialog.dismiss();
                        Log.e(VersionCheck.TAG, e.getMessage());
                        // The failure is posted to the handler so that the Toast is shown from the
                        // UI thread.
                        myHandler.sendEmptyMessage(MSG_UPDATE_FAILED);
                    }
                }
            });
            t.start();
        } catch (Exception e) {
            myHandler.sendEmptyMessage(MSG_UPDATE_FAILED);
            e.printStackTrace();
        }
    }

    public void interruptDown() {
        this.intrrupt = true;
    }

    /**
     * Runs on the worker thread. Only network URLs are accepted. It posts the content length, then
     * copies the body in 8 KB chunks until read returns no data or the interrupt flag is set.
     */
    public void doDownloadTheFile(String downLoadUrl) throws Exception {
        if (!URLUtil.isNetworkUrl(downLoadUrl)) {
            Log.e(TAG, "getDataSource() It's a wrong URL!");
            throw new IllegalArgumentException("wrong URL: " + downLoadUrl);
        }
        URL myURL = new URL(downLoadUrl);
        URLConnection conn = myURL.openConnection();
        conn.connect();
        InputStream is = conn.getInputStream();
        Message msg1 = new Message();
        msg1.what = 1000;
        msg1.getData().putInt("totalsize", conn.getContentLength());
        this.myHandler.sendMessage(msg1);
        if (is == null) {
            throw new RuntimeException("stream is null");
        }
        // The file goes into the app-specific external files directory, and its path is kept for
        // delFile.
        File myTempFile = new File(mContext.getExternalFilesDir(null), this.fileNa + "." + this.fileEx);
        this.currentTempFilePath = myTempFile.getAbsolutePath();
        FileOutputStream fos = new FileOutputStream(myTempFile);
        byte[] buf = new byte[8 * 1024];
        // The flag is checked once per chunk, so a cancel takes effect only after the current read
        // returns.
        while (!this.intrrupt) {
            Log.v(TAG, "doDownloadTheFile downLoading......");
            int ch = is.read(buf);
            // For example, after three full 8192-byte reads downsize is 24576, and that total is
            // sent as "downsize" in the next 1001 message.
            this.downsize += ch;
            // End of stream: openFile dismisses the dialog and starts the installer, then both
            // streams are closed.
            if (ch <= 0) {
                Log.i(TAG, "getDataSource() Download ok...");
                openFile(myTempFile);
                try {
                    fos.close();
                    is.close();
                } catch (Exception ex) {
                    Log.e(TAG, "getDataSource() error: " + ex.getMessage());
                }
                return;
            }
            fos.write(buf, 0, ch);
            // Each chunk written posts one progress message carrying the running byte count.
            Message msg = this.myHandler.obtainMessage();
            msg.getData().putInt("downsize", this.downsize);
            msg.what = 1001;
            this.myHandler.sendMessage(msg);
        }
        Log.v(TAG, "doDownloadTheFile interrupt");
        fos.close();
        is.close();
        Message msg = this.myHandler.obtainMessage();
        msg.what = 1002;
        this.myHandler.sendMessage(msg);
        // Clearing the flag lets a later download on this instance run its loop again.
        this.intrrupt = false;
    }

    /**
     * Opens the downloaded file through a file Uri with a type from getMIMEType;
     * startActivityForResult uses request code 0 and needs an Activity context.
     */
    private void openFile(File f) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setAction(Intent.ACTION_VIEW);
        String type = getMIMEType(f);
        intent.setDataAndType(Uri.fromFile(f), type);
        ((Activity) mContext).startActivityForResult(intent, 0);
    }

    public void delFile() {
        Log.i(TAG, "The TempFile(" + currentTempFilePath + ") was deleted.");
        File f = new File(currentTempFilePath);
        if (f.exists()) {
            f.delete();
        }
    }

    private String getMIMEType(File f) {
        String type = "";
        String fName = f.getName();
        // The extension is the text after the last dot. A name with no dot gives index -1 + 1 = 0,
        // so the whole name is taken as the extension.
        String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") ||
                end.equals("xmf") || end.equals("ogg") || end.equals("wav")) {
            type = "audio";
        } else if (end.equals("3gp") || end.equals("mp4")) {
            type = "video";
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") ||
                end.equals("jpeg") || end.equals("bmp")) {
            type = "image";
        } else if (end.equals("apk")) {
            return "application/vnd.android.package-archive";
        } else {
            type = "*";
        }

        if (end.equals("apk")) {
            return type;
        } else {
            type += "/*";
        }
        return type;
    }

    private void updateNotify(Message msg) {
        int step = msg.getData().getInt("downsize");

        // The percentage is truncated to an int. For example, step 512000 with a total of 2048000
        // gives "25%      500KB/2000KB".
        String strNotify = "" + (int) (((double) step / (double) this.downTotalSize) * 100) + "%      " + +step / 1024 + "KB" + "/" + this.downTotalSize / 1024 + "KB";
        mText.setText(strNotify);
        // Progress is set in bytes, the same unit as the maximum taken from the content length.
        this.mProgressBar.setProgress(step);
    }

}
