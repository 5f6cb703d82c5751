// Stand-in for library com.tbruyelle.rxpermissions (RxPermissions) used by this app.
package com.tbruyelle.rxpermissions;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.AsyncSubject;

/**
 * Invisible fragment RxPermissions adds to the activity to ask for permissions and receive the
 * answer. Asks made before it is attached are sent from onCreate.
 */
public class RxPermissionsFragment extends Fragment {

    static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final List<String[]> pendingAsks = new ArrayList<>();
    private final List<AsyncSubject<Boolean>> waiting = new ArrayList<>();

    void ask(String[] permissions, AsyncSubject<Boolean> result) {
        waiting.add(result);
        if (isAdded()) {
            requestPermissions(permissions, REQUEST_CODE);
        } else {
            pendingAsks.add(permissions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String[] permissions : pendingAsks) {
            requestPermissions(permissions, REQUEST_CODE);
        }
        pendingAsks.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || waiting.isEmpty()) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        AsyncSubject<Boolean> result = waiting.remove(0);
        result.onNext(granted);
        result.onCompleted();
    }
}
