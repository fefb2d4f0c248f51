/*
 * Wraps the fragment_festival layout in typed fields: the RelativeLayout root, the ad_layout and
 * title_layout containers, the info_lbl_header TextView and the mRecyclerview RecyclerView.
 * Creation runs inflate, then bind, and bind can also take a root that is already inflated. Every
 * lookup must succeed, otherwise bind throws before any binding object exists, so a returned
 * binding never holds null views.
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

public final class FragmentFestivalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView infoLblHeader;

  /**
   * Declared as RecyclerView, so bind's assignment casts the found view and throws
   * ClassCastException if the layout uses another type under mRecyclerview.
   */
  @NonNull
  public final RecyclerView mRecyclerview;

  @NonNull
  public final RelativeLayout titleLayout;

  private FragmentFestivalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView infoLblHeader,
      @NonNull RecyclerView mRecyclerview, @NonNull RelativeLayout titleLayout) {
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
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is asked for; addView below then adds the root, so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFestivalBinding bind(@NonNull View rootView) {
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

      return new FragmentFestivalBinding((RelativeLayout) rootView, adLayout, infoLblHeader,
          mRecyclerview, titleLayout);
    }
    // The message carries the full resource name, for example
    // "com.fennolor.drawing:id/info_lbl_header" when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
