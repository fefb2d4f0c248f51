/*
 * Inflates the activity_cameraeditor layout, or takes an already inflated view, and resolves
 * sixteen required child views by id into typed public final fields beside the RelativeLayout
 * root. Both inflate overloads end in bind, the only place a binding is built, so every path runs
 * the same lookups and the same failure check. A lookup that returns null stops the process with a
 * NullPointerException naming that id; otherwise the caller gets one object whose fields stay
 * fixed and point into the root's view tree.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.drawing.R;
import com.google.android.cameraview.CameraView;

public final class ActivityCameraeditorBinding implements ViewBinding {
    /**
     * Private and handed out through getRoot; typed RelativeLayout because bind casts the view it
     * receives, so a binding exists only for a RelativeLayout root.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Like every public field here, set once from a lookup that bind has already checked, so it is
     * never null on a returned binding; the field caches the reference and never searches again.
     */
    @NonNull
    public final SeekBar alphaSeek;

    @NonNull
    public final LinearLayout bottomRl;

    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView icFlash;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final ImageView icOpacity;

    @NonNull
    public final ImageView imgCancel;

    @NonNull
    public final ImageView imgOpacity;

    @NonNull
    public final ImageView imgOutline;

    @NonNull
    public final ImageView objImage;

    @NonNull
    public final RelativeLayout relEditRound;

    @NonNull
    public final RelativeLayout relFlash;

    @NonNull
    public final RelativeLayout relGallery;

    @NonNull
    public final RelativeLayout relLock;

    @NonNull
    public final RelativeLayout relOpacity;

    @NonNull
    public final RelativeLayout relOpacityLayout;

    private ActivityCameraeditorBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar alphaSeek,
            @NonNull LinearLayout bottomRl, @NonNull CameraView cameraView, @NonNull ImageView icFlash,
            @NonNull ImageView icLock, @NonNull ImageView icOpacity, @NonNull ImageView imgCancel,
            @NonNull ImageView imgOpacity, @NonNull ImageView imgOutline, @NonNull ImageView objImage,
            @NonNull RelativeLayout relEditRound, @NonNull RelativeLayout relFlash, @NonNull RelativeLayout relGallery,
            @NonNull RelativeLayout relLock, @NonNull RelativeLayout relOpacity,
            @NonNull RelativeLayout relOpacityLayout) {
        this.rootView = rootView;
        this.alphaSeek = alphaSeek;
        this.bottomRl = bottomRl;
        this.cameraView = cameraView;
        this.icFlash = icFlash;
        this.icLock = icLock;
        this.icOpacity = icOpacity;
        this.imgCancel = imgCancel;
        this.imgOpacity = imgOpacity;
        this.imgOutline = imgOutline;
        this.objImage = objImage;
        this.relEditRound = relEditRound;
        this.relFlash = relFlash;
        this.relGallery = relGallery;
        this.relLock = relLock;
        this.relOpacity = relOpacity;
        this.relOpacityLayout = relOpacityLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraeditorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the inflated root gets no layout params from a container;
        // whoever adds it to a hierarchy must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraeditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag passed here is always false so LayoutInflater returns the layout's own root
        // rather than the parent, which is what bind needs; parent is still passed so the root's
        // layout params are built for that container.
        View root = inflater.inflate(R.layout.activity_cameraeditor, parent, false);
        // Attaching is done by hand; a true flag with a null parent throws NullPointerException
        // here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraeditorBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after an early exit it names exactly the view
        // that was not found.
        int id;
        // Each null check breaks to the throw below; lookups run top to bottom, so when several
        // views are absent only the first in this order is reported.
        missingId: {
            id = R.id.alpha_seek;
            // findViewById matches rootView itself or any descendant; the assignment implies a
            // cast, so a view with this id but another type throws ClassCastException rather than
            // counting as missing.
            SeekBar alphaSeek = rootView.findViewById(id);
            if (alphaSeek == null) {
                break missingId;
            }

            id = R.id.bottom_rl;
            LinearLayout bottomRl = rootView.findViewById(id);
            if (bottomRl == null) {
                break missingId;
            }

            id = R.id.camera_view;
            CameraView cameraView = rootView.findViewById(id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.ic_flash;
            ImageView icFlash = rootView.findViewById(id);
            if (icFlash == null) {
                break missingId;
            }

            id = R.id.ic_lock;
            ImageView icLock = rootView.findViewById(id);
            if (icLock == null) {
                break missingId;
            }

            id = R.id.ic_opacity;
            ImageView icOpacity = rootView.findViewById(id);
            if (icOpacity == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = rootView.findViewById(id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.img_opacity;
            ImageView imgOpacity = rootView.findViewById(id);
            if (imgOpacity == null) {
                break missingId;
            }

            id = R.id.img_outline;
            ImageView imgOutline = rootView.findViewById(id);
            if (imgOutline == null) {
                break missingId;
            }

            id = R.id.objImage;
            ImageView objImage = rootView.findViewById(id);
            if (objImage == null) {
                break missingId;
            }

            id = R.id.rel_edit_round;
            RelativeLayout relEditRound = rootView.findViewById(id);
            if (relEditRound == null) {
                break missingId;
            }

            id = R.id.rel_flash;
            RelativeLayout relFlash = rootView.findViewById(id);
            if (relFlash == null) {
                break missingId;
            }

            id = R.id.rel_gallery;
            RelativeLayout relGallery = rootView.findViewById(id);
            if (relGallery == null) {
                break missingId;
            }

            id = R.id.rel_lock;
            RelativeLayout relLock = rootView.findViewById(id);
            if (relLock == null) {
                break missingId;
            }

            id = R.id.rel_opacity;
            RelativeLayout relOpacity = rootView.findViewById(id);
            if (relOpacity == null) {
                break missingId;
            }

            id = R.id.rel_opacity_layout;
            RelativeLayout relOpacityLayout = rootView.findViewById(id);
            if (relOpacityLayout == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the cast then still requires the
            // passed view to be a RelativeLayout.
            return new ActivityCameraeditorBinding((RelativeLayout) rootView, alphaSeek, bottomRl, cameraView,
                    icFlash, icLock, icOpacity, imgCancel, imgOpacity, imgOutline, objImage, relEditRound, relFlash,
                    relGallery, relLock, relOpacity, relOpacityLayout);
        }
        // Example: if alpha_seek and bottom_rl are found but camera_view is not, the break leaves
        // id at R.id.camera_view, later lookups never run, and the message is "Missing required
        // view with ID: " followed by the full resource name ending in id/camera_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
