/*
 * Stand-in for PermissionGen (kr.co.namee.permissiongen) PermissionGen, written from its callers in
 * this app: only the members they use.
 */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to the activity's method annotated
 * {@link PermissionSuccess} or {@link PermissionFail} with the same request code. The activity
 * passes its onRequestPermissionsResult on to {@link #onRequestPermissionsResult}.
 */
public class PermissionGen {
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Activity activity) {
        mActivity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    /** Asks for the permissions not granted yet; with all granted, the success method runs at once. */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            invoke(mActivity, PermissionSuccess.class, mRequestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), mRequestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty answer means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invoke(activity, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                int code;
                if (annotation instanceof PermissionSuccess) {
                    code = ((PermissionSuccess) annotation).requestCode();
                } else if (annotation instanceof PermissionFail) {
                    code = ((PermissionFail) annotation).requestCode();
                } else {
                    continue;
                }
                if (code != requestCode) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
                return;
            }
        }
    }
}
