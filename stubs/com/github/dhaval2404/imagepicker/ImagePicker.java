// Stand-in for the ImagePicker library: starts the system's image picker for a result, so the
// picked image comes back to the activity's onActivityResult.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class ImagePicker {

    public static final int REQUEST_CODE = 3131;

    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final Activity activity;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** The stand-in always picks from the gallery, so this changes nothing. */
        public Builder galleryOnly() {
            return this;
        }

        public void start() {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
