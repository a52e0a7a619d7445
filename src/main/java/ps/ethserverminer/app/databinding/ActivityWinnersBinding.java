/*
 * Binds the activity_winners layout, including a nested toolbar that gets its own
 * ActionbarBinding. bind checks the required views in a fixed order (banner image, linearLayout4,
 * rv, toolbar) and stops at the first one absent, reporting it by resource name. The root
 * ConstraintLayout is reused as the refs field. inflate only builds the tree and delegates to
 * bind.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class ActivityWinnersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageViewBanner;
    public final LinearLayout linearLayout4;
    public final ConstraintLayout refs;
    public final RecyclerView rv;
    /**
     * Binding for the toolbar, built from the view found under R.id.toolbar; no plain View
     * reference to it is kept.
     */
    public final ActionbarBinding toolbar;

    private ActivityWinnersBinding(ConstraintLayout rootView, ImageView imageViewBanner, LinearLayout linearLayout4, ConstraintLayout refs, RecyclerView rv, ActionbarBinding toolbar) {
        this.rootView = rootView;
        this.imageViewBanner = imageViewBanner;
        this.linearLayout4 = linearLayout4;
        this.refs = refs;
        this.rv = rv;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityWinnersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWinnersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_winners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWinnersBinding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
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
            // refs is the root itself and not a child lookup, so refs and getRoot return the same
            // object.
            ConstraintLayout refs = (ConstraintLayout) rootView;

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Looked up as a plain View because only its binding, not the view itself, is stored.
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Created only after the toolbar null check passes. Any exception thrown by
            // ActionbarBinding.bind propagates unchanged rather than becoming the missing-view
            // message below.
            ActionbarBinding binding_toolbar = ActionbarBinding.bind(toolbar);

            return new ActivityWinnersBinding((ConstraintLayout) rootView, imageViewBanner,
                    linearLayout4, refs, rv, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
