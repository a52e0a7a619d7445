/*
 * Binds the activity_check_internet layout to two typed fields, the reconnect button and
 * textView8, under a ConstraintLayout root. Either inflate overload inflates the layout without
 * attaching, optionally adds it to parent and passes the root to bind. bind finds both ids and
 * only then calls the private constructor. If either id is missing, it throws NullPointerException
 * naming that id.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class ActivityCheckInternetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button reconnect;

  @NonNull
  public final TextView textView8;

  private ActivityCheckInternetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button reconnect, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.reconnect = reconnect;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInternetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // reconnect is checked before textView8, so when both are missing the message names
      // reconnect.
      id = R.id.reconnect;
      Button reconnect = rootView.findViewById(id);
      if (reconnect == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException even when both views were found.
      return new ActivityCheckInternetBinding((ConstraintLayout) rootView, reconnect, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
