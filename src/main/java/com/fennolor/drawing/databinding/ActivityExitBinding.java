/*
 * Binds the activity_exit layout: ten required views (two Buttons, two TextViews, five
 * RelativeLayouts and a FrameLayout) are found by id under a RelativeLayout root and kept in
 * public final fields. inflate creates the tree and hands it to bind, which performs every lookup
 * once, in a fixed order, and either builds the binding or throws a NullPointerException naming
 * the first absent id. After construction the fields never change, so any code holding the binding
 * sees the same view objects as long as it keeps it.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.drawing.R;

public final class ActivityExitBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the exact view bind was given, which bind casts to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed Button, so the view at dialog_conform_btn_no must be a Button or subclass; a view of
     * another type fails at lookup with ClassCastException.
     */
    @NonNull
    public final Button dialogConformBtnNo;

    @NonNull
    public final Button dialogConformBtnYes;

    @NonNull
    public final RelativeLayout dialogConformButtonLayout;

    @NonNull
    public final RelativeLayout dialogConformHeaderLayout;

    @NonNull
    public final RelativeLayout dialogConformMainLayout;

    @NonNull
    public final RelativeLayout dialogConformMessageLayout;

    @NonNull
    public final TextView dialogConformTxtHeader;

    @NonNull
    public final TextView dialogConformTxtMessage;

    @NonNull
    public final RelativeLayout vkAdLayout;

    /**
     * Typed FrameLayout, unlike the RelativeLayout containers above, so the layout must declare a
     * FrameLayout or subclass at vk_native_ad_layout.
     */
    @NonNull
    public final FrameLayout vkNativeAdLayout;

    /**
     * Private, so a binding exists only after bind has found all ten views.
     */
    private ActivityExitBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogConformBtnNo,
            @NonNull Button dialogConformBtnYes, @NonNull RelativeLayout dialogConformButtonLayout,
            @NonNull RelativeLayout dialogConformHeaderLayout, @NonNull RelativeLayout dialogConformMainLayout,
            @NonNull RelativeLayout dialogConformMessageLayout, @NonNull TextView dialogConformTxtHeader,
            @NonNull TextView dialogConformTxtMessage, @NonNull RelativeLayout vkAdLayout,
            @NonNull FrameLayout vkNativeAdLayout) {
        this.rootView = rootView;
        this.dialogConformBtnNo = dialogConformBtnNo;
        this.dialogConformBtnYes = dialogConformBtnYes;
        this.dialogConformButtonLayout = dialogConformButtonLayout;
        this.dialogConformHeaderLayout = dialogConformHeaderLayout;
        this.dialogConformMainLayout = dialogConformMainLayout;
        this.dialogConformMessageLayout = dialogConformMessageLayout;
        this.dialogConformTxtHeader = dialogConformTxtHeader;
        this.dialogConformTxtMessage = dialogConformTxtMessage;
        this.vkAdLayout = vkAdLayout;
        this.vkNativeAdLayout = vkNativeAdLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the root detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the result is the layout root rather than the parent;
        // parent only shapes the generated layout params.
        View root = inflater.inflate(R.layout.activity_exit, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, before any lookup
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExitBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after an early break it identifies the missing view.
        int id;
        // Every failed lookup breaks to the shared throw below; views later in the order are not
        // searched once one is missing.
        missingId: {
            id = R.id.dialog_conform_btn_no;
            // findViewById searches rootView and all descendants; where the id occurs twice,
            // whichever match it returns first is bound.
            Button dialogConformBtnNo = rootView.findViewById(id);
            if (dialogConformBtnNo == null) {
                break missingId;
            }

            id = R.id.dialog_conform_btn_yes;
            Button dialogConformBtnYes = rootView.findViewById(id);
            if (dialogConformBtnYes == null) {
                break missingId;
            }

            id = R.id.dialog_conform_button_layout;
            RelativeLayout dialogConformButtonLayout = rootView.findViewById(id);
            if (dialogConformButtonLayout == null) {
                break missingId;
            }

            id = R.id.dialog_conform_header_layout;
            RelativeLayout dialogConformHeaderLayout = rootView.findViewById(id);
            if (dialogConformHeaderLayout == null) {
                break missingId;
            }

            id = R.id.dialog_conform_main_layout;
            RelativeLayout dialogConformMainLayout = rootView.findViewById(id);
            if (dialogConformMainLayout == null) {
                break missingId;
            }

            id = R.id.dialog_conform_message_layout;
            RelativeLayout dialogConformMessageLayout = rootView.findViewById(id);
            if (dialogConformMessageLayout == null) {
                break missingId;
            }

            id = R.id.dialog_conform_txt_header;
            TextView dialogConformTxtHeader = rootView.findViewById(id);
            if (dialogConformTxtHeader == null) {
                break missingId;
            }

            id = R.id.dialog_conform_txt_message;
            TextView dialogConformTxtMessage = rootView.findViewById(id);
            if (dialogConformTxtMessage == null) {
                break missingId;
            }

            id = R.id.vk_ad_layout;
            RelativeLayout vkAdLayout = rootView.findViewById(id);
            if (vkAdLayout == null) {
                break missingId;
            }

            id = R.id.vk_native_ad_layout;
            FrameLayout vkNativeAdLayout = rootView.findViewById(id);
            if (vkNativeAdLayout == null) {
                break missingId;
            }

            // Reached only with all ten views found; the cast then requires the root to be a
            // RelativeLayout, else ClassCastException.
            return new ActivityExitBinding((RelativeLayout) rootView, dialogConformBtnNo, dialogConformBtnYes,
                    dialogConformButtonLayout, dialogConformHeaderLayout, dialogConformMainLayout,
                    dialogConformMessageLayout, dialogConformTxtHeader, dialogConformTxtMessage, vkAdLayout,
                    vkNativeAdLayout);
        }
        // Example: if the buttons and the four containers are found but dialog_conform_txt_header
        // is not, id stays at R.id.dialog_conform_txt_header and the message ends with that id's
        // full resource name; the last three lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
