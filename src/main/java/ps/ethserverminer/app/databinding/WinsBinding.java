/*
 * Binds the wins layout to typed fields. The inflate methods inflate the layout, optionally add it
 * to a parent, and pass the root to bind. bind casts the root to ConstraintLayout, looks up four
 * children by id, and constructs the binding only if all are found; otherwise it throws naming the
 * first missing one.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class WinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, obtained by a cast in bind, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView winDate;

  @NonNull
  public final TextView winFIO;

  @NonNull
  public final TextView winNum;

  @NonNull
  public final ImageView winPic;

  private WinsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout linearLayout,
      @NonNull LinearLayout linearLayout8, @NonNull TextView winDate, @NonNull TextView winFIO,
      @NonNull TextView winNum, @NonNull ImageView winPic) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.linearLayout8 = linearLayout8;
    this.winDate = winDate;
    this.winFIO = winFIO;
    this.winNum = winNum;
    this.winPic = winPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root. Attaching happens
    // only through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any lookup, instead of the missing-view NullPointerException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      // Each of the four lookups sets id first; for example, a missing winNum leaves id equal to
      // R.id.winNum when the break jumps out.
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = rootView.findViewById(id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.winDate;
      TextView winDate = rootView.findViewById(id);
      if (winDate == null) {
        break missingId;
      }

      id = R.id.winFIO;
      TextView winFIO = rootView.findViewById(id);
      if (winFIO == null) {
        break missingId;
      }

      id = R.id.winNum;
      TextView winNum = rootView.findViewById(id);
      if (winNum == null) {
        break missingId;
      }

      id = R.id.winPic;
      ImageView winPic = rootView.findViewById(id);
      if (winPic == null) {
        break missingId;
      }

      return new WinsBinding((ConstraintLayout) rootView, linearLayout, linearLayout8, winDate,
          winFIO, winNum, winPic);
    }
    // This line is reached only through a break. getResourceName converts the failing id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
