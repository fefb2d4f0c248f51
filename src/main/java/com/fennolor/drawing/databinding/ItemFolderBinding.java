/*
 * Wraps the item_folder layout, whose RelativeLayout root contains two LinearLayouts, two
 * ImageViews and a TextView, in a holder with one final field per child. Inflating goes through
 * inflate, which hands the new root to bind. An existing view can go to bind directly. Bind
 * requires all five children to be present and throws on the first one it cannot find.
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

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout cardLayout2;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final TextView txtImgNum;

  private ItemFolderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout cardLayout2, @NonNull ImageView imgBg, @NonNull ImageView imgGallery,
      @NonNull TextView txtImgNum) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardLayout2 = cardLayout2;
    this.imgBg = imgBg;
    this.imgGallery = imgGallery;
    this.txtImgNum = txtImgNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params suited to it while attaching stays
    // off. The root is attached only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups share one id variable that is overwritten just before each search. Breaking
    // out thus keeps the ID of the failed search. If card_layout and card_layout2 are found but
    // img_bg is not, id still holds img_bg and the remaining two lookups are skipped.
    missingId: {
      id = R.id.card_layout;
      LinearLayout cardLayout = rootView.findViewById(R.id.card_layout);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_layout2;
      LinearLayout cardLayout2 = rootView.findViewById(R.id.card_layout2);
      if (cardLayout2 == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(R.id.img_bg);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_gallery;
      ImageView imgGallery = rootView.findViewById(R.id.img_gallery);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.txt_img_num;
      TextView txtImgNum = rootView.findViewById(R.id.txt_img_num);
      if (txtImgNum == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views. The cast requires a RelativeLayout
      // root and throws ClassCastException otherwise.
      return new ItemFolderBinding((RelativeLayout) rootView, cardLayout, cardLayout2, imgBg,
          imgGallery, txtImgNum);
    }
    // Turns the stored ID into its package:type/entry name so the exception identifies which child
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
