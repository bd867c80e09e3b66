/*
 * Sends the backend's start request once at init, on the io scheduler with results on the main
 * thread, and stores the returned string under START_CONFIG. A failure is ignored, which leaves
 * any value stored earlier in place.
 */
package com.galvirel.cjld.manager;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.http.ApiClient;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;

/**
 * 启动配置: asks the backend's start-up answer once the app starts and keeps it in SpUtils under
 * START_CONFIG.
 */
public class ConfigManager {
    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    public void init(BaseApplication app) {
        ApiClient.getInstance().getApi().start()
                .compose(RxSchedulers.<String>observableIO2Main(app))
                .subscribe(new HttpSubscriber<String>(app, false) {
                    @Override
                    public void onSuccess(String data) {
                        // A null answer is saved as an empty string.
                        SpUtils.saveData("START_CONFIG", data == null ? "" : data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }
}
