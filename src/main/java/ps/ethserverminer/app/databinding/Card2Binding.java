/*
 * Binds the card2 layout, whose root must be a LinearLayout, to five required children: three
 * TextViews, a CardView and a ConstraintLayout. inflate builds the tree, and bind resolves each
 * child by id, throwing on the first one missing. A returned Card2Binding therefore holds only
 * non-null views, and callers can reuse them without further lookups.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class Card2Binding implements ViewBinding {
    /**
     * The root type is LinearLayout, and getRoot narrows its return type to match.
     */
    private final LinearLayout rootView;
    public final TextView cardNumber;
    public final TextView cardText;
    public final TextView cardTitle;
    public final CardView cv;
    public final ConstraintLayout lay;

    private Card2Binding(LinearLayout rootView, TextView cardNumber, TextView cardText, TextView cardTitle, CardView cv, ConstraintLayout lay) {
        this.rootView = rootView;
        this.cardNumber = cardNumber;
        this.cardText = cardText;
        this.cardTitle = cardTitle;
        this.cv = cv;
        this.lay = lay;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Card2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Card2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Card2Binding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
            // Ids use underscores while fields use camelCase; for example, card_number becomes
            // cardNumber.
            id = R.id.card_number;
            TextView cardNumber = rootView.findViewById(id);
            if (cardNumber == null) {
                break missingId;
            }
            id = R.id.card_text;
            TextView cardText = rootView.findViewById(id);
            if (cardText == null) {
                break missingId;
            }
            id = R.id.card_title;
            TextView cardTitle = rootView.findViewById(id);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.cv;
            CardView cv = rootView.findViewById(id);
            if (cv == null) {
                break missingId;
            }
            id = R.id.lay;
            ConstraintLayout lay = rootView.findViewById(id);
            if (lay == null) {
                break missingId;
            }
            // The cast happens only after all lookups succeed, so a missing child is reported
            // before a wrong root type would raise ClassCastException.
            return new Card2Binding((LinearLayout) rootView, cardNumber, cardText, cardTitle, cv,
                    lay);
        }
        // For a missing lay view, id is R.id.lay at the break and the message ends in id/lay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
