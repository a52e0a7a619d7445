/*
 * Binds the custom_notifiacation layout. bind finds the alarm ImageView, the buttonNot button and
 * the date text by id, throws on the first one absent, and wraps them with the LinearLayout root.
 * The root also fills notificationLayoutRoot, so that field and getRoot return the same view.
 */
package ps.ethserverminer.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import ps.ethserverminer.app.R;

public final class CustomNotifiacationBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as ImageView, not Button, so code that treats it as a Button will not compile against
     * this field.
     */
    public final ImageView buttonEnableAlarm;
    public final Button buttonNot;
    public final TextView date;
    public final LinearLayout notificationLayoutRoot;

    private CustomNotifiacationBinding(LinearLayout rootView, ImageView buttonEnableAlarm, Button buttonNot, TextView date, LinearLayout notificationLayoutRoot) {
        this.rootView = rootView;
        this.buttonEnableAlarm = buttonEnableAlarm;
        this.buttonNot = buttonNot;
        this.date = date;
        this.notificationLayoutRoot = notificationLayoutRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomNotifiacationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomNotifiacationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so attaching happens only through the explicit addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_notifiacation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomNotifiacationBinding bind(View rootView) {
        // Each id is recorded before its lookup so a missing required view can be reported by name.
        int id;
        missingId: {
            id = R.id.button_enable_alarm;
            ImageView buttonEnableAlarm = rootView.findViewById(id);
            if (buttonEnableAlarm == null) {
                break missingId;
            }
            id = R.id.button_not;
            Button buttonNot = rootView.findViewById(id);
            if (buttonNot == null) {
                break missingId;
            }
            id = R.id.date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }
            // No id lookup: the root view is reused, and the cast throws ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout notificationLayoutRoot = (LinearLayout) rootView;

            return new CustomNotifiacationBinding((LinearLayout) rootView, buttonEnableAlarm,
                    buttonNot, date, notificationLayoutRoot);
        }
        // For example, if date is absent, id still equals R.id.date and the message ends in
        // id/date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
