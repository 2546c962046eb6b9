// The app's backend stand-in (stubs/server): its in-memory state, per server instance: SMS codes,
// users, login tokens, favourites, stored push-message requests and the devices that reported a
// start. A fresh start has no users. Callers hold the server's lock.
package com.talvania.stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Accounts {

    /** Serialised as the app's common.bean.user.UserBean. */
    static final class User {
        String id;
        String mobile;
        String nickname;
        String profilePhoto = "";
        String gender = "WOMAN";
        String birthday = "";
        String intentionProject = "";
        String municipalId = "";
        String municipalName = "";
        String provincialId = "";
        String provincialName = "";
    }

    /** Serialised as the app's common.bean.user.FavoriteBean. */
    static final class Favorite {
        int id;
        String organizationAddress, organizationId, organizationName, organizationPicture, organizationProject;
        int userId;
    }

    /** System property prefix under which the latest code per phone is published JVM-wide. */
    static final String SMS_PROPERTY = "backend.smsCode.";
    /** System property prefix under which the latest push-message request per phone is published JVM-wide. */
    static final String PUSH_PROPERTY = "backend.pushMessage.";

    private final SecureRandom random = new SecureRandom();
    /** phone -> the code a login may still use */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, List<Favorite>> favorites = new HashMap<>();
    final Map<String, List<JsonObject>> pushMessages = new HashMap<>();
    final Set<String> startedDevices = new HashSet<>();
    private int lastUserId;
    private int lastFavoriteId;

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // for tests in this JVM: a system property is seen from every class loader (Robolectric sandboxes)
        System.setProperty(SMS_PROPERTY + phone, code);
        return code;
    }

    /** True and the code is used up when it is the latest one sent to that phone. */
    boolean consumeSmsCode(String phone, String code) {
        return !code.isEmpty() && smsCodes.remove(phone, code);
    }

    User findOrCreate(String phone) {
        return usersByPhone.computeIfAbsent(phone, p -> {
            User u = new User();
            u.id = String.valueOf(++lastUserId);
            u.mobile = p;
            u.nickname = "用户" + p.substring(p.length() - 4);
            return u;
        });
    }

    String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder("tk");
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), user);
        return token.toString();
    }

    User userByToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    void logout(String token) {
        tokens.remove(token);
    }

    /** The user's favourites, newest first. */
    List<Favorite> favorites(User user) {
        return favorites.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    Favorite findFavorite(User user, String organizationId) {
        return favorites(user).stream().filter(f -> f.organizationId.equals(organizationId)).findFirst().orElse(null);
    }

    Favorite addFavorite(User user) {
        Favorite f = new Favorite();
        f.id = ++lastFavoriteId;
        f.userId = Integer.parseInt(user.id);
        favorites(user).add(0, f);
        return f;
    }
}
