// Stand-in, not the channel's real SDK.
package cn.gundam.sdk.shell.open;

public class ParamInfo {
    public void setGameId(int gameId) {
    }

    public void setOrientation(UCOrientation orientation) {
    }
}
