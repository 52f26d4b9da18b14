package appops;

import android.app.AppOpsManager;
import android.content.Context;

/**
 * App op calls for app.util.PermissionChecker (API 23 and up). None of them throws when the op is
 * not allowed: they return the mode.
 */
public final class AppOpsHelper {

	/** Notes op for packageName, as a proxy for it, and returns the mode. */
	public static int noteOp(Context context, String op, String packageName) {
		return AppOpsCompat.getAppOpsManager(context).noteProxyOpNoThrow(op, packageName);
	}

	public static final class AppOpsCompat {

		public static AppOpsManager getAppOpsManager(Context context) {
			return context.getSystemService(AppOpsManager.class);
		}

		public static int checkOp(AppOpsManager appOpsManager, String op, int uid, String packageName) {
			return appOpsManager.checkOpNoThrow(op, uid, packageName);
		}

		public static String getOpPackageName(Context context) {
			return context.getOpPackageName();
		}
	}
}
