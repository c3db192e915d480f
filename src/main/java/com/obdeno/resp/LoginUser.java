/*
 * Carries the user that the login, registration and password-reset answers return, as private
 * fields read and written only through their getters and setters.
 */
package com.obdeno.resp;

/** The user a login, a registration or a password reset answers with. */
public class LoginUser {
    /**
     * A primitive long, so it reads 0 until set rather than null.
     */
    private long userId;
    private String userName;
    private String nick;
    private String password;
    private String secret;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
