/*
 * Holds the views of the fragment_birds layout, whose RelativeLayout root contains two
 * RelativeLayout containers, a header TextView and a RecyclerView. The inflate overloads load the
 * layout resource, optionally add it to a parent, and always finish in bind. bind looks up the
 * four IDs in the root's subtree in a fixed order and returns a new binding only when every lookup
 * is non-null.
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

public final class FragmentBirdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView infoLblHeader;

  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Reached only from bind, so every argument is non-null and was found under rootView.
   */
  private FragmentBirdsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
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

  @NonNull
  public static FragmentBirdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBirdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root even when a parent
    // is given; with attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_birds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBirdsBinding bind(@NonNull View rootView) {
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

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // all four IDs were found.
      return new FragmentBirdsBinding((RelativeLayout) rootView, adLayout, infoLblHeader,
          mRecyclerview, titleLayout);
    }
    // Produces e.g. "com.fennolor.drawing:id/mRecyclerview" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
