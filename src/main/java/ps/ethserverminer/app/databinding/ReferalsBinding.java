/*
 * Binds the views of the referals layout to typed fields, so callers can reach them without doing
 * their own lookups. Callers get an instance in one of two ways: from an inflate method, which
 * inflates the layout and hands the root to bind, or from bind directly on a view they have
 * already inflated. bind looks up each required child by id in a fixed order. It then either
 * passes all of them to the private constructor or throws on the first one it cannot find. The
 * fields are final and set once, so an instance keeps pointing at the views found during that
 * single bind call.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

/**
 * getRoot is the only member ViewBinding requires, and it is overridden below with a narrower
 * return type.
 */
public final class ReferalsBinding implements ViewBinding {
  /**
   * This is the inflated layout's top view; bind also stores the same object in refs, so both
   * fields point at one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bonusAviable;

  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonCopyRef;

  @NonNull
  public final Button buttonFollowRef;

  @NonNull
  public final Button buttonOkRef1;

  @NonNull
  public final Button buttonReferals;

  @NonNull
  public final EditText editTextRef;

  /**
   * The four Guideline fields are looked up and checked like every other child, so a layout
   * without one of them makes bind throw just as a missing button would.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final Button mainScreeBtn2;

  @NonNull
  public final Button referalsBonuses;

  @NonNull
  public final ConstraintLayout refs;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewRef;

  /**
   * The constructor is private, so instances come only from bind, which passes the views in this
   * parameter order. Adding a view means changing the field list, this constructor and bind
   * together.
   */
  private ReferalsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bonusAviable,
      @NonNull Button button, @NonNull Button buttonCopyRef, @NonNull Button buttonFollowRef,
      @NonNull Button buttonOkRef1, @NonNull Button buttonReferals, @NonNull EditText editTextRef,
      @NonNull Guideline guideline10, @NonNull Guideline guideline3, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull ImageView imageViewBanner, @NonNull TextView imp,
      @NonNull ConstraintLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull ConstraintLayout linearLayout5, @NonNull ConstraintLayout linearLayout7,
      @NonNull Button mainScreeBtn2, @NonNull Button referalsBonuses,
      @NonNull ConstraintLayout refs, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView9,
      @NonNull TextView textViewRef) {
    this.rootView = rootView;
    this.bonusAviable = bonusAviable;
    this.button = button;
    this.buttonCopyRef = buttonCopyRef;
    this.buttonFollowRef = buttonFollowRef;
    this.buttonOkRef1 = buttonOkRef1;
    this.buttonReferals = buttonReferals;
    this.editTextRef = editTextRef;
    this.guideline10 = guideline10;
    this.guideline3 = guideline3;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout7 = linearLayout7;
    this.mainScreeBtn2 = mainScreeBtn2;
    this.referalsBonuses = referalsBonuses;
    this.refs = refs;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
    this.textViewRef = textViewRef;
  }

  /**
   * Returns the view given to bind, narrowed to ConstraintLayout because bind casts the root to
   * that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and the view stays detached; the caller must add it somewhere to show it.
   */
  @NonNull
  public static ReferalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params during inflation. Attaching happens only
   * through addView when attachToParent is true, and in that case a null parent fails at addView.
   */
  @NonNull
  public static ReferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.referals, parent, false);
    // Adding here, rather than passing true to inflate, keeps root as the inflated view itself.
    // With attachToRoot true, inflate would return the parent, and bind would search from the
    // wrong root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from the referals layout. The root must be a ConstraintLayout, or the
   * casts below throw ClassCastException, and every listed id must resolve to a view of the
   * declared type at or under the root.
   */
  @NonNull
  public static ReferalsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the missing view. If
      // buttonCopyRef is absent, id still holds R.id.buttonCopyRef when the break jumps out, and
      // no later assignment runs.
      id = R.id.bonusAviable;
      ImageView bonusAviable = rootView.findViewById(id);
      if (bonusAviable == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonCopyRef;
      Button buttonCopyRef = rootView.findViewById(id);
      if (buttonCopyRef == null) {
        break missingId;
      }

      id = R.id.buttonFollowRef;
      Button buttonFollowRef = rootView.findViewById(id);
      if (buttonFollowRef == null) {
        break missingId;
      }

      id = R.id.buttonOkRef1;
      Button buttonOkRef1 = rootView.findViewById(id);
      if (buttonOkRef1 == null) {
        break missingId;
      }

      id = R.id.buttonReferals;
      Button buttonReferals = rootView.findViewById(id);
      if (buttonReferals == null) {
        break missingId;
      }

      id = R.id.editTextRef;
      EditText editTextRef = rootView.findViewById(id);
      if (editTextRef == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.imageViewBanner;
      ImageView imageViewBanner = rootView.findViewById(id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imp;
      TextView imp = rootView.findViewById(id);
      if (imp == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = rootView.findViewById(id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = rootView.findViewById(id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.main_scree_btn2;
      Button mainScreeBtn2 = rootView.findViewById(id);
      if (mainScreeBtn2 == null) {
        break missingId;
      }

      id = R.id.referalsBonuses;
      Button referalsBonuses = rootView.findViewById(id);
      if (referalsBonuses == null) {
        break missingId;
      }

      // refs is taken by casting the root, not by findViewById, so it can never be reported
      // missing and is the same object as rootView.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewRef;
      TextView textViewRef = rootView.findViewById(id);
      if (textViewRef == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, so each @NonNull field
      // receives a real view.
      return new ReferalsBinding((ConstraintLayout) rootView, bonusAviable, button, buttonCopyRef,
          buttonFollowRef, buttonOkRef1, buttonReferals, editTextRef, guideline10, guideline3,
          guideline8, guideline9, imageViewBanner, imp, linearLayout3, linearLayout4, linearLayout5,
          linearLayout7, mainScreeBtn2, referalsBonuses, refs, textView10, textView11, textView3,
          textView4, textView9, textViewRef);
    }
    // This line is reached only through a break. getResourceName turns the int id into the
    // resource's full name, so when several views are missing the one exception names the earliest
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
