/*
 * Binds the christmas_fragment layout to a RecyclerView, a header TextView and two RelativeLayout
 * containers, all held in final fields. inflate builds the tree and calls bind. bind checks the
 * four IDs in order and throws a NullPointerException naming the first one absent. The root must
 * be a RelativeLayout for the cast in bind to succeed.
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

public final class ChristmasFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView infoLblHeader;

  /**
   * Only the reference is held; any adapter or layout manager for this list must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvChristmas;

  @NonNull
  public final RelativeLayout titleLayout;

  private ChristmasFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView infoLblHeader,
      @NonNull RecyclerView rvChristmas, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.infoLblHeader = infoLblHeader;
    this.rvChristmas = rvChristmas;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChristmasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached tree, which suits code that adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChristmasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's own top view; when the caller asks, it
    // is attached below.
    View root = inflater.inflate(R.layout.christmas_fragment, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, so a parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChristmasFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id set to the missing view's ID; only
    // completing every check reaches the return.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.info_lbl_header;
      TextView infoLblHeader = rootView.findViewById(id);
      if (infoLblHeader == null) {
        break missingId;
      }

      id = R.id.rv_christmas;
      RecyclerView rvChristmas = rootView.findViewById(id);
      if (rvChristmas == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ChristmasFragmentBinding((RelativeLayout) rootView, adLayout, infoLblHeader,
          rvChristmas, titleLayout);
    }
    // Example: if ad_layout and info_lbl_header exist but rv_christmas does not, id equals
    // R.id.rv_christmas, and getResourceName turns it into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
