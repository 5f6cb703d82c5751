// Stand-in for library com.tbruyelle.rxpermissions (RxPermissions) used by this app.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.AsyncSubject;

/**
 * Runtime permissions as Observables. request() emits true at once when every permission is
 * already granted; otherwise, on a FragmentActivity, it asks through an invisible
 * RxPermissionsFragment and emits whether all were granted once the answer arrives.
 */
public class RxPermissions {

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    /** A helper bound to this context (pass the Activity so it can ask). */
    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (allGranted(permissions)) return Observable.just(true);
                if (Build.VERSION.SDK_INT < 23 || !(context instanceof FragmentActivity)) {
                    return Observable.just(false);
                }
                AsyncSubject<Boolean> result = AsyncSubject.create();
                fragment((FragmentActivity) context).ask(permissions, result);
                return result;
            }
        });
    }

    /** Emits true if the app should explain why it needs every one of these permissions. */
    public Observable<Boolean> shouldShowRequestPermissionRationale(final Activity activity,
            final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                for (String permission : permissions) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        return Observable.just(false);
                    }
                }
                return Observable.just(permissions.length > 0);
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static RxPermissionsFragment fragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment =
                (RxPermissionsFragment) manager.findFragmentByTag(RxPermissionsFragment.TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, RxPermissionsFragment.TAG)
                    .commitAllowingStateLoss();
        }
        return fragment;
    }
}
