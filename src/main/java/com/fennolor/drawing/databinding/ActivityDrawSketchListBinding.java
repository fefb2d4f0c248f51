/*
 * Binds the activity_draw_sketch_list layout by looking up four required views, two TextViews, a
 * RecyclerView and a RelativeLayout, under a RelativeLayout root and storing them in public final
 * fields. Both inflate overloads delegate to bind, which returns a full binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fennolor.drawing.R;

public final class ActivityDrawSketchListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView infoLblHeader;

    @NonNull
    public final RecyclerView rvDrawingList;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final TextView txtEmptyview;

    /**
     * Only bind calls this, with all four views already confirmed non-null.
     */
    private ActivityDrawSketchListBinding(@NonNull RelativeLayout rootView, @NonNull TextView infoLblHeader,
            @NonNull RecyclerView rvDrawingList, @NonNull RelativeLayout titleLayout, @NonNull TextView txtEmptyview) {
        this.rootView = rootView;
        this.infoLblHeader = infoLblHeader;
        this.rvDrawingList = rvDrawingList;
        this.titleLayout = titleLayout;
        this.txtEmptyview = txtEmptyview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawSketchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawSketchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is false so the call returns the layout root itself, which bind casts; a
        // requested attach happens next, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_draw_sketch_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawSketchListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and the first null ends the block, leaving id at the failing
        // view.
        missingId: {
            id = R.id.info_lbl_header;
            TextView infoLblHeader = rootView.findViewById(id);
            if (infoLblHeader == null) {
                break missingId;
            }

            id = R.id.rv_drawing_list;
            // The assignment implies a cast to RecyclerView; a view with this id of another type
            // throws ClassCastException rather than being reported as missing.
            RecyclerView rvDrawingList = rootView.findViewById(id);
            if (rvDrawingList == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.txt_emptyview;
            TextView txtEmptyview = rootView.findViewById(id);
            if (txtEmptyview == null) {
                break missingId;
            }

            return new ActivityDrawSketchListBinding((RelativeLayout) rootView, infoLblHeader, rvDrawingList,
                    titleLayout, txtEmptyview);
        }
        // Example: if txt_emptyview is the only absent view, the first three lookups pass and the
        // message ends with the resource name for id/txt_emptyview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
