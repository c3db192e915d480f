// Stand-in for a ShareSDK platform (QQ, Wechat, SinaWeibo; a sign-in service, not rebuilt): its
// client counts as installed, and signing in gives this device's account on it, named by the
// setting sharesdk.<name>.userId (default <name>-user).
package cn.sharesdk.framework;

public class Platform {

    private final String name;
    private String userId;

    Platform(String name) {
        this.name = name;
    }

    public boolean isClientValid() {
        return true;
    }

    public void authorize() {
        userId = System.getProperty("sharesdk." + name + ".userId", name + "-user");
    }

    /** The signed-in account's id on this platform, null before authorize. */
    public String getUserId() {
        return userId;
    }
}
