package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build.VERSION;
import android.os.Process;
import android.util.Log;

import appops.AppOpsHelper;
import compat.PackageNameMatcher;

/**
 * Returns 0 when granted, -1 when the permission is denied, and -2 when the permission is granted
 * but its app op is not allowed.
 */
public final class PermissionChecker {
   public static int checkPermission(Context context, String permission) {
      int pid = Process.myPid();
      int uid = Process.myUid();
      String packageName = context.getPackageName();
      int grantResult = context.checkPermission(permission, pid, uid);
      // -1 is the platform's denied result. No app op is consulted in that case.
      if (grantResult == -1) {
         return -1;
      } else {
         String op;
         // permissionToOp exists only from API 23. Earlier versions, and permissions without an
         // op, fall back to the plain grant result.
         if (VERSION.SDK_INT >= 23) {
            op = AppOpsManager.permissionToOp(permission);
         } else {
            op = null;
         }

         if (op == null) {
            return 0;
         } else {
            String targetPackage = packageName;
            // Without a package name, the first package registered for this uid is used. If there
            // is none, the result is denied.
            if (packageName == null) {
               String[] packages = context.getPackageManager().getPackagesForUid(uid);
               if (packages == null || packages.length <= 0) {
                  return -1;
               }

               targetPackage = packages[0];
            }

            boolean isSelf;
            // uid was taken from Process.myUid, so this test depends only on the package match.
            if (Process.myUid() == uid && PackageNameMatcher.matches(context.getPackageName(), targetPackage)) {
               isSelf = true;
            } else {
               isSelf = false;
            }

            int mode;
            if (isSelf) {
               // From API 29 the op is checked for the calling uid first, then for this uid under
               // the op package name. Only a 0 (allowed) mode from the first check leads to the
               // second.
               if (VERSION.SDK_INT >= 29) {
                  AppOpsManager appOpsManager = AppOpsHelper.AppOpsCompat.getAppOpsManager(context);
                  mode = AppOpsHelper.AppOpsCompat.checkOp(appOpsManager, op, Binder.getCallingUid(), targetPackage);
                  if (mode == 0) {
                     mode = AppOpsHelper.AppOpsCompat.checkOp(appOpsManager, op, uid, AppOpsHelper.AppOpsCompat.getOpPackageName(context));
                  }
               } else {
                  mode = AppOpsHelper.noteOp(context, op, targetPackage);
               }
            } else {
               mode = AppOpsHelper.noteOp(context, op, targetPackage);
            }

            int result;
            // Any mode other than allowed is reported as -2.
            if (mode != 0) {
               result = -2;
            } else {
               result = 0;
            }

            return result;
         }
      }
   }

   public static void logError(String message, Exception exception) {
      Log.e("OMIDLIB", message, exception);
   }
}
