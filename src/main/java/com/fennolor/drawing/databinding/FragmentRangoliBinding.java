/*
 * Gives typed access to the children of the fragment_rangoli_ layout, whose root is a
 * RelativeLayout holding an ad area, a header label, a RecyclerView and a title area. Either
 * inflate overload funnels into bind. Bind resolves all four children by ID and builds the holder
 * only when every one exists, otherwise it throws.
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

public final class FragmentRangoliBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView infoLblHeader;

  @NonNull
  public final RecyclerView rangoliRv;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentRangoliBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView infoLblHeader,
      @NonNull RecyclerView rangoliRv, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.infoLblHeader = infoLblHeader;
    this.rangoliRv = rangoliRv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRangoliBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRangoliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. The manual addView
    // then attaches it while that root is still what bind receives. A true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rangoli_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRangoliBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to look up. On the first null result, break skips the
    // constructor and the stored ID becomes the error message. For example, if only rangoli_rv is
    // absent, the first two lookups pass and the exception names rangoli_rv.
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = rootView.findViewById(R.id.ad_layout);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.info_lbl_header;
      TextView infoLblHeader = rootView.findViewById(R.id.info_lbl_header);
      if (infoLblHeader == null) {
        break missingId;
      }

      id = R.id.rangoli_rv;
      RecyclerView rangoliRv = rootView.findViewById(R.id.rangoli_rv);
      if (rangoliRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      return new FragmentRangoliBinding((RelativeLayout) rootView, adLayout, infoLblHeader,
          rangoliRv, titleLayout);
    }
    // getResourceName gives the package:type/entry form, so the message points at the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
