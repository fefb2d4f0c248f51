/*
 * Binds the activity_category_option layout: sixteen required views below a RelativeLayout root
 * are looked up once by id and stored as public final fields. The two inflate overloads create the
 * view tree and pass it to bind, which either returns a complete binding or throws; no partly
 * filled binding can escape. Callers afterwards read the fields directly, and every reference
 * stays tied to the one root view that bind was given.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.drawing.R;

public final class ActivityCategoryOptionBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; holds the same object bind was called with, after its cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView infoLblHeader;

    /**
     * Filled from the id ll_; the field name drops the trailing underscore, so searches for the id
     * text will not match the field name.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llAnimal;

    @NonNull
    public final LinearLayout llBirds;

    @NonNull
    public final LinearLayout llChristmas;

    @NonNull
    public final LinearLayout llFestival;

    @NonNull
    public final LinearLayout llFruits;

    @NonNull
    public final LinearLayout llHome;

    @NonNull
    public final LinearLayout llKites;

    @NonNull
    public final LinearLayout llPeople;

    @NonNull
    public final LinearLayout llRangoli;

    @NonNull
    public final LinearLayout llSports;

    @NonNull
    public final LinearLayout llVehical;

    @NonNull
    public final RelativeLayout titleLayout;

    /**
     * Only bind calls this, and only after every argument was checked against null, which is why
     * the constructor stores them without checks.
     */
    private ActivityCategoryOptionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
            @NonNull ImageView imgBack, @NonNull TextView infoLblHeader, @NonNull LinearLayout ll,
            @NonNull LinearLayout llAnimal, @NonNull LinearLayout llBirds, @NonNull LinearLayout llChristmas,
            @NonNull LinearLayout llFestival, @NonNull LinearLayout llFruits, @NonNull LinearLayout llHome,
            @NonNull LinearLayout llKites, @NonNull LinearLayout llPeople, @NonNull LinearLayout llRangoli,
            @NonNull LinearLayout llSports, @NonNull LinearLayout llVehical, @NonNull RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.imgBack = imgBack;
        this.infoLblHeader = infoLblHeader;
        this.ll = ll;
        this.llAnimal = llAnimal;
        this.llBirds = llBirds;
        this.llChristmas = llChristmas;
        this.llFestival = llFestival;
        this.llFruits = llFruits;
        this.llHome = llHome;
        this.llKites = llKites;
        this.llPeople = llPeople;
        this.llRangoli = llRangoli;
        this.llSports = llSports;
        this.llVehical = llVehical;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCategoryOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument form with no parent and no attach, leaving the root
        // detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCategoryOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false guarantees the returned view is the layout root itself; with
        // attach true, LayoutInflater would return the parent instead and bind would search and
        // cast the wrong view.
        View root = inflater.inflate(R.layout.activity_category_option, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the root is added with
            // the layout params inflation built for this parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCategoryOptionBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, on leaving the block early, it still carries the id
        // that failed.
        int id;
        // The labeled block replaces sixteen separate throws: any null lookup breaks out to one
        // shared error path below.
        missingId: {
            id = R.id.ad_layout;
            // If the id occurs more than once in the tree, whichever match findViewById returns
            // first is bound, and any others are ignored.
            RelativeLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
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

            id = R.id.ll_;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_animal;
            LinearLayout llAnimal = rootView.findViewById(id);
            if (llAnimal == null) {
                break missingId;
            }

            id = R.id.ll_birds;
            LinearLayout llBirds = rootView.findViewById(id);
            if (llBirds == null) {
                break missingId;
            }

            id = R.id.ll_christmas;
            LinearLayout llChristmas = rootView.findViewById(id);
            if (llChristmas == null) {
                break missingId;
            }

            id = R.id.ll_festival;
            LinearLayout llFestival = rootView.findViewById(id);
            if (llFestival == null) {
                break missingId;
            }

            id = R.id.ll_fruits;
            LinearLayout llFruits = rootView.findViewById(id);
            if (llFruits == null) {
                break missingId;
            }

            id = R.id.ll_home;
            LinearLayout llHome = rootView.findViewById(id);
            if (llHome == null) {
                break missingId;
            }

            id = R.id.ll_kites;
            LinearLayout llKites = rootView.findViewById(id);
            if (llKites == null) {
                break missingId;
            }

            id = R.id.ll_people;
            LinearLayout llPeople = rootView.findViewById(id);
            if (llPeople == null) {
                break missingId;
            }

            id = R.id.ll_rangoli;
            LinearLayout llRangoli = rootView.findViewById(id);
            if (llRangoli == null) {
                break missingId;
            }

            id = R.id.ll_sports;
            LinearLayout llSports = rootView.findViewById(id);
            if (llSports == null) {
                break missingId;
            }

            id = R.id.ll_vehical;
            LinearLayout llVehical = rootView.findViewById(id);
            if (llVehical == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // All sixteen views were found; the cast requires the root to be a RelativeLayout, and
            // a different root type fails here with ClassCastException.
            return new ActivityCategoryOptionBinding((RelativeLayout) rootView, adLayout, imgBack, infoLblHeader, ll,
                    llAnimal, llBirds, llChristmas, llFestival, llFruits, llHome, llKites, llPeople, llRangoli,
                    llSports, llVehical, titleLayout);
        }
        // Example: with ad_layout, img_back and info_lbl_header present but ll_ absent, id stays
        // at R.id.ll_, and the exception message ends with the resource name for id/ll_.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
