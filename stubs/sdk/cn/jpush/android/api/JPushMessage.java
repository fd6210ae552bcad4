/* Stand-in for the JPush SDK (push service): result of a tag/alias operation, a plain type. */
package cn.jpush.android.api;

public class JPushMessage {
}
