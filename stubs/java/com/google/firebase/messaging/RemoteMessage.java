// Stand-in for a push message: a data map, or a notification with title and body (tests build either).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** A data message. */
    public RemoteMessage(Map<String, String> data) {
        // Kept as given, so null stays null; Firebase's getData never gives null.
        this.data = data;
        this.notification = null;
    }

    /** A notification message, with no data. */
    public RemoteMessage(String title, String body) {
        this.data = new HashMap<>();
        this.notification = new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
