/*
 * Binds the activity_info layout to typed fields. inflate builds the view tree and hands its root
 * to bind, which finds the info text and the infoNext button by id and throws if either is absent.
 * The root must be a ConstraintLayout, and getRoot and the linearLayout field both return it.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class ActivityInfoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView info;
    public final Button infoNext;
    public final ConstraintLayout linearLayout;

    private ActivityInfoBinding(ConstraintLayout rootView, TextView info, Button infoNext, ConstraintLayout linearLayout) {
        this.rootView = rootView;
        this.info = info;
        this.infoNext = infoNext;
        this.linearLayout = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null parent still
        // supplies layout params. Attaching is done explicitly below, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInfoBinding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
            id = R.id.info;
            TextView info = rootView.findViewById(id);
            if (info == null) {
                break missingId;
            }
            id = R.id.infoNext;
            Button infoNext = rootView.findViewById(id);
            if (infoNext == null) {
                break missingId;
            }
            // No lookup here: linearLayout is the root itself, so this cast and the one below
            // throw ClassCastException if the root is another view type.
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            return new ActivityInfoBinding((ConstraintLayout) rootView, info, infoNext,
                    linearLayout);
        }
        // If infoNext is absent, id still holds R.id.infoNext at the break, so the message names
        // that entry in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
