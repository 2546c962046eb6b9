/*
 * Singleton list of open activities in the order they were added, with the last entry treated as
 * the top. finishActivity removes one entry and finishes that activity. appExit does this for
 * every listed activity and can then kill the process.
 */
package com.talvania.basic.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：Activity 栈管理（由 BaseLifecycleCallback 维护）
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /** 移出栈并关闭 */
    public void finishActivity(Activity activity) {
        if (activity == null) return;
        activityStack.remove(activity);
        // Skips finish() on an activity that is already finishing, so a second call does nothing
        // more.
        if (!activity.isFinishing()) activity.finish();
    }

    /** 栈顶 Activity，栈空时为 null */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public Activity currentActivity() {
        return getTopActivity();
    }

    /** 关闭所有 Activity 退出应用 */
    public void appExit(boolean killProcess) {
        // Iterates a copy because finishActivity removes from activityStack, which would throw
        // ConcurrentModificationException on the live list.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
        if (killProcess) {
            // Runs once the finish calls are issued, without waiting for the activities to be
            // destroyed.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
