/*
 * Binds the activity_server_lost layout. bind finds the reconnect button and the textView8 text
 * under the root and throws if either is missing. It then wraps them with the ConstraintLayout
 * root, which getRoot returns.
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

public final class ActivityServerLostBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button reconnect;
    public final TextView textView8;

    private ActivityServerLostBinding(ConstraintLayout rootView, Button reconnect, TextView textView8) {
        this.rootView = rootView;
        this.reconnect = reconnect;
        this.textView8 = textView8;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityServerLostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityServerLostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; a non-null parent only provides layout
        // params. addView runs only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.activity_server_lost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityServerLostBinding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
            id = R.id.reconnect;
            // findViewById searches the root and all its descendants, so a match anywhere in the
            // inflated tree counts.
            Button reconnect = rootView.findViewById(id);
            if (reconnect == null) {
                break missingId;
            }
            id = R.id.textView8;
            TextView textView8 = rootView.findViewById(id);
            if (textView8 == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // fails here with ClassCastException and not with the missing-view message.
            return new ActivityServerLostBinding((ConstraintLayout) rootView, reconnect, textView8);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
