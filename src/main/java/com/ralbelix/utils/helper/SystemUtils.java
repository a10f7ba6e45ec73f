/*
 * Decides whether an installed package is alive by first resolving its uid. It then checks the
 * activity manager's running task list for the package name and its running service list for the
 * uid; a match in either counts.
 */
package com.ralbelix.utils.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.List;

public class SystemUtils {

	public static String TAG = "SystemUtils ";

	/**
	 * app是否正常运行
	 * */
	public static boolean isAppAlive(Context ctx, String pName) {
		boolean rstA = false;
		boolean rstB = false;
		int uid = getPackageUid(ctx, pName);
		// getPackageUid yields -1 when the package cannot be found, so an unknown package returns
		// false without querying running tasks or services; a uid of 0 is also treated as not
		// alive.
		if (uid > 0) {
			rstA = isAppRunning(ctx, pName);
			rstB = isProcessRunning(ctx, uid);

			Log.i(TAG, "isAppAlive: " + (rstA || rstB) + " pName :" + pName
					+ " rstA :" + rstA + " rstB: " + rstB);
			return (rstA || rstB);
		}
		return false;
	}

	/**
	 * 判断app是否启动
	 * */
	public static boolean isAppRunning(Context ctx, String pName) {
		ActivityManager mActivityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rti = mActivityManager
				.getRunningTasks(100);
		if (rti.size() > 0) {
			for (ActivityManager.RunningTaskInfo runningTaskInfo : rti) {
				if (runningTaskInfo.baseActivity.getPackageName().equals(pName))
					return true;
			}
		}
		return false;
	}

	public static int getPackageUid(Context ctx, String pName) {
		try {
			ApplicationInfo ai = ctx.getPackageManager().getApplicationInfo(
					pName, 0);
			if (ai != null) {
				return ai.uid;
			}
		} catch (Exception e) {
		}
		return -1;
	}

	/**
	 * 判断进程是否启动
	 * */
	public static boolean isProcessRunning(Context ctx, int uid) {
		ActivityManager mActivityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningServices = mActivityManager
				.getRunningServices(200);
		if (runningServices.size() > 0) {
			for (ActivityManager.RunningServiceInfo serviceInfo : runningServices) {
				if (uid == serviceInfo.uid)
					return true;
			}
		}
		return false;
	}
}
