// Stand-in for the ads client's error info (zze-like).
package client;

public final class AdErrorInfo {
    public final int code;

    public AdErrorInfo(int code) {
        this.code = code;
    }
}
