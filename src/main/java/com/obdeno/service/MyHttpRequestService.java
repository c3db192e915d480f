/*
 * Builds the parameters for each call to the venue-booking server API and hands them to
 * MgqJsonClient, returning the Deferred it produces so callers can attach result handlers. Most
 * methods follow one path: fill a RequestParams, optionally adding the stored user's id read
 * through Utils.getUserInfo, then call getDeferred, postDeferred, or postJsonAsDeferred for calls
 * whose JSON body the caller builds as a StringEntity. The only instance state is mContext, which
 * only getMyClub reads. Methods that dereference the stored user without a null check need a user
 * to be saved first, so login must come before them.
 */
package com.obdeno.service;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.obdeno.resp.RespUser;
import com.obdeno.sys.Constants;
import com.obdeno.sys.MyApp;
import com.obdeno.util.MgqJsonClient;
import com.obdeno.util.Utils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;

import org.jdeferred.Deferred;

public class MyHttpRequestService {

    /**
     * Context passed at construction; getMyClub is the only method that reads it, while every
     * other user lookup goes through MyApp.getContext().
     */
    private Context mContext;

    public MyHttpRequestService(Context context) {
        mContext = context;
    }

    /**
     * Unlike the other methods, the address comes from Constants.PARTNER, and the request is sent
     * with no parameters.
     */
    public Deferred getPartner() {
        RequestParams params = new RequestParams();
        return MgqJsonClient.getDeferred(Constants.PARTNER, params);
    }

    /**
     * Sent as a POST with the account and password as form parameters; deviceos is always the
     * literal "android".
     */
    public Deferred loginRequest(String tel, String pwd, String deviceToken) {
        String url = "https://www.venuebooking.example/api/user/login";
        RequestParams params = new RequestParams();
        params.put("account", tel);
        params.put("password", pwd);
        params.put("deviceToken", deviceToken);
        params.put("deviceos", "android");

        return MgqJsonClient.postDeferred(url, params);
    }

    /**
     * Uses the same login endpoint as loginRequest, but as a GET with no password; the third-party
     * user id and type are passed through unchanged.
     */
    public Deferred thirdLogin(String deviceToken, String id, String typeId) {
        String url = "https://www.venuebooking.example/api/user/login";
        RequestParams params = new RequestParams();
        params.put("deviceToken", deviceToken);
        params.put("deviceos", "android");
        params.put("thirdUserId", id);
        params.put("thirdType", typeId);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * Sends no parameters at all, so anything that identifies the session must come from
     * MgqJsonClient itself.
     */
    public Deferred loginOut() {
        String url = "https://www.venuebooking.example/api/user/logout";
        RequestParams params = new RequestParams();

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * Needs a stored user: if Utils.getUserInfo returns null, reading user.id throws
     * NullPointerException before any request is made.
     */
    public Deferred getUserDetail() {
        String url = "https://www.venuebooking.example/api/user/dong8user";
        RequestParams params = new RequestParams();
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        params.put("userId", user.id);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getMainData(String cityCode) {
        String url = "https://www.venuebooking.example/api/club/home";
        RequestParams params = new RequestParams();
        params.put("citycode", cityCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getMyClub() {
        String url = "https://www.venuebooking.example/api/user/getmyclub";
        RequestParams params = new RequestParams();
        // This is the only lookup that uses mContext instead of MyApp.getContext(); it also throws
        // NullPointerException if no user is stored.
        RespUser.User user = Utils.getUserInfo(mContext);
        params.put("userId", user.id);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * Pages through the user's orders; a gymId of 0 means no club filter, so clubId is left out
     * entirely.
     */
    public Deferred getMyOrder(int pageSize, int currPage,long gymId) {
        String url = "https://www.venuebooking.example/api/order/queryorder";
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();

        // Zero is treated as "all clubs", so a real club must never have id 0 or its orders could
        // not be filtered. For example, getMyOrder(10, 1, 0) sends only userId, currentPage=1 and
        // pageSize=10.
        if(gymId!=0){
            params.put("clubId",gymId);
        }

        params.put("userId",user.id);
        params.put("currentPage", currPage);
        params.put("pageSize", pageSize);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred cancelOrder(String orderCode){
        String url = "https://www.venuebooking.example/api/order/cancelorder";
        RequestParams params = new RequestParams();
        params.put("orderCode", orderCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * Follows the same rule as getMyOrder: gymId 0 leaves out clubId, and a stored user is
     * required.
     */
    public Deferred getMemberCard(long gymId) {
        String url = "https://www.venuebooking.example/api/user/memberdetail";

        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();

        if(gymId!=0)
            params.put("clubId",gymId);
        params.put("userId",user.id);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred delMyClub(long gymId) {
        String url = "https://www.venuebooking.example/api/user/delmyclub";

        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();
        params.put("userId",user.id);
        params.put("clubId",gymId);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * flag is always sent as 0, and the paging keys are lower case (currpage, pagesize), unlike
     * the camel-case keys that getMyOrder uses.
     */
    public Deferred getMyMsg(int currentPage, int pageSize) {
        String url = "https://www.venuebooking.example/api/user/mymsg";
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();
        params.put("userId", user.id);
        params.put("flag", 0);
        params.put("currpage", currentPage);
        params.put("pagesize", pageSize);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * The flag value is passed through to the server unchanged; this class does not give it any
     * meaning.
     */
    public Deferred getVerifyCode(String mobileNumber, int flag) {
        String url = "https://www.venuebooking.example/api/user/verification";
        RequestParams params = new RequestParams();
        params.put("phone", mobileNumber);
        params.put("flag", flag);

        return MgqJsonClient.getDeferred(url, params);
    }
    /**
     * Registration is sent as a POST; the yzm argument is forwarded unchanged.
     */
    public Deferred registerUser(String phone, String pwd, String yzm, String email) {
        String url = "https://www.venuebooking.example/api/user/register";
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("yzm", yzm);
        params.put("email", email);

        return MgqJsonClient.postDeferred(url, params);
    }
    /**
     * Uses the same endpoint as registerUser but as a GET, with no password; thirdJson is sent as
     * a single string parameter.
     */
    public Deferred bindingTel(String phone, String yzm, String email, String thirdJson, String thirdType) {
        String url = "https://www.venuebooking.example/api/user/register";
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("email", email);
        params.put("thirdJson",thirdJson);
        params.put("thirdType",thirdType);

        return MgqJsonClient.getDeferred(url, params);
    }
    /**
     * Resets the password by phone and yzm, without a userId, so it does not need a stored user,
     * unlike modifyLoginPwd.
     */
    public Deferred modifyPwd(String mobileNumber, String newPwd, String yzm) {
        String url = "https://www.venuebooking.example/api/user/modifypwdbysms";
        RequestParams params = new RequestParams();
        params.put("phone", mobileNumber);
        params.put("password", newPwd);
        params.put("yzm", yzm);

        return MgqJsonClient.postDeferred(url, params);
    }

    public Deferred getClubDetail(long clubId) {
        String url = "https://www.venuebooking.example/api/club/clubdetail";
        RequestParams params = new RequestParams();
        params.put("clubId", clubId);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred collectClub(long clubId) {
        String url = "https://www.venuebooking.example/api/user/addmyclub";
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();
        params.put("userId", user.id);
        params.put("clubId", clubId);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * Every filter is optional: a null cityCode, location or name, or a projectId of -1, leaves
     * that key out. sort, pagesize and currpage are always sent.
     */
    public Deferred searchClub(String cityCode, int sort, BDLocation location, int pageSize, int nextPage, long projectId,
                               String name) {
        String url = "https://www.venuebooking.example/api/club/search";
        RequestParams params = new RequestParams();
        if (cityCode != null)
            params.put("citycode", cityCode);
        // Latitude and longitude are added only as a pair, so the server gets either both
        // coordinates or neither.
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        // -1 is the "no project" marker here, unlike the 0 marker that getMyOrder uses. For
        // example, searchClub(null, 1, null, 20, 2, -1, null) with no stored user sends only
        // sort=1, pagesize=20 and currpage=2.
        if (projectId != -1) {
            params.put("projectId", projectId);
        }
        // Unlike most methods, this one checks for a missing user and simply leaves out userId;
        // concatenating with "" sends the id as a string.
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        if (user != null)
            params.put("userId", user.id + "");
        if (name != null)
            params.put("key", name);
        params.put("sort", sort);
        params.put("pagesize", pageSize);
        params.put("currpage", nextPage);
        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * deviceToken is sent under two keys, deviceToken and deviceId, and orderItem is sent under
     * "data".
     */
    public Deferred initOrder(String orderItem, String deviceToken, int orderType) {
        String url = "https://www.venuebooking.example/api/order/initorder";
        RequestParams params = new RequestParams();
        params.put("data", orderItem);
        params.put("deviceToken", deviceToken);
        params.put("deviceId", deviceToken);
        params.put("deviceos", "android");
        params.put("order_type", orderType);

        return MgqJsonClient.postDeferred(url, params);
    }

    /**
     * The user is optional here, so a discount can be requested with no stored user, and the
     * request then carries no userId.
     */
    public Deferred getDiscount(long clubId, String pcode, String orderItem, int orderType) {
        String url = "https://www.venuebooking.example/api/order/discount";
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();
        if (user != null)
            params.put("userId", user.id);
        params.put("clubId", clubId);
        params.put("projectcode", pcode);
        params.put("orderItem", orderItem);
        params.put("order_type", orderType);

        return MgqJsonClient.postDeferred(url, params);
    }

    public Deferred getClubItem(long clubId) {
        String url = "https://www.venuebooking.example/api/club/clubmovetype";
        RequestParams params = new RequestParams();
        params.put("clubId", clubId);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getCity() {
        String url = "https://www.venuebooking.example/api/club/getCity";
        RequestParams params = new RequestParams();
        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * All four values are sent unchanged; the format of date is whatever the caller gives, since
     * this class does not check it.
     */
    public Deferred getPlacesInfo(long clubId, String pcode, String type, String date) {
        String url = "https://www.venuebooking.example/api/club/spacetimeprice";
        RequestParams params = new RequestParams();
        params.put("clubId", clubId);
        params.put("projectcode", pcode);
        params.put("movetype", type);
        params.put("date", date);
        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getMemberInfo(String cardCode) {
        String url = "https://www.venuebooking.example/api/user/memberinfo";
        RequestParams params = new RequestParams();
        params.put("memberId", cardCode);

        return MgqJsonClient.getDeferred(url, params);
    }


    /**
     * Sends the same endpoint and parameter as getMemberInfo, so the server gets an identical
     * request from both methods.
     */
    public Deferred unBindCard(String cardCode) {
        String url = "https://www.venuebooking.example/api/user/memberinfo";
        RequestParams params = new RequestParams();
        params.put("memberId", cardCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * Sent as a POST; userId is concatenated into a string, and a stored user is required or
     * user.id throws NullPointerException.
     */
    public Deferred modifyLoginPwd(String newPwd, String oldPwd) {
        String url = "https://www.venuebooking.example/api/user/modifypwd";

        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();
        params.put("userId",user.id+"");
        params.put("newpwd", newPwd);
        params.put("oldpwd",oldPwd);

        return MgqJsonClient.postDeferred(url, params);
    }

    public Deferred getTicketOrder(String orderCode) {
        String url = "https://www.venuebooking.example/api/ticket/gettickets";

        RequestParams params = new RequestParams();
        params.put("order_code", orderCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getTimePrice(String date, String projectCode, long clubId, String moveType) {
        String url = "https://www.venuebooking.example/api/club/timeprice";

        RequestParams params = new RequestParams();
        params.put("date",date);
        params.put("projectcode",projectCode);
        params.put("clubId",clubId);
        params.put("movetype",moveType);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getSpaceTime(String moveType, long clubId) {
        String url = "https://www.venuebooking.example/api/club/spacetime";
        RequestParams params = new RequestParams();
        params.put("movetype", moveType);
        params.put("clubId", clubId);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getSpaceState(String movetype, long clubId, String startDate) {
        String url = "https://www.venuebooking.example/api/club/spacestate";
        RequestParams params = new RequestParams();
        params.put("movetype", movetype);
        params.put("clubId", clubId);
        params.put("date", startDate);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getPayOrderInfo(String orderCode) {
        String url = "https://www.venuebooking.example/api/order/userAccount";
        RequestParams params = new RequestParams();
        params.put("ordercode", orderCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * The caller builds the JSON body; this method only picks the endpoint and posts the entity as
     * it is.
     */
    public Deferred getChargeData(StringEntity body) {
        String url = "https://www.venuebooking.example/api/pay/charge";

        return MgqJsonClient.postJsonAsDeferred(url, body);
    }

    /**
     * orderCode, price and envelope are always added; wallet, paypwd, result and card are added
     * only when not null, so the caller can leave out any payment part it does not use.
     */
    public Deferred payOrder(String orderCode, String payResult, BigDecimal sumPrice, BigDecimal sumBalance, BigDecimal sumRed, String pwd, String cardCode) {
        String url = "https://www.venuebooking.example/api/order/payorder";
        RequestParams params = new RequestParams();
        params.put("orderCode", orderCode);
        params.put("price", sumPrice);
        params.put("envelope", sumRed);
        if (sumBalance != null)
            params.put("wallet", sumBalance);
        if (pwd != null)
            params.put("paypwd", pwd);
        if (payResult != null)
            params.put("result", payResult);
        if (cardCode != null)
            params.put("card", cardCode);

        return MgqJsonClient.postDeferred(url, params);
    }

    /**
     * Requests the order price for a given card; every value, including the card, is sent with no
     * null check.
     */
    public Deferred getOrderPriceByVip(String card, long clubId, String pcode, String item, int type) {
        String url = "https://www.venuebooking.example/api/order/orderprice";

        RequestParams params = new RequestParams();
        params.put("card", card);
        params.put("clubId", clubId);
        params.put("projectcode", pcode);
        params.put("orderItem", item);
        params.put("order_type", type);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getPriceByCode(String orderCode) {
        String url = "https://www.venuebooking.example/api/order/orderofmemberprice";

        RequestParams params = new RequestParams();
        params.put("ordercode", orderCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getOrderByCode(String orderCode) {
        String url = "https://www.venuebooking.example/api/order/getorder";

        RequestParams params = new RequestParams();
        params.put("orderCode",orderCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    //城市列表/场馆列表
    public Deferred getCityListByKey(BDLocation location, int type, String keyWord) {
        String url = "https://www.venuebooking.example/api/club/listbykey";
        RequestParams params = new RequestParams();
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        params.put("type", type);
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        if (user != null)
            params.put("userId", user.id);

        // The keyword is percent-encoded as UTF-8 before it goes into params. If encoding fails,
        // the stack trace is printed and "key" is left out, but the request is still sent. A null
        // keyWord makes URLEncoder.encode throw NullPointerException, which this catch does not
        // handle.
        try {
            params.put("key", URLEncoder.encode(keyWord, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return MgqJsonClient.getDeferred(url, params);
    }

    public Deferred getClubByCity(String cityCode) {
        String url = "https://www.venuebooking.example/api/club/listbycity";
        RequestParams params = new RequestParams();
        params.put("citycode", cityCode);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * date is optional and left out when null; the keys here use snake_case (club_id,
     * project_code).
     */
    public Deferred getTicketList(long clubId, String pcode, String date) {
        String url = "https://www.venuebooking.example/api/ticket_codes";
        RequestParams params = new RequestParams();
        params.put("club_id", clubId);
        params.put("project_code", pcode);
        if (date != null)
            params.put("date", date);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * A stored user is required; the card code and paging values go out as given.
     */
    public Deferred queryConsume(String cardCode, int currentPage, int pageSize) {
        String url = "https://www.venuebooking.example/api/order/queryconsume";

        RespUser.User user = Utils.getUserInfo(MyApp.getContext());
        RequestParams params = new RequestParams();
        params.put("userId", user.id);
        params.put("card", cardCode);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * The caller builds the application JSON body; getApplyRecord reads from the same endpoint
     * with a GET.
     */
    public Deferred applyMemberCard(StringEntity body) {
        String url = "https://www.venuebooking.example/api/memberApplications";

        return MgqJsonClient.postJsonAsDeferred(url, body);
    }

    /**
     * Lists the stored user's applications from the endpoint that applyMemberCard posts to; throws
     * NullPointerException if no user is stored.
     */
    public Deferred getApplyRecord() {
        String url = "https://www.venuebooking.example/api/memberApplications";

        RespUser.User user = Utils.getUserInfo(MyApp.getContext());

        RequestParams params = new RequestParams();
        params.put("userId",user.id);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * clubId goes into the URL path and is also sent again as a parameter; the
     * saleForInternet=true filter is written straight into the address.
     */
    public Deferred getMemberKind(long clubId) {
        RequestParams params = new RequestParams();
        params.put("clubId", clubId);
        String url = "https://www.venuebooking.example/api/clubs/"+clubId+"/memKinds/?saleForInternet=true";

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * A stored user is required; paging uses the camel-case currentPage and pageSize keys.
     */
    public Deferred getHealthData(int currentPage, int pageSize) {
        RespUser.User user = Utils.getUserInfo(MyApp.getContext());

        RequestParams params = new RequestParams();
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        params.put("userId", user.id);

        String url = "https://www.venuebooking.example/api/third/xuzhou/myhealth/reports";
        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * The query string is built by hand and params stays empty. Each model code becomes a
     * modelCode entry joined by "&". For example, onlyCode "R1" with codes {"A","B"} gives
     * ".../reports/R1?modelCode=A&modelCode=B".
     */
    public Deferred getHealthImageUrl(String onlyCode, String[] modelCodes) {
        RequestParams params = new RequestParams();

        String url = "https://www.venuebooking.example/api/third/xuzhou/myhealth/reports/" + onlyCode+"?";

        // An empty array leaves the URL ending in a bare "?", and a null array throws
        // NullPointerException on length; codes are appended unencoded, so they must already be
        // safe to use in a URL.
        for(int i=0;i<modelCodes.length;i++){
            url+="modelCode="+modelCodes[i];
            if(i<modelCodes.length-1)
                url+="&";
        }
        return MgqJsonClient.getDeferred(url, params);
    }
    /**
     * Creates a recharge from a JSON body that the caller builds; rechargeDone then pays it, using
     * the rechargeId that sits in its path.
     */
    public Deferred createRecharge(StringEntity body) {
        String url = "https://www.venuebooking.example/api/members/recharges";

        return MgqJsonClient.postJsonAsDeferred(url, body);
    }

    public Deferred getRechargeChannel(long clubId) {
        String url = "https://www.venuebooking.example/api/pay/channels";

        RequestParams params = new RequestParams();
        params.put("clubId", clubId);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * rechargeId is placed in the path and the amount is sent as a query parameter with a GET.
     */
    public Deferred rechargeDone(long rechargeId, BigDecimal amount) {
        String url = "https://www.venuebooking.example/api/members/recharges/" + rechargeId + "/pay";

        RequestParams params =new RequestParams();
        params.put("amount", amount);

        return MgqJsonClient.getDeferred(url, params);
    }

    /**
     * The keys and values are query-style filters sent as literal strings; "date()" is passed as
     * text, and this class does not work it out into a real date. {page} is always 0, so only the
     * first page is asked for.
     */
    public Deferred rechargeDisounts(long clubId) {
        String url = "https://www.venuebooking.example/api/memberRechargeDiscounts";
        RequestParams params = new RequestParams();
        params.put("{expand}", "[details.*]");
        params.put("{page}", 0);
        params.put("effectiveDate*le", "date()");
        params.put("invalidDate*gt", "date()");
        params.put("club.id", clubId);

        return MgqJsonClient.getDeferred(url, params);
    }

}
