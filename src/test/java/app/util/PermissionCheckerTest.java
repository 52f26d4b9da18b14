/*
 * These Robolectric tests fix what PermissionChecker.checkPermission returns: -1 for a denied
 * permission, 0 for a granted one whose app op allows it or that has no op, and -2 for a granted
 * one whose op is ignored. They also fix the log tag that logError writes under.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void deniedPermissionGivesMinusOne() {
		shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
		assertEquals(-1, PermissionChecker.checkPermission(app, Manifest.permission.CAMERA));
	}

	@Test
	public void grantedPermissionWithoutAppOpGivesZero() {
		// INTERNET has no app op, so the grant alone decides the result.
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
		assertEquals(0, PermissionChecker.checkPermission(app, Manifest.permission.INTERNET));
	}

	@Test
	public void grantedPermissionFollowsItsAppOp() {
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
		// The camera op starts out allowed, so the first check gives 0. Setting it to MODE_IGNORED
		// for this uid and package turns the same check into -2.
		assertEquals(0, PermissionChecker.checkPermission(app, Manifest.permission.CAMERA));
		shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_CAMERA,
				Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
		assertEquals(-2, PermissionChecker.checkPermission(app, Manifest.permission.CAMERA));
	}

	@Test
	public void logErrorLogsUnderItsTag() {
		PermissionChecker.logError("failed", new RuntimeException());
		// The message passes through unchanged as the first entry under OMIDLIB.
		assertEquals("failed", ShadowLog.getLogsForTag("OMIDLIB").get(0).msg);
	}
}
