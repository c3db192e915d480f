/*
 * Holds the logged-in user's detail in private fields with a getter and setter each.
 */
package com.obdeno.resp;

/** The logged-in user's detail, as user/dong8user gives it. */
public class UserDetail {
    private long id;
    private String userName;
    private String nick;
    private String email;
    /**
     * A boolean flag only, since the password itself is not held here. Its getter uses the is-
     * prefix, so by JavaBeans naming the property is hasPassword.
     */
    private boolean hasPassword;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }
}
