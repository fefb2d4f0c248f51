/*
 * Binds the ad_unified layout, whose root is a Google Mobile Ads NativeAdView, to twelve typed
 * child views for the parts of a native ad. inflate builds the tree and hands it to bind, which
 * looks up each child by ID in field order and throws at the first one missing. bind only finds
 * the views; it calls no setter on the NativeAdView, so linking these views to the ad and filling
 * them with content happen elsewhere. Every view is required here, even ones such as price or
 * stars that a given ad may leave empty.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.drawing.R;
import com.google.android.gms.ads.nativead.MediaView;

public final class AdUnifiedBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than a plain layout, so getRoot() can be used directly wherever a
   * NativeAdView is expected.
   */
  @NonNull
  private final com.google.android.gms.ads.nativead.NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adBody;

  /**
   * Held as a Button, so the view with ID ad_call_to_action must be a Button or a subclass; any
   * other type fails when it is assigned in bind.
   */
  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * The MediaView comes from the Google Mobile Ads native-ad package, not from the Android widget
   * set.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  /**
   * A RatingBar. Whether it is shown or filled is up to the caller.
   */
  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final LinearLayout linMainData;

  @NonNull
  public final RelativeLayout relMainData;

  /**
   * Reached only from bind, after all twelve lookups return non-null views.
   */
  private AdUnifiedBinding(@NonNull com.google.android.gms.ads.nativead.NativeAdView rootView,
      @NonNull TextView adAdvertiser, @NonNull ImageView adAppIcon, @NonNull TextView adAttribution,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull LinearLayout linMainData,
      @NonNull RelativeLayout relMainData) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.linMainData = linMainData;
    this.relMainData = relMainData;
  }

  @Override
  @NonNull
  public com.google.android.gms.ads.nativead.NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places getRoot() into its ad container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdUnifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the NativeAdView itself, which bind needs in
    // order to cast it; the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.ad_unified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdUnifiedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks the block that every failed lookup leaves by break, jumping past the
    // successful return to the exception.
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id pointing at the missing
      // view.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.lin_main_data;
      LinearLayout linMainData = rootView.findViewById(id);
      if (linMainData == null) {
        break missingId;
      }

      id = R.id.rel_main_data;
      RelativeLayout relMainData = rootView.findViewById(id);
      if (relMainData == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if ad_unified's root is not a NativeAdView, even
      // when all children are present.
      return new AdUnifiedBinding((com.google.android.gms.ads.nativead.NativeAdView) rootView,
          adAdvertiser, adAppIcon, adAttribution, adBody, adCallToAction, adHeadline, adMedia,
          adPrice, adStars, adStore, linMainData, relMainData);
    }
    // Example: if ad_media is absent but the five views before it exist, id equals R.id.ad_media
    // and the exception names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
