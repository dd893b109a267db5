/*
 * Contract for permission queries: getting a settings Intent for a permission, and checking
 * whether it is granted or permanently denied, the latter requiring an Activity.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PermissionHelper {

    /**
     * 获取当前权限对应的setting.
     *
     * @param permission permission name
     */
    Intent getPermissionIntent(Context context, String permission);

    /**
     * 检查当前权限是否永久拒绝。
     *
     * @return isAlwaysDeny
     */
    boolean isPermissionPermanentDenied(Activity act, String permission);

    /**
     * 检查当前权限是否允许。
     */
    boolean isGrantedPermission(Context context, String permission);

}
