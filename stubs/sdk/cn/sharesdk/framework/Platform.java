/* Stand-in for ShareSDK (share service): a share platform, a type only. */
package cn.sharesdk.framework;

public class Platform {
}
