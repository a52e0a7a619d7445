/*
 * Binds the activity_bonus layout to typed, non-null references so callers can reach its buttons,
 * text views, cards, progress bars, guidelines and list without repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind finds each required id in a fixed order and only then calls the private
 * constructor, which stores every reference in a public final field. No field changes after
 * construction. The root must be a ConstraintLayout, and it is kept both as the value of getRoot
 * and as refs.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

/**
 * Instances exist only through bind, so a caller holding one can rely on every field referring to
 * a view found in the same tree. Nothing here refreshes the references if views are later removed
 * from or replaced in that tree.
 */
public final class ActivityBonusBinding implements ViewBinding {
  /**
   * Outermost view of the layout, typed as ConstraintLayout because bind casts the view it
   * receives. getRoot returns it, and it is the same object as the public refs field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once by the constructor with a view that bind has already
   * found, so reading binding.button never yields null. Field names follow the view ids with
   * underscores turned into camel case, as card_number_boost becomes cardNumberBoost.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final Button buttonReferals;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardNumber11;

  @NonNull
  public final TextView cardNumber2;

  @NonNull
  public final TextView cardNumberBoost;

  @NonNull
  public final TextView cardText;

  @NonNull
  public final TextView cardText11;

  @NonNull
  public final TextView cardText2;

  @NonNull
  public final TextView cardTextBoost;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardTitle11;

  @NonNull
  public final TextView cardTitle2;

  @NonNull
  public final TextView cardTitleBoost;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cv11;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cvBoost;

  @NonNull
  public final CardView cvUpdateBonus;

  @NonNull
  public final CardView cvtoro;

  @NonNull
  public final TextView date;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final TextView imp;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final ConstraintLayout lay100500;

  @NonNull
  public final ConstraintLayout lay11;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Typed as ConstraintLayout, so the view with id linearLayout5 must be a ConstraintLayout. In
   * bind, any other view class under that id makes the assignment throw ClassCastException instead
   * of taking the missing-view path.
   */
  @NonNull
  public final ConstraintLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayoutBoost;

  @NonNull
  public final Button mainScreeBtn2;

  @NonNull
  public final TextView number;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBarBox2;

  @NonNull
  public final ProgressBar progressBarBox3;

  @NonNull
  public final Button referalsBonuses;

  /**
   * Not found by id: bind fills it with the root view itself, so refs and getRoot() refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout refs;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final LinearLayout toro;

  @NonNull
  public final ConstraintLayout torolay100500;

  @NonNull
  public final TextView toronumber;

  @NonNull
  public final TextView torotext;

  @NonNull
  public final LinearLayout updateBonus;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own. The parameters run in the same order as the fields, and adding a view needs a field,
   * a parameter, an assignment and a lookup in bind kept in step.
   */
  private ActivityBonusBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull Button buttonReferals, @NonNull TextView cardNumber, @NonNull TextView cardNumber11,
      @NonNull TextView cardNumber2, @NonNull TextView cardNumberBoost, @NonNull TextView cardText,
      @NonNull TextView cardText11, @NonNull TextView cardText2, @NonNull TextView cardTextBoost,
      @NonNull TextView cardTitle, @NonNull TextView cardTitle11, @NonNull TextView cardTitle2,
      @NonNull TextView cardTitleBoost, @NonNull CardView cv, @NonNull CardView cv11,
      @NonNull CardView cv2, @NonNull CardView cvBoost, @NonNull CardView cvUpdateBonus,
      @NonNull CardView cvtoro, @NonNull TextView date, @NonNull Guideline guideline,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull ImageView imageView4, @NonNull ImageView imageViewBanner, @NonNull TextView imp,
      @NonNull ConstraintLayout lay, @NonNull ConstraintLayout lay100500,
      @NonNull ConstraintLayout lay11, @NonNull ConstraintLayout lay2,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout5,
      @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayoutBoost,
      @NonNull Button mainScreeBtn2, @NonNull TextView number, @NonNull ProgressBar progressBar3,
      @NonNull ProgressBar progressBarBox2, @NonNull ProgressBar progressBarBox3,
      @NonNull Button referalsBonuses, @NonNull ConstraintLayout refs, @NonNull RecyclerView rv,
      @NonNull TextView textView14, @NonNull TextView textView6, @NonNull TextView title,
      @NonNull TextView title2, @NonNull LinearLayout toro,
      @NonNull ConstraintLayout torolay100500, @NonNull TextView toronumber,
      @NonNull TextView torotext, @NonNull LinearLayout updateBonus) {
    this.rootView = rootView;
    this.button = button;
    this.buttonReferals = buttonReferals;
    this.cardNumber = cardNumber;
    this.cardNumber11 = cardNumber11;
    this.cardNumber2 = cardNumber2;
    this.cardNumberBoost = cardNumberBoost;
    this.cardText = cardText;
    this.cardText11 = cardText11;
    this.cardText2 = cardText2;
    this.cardTextBoost = cardTextBoost;
    this.cardTitle = cardTitle;
    this.cardTitle11 = cardTitle11;
    this.cardTitle2 = cardTitle2;
    this.cardTitleBoost = cardTitleBoost;
    this.cv = cv;
    this.cv11 = cv11;
    this.cv2 = cv2;
    this.cvBoost = cvBoost;
    this.cvUpdateBonus = cvUpdateBonus;
    this.cvtoro = cvtoro;
    this.date = date;
    this.guideline = guideline;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.imageView4 = imageView4;
    this.imageViewBanner = imageViewBanner;
    this.imp = imp;
    this.lay = lay;
    this.lay100500 = lay100500;
    this.lay11 = lay11;
    this.lay2 = lay2;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout9 = linearLayout9;
    this.linearLayoutBoost = linearLayoutBoost;
    this.mainScreeBtn2 = mainScreeBtn2;
    this.number = number;
    this.progressBar3 = progressBar3;
    this.progressBarBox2 = progressBarBox2;
    this.progressBarBox3 = progressBarBox3;
    this.referalsBonuses = referalsBonuses;
    this.refs = refs;
    this.rv = rv;
    this.textView14 = textView14;
    this.textView6 = textView6;
    this.title = title;
    this.title2 = title2;
    this.toro = toro;
    this.torolay100500 = torolay100500;
    this.toronumber = toronumber;
    this.torotext = torotext;
    this.updateBonus = updateBonus;
  }

  /**
   * Satisfies ViewBinding by returning the view that bind received, unchanged. After inflate with
   * attachToParent false, this view is not yet in any parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against a container
   * and the result is attached nowhere. The caller places getRoot() itself.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters are generated from
   * it; attaching is done separately below.
   */
  @NonNull
  public static ActivityBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, because with true the inflater would return parent
    // instead of the layout's root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_bonus, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The root is added as the parent's last child before any id is checked, so a
    // missing-view exception thrown in bind leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the activity_bonus ids, whether it was inflated here or
   * elsewhere. It searches rootView and its descendants, and it throws rather than returning a
   * partial binding.
   */
  @NonNull
  public static ActivityBonusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if two views share an id the first one found is bound. A null result means the id is
      // absent from this tree.
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonReferals;
      Button buttonReferals = rootView.findViewById(id);
      if (buttonReferals == null) {
        break missingId;
      }

      // Lookups run in the order written, and that order decides the reported id. If both
      // card_number and cv are absent, the exception names card_number because it is checked first
      // and the block is left at once.
      id = R.id.card_number;
      TextView cardNumber = rootView.findViewById(id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number11;
      TextView cardNumber11 = rootView.findViewById(id);
      if (cardNumber11 == null) {
        break missingId;
      }

      id = R.id.card_number2;
      TextView cardNumber2 = rootView.findViewById(id);
      if (cardNumber2 == null) {
        break missingId;
      }

      id = R.id.card_number_boost;
      TextView cardNumberBoost = rootView.findViewById(id);
      if (cardNumberBoost == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.card_text11;
      TextView cardText11 = rootView.findViewById(id);
      if (cardText11 == null) {
        break missingId;
      }

      id = R.id.card_text2;
      TextView cardText2 = rootView.findViewById(id);
      if (cardText2 == null) {
        break missingId;
      }

      id = R.id.card_text_boost;
      TextView cardTextBoost = rootView.findViewById(id);
      if (cardTextBoost == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title11;
      TextView cardTitle11 = rootView.findViewById(id);
      if (cardTitle11 == null) {
        break missingId;
      }

      id = R.id.card_title2;
      TextView cardTitle2 = rootView.findViewById(id);
      if (cardTitle2 == null) {
        break missingId;
      }

      id = R.id.card_title_boost;
      TextView cardTitleBoost = rootView.findViewById(id);
      if (cardTitleBoost == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.cv11;
      CardView cv11 = rootView.findViewById(id);
      if (cv11 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_boost;
      CardView cvBoost = rootView.findViewById(id);
      if (cvBoost == null) {
        break missingId;
      }

      id = R.id.cvUpdateBonus;
      CardView cvUpdateBonus = rootView.findViewById(id);
      if (cvUpdateBonus == null) {
        break missingId;
      }

      id = R.id.cvtoro;
      CardView cvtoro = rootView.findViewById(id);
      if (cvtoro == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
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

      id = R.id.lay;
      ConstraintLayout lay = rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.lay100500;
      ConstraintLayout lay100500 = rootView.findViewById(id);
      if (lay100500 == null) {
        break missingId;
      }

      id = R.id.lay11;
      ConstraintLayout lay11 = rootView.findViewById(id);
      if (lay11 == null) {
        break missingId;
      }

      id = R.id.lay2;
      ConstraintLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = rootView.findViewById(id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = rootView.findViewById(id);
      if (linearLayout11 == null) {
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

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = rootView.findViewById(id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.linearLayout_boost;
      LinearLayout linearLayoutBoost = rootView.findViewById(id);
      if (linearLayoutBoost == null) {
        break missingId;
      }

      id = R.id.main_scree_btn2;
      Button mainScreeBtn2 = rootView.findViewById(id);
      if (mainScreeBtn2 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = rootView.findViewById(id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBarBox2;
      ProgressBar progressBarBox2 = rootView.findViewById(id);
      if (progressBarBox2 == null) {
        break missingId;
      }

      id = R.id.progressBarBox3;
      ProgressBar progressBarBox3 = rootView.findViewById(id);
      if (progressBarBox3 == null) {
        break missingId;
      }

      id = R.id.referalsBonuses;
      Button referalsBonuses = rootView.findViewById(id);
      if (referalsBonuses == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up, so this step cannot take the
      // missing-view path. If rootView is not a ConstraintLayout, ClassCastException is thrown
      // here, after all the earlier lookups have already succeeded.
      ConstraintLayout refs = (ConstraintLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.toro;
      LinearLayout toro = rootView.findViewById(id);
      if (toro == null) {
        break missingId;
      }

      id = R.id.torolay100500;
      ConstraintLayout torolay100500 = rootView.findViewById(id);
      if (torolay100500 == null) {
        break missingId;
      }

      id = R.id.toronumber;
      TextView toronumber = rootView.findViewById(id);
      if (toronumber == null) {
        break missingId;
      }

      id = R.id.torotext;
      TextView torotext = rootView.findViewById(id);
      if (torotext == null) {
        break missingId;
      }

      id = R.id.updateBonus;
      LinearLayout updateBonus = rootView.findViewById(id);
      if (updateBonus == null) {
        break missingId;
      }

      // Reached only when no break ran, so every local is non-null. rootView is cast again for the
      // rootView field, so that field and refs hold the same object.
      return new ActivityBonusBinding((ConstraintLayout) rootView, button, buttonReferals,
          cardNumber, cardNumber11, cardNumber2, cardNumberBoost, cardText, cardText11, cardText2,
          cardTextBoost, cardTitle, cardTitle11, cardTitle2, cardTitleBoost, cv, cv11, cv2, cvBoost,
          cvUpdateBonus, cvtoro, date, guideline, guideline11, guideline12, imageView4,
          imageViewBanner, imp, lay, lay100500, lay11, lay2, linearLayout10, linearLayout11,
          linearLayout4, linearLayout5, linearLayout9, linearLayoutBoost, mainScreeBtn2, number,
          progressBar3, progressBarBox2, progressBarBox3, referalsBonuses, refs, rv, textView14,
          textView6, title, title2, toro, torolay100500, toronumber, torotext, updateBonus);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // name of the form package:id/entry, ending in id/rv when rv is the missing view, so the
    // message shows a name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A caller never receives a binding with absent views: the failure surfaces when bind runs,
    // not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
