/*
 * Binds the activity_first layout to typed fields. The inflate methods build the view tree from
 * that layout and pass its root to bind, which looks up seven required child views by ID and
 * throws if any is absent. bind can also be called on its own for a view tree built elsewhere,
 * provided its root is a RelativeLayout. Every field is final and set once by the private
 * constructor, so a new view tree needs a new inflate or bind call.
 */
package com.fennolor.drawing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennolor.drawing.R;

public final class ActivityFirstBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts whatever view it receives to RelativeLayout, so a root
   * of any other type fails with a ClassCastException before this is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bodyRl;

  @NonNull
  public final ImageView imgInfo;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final RelativeLayout vkAdLayout;

  @NonNull
  public final FrameLayout vkNativeAdLayout;

  private ActivityFirstBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bodyRl,
      @NonNull ImageView imgInfo, @NonNull LinearLayout llHelp, @NonNull LinearLayout llStart,
      @NonNull RelativeLayout titleRl, @NonNull RelativeLayout vkAdLayout,
      @NonNull FrameLayout vkNativeAdLayout) {
    this.rootView = rootView;
    this.bodyRl = bodyRl;
    this.imgInfo = imgInfo;
    this.llHelp = llHelp;
    this.llStart = llStart;
    this.titleRl = titleRl;
    this.vkAdLayout = vkAdLayout;
    this.vkNativeAdLayout = vkNativeAdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build layout params.
    // Attaching happens by hand below, which keeps root as the layout's own top view rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent may only be true when a parent is passed; with a
      // null parent this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.body_rl;
      RelativeLayout bodyRl = rootView.findViewById(id);
      if (bodyRl == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = rootView.findViewById(id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.vk_ad_layout;
      RelativeLayout vkAdLayout = rootView.findViewById(id);
      if (vkAdLayout == null) {
        break missingId;
      }

      id = R.id.vk_native_ad_layout;
      FrameLayout vkNativeAdLayout = rootView.findViewById(id);
      if (vkNativeAdLayout == null) {
        break missingId;
      }

      return new ActivityFirstBinding((RelativeLayout) rootView, bodyRl, imgInfo, llHelp, llStart,
          titleRl, vkAdLayout, vkNativeAdLayout);
    }
    // id still holds the last ID tried, which is the missing one. For example, if body_rl is found
    // but img_info is not, the message names img_info in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
