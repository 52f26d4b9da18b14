/*
 * Decides whether the running app may use a permission: it first asks the context for the runtime
 * grant, then checks the permission's app op mode if it has one. The result is PERMISSION_GRANTED,
 * PERMISSION_DENIED, or -2 when the grant exists but the op is not allowed. logError only writes
 * an error log entry.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Process;
import android.util.Log;

import appops.AppOpsHelper;
import compat.PackageNameMatcher;

public final class PermissionChecker {
   public static int checkPermission(Context context, String permission) {
      int pid = Process.myPid();
      int uid = Process.myUid();
      String packageName = context.getPackageName();
      int grantResult = context.checkPermission(permission, pid, uid);
      // No app op is consulted for a denied permission.
      if (grantResult == PackageManager.PERMISSION_DENIED) {
         return PackageManager.PERMISSION_DENIED;
      } else {
         String op;
         if (VERSION.SDK_INT >= VERSION_CODES.M) {
            // permissionToOp returns null for permissions with no app op; below API 23 no lookup
            // is made, so a granted permission counts as granted there.
            op = AppOpsManager.permissionToOp(permission);
         } else {
            op = null;
         }

         if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
         } else {
            String targetPackage = packageName;
            // With no package name from the context, the first package registered for this uid is
            // used; a uid with no packages is treated as denied.
            if (packageName == null) {
               String[] packages = context.getPackageManager().getPackagesForUid(uid);
               if (packages == null || packages.length <= 0) {
                  return PackageManager.PERMISSION_DENIED;
               }

               targetPackage = packages[0];
            }

            // uid was read from Process.myUid(), so this choice rests on PackageNameMatcher
            // comparing the context's package name with the target package.
            boolean isSelf = Process.myUid() == uid && PackageNameMatcher.matches(context.getPackageName(), targetPackage);

            int mode;
            if (isSelf) {
               // From API 29 the op is checked for the calling uid first, then for this uid under
               // the op package name. Only an allowed mode from the first check leads to the
               // second.
               if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                  AppOpsManager appOpsManager = AppOpsHelper.AppOpsCompat.getAppOpsManager(context);
                  mode = AppOpsHelper.AppOpsCompat.checkOp(appOpsManager, op, Binder.getCallingUid(), targetPackage);
                  if (mode == AppOpsManager.MODE_ALLOWED) {
                     mode = AppOpsHelper.AppOpsCompat.checkOp(appOpsManager, op, uid, AppOpsHelper.AppOpsCompat.getOpPackageName(context));
                  }
               } else {
                  mode = AppOpsHelper.noteOp(context, op, targetPackage);
               }
            } else {
               // For a package not matched as this app, the mode comes from AppOpsHelper.noteOp on
               // the target package.
               mode = AppOpsHelper.noteOp(context, op, targetPackage);
            }

            // Any mode other than MODE_ALLOWED, MODE_DEFAULT included, gives -2, so callers can
            // tell an op refusal from a missing grant (PERMISSION_DENIED, -1).
            return mode != AppOpsManager.MODE_ALLOWED ? -2 : PackageManager.PERMISSION_GRANTED;
         }
      }
   }

   public static void logError(String message, Exception exception) {
      Log.e("OMIDLIB", message, exception);
   }
}
