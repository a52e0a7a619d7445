/*
 * Binds the tranzaction_element layout to typed fields. The inflate methods inflate the layout
 * without attaching it during inflation, then pass the root to bind. bind looks up eight children
 * in order and takes the root itself as linearLayout. It builds the instance only if every lookup
 * succeeds; otherwise it throws an exception naming the first missing id.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class TranzactionElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by the id constraintLayout, not the root; the root is held in rootView
   * and linearLayout.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView date2;

  @NonNull
  public final Guideline guideline16;

  @NonNull
  public final ImageView imageView6;

  /**
   * This is the root itself, cast in bind, so it and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView reasonDate;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView value2;

  /**
   * Private, so instances come only from bind, which passes the views in this parameter order.
   */
  private TranzactionElementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView date, @NonNull TextView date2,
      @NonNull Guideline guideline16, @NonNull ImageView imageView6,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView reasonDate, @NonNull TextView value,
      @NonNull TextView value2) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.date = date;
    this.date2 = date2;
    this.guideline16 = guideline16;
    this.imageView6 = imageView6;
    this.linearLayout = linearLayout;
    this.reasonDate = reasonDate;
    this.value = value;
    this.value2 = value2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranzactionElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranzactionElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root. Attaching happens
    // below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tranzaction_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from tranzaction_element whose root is a ConstraintLayout, with every
   * listed id present at or under it.
   */
  @NonNull
  public static TranzactionElementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both date and value are missing the exception names
      // date.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = rootView.findViewById(id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.guideline16;
      Guideline guideline16 = rootView.findViewById(id);
      if (guideline16 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      // The cast does no search. If the root has the wrong type, the ClassCastException comes only
      // after the five lookups above have succeeded; an earlier missing view breaks out first.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.reasonDate;
      TextView reasonDate = rootView.findViewById(id);
      if (reasonDate == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.value2;
      TextView value2 = rootView.findViewById(id);
      if (value2 == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null.
      return new TranzactionElementBinding((ConstraintLayout) rootView, constraintLayout, date,
          date2, guideline16, imageView6, linearLayout, reasonDate, value, value2);
    }
    // The break leaves id at the failing lookup. getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
