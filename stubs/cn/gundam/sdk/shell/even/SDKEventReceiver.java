// Stand-in, not the channel's real SDK.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
