/*
 * Binds the box layout to 24 typed view fields, covering its recycler list, progress bar, referral
 * text entry, guidelines and buttons. inflate builds the view tree, and bind resolves 23 fields by
 * id in the same order as the fields are declared. The first id not found aborts the whole bind
 * with a NullPointerException naming that id, so a partially filled BoxBinding never exists. The
 * root must be a ConstraintLayout, and it also fills the refs field.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class BoxBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is the same object as refs.
     */
    private final ConstraintLayout rootView;
    public final ImageView bonusAviable;
    public final RecyclerView boxRW;
    public final Button button;
    public final Button buttonOkRef1;
    public final Button buttonReferals;
    public final EditText editTextRef;
    /**
     * Guidelines are ConstraintLayout positioning helpers, but all three are still required here,
     * so removing one from the layout makes bind throw.
     */
    public final Guideline guideline14;
    public final Guideline guideline15;
    public final Guideline guideline2;
    public final ImageView imageViewBanner;
    public final TextView imp;
    public final ConstraintLayout linearLayout3;
    public final LinearLayout linearLayout4;
    public final ConstraintLayout linearLayout5;
    /**
     * The field name is the camelCase form of the id main_scree_btn2, as the lookup in bind shows;
     * renaming the id means changing that lookup too.
     */
    public final Button mainScreeBtn2;
    public final ProgressBar progressBarBox;
    public final Button referalsBonuses;
    public final Button referalsBoxed;
    public final ConstraintLayout refs;
    public final TextView textView;
    public final TextView textView12;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView txtProgressBox;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field stays
     * non-null for the life of the binding.
     */
    private BoxBinding(ConstraintLayout rootView, ImageView bonusAviable, RecyclerView boxRW, Button button, Button buttonOkRef1, Button buttonReferals, EditText editTextRef, Guideline guideline14, Guideline guideline15, Guideline guideline2, ImageView imageViewBanner, TextView imp, ConstraintLayout linearLayout3, LinearLayout linearLayout4, ConstraintLayout linearLayout5, Button mainScreeBtn2, ProgressBar progressBarBox, Button referalsBonuses, Button referalsBoxed, ConstraintLayout refs, TextView textView, TextView textView12, TextView textView15, TextView textView16, TextView txtProgressBox) {
        this.rootView = rootView;
        this.bonusAviable = bonusAviable;
        this.boxRW = boxRW;
        this.button = button;
        this.buttonOkRef1 = buttonOkRef1;
        this.buttonReferals = buttonReferals;
        this.editTextRef = editTextRef;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline2 = guideline2;
        this.imageViewBanner = imageViewBanner;
        this.imp = imp;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.mainScreeBtn2 = mainScreeBtn2;
        this.progressBarBox = progressBarBox;
        this.referalsBonuses = referalsBonuses;
        this.referalsBoxed = referalsBoxed;
        this.refs = refs;
        this.textView = textView;
        this.textView12 = textView12;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.txtProgressBox = txtProgressBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BoxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The explicit addView
        // afterwards means attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BoxBinding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first failure wins. If both button and imp are
            // missing, only button is reported, because the break happens before imp is searched.
            id = R.id.bonusAviable;
            ImageView bonusAviable = rootView.findViewById(id);
            if (bonusAviable == null) {
                break missingId;
            }
            id = R.id.boxRW;
            RecyclerView boxRW = rootView.findViewById(id);
            if (boxRW == null) {
                break missingId;
            }
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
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
            id = R.id.guideline14;
            Guideline guideline14 = rootView.findViewById(id);
            if (guideline14 == null) {
                break missingId;
            }
            id = R.id.guideline15;
            Guideline guideline15 = rootView.findViewById(id);
            if (guideline15 == null) {
                break missingId;
            }
            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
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
            // Typed as ConstraintLayout despite the name. findViewById casts to the declared type,
            // so a different widget under this id fails with ClassCastException.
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
            id = R.id.main_scree_btn2;
            Button mainScreeBtn2 = rootView.findViewById(id);
            if (mainScreeBtn2 == null) {
                break missingId;
            }
            id = R.id.progressBarBox;
            ProgressBar progressBarBox = rootView.findViewById(id);
            if (progressBarBox == null) {
                break missingId;
            }
            id = R.id.referalsBonuses;
            Button referalsBonuses = rootView.findViewById(id);
            if (referalsBonuses == null) {
                break missingId;
            }
            id = R.id.referalsBoxed;
            Button referalsBoxed = rootView.findViewById(id);
            if (referalsBoxed == null) {
                break missingId;
            }
            // refs needs no check because it is the root cast. When the root is another type, bind
            // fails with ClassCastException instead of the missing-view message.
            ConstraintLayout refs = (ConstraintLayout) rootView;

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textView12;
            TextView textView12 = rootView.findViewById(id);
            if (textView12 == null) {
                break missingId;
            }
            id = R.id.textView15;
            TextView textView15 = rootView.findViewById(id);
            if (textView15 == null) {
                break missingId;
            }
            id = R.id.textView16;
            TextView textView16 = rootView.findViewById(id);
            if (textView16 == null) {
                break missingId;
            }
            id = R.id.txtProgressBox;
            TextView txtProgressBox = rootView.findViewById(id);
            if (txtProgressBox == null) {
                break missingId;
            }
            // Argument order mirrors the constructor parameters. Swapping two views of the same
            // type, such as two TextViews, still compiles but binds the wrong widgets.
            return new BoxBinding((ConstraintLayout) rootView, bonusAviable, boxRW, button,
                    buttonOkRef1, buttonReferals, editTextRef, guideline14, guideline15, guideline2,
                    imageViewBanner, imp, linearLayout3, linearLayout4, linearLayout5,
                    mainScreeBtn2, progressBarBox, referalsBonuses, referalsBoxed, refs, textView,
                    textView12, textView15, textView16, txtProgressBox);
        }
        // Reached only through a break, with id holding the last id tried. For example, a missing
        // progressBarBox yields a message ending in id/progressBarBox.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
