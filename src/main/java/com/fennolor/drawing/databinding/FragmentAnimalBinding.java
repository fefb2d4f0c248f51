/*
 * Binds the fragment_animal layout: a RelativeLayout root holding an ad_layout container, a header
 * TextView, a RecyclerView and a title_layout container. inflate creates the tree and passes it to
 * bind, which resolves the four IDs in order and builds the binding, or throws naming the first
 * missing one. bind checks only these IDs, their view types and the root's type, so it accepts any
 * tree that contains them.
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

public final class FragmentAnimalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout; if the view with ad_layout is another type, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView infoLblHeader;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentAnimalBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull TextView infoLblHeader, @NonNull RecyclerView mRecyclerview,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.infoLblHeader = infoLblHeader;
    this.mRecyclerview = mRecyclerview;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root is created without container layout params and stays detached.
   */
  @NonNull
  public static FragmentAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching, when asked for, happens in the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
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

      id = R.id.mRecyclerview;
      RecyclerView mRecyclerview = rootView.findViewById(id);
      if (mRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentAnimalBinding((RelativeLayout) rootView, adLayout, infoLblHeader,
          mRecyclerview, titleLayout);
    }
    // For example "com.fennolor.drawing:id/title_layout" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
