/*
 * Binds the fragment_kites layout, which differs from the other fragment layouts here in naming
 * its list rv_kite. inflate loads the resource, attaches it only when told to, and passes the root
 * to bind. bind finds ad_layout, info_lbl_header, rv_kite and title_layout in that order and
 * returns a binding only when all four exist under a RelativeLayout root; otherwise it throws,
 * naming the first absent ID.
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

public final class FragmentKitesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView infoLblHeader;

  /**
   * Looked up under R.id.rv_kite, not R.id.mRecyclerview, so a layout that uses the other ID fails
   * in bind.
   */
  @NonNull
  public final RecyclerView rvKite;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentKitesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adLayout,
      @NonNull TextView infoLblHeader, @NonNull RecyclerView rvKite,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.infoLblHeader = infoLblHeader;
    this.rvKite = rvKite;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the returned view is the layout root; addView below attaches it
    // only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_kites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKitesBinding bind(@NonNull View rootView) {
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

      id = R.id.rv_kite;
      RecyclerView rvKite = rootView.findViewById(id);
      if (rvKite == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all four
      // lookups have succeeded.
      return new FragmentKitesBinding((RelativeLayout) rootView, adLayout, infoLblHeader, rvKite,
          titleLayout);
    }
    // Gives e.g. "com.fennolor.drawing:id/rv_kite" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
