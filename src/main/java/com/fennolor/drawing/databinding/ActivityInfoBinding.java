/*
 * Binds the activity_info layout to fifteen typed child views plus its RelativeLayout root.
 * inflate builds the tree from the layout and calls bind. bind finds each required view by ID in a
 * fixed order, stops at the first one missing, and throws a NullPointerException that names it. On
 * success, the private constructor stores all sixteen references in final fields. Callers then
 * read the public fields directly and use getRoot() as the content view.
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

import com.fennolor.drawing.R;

public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). The cast in bind guarantees it is a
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

  @NonNull
  public final RelativeLayout infoRelHeader;

  @NonNull
  public final TextView settingLblPrivacy;

  @NonNull
  public final TextView settingLblRateUs;

  @NonNull
  public final TextView settingLblShareApp;

  @NonNull
  public final TextView settingLblVersion;

  @NonNull
  public final RelativeLayout settingMainLayout;

  @NonNull
  public final RelativeLayout settingOtherLayout;

  @NonNull
  public final RelativeLayout settingRelPrivacy;

  @NonNull
  public final RelativeLayout settingRelRateUs;

  @NonNull
  public final RelativeLayout settingRelShareApp;

  @NonNull
  public final RelativeLayout settingRelVersion;

  @NonNull
  public final TextView settingTxtVersion;

  private ActivityInfoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView imgBack, @NonNull TextView infoLblHeader,
      @NonNull RelativeLayout infoRelHeader, @NonNull TextView settingLblPrivacy,
      @NonNull TextView settingLblRateUs, @NonNull TextView settingLblShareApp,
      @NonNull TextView settingLblVersion, @NonNull RelativeLayout settingMainLayout,
      @NonNull RelativeLayout settingOtherLayout, @NonNull RelativeLayout settingRelPrivacy,
      @NonNull RelativeLayout settingRelRateUs, @NonNull RelativeLayout settingRelShareApp,
      @NonNull RelativeLayout settingRelVersion, @NonNull TextView settingTxtVersion) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.imgBack = imgBack;
    this.infoLblHeader = infoLblHeader;
    this.infoRelHeader = infoRelHeader;
    this.settingLblPrivacy = settingLblPrivacy;
    this.settingLblRateUs = settingLblRateUs;
    this.settingLblShareApp = settingLblShareApp;
    this.settingLblVersion = settingLblVersion;
    this.settingMainLayout = settingMainLayout;
    this.settingOtherLayout = settingOtherLayout;
    this.settingRelPrivacy = settingRelPrivacy;
    this.settingRelRateUs = settingRelRateUs;
    this.settingRelShareApp = settingRelShareApp;
    this.settingRelVersion = settingRelVersion;
    this.settingTxtVersion = settingTxtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind; no lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. If the inflater attached it, it would return parent instead of the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent at this point throws, so that
      // combination is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, skipping
    // the constructor call. Fall-through past the last check is the only route to a successful
    // return.
    missingId: {
      // id is overwritten before each search, so after a break it holds exactly the ID whose
      // lookup returned null.
      id = R.id.ad_layout;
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

      id = R.id.info_rel_header;
      RelativeLayout infoRelHeader = rootView.findViewById(id);
      if (infoRelHeader == null) {
        break missingId;
      }

      // The four setting_lbl_* views are looked up as TextView; a view with this ID of an
      // unrelated type fails with a ClassCastException rather than the missing-view error.
      id = R.id.setting_lbl_privacy;
      TextView settingLblPrivacy = rootView.findViewById(id);
      if (settingLblPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_lbl_rate_us;
      TextView settingLblRateUs = rootView.findViewById(id);
      if (settingLblRateUs == null) {
        break missingId;
      }

      id = R.id.setting_lbl_share_app;
      TextView settingLblShareApp = rootView.findViewById(id);
      if (settingLblShareApp == null) {
        break missingId;
      }

      id = R.id.setting_lbl_version;
      TextView settingLblVersion = rootView.findViewById(id);
      if (settingLblVersion == null) {
        break missingId;
      }

      id = R.id.setting_main_layout;
      RelativeLayout settingMainLayout = rootView.findViewById(id);
      if (settingMainLayout == null) {
        break missingId;
      }

      id = R.id.setting_other_layout;
      RelativeLayout settingOtherLayout = rootView.findViewById(id);
      if (settingOtherLayout == null) {
        break missingId;
      }

      id = R.id.setting_rel_privacy;
      RelativeLayout settingRelPrivacy = rootView.findViewById(id);
      if (settingRelPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_rel_rate_us;
      RelativeLayout settingRelRateUs = rootView.findViewById(id);
      if (settingRelRateUs == null) {
        break missingId;
      }

      id = R.id.setting_rel_share_app;
      RelativeLayout settingRelShareApp = rootView.findViewById(id);
      if (settingRelShareApp == null) {
        break missingId;
      }

      id = R.id.setting_rel_version;
      RelativeLayout settingRelVersion = rootView.findViewById(id);
      if (settingRelVersion == null) {
        break missingId;
      }

      id = R.id.setting_txt_version;
      TextView settingTxtVersion = rootView.findViewById(id);
      if (settingTxtVersion == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout, matching the getRoot()
      // return type.
      return new ActivityInfoBinding((RelativeLayout) rootView, adLayout, imgBack, infoLblHeader,
          infoRelHeader, settingLblPrivacy, settingLblRateUs, settingLblShareApp, settingLblVersion,
          settingMainLayout, settingOtherLayout, settingRelPrivacy, settingRelRateUs,
          settingRelShareApp, settingRelVersion, settingTxtVersion);
    }
    // Example: if the first nine views exist but setting_other_layout does not, id still equals
    // R.id.setting_other_layout, and the message shows its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
