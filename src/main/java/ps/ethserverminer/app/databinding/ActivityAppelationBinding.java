/*
 * Binds the activity_appelation layout, holding typed references to its root ConstraintLayout and
 * the views under it that have IDs. Both inflate overloads end in bind, which looks up each view
 * by ID and throws if any is absent, so a successful binding has every field non-null. The refs
 * field is the root itself, not a child.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class ActivityAppelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final EditText editTextRef;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Button referalsBoxed;

  @NonNull
  public final ConstraintLayout refs;

  @NonNull
  public final TextView textView16;

  private ActivityAppelationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editTextRef,
      @NonNull ImageView imageViewBanner, @NonNull LinearLayout linearLayout4,
      @NonNull Button referalsBoxed, @NonNull ConstraintLayout refs,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.editTextRef = editTextRef;
    this.imageViewBanner = imageViewBanner;
    this.linearLayout4 = linearLayout4;
    this.referalsBoxed = referalsBoxed;
    this.refs = refs;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets bind receive the layout root; a null
    // parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.activity_appelation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppelationBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // A found view passes on to the next lookup; a null result breaks out of the labeled block
    // with id still holding the ID that failed, which the code after the block reports.
    missingId: {
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.editTextRef;
      EditText editTextRef = rootView.findViewById(id);
      if (editTextRef == null) {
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

      id = R.id.referalsBoxed;
      Button referalsBoxed = rootView.findViewById(id);
      if (referalsBoxed == null) {
        break missingId;
      }

      // refs names the root view, so it is cast rather than searched for and cannot be missing;
      // the cast throws if the root is not a ConstraintLayout.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and, through
      // refs, as a named field.
      return new ActivityAppelationBinding((ConstraintLayout) rootView, constraintLayout2,
          editTextRef, imageViewBanner, linearLayout4, referalsBoxed, refs, textView16);
    }
    // getResourceName gives the full package:type/entry name, so the message names the failing
    // view in the form package:id/editTextRef.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
