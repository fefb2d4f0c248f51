/*
 * Binds the activity_help layout. The inflate methods build its view tree and pass the root to
 * bind, which resolves eight required children by ID into final fields. bind can also be called on
 * a tree inflated elsewhere, but the tree must contain every ID and its root must be a
 * RelativeLayout, or it throws.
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

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView infoLblHeader;

  @NonNull
  public final RelativeLayout rlHelp1;

  @NonNull
  public final RelativeLayout rlHelp2;

  @NonNull
  public final RelativeLayout rlHelp3;

  @NonNull
  public final RelativeLayout rlHelp4;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull ImageView imgBack, @NonNull TextView infoLblHeader, @NonNull RelativeLayout rlHelp1,
      @NonNull RelativeLayout rlHelp2, @NonNull RelativeLayout rlHelp3,
      @NonNull RelativeLayout rlHelp4, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.imgBack = imgBack;
    this.infoLblHeader = infoLblHeader;
    this.rlHelp1 = rlHelp1;
    this.rlHelp2 = rlHelp2;
    this.rlHelp3 = rlHelp3;
    this.rlHelp4 = rlHelp4;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot() into a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches, whatever attachToParent says; the explicit addView below is
    // the only place the root joins parent, so bind always sees the layout's root.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the view that was not found. The checks run in field order: if rl_help2 and rl_help4
    // are both absent, only rl_help2 is reported.
    missingId: {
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

      id = R.id.rl_help1;
      RelativeLayout rlHelp1 = rootView.findViewById(id);
      if (rlHelp1 == null) {
        break missingId;
      }

      id = R.id.rl_help2;
      RelativeLayout rlHelp2 = rootView.findViewById(id);
      if (rlHelp2 == null) {
        break missingId;
      }

      id = R.id.rl_help3;
      RelativeLayout rlHelp3 = rootView.findViewById(id);
      if (rlHelp3 == null) {
        break missingId;
      }

      id = R.id.rl_help4;
      RelativeLayout rlHelp4 = rootView.findViewById(id);
      if (rlHelp4 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast here is why this layout's root must be a RelativeLayout.
      return new ActivityHelpBinding((RelativeLayout) rootView, adLayout, imgBack, infoLblHeader,
          rlHelp1, rlHelp2, rlHelp3, rlHelp4, titleLayout);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry, for example
    // one ending in id/rl_help1, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
