/*
 * Checks the system helper's app-liveness and package-uid lookups against Robolectric's shadowed
 * package and activity managers. Each test installs a fake package with a known uid and then sets
 * the running task and service lists. The order of install and run within a test decides what the
 * helper sees. The tests show that an app counts as alive only when it is installed and either a
 * task's base activity is in its package or a running service carries its uid.
 */
package com.ralbelix.utils.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

    private static final String PKG = "com.example.other";
    /**
     * Running services are matched against this uid, so calling run() with uid 1 gives a service
     * that does not match the installed package.
     */
    private static final int UID = 10123;

    private final Context ctx = RuntimeEnvironment.getApplication();

    private void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.uid = UID;
        shadowOf(ctx.getPackageManager()).installPackage(info);
    }

    private void run(String taskPackage, int serviceUid) {
        ShadowActivityManager am = shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(taskPackage, "Main");
        // Each call to run() sets the shadow's lists to exactly one task and one service.
        am.setTasks(List.of(task));
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.uid = serviceUid;
        am.setServices(List.of(service));
    }

    @Test
    public void appWithRunningTaskIsAlive() {
        install();
        run(PKG, 1);
        assertTrue(SystemUtils.isAppAlive(ctx, PKG));
    }

    @Test
    public void aliveOnlyWhenInstalledAndTaskOrServiceRuns() {
        // The task and service both match, but the package is not installed yet, so the result
        // must be false.
        run(PKG, UID);
        assertFalse("not installed", SystemUtils.isAppAlive(ctx, PKG));
        install();
        run("com.example.another", 1);
        assertFalse("neither task nor service", SystemUtils.isAppAlive(ctx, PKG));
        // Only the service uid matches here, and that is enough once the package is installed.
        run("com.example.another", UID);
        assertTrue("service only", SystemUtils.isAppAlive(ctx, PKG));
    }

    @Test
    public void packageUidIsInstalledUidOrMinusOne() {
        install();
        assertEquals(UID, SystemUtils.getPackageUid(ctx, PKG));
        // A package that was never installed gives -1 instead of an exception.
        assertEquals(-1, SystemUtils.getPackageUid(ctx, "com.example.missing"));
    }
}
