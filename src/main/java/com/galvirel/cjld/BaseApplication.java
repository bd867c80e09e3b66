/*
 * Application object whose setup runs only in the process named after the package. There it stores
 * itself as a static singleton, copies the base URLs into AppConfig, and creates the image loader,
 * reading config and book client before starting ConfigManager. In any other process those steps
 * are skipped, so getInstance, getClient and getReadConfig return null there. It also keeps a
 * stack of open activities that callers add and remove, used to find the current one and to finish
 * them all on exit.
 */
package com.galvirel.cjld;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.galvirel.cjld.app.PlayerManager;
import com.galvirel.cjld.bookView.BookClient;
import com.galvirel.cjld.bookView.EpubPic;
import com.galvirel.cjld.manager.ConfigManager;
import com.galvirel.cjld.manager.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class BaseApplication extends Application {

    private static BaseApplication instance;
    private Stack<Activity> activityStack;

    private static BookClient client;
    private ReadConfig readConfig;
    /**
     * Static and created eagerly in every process, unlike the fields filled in onCreate.
     */
    private static HashMap<String,EpubPic> downloadEpubPicMap=new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();

        String packageName = getPackageName();
        // If no running process matches this pid, the name is null and equals fails, so setup is
        // skipped.
        String processName = getProcessName(this);
        if (packageName.equals(processName)) {
            instance = this;
            initUrls();
            ImageLoader.initImageLoader(this);
            initReadConfig();
            client = new BookClient();
            // Runs after instance is set, because it reads getInstance(); moving it earlier would
            // pass null.
            ConfigManager.getInstance().init(BaseApplication.getInstance());
        }
    }

    private void initUrls() {
        AppConfig.defaultUrl = getResources().getString(R.string.DEFAULT_URL);
        AppConfig.resUrl = getResources().getString(R.string.RES_URL);
    }

    public static HashMap<String, EpubPic> getDownloadEpubPicMap() {
        return downloadEpubPicMap;
    }

    public static BookClient getClient() {
        return client;
    }

    private void initReadConfig() {
        readConfig = new ReadConfig(this);
    }

    public ReadConfig getReadConfig() {
        return readConfig;
    }

    /**
     * 返回进程的名字，一般情况下进程的名字为包名，当运行在其他进程中，会在包名后面加上进程名
     * 用于区别应用运行在哪些进程中
     */
    protected String getProcessName(Context context) {
        // Returns the name of the running process whose pid matches this one, or null if none
        // matches.
        int p = android.os.Process.myPid();
        String pName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == p) {
                pName = runningAppProcessInfo.processName;
                break;
            }
        }
        return pName;
    }

    public static BaseApplication getInstance() {
        return instance;
    }


    public void addActivity(Activity activity){
        // The stack is created lazily on the first add.
        if(activityStack==null){
            activityStack=new Stack<Activity>();
        }
        if(activity!=null){
            activityStack.add(activity);
        }
    }
    public void removeActivity(Activity activity){
        if(activity==null||activityStack==null||activityStack.isEmpty()){
            return;
        }
        // Removes only the first equal entry.
        activityStack.remove(activity);
    }
    public Activity currentActivity(){
        if(activityStack==null||activityStack.isEmpty()){
            return null;
        }
        // The most recently added activity is treated as the current one.
        return activityStack.lastElement();
    }

    public void clearAllActivity() {
        // Needs at least one earlier addActivity call, since the stack is only created there.
        int size=activityStack.size();
        for (int i = 0; i< size; i++){
            if (null!= activityStack.get(i)){ activityStack.get(i).finish(); }
        }
        activityStack.clear();
    }
    public boolean isExistActivity(Class activityClass){
        // Matches the exact class, so subclasses do not count; it needs the same stack
        // precondition.
        for(Activity activity:activityStack){
            if(activity.getClass()==activityClass)
                return true;
        }
        return false;
    }
    public Activity getTaskActivity(Class activityClass){
        for(Activity activity:activityStack){
            if(activity.getClass()==activityClass)
                return activity;
        }
        return null;
    }

    @Override
    public Resources getResources() {
        // Applies a fresh default Configuration on every call, which resets values such as font
        // scale to 1 each time resources are fetched.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void exitApp() {
        // Finishes the tracked activities first, then releases the player.
        clearAllActivity();
        PlayerManager.getInstance().onDestroy();
    }
}
