/*
 * Binds the activity_common layout by resolving eight required views, among them an AppBarLayout,
 * a SmartTabLayout and a ViewPager, into public final fields beside a RelativeLayout root.
 * Inflation always goes through bind, which fails fast with a NullPointerException naming the
 * first missing id. The binding only holds references; it sets no adapter, listener or content on
 * any of them.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fennolor.drawing.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityCommonBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Typed as the library's SmartTabLayout, so the layout must declare that exact class or a
     * subclass at arts_tabs, or the lookup's implied cast fails.
     */
    @NonNull
    public final SmartTabLayout artsTabs;

    @NonNull
    public final RelativeLayout bodyRl;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView infoLblHeader;

    @NonNull
    public final RelativeLayout titleLayout;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Private: instances come only from bind, after every view has been found.
     */
    private ActivityCommonBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
            @NonNull AppBarLayout appbar, @NonNull SmartTabLayout artsTabs, @NonNull RelativeLayout bodyRl,
            @NonNull ImageView imgBack, @NonNull TextView infoLblHeader, @NonNull RelativeLayout titleLayout,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.appbar = appbar;
        this.artsTabs = artsTabs;
        this.bodyRl = bodyRl;
        this.imgBack = imgBack;
        this.infoLblHeader = infoLblHeader;
        this.titleLayout = titleLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to derive layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the layout root that bind
        // expects; attaching, if asked, follows as a separate step.
        View root = inflater.inflate(R.layout.activity_common, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error path can name the view that was missing.
        int id;
        // Any null lookup jumps past the return to the throw, so only fully resolved bindings are
        // ever created.
        missingId: {
            id = R.id.ad_layout;
            RelativeLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.arts_tabs;
            SmartTabLayout artsTabs = rootView.findViewById(id);
            if (artsTabs == null) {
                break missingId;
            }

            id = R.id.body_rl;
            RelativeLayout bodyRl = rootView.findViewById(id);
            if (bodyRl == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.info_lbl_header;
            TextView infoLblHeader = rootView.findViewById(id);
            if (infoLblHeader == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // Casting is last: a root that is not a RelativeLayout fails only after all eight
            // lookups succeed.
            return new ActivityCommonBinding((RelativeLayout) rootView, adLayout, appbar, artsTabs, bodyRl, imgBack,
                    infoLblHeader, titleLayout, viewpager);
        }
        // Example: if only viewpager is missing, the first seven lookups succeed, id ends as
        // R.id.viewpager, and the message names that id's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
