/*
 * Static helpers that send member-account requests through OkHttpUtils: updates and account
 * actions go out as POST form fields, lookups as GET query strings. Each method builds its digest
 * first, then the request, and hands over a per-endpoint StringCallback that turns the reply body
 * into the type the caller's RequestCallBack expects. The class keeps no state, and results reach
 * the caller only through that listener.
 */
package com.eldatro.api;

import android.util.Log;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.Level;
import com.eldatro.model.Members;
import com.eldatro.model.RequestCallBack;
import com.eldatro.system.MessageCrypto;

import java.io.File;

// Every request carries a "sign" parameter computed from its other parameters.
public class MemberApi {

    /**
     * md5Sign is used here and by changePassword, resetPassword and the paged list and level
     * lookups; every other method uses sha256Sign.
     */
    public static void register(String nickname, String mobile, String password, String validateCode, RequestCallBack<Integer> requestCallBack) {
        // The digest input is the plain concatenation of mobile, nickname, password and
        // validateCode in that order, which differs from the order the fields are added;
        // reordering it changes the digest.
        String sign = MessageCrypto.md5Sign(mobile + nickname + password + validateCode);
        OkHttpUtils.post().url("http://api.server.example/api/memberRegister")
                .addParams("nickname", nickname)
                .addParams("mobile", mobile)
                .addParams("password", password)
                .addParams("validateCode", validateCode)
                .addParams("sign", sign)
                .build()
                .execute(new RegisterCallback(requestCallBack));
    }

    public static void login(String mobile, String password, String token, RequestCallBack<Members> requestCallBack) {
        // Because mobile is a String, the 1 is appended as text: mobile "m", password "p", token
        // "t" give "mp1t", and that 1 matches the system field sent below.
        String sign = MessageCrypto.sha256Sign(mobile + password + 1 + token);
        OkHttpUtils.post().url("http://api.server.example/api/memberLogin")
                .addParams("mobile", mobile)
                .addParams("password", password)
                .addParams("system", "1")
                .addParams("token", token)
                .addParams("sign", sign)
                .build()
                .execute(new LoginCallback(requestCallBack));
    }

    public static void registerPush(int memberId, String token, RequestCallBack<Integer> requestCallBack) {
        // memberId is an int, so it is the string "1" that makes the expression concatenate;
        // memberId 7 with token "t" gives "71t".
        String sign = MessageCrypto.sha256Sign(memberId + "1" + token);
        OkHttpUtils.post().url("http://api.server.example/api/pushRegister")
                .addParams("memberId", memberId + "")
                .addParams("system", "1")
                .addParams("token", token)
                .addParams("sign", sign)
                .build()
                .execute(new PushRegisterCallback(requestCallBack));
    }

    public static void bindDevice(int memberId, String deviceId, String city, String password, RequestCallBack<Integer> requestCallBack) {
        // city leads the expression, so every later term, memberId included, is joined as text.
        String sign = MessageCrypto.sha256Sign(city + deviceId + memberId + password);
        OkHttpUtils.post().url("http://api.server.example/api/memberBindDevice")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("city", city)
                .addParams("password", password)
                .addParams("sign", sign)
                .build()
                .execute(new BindDeviceCallback(requestCallBack));
    }

    public static void bindDeviceAndRegister(int memberId, String deviceId, String city, String password, String token, RequestCallBack<Integer> requestCallBack) {
        // Same input as bindDevice with the text 1 and the token appended: city "c", deviceId "d",
        // memberId 5, password "p", token "t" give "cd5p1t".
        String sign = MessageCrypto.sha256Sign(city + deviceId + memberId + password+1+token);
        OkHttpUtils.post().url("http://api.server.example/api/memberBindDeviceAndRegister")
                .addParams("memberId", memberId + "")
                .addParams("deviceId", deviceId)
                .addParams("city", city)
                .addParams("password", password)
                .addParams("token", token)
                .addParams("system", "1")
                .addParams("sign", sign)
                .build()
                .execute(new BindDeviceAndRegisterCallback(requestCallBack));
    }

    public static void unbindDevice(int memberId, String password, RequestCallBack<Integer> requestCallBack) {
        // An int plus a String concatenates, so memberId 5 with password "p" signs "5p".
        String sign = MessageCrypto.sha256Sign(memberId + password);
        OkHttpUtils.post().url("http://api.server.example/api/memberUnbindDevice")
                .addParams("memberId", memberId + "")
                .addParams("password", password)
                .addParams("sign", sign)
                .build()
                .execute(new UnbindDeviceCallback(requestCallBack));
    }

    public static void changePassword(int memberId, String oldPassword, String newPassword, String validateCode, RequestCallBack<Integer> requestCallBack) {
        // The digest order is memberId, newPassword, oldPassword, validateCode, with the new
        // password ahead of the old one.
        String sign = MessageCrypto.md5Sign(memberId + newPassword + oldPassword + validateCode);
        OkHttpUtils.post().url("http://api.server.example/api/changeMemberPassword")
                .addParams("memberId", memberId + "")
                .addParams("oldPassword", oldPassword)
                .addParams("newPassword", newPassword)
                .addParams("validateCode", validateCode)
                .addParams("sign", sign)
                .build()
                .execute(new ChangePasswordCallback(requestCallBack));
    }

    public static void resetPassword(String mobile, String newPassword, String validateCode, RequestCallBack<Integer> requestCallBack) {
        String sign = MessageCrypto.md5Sign(mobile + newPassword + validateCode);
        // The new password is sent in the field named password, while the digest input is mobile,
        // newPassword and validateCode.
        OkHttpUtils.post().url("http://api.server.example/api/resetMemberPassword")
                .addParams("mobile", mobile)
                .addParams("password", newPassword)
                .addParams("validateCode", validateCode)
                .addParams("sign", sign)
                .build()
                .execute(new ResetPasswordCallback(requestCallBack));
    }

    public static void updateNickname(int memberId, String nickname, RequestCallBack<Integer> requestCallBack) {
        // nickname follows memberId, so memberId 5 with nickname "n" signs "5n".
        String sign = MessageCrypto.sha256Sign(memberId + nickname);
        OkHttpUtils.post().url("http://api.server.example/api/updateMemberNickname")
                .addParams("memberId", memberId + "")
                .addParams("nickname", nickname)
                .addParams("sign", sign)
                .build()
                .execute(new NicknameCallback(requestCallBack));
    }

    public static void updateSex(int memberId, String sex, RequestCallBack<Integer> requestCallBack) {
        String sign = MessageCrypto.sha256Sign(memberId + sex);
        OkHttpUtils.post().url("http://api.server.example/api/updateMemberSex")
                .addParams("memberId", memberId + "")
                .addParams("sex", sex)
                .addParams("sign", sign)
                .build()
                .execute(new SexCallback(requestCallBack));
    }

    public static void updateBirthday(int memberId, String birthday, RequestCallBack<Integer> requestCallBack) {
        // Here birthday comes before memberId in the digest, the reverse of the field order.
        String sign = MessageCrypto.sha256Sign(birthday + memberId);
        OkHttpUtils.post().url("http://api.server.example/api/updateMemberBirthday")
                .addParams("memberId", memberId + "")
                .addParams("birthday", birthday)
                .addParams("sign", sign)
                .build()
                .execute(new BirthdayCallback(requestCallBack));
    }

    public static void updatePortrait(int memberId, File portrait, RequestCallBack<String> requestCallBack) {
        // Only memberId is signed, and memberId + "" yields its decimal text; the uploaded file
        // plays no part in the digest.
        String sign = MessageCrypto.sha256Sign(memberId + "");
        // The portrait is attached under the key file with the fixed name file.png, whatever the
        // source file is called.
        OkHttpUtils.post().url("http://api.server.example/api/updateMemberPortrait")
                .addParams("memberId", memberId + "")
                .addParams("sign", sign)
                .addFile("file", "file.png", portrait)
                .build()
                .execute(new PortraitCallback(requestCallBack));
    }

    public static void getShareUrl(int memberId, RequestCallBack<String> requestCallBack) {
        String sign = MessageCrypto.sha256Sign(memberId + "");
        // Reads use GET, with memberId and sign appended directly to the query string.
        String url = "http://api.server.example/api/getMemberShareUrl?memberId=" + memberId + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new ShareUrlCallback(requestCallBack));
    }

    public static void getGuestList(int memberId, int page, RequestCallBack<Members> requestCallBack) {
        // The empty string forces text concatenation: memberId 12 and page 3 sign "123", whereas
        // memberId + page alone would add them to 15.
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getGuestListMember?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        Log.e("ddddd","url"+url);
        // GuestListCallback passes the listener a List of Members, or null for a short body.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new GuestListCallback(requestCallBack));
    }

    public static void getMemberList(int memberId, int page, RequestCallBack<Members> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getMemberListMember?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        // The digest input is built exactly as for getGuestList, so only the endpoint path and
        // callback tell the three list requests apart.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new MemberListCallback(requestCallBack));
    }

    public static void getManagerList(int memberId, int page, RequestCallBack<Members> requestCallBack) {
        String sign = MessageCrypto.md5Sign(memberId + "" + page);
        String url = "http://api.server.example/api/getManagerListMember?memberId=" + memberId + "&page=" + page + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new ManagerListCallback(requestCallBack));
    }

    public static void getMemberLevel(int memberId, RequestCallBack<Level> requestCallBack) {
        // Only memberId is signed; MemberLevelCallback turns the reply into one Level or null.
        String sign = MessageCrypto.md5Sign(memberId + "");
        String url = "http://api.server.example/api/getMemberLevel?memberId=" + memberId + "&sign=" + sign;
        OkHttpUtils.get().url(url)
                .build()
                .execute(new MemberLevelCallback(requestCallBack));
    }
}
