// Stand-in for TedPermission's 2.x API: asks the system for the permissions not yet granted and
// tells the listener the outcome. Only a ComponentActivity can ask; from any other context the
// missing permissions are reported denied.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects ungranted permissions, then requests them through the activity's result registry under
 * a fresh counter-numbered key.
 */
public final class TedPermission {

    private static final AtomicInteger REQUEST_COUNT = new AtomicInteger();

    private TedPermission() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {

        private final Context context;
        private String[] permissions = new String[0];
        private PermissionListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public void check() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                report(missing);
            } else if (context instanceof ComponentActivity) {
                ask((ComponentActivity) context, missing);
            } else {
                // TedPermission itself starts its own activity to ask, so it asks from any
                // context; this stub reports these permissions denied without asking.
                report(missing);
            }
        }

        private void ask(ComponentActivity activity, List<String> missing) {
            String key = "TedPermission#" + REQUEST_COUNT.incrementAndGet();
            AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
            launcher.set(activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> results) -> {
                        launcher.get().unregister();
                        List<String> denied = new ArrayList<>();
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(results.get(permission))) {
                                denied.add(permission);
                            }
                        }
                        report(denied);
                    }));
            launcher.get().launch(missing.toArray(new String[0]));
        }

        private void report(List<String> denied) {
            if (listener == null) {
                return;
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
