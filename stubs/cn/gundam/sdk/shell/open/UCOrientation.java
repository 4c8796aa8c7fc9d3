// Stand-in, not the channel's real SDK.
package cn.gundam.sdk.shell.open;

public enum UCOrientation {
    PORTRAIT
}
