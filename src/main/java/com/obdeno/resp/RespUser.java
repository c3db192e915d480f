package com.obdeno.resp;

/** The logged-in user as stored under the "user" preference. */
public class RespUser {

    public static class User {
        public long id;
        public String username;
        public String phone;
        public String password;
        public String nick;
    }
}
