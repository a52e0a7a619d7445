/*
 * Binds the dialog_appelation layout, which mixes required and optional views. bind checks three
 * buttons, guideline13, textView13 and twDialog, and throws on the first one missing. It looks up
 * three ImageViews and linearLayout2 with no check, so those four fields may be null. The root
 * ConstraintLayout is shared by getRoot and the dialog field.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class DialogAppelationBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button button3;
    public final Button button5;
    public final Button button6;
    public final ConstraintLayout dialog;
    public final Guideline guideline13;
    /**
     * May be null: bind stores whatever findViewById returns for this id, so code using
     * imageView7, imageView8, imageView9 or linearLayout2 must check for null first.
     */
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final LinearLayout linearLayout2;
    public final TextView textView13;
    public final TextView twDialog;

    /**
     * Called only from bind. The six checked views and dialog arrive non-null, while the four
     * unchecked ones can be null.
     */
    private DialogAppelationBinding(ConstraintLayout rootView, Button button3, Button button5, Button button6, ConstraintLayout dialog, Guideline guideline13, ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout2, TextView textView13, TextView twDialog) {
        this.rootView = rootView;
        this.button3 = button3;
        this.button5 = button5;
        this.button6 = button6;
        this.dialog = dialog;
        this.guideline13 = guideline13;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.linearLayout2 = linearLayout2;
        this.textView13 = textView13;
        this.twDialog = twDialog;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAppelationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAppelationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params. addView follows
        // when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_appelation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAppelationBinding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
            id = R.id.button3;
            Button button3 = rootView.findViewById(id);
            if (button3 == null) {
                break missingId;
            }
            id = R.id.button5;
            Button button5 = rootView.findViewById(id);
            if (button5 == null) {
                break missingId;
            }
            id = R.id.button6;
            Button button6 = rootView.findViewById(id);
            if (button6 == null) {
                break missingId;
            }
            // dialog is the root cast, not a lookup. The same cast in the return statement means a
            // root that is not a ConstraintLayout fails with ClassCastException.
            ConstraintLayout dialog = (ConstraintLayout) rootView;

            id = R.id.guideline13;
            Guideline guideline13 = rootView.findViewById(id);
            if (guideline13 == null) {
                break missingId;
            }
            // These four lookups skip the id variable and the null check, so if they are absent
            // they never reach the missing-view message and never stop the bind.
            ImageView imageView7 = rootView.findViewById(R.id.imageView7);

            ImageView imageView8 = rootView.findViewById(R.id.imageView8);

            ImageView imageView9 = rootView.findViewById(R.id.imageView9);

            LinearLayout linearLayout2 = rootView.findViewById(R.id.linearLayout2);

            // Checks resume here. If imageView7 and textView13 are both absent, bind passes
            // imageView7 and reports textView13.
            id = R.id.textView13;
            TextView textView13 = rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }
            id = R.id.twDialog;
            TextView twDialog = rootView.findViewById(id);
            if (twDialog == null) {
                break missingId;
            }
            return new DialogAppelationBinding((ConstraintLayout) rootView, button3, button5,
                    button6, dialog, guideline13, imageView7, imageView8, imageView9, linearLayout2,
                    textView13, twDialog);
        }
        // id only ever holds ids of checked views, so the message can name button3 through
        // twDialog but never one of the four unchecked views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
