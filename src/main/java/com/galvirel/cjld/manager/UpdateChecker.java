/*
 * Checks the server for a newer app build and offers it to the user. checkUpdate stores the
 * context and the manual flag, shows a toast and stops when offline, and otherwise requests
 * version info. On success, showUpdateDialog compares the server's version code with the installed
 * one. A higher server code shows a dialog whose confirm button opens the package address with
 * ACTION_VIEW. Otherwise only a manual check shows a short "latest version" dialog. Fields carry
 * the context, the flag and the URL from the request to the dialog callbacks.
 */
package com.galvirel.cjld.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.bean.VersionBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.ApiClient;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.util.DisplayUtils;
import com.galvirel.cjld.util.DoubleClickUtils;

/**
 * 应用版本更新
 */
public class UpdateChecker {

    private Context context;
    /**
     * True when the user asked for the check; only then is the up-to-date result shown.
     */
    private boolean manualCheck;
    /**
     * Kept from the response so the confirm button's handler can build the download address later.
     */
    private String apkUrl;

    public void checkUpdate(Context context, boolean manualCheck) {
        this.context = context;
        this.manualCheck = manualCheck;
        // The offline toast appears for automatic and manual checks alike.
        if (!DisplayUtils.isNetConnected()) {
            Toast.makeText(context, "网络未连接，请连接网络。", Toast.LENGTH_LONG).show();
            return;
        }

        ApiClient.getInstance().getApi().getapp().compose(RxSchedulers.<VersionBean>observableIO2Main(context)).subscribe(new HttpSubscriber<VersionBean>(context, false) {
            @Override
            public void onSuccess(VersionBean versionBean) {
                showUpdateDialog(versionBean);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });

    }

    private void showUpdateDialog(VersionBean versionBean) {
        // A null response shows nothing, even for a manual check.
        if (versionBean == null) {
            return;
        }

        try {
            // The server code must be strictly greater than the installed version code. An equal
            // code counts as up to date.
            int localCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // version_code arrives as a string. A non-numeric value throws NumberFormatException,
            // which the catch below handles, so no dialog appears. For example, a server value of
            // "12" against an installed 11 shows the update dialog.
            int serverVersionCode = Integer.parseInt(versionBean.getVersion_code());
            if (serverVersionCode > localCode) {
                apkUrl = versionBean.getPackage_url();
                AlertDialog.Builder dialog;
                dialog = new AlertDialog.Builder(context);
                AlertDialog normalDialog = dialog.setTitle("更新提示")
                        .setMessage(versionBean.getRemark()).setPositiveButton("立即更新", new DialogInterface.OnClickListener() {//设置成功按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The server path is appended to AppConfig.defaultUrl. The
                                // resulting URI goes to whatever app handles ACTION_VIEW for it,
                                // which downloads or displays the package.
                                Uri uri = Uri.parse(AppConfig.defaultUrl + apkUrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                context.startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//设置取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                normalDialog.show();
            } else {
                // Automatic checks stay silent when the app is already current.
                if (manualCheck) {
                    // 防止短时间内连续点击
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("当前为最新版本");
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create();
                        builder.show();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a missing package entry or a bad number, is only logged,
            // and the user sees nothing.
            e.printStackTrace();
        }
    }
}
