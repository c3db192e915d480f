// Part of the backend stand-in: the endpoints of the app's account screens. Users sign in with
// their phone (userName) and password; a login answers the password's MD5 digest, which the
// stored-login check (/api/useridandpwd) later sends back. Verification codes are kept in "codes"
// by phone; the stand-in sends no SMS and answers the code instead.
package com.obdeno.backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

class AccountApi {

    static void register(Backend backend) {
        backend.on("/api/user/login", request -> {
            JSONObject user;
            if (request.get("thirdUserId") != null) {
                // A platform account logs in as the user it made at its first login.
                String third = request.get("thirdType") + ":" + request.get("thirdUserId");
                user = backend.find("users", "third", third);
                if (user == null) {
                    user = newUser(backend);
                    user.put("third", third);
                    user.put("nick", request.get("thirdType") + "用户");
                }
            } else {
                user = backend.find("users", "userName", request.get("account"));
                if (user == null || !request.get("password").equals(user.getString("password"))) {
                    return Backend.error("1", "用户名或密码错误");
                }
            }
            user.put("secret", UUID.randomUUID().toString());
            return Backend.ok(login(user));
        });
        backend.on("/api/user/verification", request -> {
            String phone = request.get("phone");
            boolean known = backend.find("users", "userName", phone) != null;
            // flag 1 resets a password, so it needs a known phone; the others make a new user.
            if (request.getInt("flag", 0) == 1 ? !known : known) {
                return Backend.error("1", known ? "该手机号已注册" : "该手机号未注册");
            }
            String code = String.format("%06d", new Random().nextInt(1000000));
            backend.data.getJSONObject("codes").put(phone, code);
            return Backend.ok(code);
        });
        backend.on("/api/user/register", request -> {
            String phone = request.get("phone");
            if (!takeCode(backend, request)) {
                return Backend.error("1", "验证码错误");
            }
            if (backend.find("users", "userName", phone) != null) {
                return Backend.error("1", "该手机号已注册");
            }
            JSONObject user = newUser(backend);
            user.put("userName", phone);
            user.put("nick", phone);
            user.put("email", request.get("email"));
            user.put("password", request.get("password"));
            user.put("secret", UUID.randomUUID().toString());
            return Backend.ok(login(user));
        });
        backend.on("/api/user/modifypwdbysms", request -> {
            JSONObject user = backend.find("users", "userName", request.get("phone"));
            if (!takeCode(backend, request) || user == null) {
                return Backend.error("1", "验证码错误");
            }
            user.put("password", request.get("password"));
            return Backend.ok(login(user));
        });
        backend.on("/api/user/modifypwd", request -> {
            JSONObject user = backend.find("users", "id", request.getLong("userId"));
            if (user == null || !request.get("oldpwd").equals(user.getString("password"))) {
                return Backend.error("1", "原密码错误");
            }
            user.put("password", request.get("newpwd"));
            return Backend.ok(null);
        });
        backend.on("/api/user/logout", request -> {
            JSONObject user = backend.find("users", "id", request.get("appkey"));
            if (user != null) {
                user.remove("secret");
            }
            return Backend.ok(null);
        });
        backend.on("/api/useridandpwd", request -> {
            JSONObject user = backend.find("users", "id", request.getLong("id"));
            String password = user == null ? null : user.getString("password");
            JSONObject answer = new JSONObject();
            answer.put("code", password != null && digest(password).equals(request.get("pwd")) ? 1 : 0);
            return answer;
        });
    }

    /** Whether yzm is the code last sent to phone; a code serves once. */
    private static boolean takeCode(Backend backend, Backend.Request request) {
        String code = (String) backend.data.getJSONObject("codes").remove(request.get("phone"));
        return code != null && code.equals(request.get("yzm"));
    }

    private static JSONObject newUser(Backend backend) {
        long id = 0;
        for (Object user : backend.list("users")) {
            id = Math.max(id, ((JSONObject) user).getLongValue("id"));
        }
        JSONObject user = new JSONObject();
        user.put("id", id + 1);
        backend.list("users").add(user);
        return user;
    }

    private static JSONObject login(JSONObject user) {
        String password = user.getString("password");
        JSONObject login = new JSONObject();
        login.put("userId", user.get("id"));
        login.put("userName", user.get("userName"));
        login.put("nick", user.get("nick"));
        login.put("password", password == null ? null : digest(password));
        login.put("secret", user.get("secret"));
        return login;
    }

    private static String digest(String password) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
