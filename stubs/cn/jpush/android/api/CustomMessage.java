package cn.jpush.android.api;

/**
 * Stand-in for the push SDK's message type CustomMessage (see JPushInterface): only the fields the app reads.
 */
public class CustomMessage {
    public String extra;
}
