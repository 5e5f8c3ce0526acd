package cn.jpush.android.api;

/**
 * Stand-in for the push SDK's message type NotificationMessage (see JPushInterface): only the fields the app reads.
 */
public class NotificationMessage {
    public String notificationExtras;
}
