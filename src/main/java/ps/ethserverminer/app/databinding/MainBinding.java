/*
 * Looks up every view of the main layout by resource id once and keeps them in final typed fields,
 * so callers can reach them without repeated findViewById calls. The inflate overloads turn the
 * layout resource into a view tree and hand it to bind. bind searches that tree for each id in a
 * fixed order and stops at the first one that is missing. If all are found, it passes every view
 * to the private constructor. getRoot returns the tree's top view, which must be a
 * ConstraintLayout, and every field is final and set only once.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

/**
 * Implements ViewBinding so code that only knows the interface can still ask for the root view;
 * all the other views are public final fields that callers read directly.
 */
public final class MainBinding implements ViewBinding {
  /**
   * Top of the bound tree: bind stores the very View it was given here, cast to ConstraintLayout,
   * and getRoot hands it back.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bonusAviable;

  @NonNull
  public final ImageView boost;

  @NonNull
  public final TextView boost24Timer;

  @NonNull
  public final TextView boost24Tw;

  @NonNull
  public final TextView boost24Tw2;

  @NonNull
  public final TextView boost6Timer;

  @NonNull
  public final TextView boost6Tw;

  @NonNull
  public final Button booster24;

  @NonNull
  public final Button booster6;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button buttonOff;

  @NonNull
  public final Button buttonOn;

  @NonNull
  public final Button buttonReferals;

  @NonNull
  public final Button buttonSecondStart;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final Button buttonStart2;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cons;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView counter2;

  @NonNull
  public final TextView counter3;

  @NonNull
  public final TextView counter4;

  /**
   * Guidelines are bound like visible views; they show no content, but their ids must still exist
   * in the tree or bind fails.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Holds a ConstraintLayout despite its name; the view with this id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Bound from the id main_scree_btn; the field name is that id with the underscores dropped and
   * the following letters capitalized.
   */
  @NonNull
  public final Button mainScreeBtn;

  @NonNull
  public final TextView plus;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final TextView progressTV;

  @NonNull
  public final Button referalsBonuses;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView textBoost1;

  @NonNull
  public final TextView textBoost10;

  @NonNull
  public final TextView textBoost2;

  @NonNull
  public final TextView textBoost3;

  @NonNull
  public final TextView textBoost4;

  @NonNull
  public final TextView textBoost5;

  @NonNull
  public final TextView textBoost6;

  @NonNull
  public final TextView textBoost7;

  @NonNull
  public final TextView textBoost8;

  @NonNull
  public final TextView textBoost9;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind after every view has been found; it stores its
   * arguments as given and checks nothing itself.
   */
  private MainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bonusAviable,
      @NonNull ImageView boost, @NonNull TextView boost24Timer, @NonNull TextView boost24Tw,
      @NonNull TextView boost24Tw2, @NonNull TextView boost6Timer, @NonNull TextView boost6Tw,
      @NonNull Button booster24, @NonNull Button booster6, @NonNull Button button,
      @NonNull Button button2, @NonNull Button button7, @NonNull Button buttonOff,
      @NonNull Button buttonOn, @NonNull Button buttonReferals, @NonNull Button buttonSecondStart,
      @NonNull Button buttonStart, @NonNull Button buttonStart2, @NonNull ConstraintLayout cons,
      @NonNull TextView counter, @NonNull TextView counter2, @NonNull TextView counter3,
      @NonNull TextView counter4, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ImageView image1,
      @NonNull ImageView image10, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ImageView image7, @NonNull ImageView image8, @NonNull ImageView image9,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewBanner, @NonNull TextView imp,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull Button mainScreeBtn, @NonNull TextView plus,
      @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3,
      @NonNull TextView progressTV, @NonNull Button referalsBonuses,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView textBoost1,
      @NonNull TextView textBoost10, @NonNull TextView textBoost2, @NonNull TextView textBoost3,
      @NonNull TextView textBoost4, @NonNull TextView textBoost5, @NonNull TextView textBoost6,
      @NonNull TextView textBoost7, @NonNull TextView textBoost8, @NonNull TextView textBoost9,
      @NonNull TextView textView5, @NonNull TextView textView7) {
    // Argument order must match the call in bind exactly; views of the same type, such as the many
    // TextViews, would be swapped without any error if two positions were exchanged.
    this.rootView = rootView;
    this.bonusAviable = bonusAviable;
    this.boost = boost;
    this.boost24Timer = boost24Timer;
    this.boost24Tw = boost24Tw;
    this.boost24Tw2 = boost24Tw2;
    this.boost6Timer = boost6Timer;
    this.boost6Tw = boost6Tw;
    this.booster24 = booster24;
    this.booster6 = booster6;
    this.button = button;
    this.button2 = button2;
    this.button7 = button7;
    this.buttonOff = buttonOff;
    this.buttonOn = buttonOn;
    this.buttonReferals = buttonReferals;
    this.buttonSecondStart = buttonSecondStart;
    this.buttonStart = buttonStart;
    this.buttonStart2 = buttonStart2;
    this.cons = cons;
    this.counter = counter;
    this.counter2 = counter2;
    this.counter3 = counter3;
    this.counter4 = counter4;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.image1 = image1;
    this.image10 = image10;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.imageView4 = imageView4;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.mainScreeBtn = mainScreeBtn;
    this.plus = plus;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressTV = progressTV;
    this.referalsBonuses = referalsBonuses;
    this.relativeLayout2 = relativeLayout2;
    this.textBoost1 = textBoost1;
    this.textBoost10 = textBoost10;
    this.textBoost2 = textBoost2;
    this.textBoost3 = textBoost3;
    this.textBoost4 = textBoost4;
    this.textBoost5 = textBoost5;
    this.textBoost6 = textBoost6;
    this.textBoost7 = textBoost7;
    this.textBoost8 = textBoost8;
    this.textBoost9 = textBoost9;
    this.textView5 = textView5;
    this.textView7 = textView7;
  }

  /**
   * Returns the exact view given to bind on every call; no new view is created and nothing is
   * looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For screens that use the root as their whole content: delegates with no parent and
   * attachToParent false, so the root stays detached and gets no layout params from a parent.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. Unless attachToParent is true, a non-null parent is only used
   * to build the root's layout params. Passing true needs a non-null parent, because addView is
   * called on it.
   */
  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below. LayoutInflater returns
    // the parent when it attaches, so this keeps the returned View as the layout's own root, which
    // bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing view is reported only after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Maps an existing view tree onto a new binding. Each lookup searches rootView and its
   * descendants. If a view has the right id but a class other than the local's declared type, that
   * assignment throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Reaching the return inside this labeled block means every lookup succeeded. Any break skips
    // the constructor and falls through to the error below, so a partly filled binding is never
    // returned.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several are
      // missing. If both boost and counter were absent, the break at boost fires first and the
      // message names boost.
      id = R.id.bonusAviable;
      ImageView bonusAviable = rootView.findViewById(id);
      if (bonusAviable == null) {
        break missingId;
      }

      id = R.id.boost;
      ImageView boost = rootView.findViewById(id);
      if (boost == null) {
        break missingId;
      }

      id = R.id.boost24Timer;
      TextView boost24Timer = rootView.findViewById(id);
      if (boost24Timer == null) {
        break missingId;
      }

      id = R.id.boost24Tw;
      TextView boost24Tw = rootView.findViewById(id);
      if (boost24Tw == null) {
        break missingId;
      }

      id = R.id.boost24Tw2;
      TextView boost24Tw2 = rootView.findViewById(id);
      if (boost24Tw2 == null) {
        break missingId;
      }

      id = R.id.boost6Timer;
      TextView boost6Timer = rootView.findViewById(id);
      if (boost6Timer == null) {
        break missingId;
      }

      id = R.id.boost6Tw;
      TextView boost6Tw = rootView.findViewById(id);
      if (boost6Tw == null) {
        break missingId;
      }

      id = R.id.booster24;
      Button booster24 = rootView.findViewById(id);
      if (booster24 == null) {
        break missingId;
      }

      id = R.id.booster6;
      Button booster6 = rootView.findViewById(id);
      if (booster6 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.buttonOff;
      Button buttonOff = rootView.findViewById(id);
      if (buttonOff == null) {
        break missingId;
      }

      id = R.id.buttonOn;
      Button buttonOn = rootView.findViewById(id);
      if (buttonOn == null) {
        break missingId;
      }

      id = R.id.buttonReferals;
      Button buttonReferals = rootView.findViewById(id);
      if (buttonReferals == null) {
        break missingId;
      }

      id = R.id.buttonSecondStart;
      Button buttonSecondStart = rootView.findViewById(id);
      if (buttonSecondStart == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      Button buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonStart2;
      Button buttonStart2 = rootView.findViewById(id);
      if (buttonStart2 == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup. The cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout. That only happens once the eighteen lookups
      // above have succeeded, since a missing view among them breaks out first.
      ConstraintLayout cons = (ConstraintLayout) rootView;

      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counter2;
      TextView counter2 = rootView.findViewById(id);
      if (counter2 == null) {
        break missingId;
      }

      id = R.id.counter3;
      TextView counter3 = rootView.findViewById(id);
      if (counter3 == null) {
        break missingId;
      }

      id = R.id.counter4;
      TextView counter4 = rootView.findViewById(id);
      if (counter4 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image10;
      ImageView image10 = rootView.findViewById(id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      ImageView image9 = rootView.findViewById(id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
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

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = rootView.findViewById(id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // The resource id keeps its underscores while the local and the field drop them; renaming
      // the id in the layout means changing this reference as well.
      id = R.id.main_scree_btn;
      Button mainScreeBtn = rootView.findViewById(id);
      if (mainScreeBtn == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = rootView.findViewById(id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressTV;
      TextView progressTV = rootView.findViewById(id);
      if (progressTV == null) {
        break missingId;
      }

      id = R.id.referalsBonuses;
      Button referalsBonuses = rootView.findViewById(id);
      if (referalsBonuses == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = rootView.findViewById(id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textBoost1;
      TextView textBoost1 = rootView.findViewById(id);
      if (textBoost1 == null) {
        break missingId;
      }

      id = R.id.textBoost10;
      TextView textBoost10 = rootView.findViewById(id);
      if (textBoost10 == null) {
        break missingId;
      }

      id = R.id.textBoost2;
      TextView textBoost2 = rootView.findViewById(id);
      if (textBoost2 == null) {
        break missingId;
      }

      id = R.id.textBoost3;
      TextView textBoost3 = rootView.findViewById(id);
      if (textBoost3 == null) {
        break missingId;
      }

      id = R.id.textBoost4;
      TextView textBoost4 = rootView.findViewById(id);
      if (textBoost4 == null) {
        break missingId;
      }

      id = R.id.textBoost5;
      TextView textBoost5 = rootView.findViewById(id);
      if (textBoost5 == null) {
        break missingId;
      }

      id = R.id.textBoost6;
      TextView textBoost6 = rootView.findViewById(id);
      if (textBoost6 == null) {
        break missingId;
      }

      id = R.id.textBoost7;
      TextView textBoost7 = rootView.findViewById(id);
      if (textBoost7 == null) {
        break missingId;
      }

      id = R.id.textBoost8;
      TextView textBoost8 = rootView.findViewById(id);
      if (textBoost8 == null) {
        break missingId;
      }

      id = R.id.textBoost9;
      TextView textBoost9 = rootView.findViewById(id);
      if (textBoost9 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // rootView is cast again for the constructor's first argument; it is the same object as
      // cons, so the rootView and cons fields end up referring to one view.
      return new MainBinding((ConstraintLayout) rootView, bonusAviable, boost, boost24Timer,
          boost24Tw, boost24Tw2, boost6Timer, boost6Tw, booster24, booster6, button, button2,
          button7, buttonOff, buttonOn, buttonReferals, buttonSecondStart, buttonStart,
          buttonStart2, cons, counter, counter2, counter3, counter4, guideline4, guideline5,
          guideline6, guideline7, image1, image10, image2, image3, image4, image5, image6, image7,
          image8, image9, imageView4, imageViewBanner, imp, linearLayout4, linearLayout5,
          linearLayout6, mainScreeBtn, plus, progressBar2, progressBar3, progressTV, referalsBonuses,
          relativeLayout2, textBoost1, textBoost10, textBoost2, textBoost3, textBoost4, textBoost5,
          textBoost6, textBoost7, textBoost8, textBoost9, textView5, textView7);
    }
    // Runs only after a break, with id still holding the failed lookup's value; getResourceName
    // turns it into the full package:type/entry name, so the message shows a readable name rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // binding with an absent view; for example, a missing progressTV gives a message ending in
    // id/progressTV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
