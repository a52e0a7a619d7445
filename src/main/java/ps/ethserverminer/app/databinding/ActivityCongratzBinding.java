/*
 * Binds the activity_congratz layout to typed fields for two buttons, two images, a LinearLayout,
 * two ConstraintLayouts and an included toolbar. The inflate overloads inflate without attaching,
 * optionally add the root to parent and pass it to bind. bind looks up each id in order, wraps the
 * toolbar view in its own ActionbarBinding and then calls the private constructor. A missing id
 * ends in NullPointerException naming it. The root must be a ConstraintLayout and is also stored
 * as refs.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class ActivityCongratzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRecords;

  @NonNull
  public final Button buttonReload;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout refs;

  @NonNull
  public final ConstraintLayout refs2;

  /**
   * Holds the nested ActionbarBinding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ActionbarBinding toolbar;

  private ActivityCongratzBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRecords, @NonNull Button buttonReload, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewBanner, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout refs, @NonNull ConstraintLayout refs2,
      @NonNull ActionbarBinding toolbar) {
    this.rootView = rootView;
    this.buttonRecords = buttonRecords;
    this.buttonReload = buttonReload;
    this.imageView2 = imageView2;
    this.imageViewBanner = imageViewBanner;
    this.linearLayout4 = linearLayout4;
    this.refs = refs;
    this.refs2 = refs2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_congratz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratzBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonRecords;
      Button buttonRecords = rootView.findViewById(id);
      if (buttonRecords == null) {
        break missingId;
      }

      id = R.id.buttonReload;
      Button buttonReload = rootView.findViewById(id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = rootView.findViewById(id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // refs is the root view itself, not a lookup, so it equals getRoot(); refs2 below is a
      // separate view found by id.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      id = R.id.refs2;
      ConstraintLayout refs2 = rootView.findViewById(id);
      if (refs2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its presence is checked here; its type and contents are
      // left to ActionbarBinding.bind on the next line.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar id is found, so ActionbarBinding.bind always gets a non-null
      // view. Anything it throws passes straight out of this method, not through the missing-view
      // path below.
      ActionbarBinding binding_toolbar = ActionbarBinding.bind(toolbar);

      return new ActivityCongratzBinding((ConstraintLayout) rootView, buttonRecords, buttonReload,
          imageView2, imageViewBanner, linearLayout4, refs, refs2, binding_toolbar);
    }
    // id holds the last id tried, so a missing toolbar is reported under the name toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
