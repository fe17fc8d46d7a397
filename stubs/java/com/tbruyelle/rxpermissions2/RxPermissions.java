package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (not served here): asks the activity for runtime permissions through
 * a headless fragment and emits one Permission per name. Granted permissions answer at once.
 */
public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** True when every permission was granted. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    /**
     * Unlike RxPermissions, the dialog is requested as soon as this is called, not on
     * subscription, and when any permission is missing all of them are requested again.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        // No permissions gives an empty stream here, where RxPermissions rejects them with an
        // IllegalArgumentException.
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            Observable<Permission> granted = Observable.empty();
            for (String permission : permissions) {
                granted = granted.concatWith(Observable.just(new Permission(permission, true, false)));
            }
            return granted;
        }
        return requestFragment().request(permissions);
    }

    private RequestFragment requestFragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public static class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final PublishSubject<Permission> results = PublishSubject.create();

        Observable<Permission> request(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
            return results.take(permissions.length);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                results.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
        }
    }
}
