// Stand-in for the OBD backend service, which can't be had here: one handler per path of com.eldatro.api (the six
// hosts share one path space), of the Baidu IP location and of the app update. Replies are plain bodies as the api
// callbacks parse them: an Integer (INT), a String (STR), JSON (OBJ/ARR; "{}"/"[]" when there is nothing) or PNG
// bytes (IMG).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.Map;

import backend.Store.Account;

final class Routes {
    static void install(Store s, Map<String, BackendServer.Route> t) {
        JSONObject cat = s.cat;
        Table on = (name, route) -> t.put("/api/" + name, route);

        // MemberApi
        on.put("memberRegister", r -> r.s("mobile").isEmpty() || r.s("password").isEmpty() ? 0
                : s.by("mobile", r.s("mobile")) != null ? 9
                : !r.s("validateCode").equals(s.sms.get(r.s("mobile"))) ? 0 : s.register(r.s("nickname"), r.s("mobile"), r.s("password")));
        on.put("memberLogin", r -> {
            Account a = s.by("mobile", r.s("mobile"));
            if (a == null || !a.m.getString("password").equals(r.s("password"))) return "{}";
            a.m.put("version", cat.getIntValue("version"));
            s.tokens.put(r.s("token"), a.id());
            return a.m;
        });
        on.put("pushRegister", r -> { s.tokens.put(r.s("token"), r.i("memberId")); return 1; });
        on.put("memberBindDevice", s::bind);
        on.put("memberBindDeviceAndRegister", r -> {
            int ok = s.bind(r);
            if (ok == 1) s.tokens.put(r.s("token"), r.i("memberId"));
            return ok;
        });
        on.put("memberUnbindDevice", r -> {
            Account a = s.auth(r, "password");
            if (a == null) return 0;
            a.m.remove("deviceId");
            return 1;
        });
        on.put("changeMemberPassword", r -> {
            Account a = s.auth(r, "oldPassword");
            if (a == null || r.s("newPassword").isEmpty()
                    || !s.captchas.containsValue(r.s("validateCode").trim())) return 0;
            a.m.put("password", r.s("newPassword"));
            return 1;
        });
        on.put("resetMemberPassword", r -> {
            Account a = s.by("mobile", r.s("mobile"));
            if (a == null || r.s("password").isEmpty() || !r.s("validateCode").equals(s.sms.get(r.s("mobile")))) return 0;
            a.m.put("password", r.s("password"));
            return 1;
        });
        on.put("updateMemberNickname", r -> s.set(r, "nickname"));
        on.put("updateMemberSex", r -> s.set(r, "sex"));
        on.put("updateMemberBirthday", r -> s.set(r, "birthday"));
        on.put("updateMemberPortrait", r -> {
            Account a = s.acc(r);
            byte[] f = r.files.get("file");
            if (a == null || f == null || f.length == 0) return "";
            String path = "/upload/portrait/" + a.id() + "_" + s.next() + ".png";
            s.files.put(path, f);
            a.m.put("portrait", path);
            return path;
        });
        on.put("getMemberShareUrl", r -> s.acc(r) == null ? "" : cat.getString("shareUrl") + r.i("memberId"));
        on.put("getGuestListMember", r -> Store.page(s.team(r.i("memberId"), 0), r.page()));
        on.put("getMemberListMember", r -> Store.page(s.team(r.i("memberId"), 1), r.page()));
        on.put("getManagerListMember", r -> Store.page(s.team(r.i("memberId"), 2), r.page()));
        on.put("getMemberLevel", r -> {
            if (s.acc(r) == null) return "{}";
            JSONObject l = new JSONObject();
            for (int g = 0; g < 3; g++) l.put("level" + g, s.team(r.i("memberId"), g).size());
            return l;
        });

        // RecordApi, ContrailApi, CurrencyApi: rows of the member, newest first, 10 a page
        String[][] lists = {{"getStartupList", "startup"}, {"getShakeList", "shake"}, {"getFaultList", "fault"},
                {"getBatteryAbnormalList", "battery"}, {"getDialoutList", "dialout"}, {"getMaintainList", "maintain"},
                {"getMemberIncomeList", "income"}, {"getContrailList", "trip"}, {"getCurrencyListMember", "coin"}};
        for (String[] l : lists) on.put(l[0], r -> s.list(r, l[1]));
        on.put("getFaultCodeList", r -> s.nested("fault", "faultId", r.s("faultId"), "codes"));
        on.put("getSystemNoticeList", r -> Store.page(cat.getJSONArray("systemNotices"), r.page()));
        on.put("getActivityNoticeList", r -> Store.page(cat.getJSONArray("activityNotices"), r.page()));
        on.put("getPointListBatch", r -> {
            JSONObject trip = Store.row(s.acc(r), "trip", "batch", r.s("batch"));
            return trip == null || trip.getJSONArray("points") == null ? "[]" : trip.getJSONArray("points");
        });

        // ValidateCodeApi
        on.put("getValidateCodeMobile", r -> {
            String code = s.digits(6);
            s.captchas.put(r.s("key"), code);
            return Captcha.png(code);
        });
        on.put("registerValidateCode", r -> s.smsCode(r, false));
        on.put("resetPasswordValidateCode", r -> s.smsCode(r, true));

        // HomeApi, GoodsApi
        on.put("getHomeMaster", r -> s.home());
        on.put("getGuessLikeList", r -> Store.page(s.goods(cat.getJSONObject("home").getJSONArray("guessLike")), r.page()));
        on.put("getGoodsList", r -> Store.page(s.filter("goods", g -> r.i("typeId") <= 0 || g.getIntValue("typeId") == r.i("typeId")), r.page()));
        on.put("getGoodsListSearch", r -> Store.page(s.filter("goods",
                g -> (g.getString("goodsName") + g.getString("notes")).contains(r.s("keyword").trim())), r.page()));
        on.put("getGoodsDetails", r -> s.goods(r.i("goodsId")) == null ? "{}" : s.goods(r.i("goodsId")));
        on.put("getExchangeMallData", r -> new JSONObject().fluentPut("goodsList", s.filter("goods", g -> g.getIntValue("typeId") == 9))
                .fluentPut("ticketList", cat.get("tickets")));

        // SigninApi, LuckApi: W coins
        on.put("getSuccessiveSigninDays", r -> {
            Account a = s.acc(r);
            if (a == null) return 0;
            LocalDate day = LocalDate.now();
            if (s.dated(a, "signin", day.toString()) == 0) day = day.minusDays(1);
            int n = 0;
            for (; s.dated(a, "signin", day.toString()) > 0; day = day.minusDays(1)) n++;
            return n;
        });
        on.put("memberSignin", r -> {
            Account a = s.acc(r);
            if (a == null) return 0;
            if (s.dated(a, "signin", Store.today()) > 0) return 9;
            a.rows("signin").add(new JSONObject().fluentPut("date", Store.today()));
            s.coin(a, cat.getIntValue("signinCoin"), 0, "每日签到");
            return 1;
        });
        on.put("memberLuckCountToday", r -> s.acc(r) == null ? cat.getIntValue("luckPerDay") : s.dated(s.acc(r), "luck", Store.today()));
        on.put("memberLuckAdd", r -> {
            Account a = s.acc(r);
            if (a == null || r.i("prize") <= 0 || s.dated(a, "luck", Store.today()) >= cat.getIntValue("luckPerDay")) return 0;
            a.rows("luck").add(new JSONObject().fluentPut("date", Store.today()).fluentPut("prize", r.i("prize")));
            s.coin(a, r.i("prize"), 1, "幸运抽奖");
            return 1;
        });

        // TicketApi
        on.put("getMyTicketListNotUsed", r -> s.tickets(r, 0));
        on.put("getMyTicketListUsed", r -> s.tickets(r, 1));
        on.put("getMyTicketListOverdue", r -> s.tickets(r, 2));
        on.put("exchangeTicketMember", r -> {
            Account a = s.acc(r);
            JSONObject k = null;
            for (JSONObject x : s.filter("tickets", y -> y.getString("ticketId").equals(r.s("ticketId")))) k = x;
            if (a == null || k == null || s.coins(a) < k.getIntValue("exchange")) return 0;
            a.rows("ticket").add(new JSONObject().fluentPut("recordId", s.next()).fluentPut("ticketId", k.get("ticketId")).fluentPut("money", k.get("money"))
                    .fluentPut("quota", k.get("quota")).fluentPut("timeout", k.get("timeout")).fluentPut("state", 0).fluentPut("selected", 0));
            s.coin(a, -k.getIntValue("exchange"), 2, "兑换优惠券");
            return 1;
        });

        // DeviceControlApi: switches stored on the member (returned by the next login)
        on.put("updateWaterTemperature", r -> s.control(r, "waterSwitch", "warnTemp"));
        on.put("updateBatteryFault", r -> s.control(r, "voltageFault"));
        on.put("updateParkingSetting", r -> s.control(r, "parkSwitch", "parkStrong"));
        on.put("updateRunSetting", r -> s.control(r, "runSwitch", "runStrong"));
        on.put("updateStartStopSwitch", r -> s.control(r, "startStop"));
        on.put("updateVoiceRemind", r -> s.control(r, "voice"));

        // CashApi, StatisticsApi
        on.put("manageCashAdd", r -> s.cash(r, "manage", "managerCash"));
        on.put("saleCashAdd", r -> s.cash(r, "sale", "saleCash"));
        on.put("getMemberTotal", r -> s.acc(r) == null ? "{}" : s.total(s.acc(r)));
        on.put("getDataCenterMember", r -> {
            Account a = s.acc(r);
            if (a == null) return "{}";
            JSONObject d = new JSONObject();
            for (String k : new String[]{"daily", "weekly", "monthly"})
                d.put(k.equals("monthly") ? "montyly" : k, Store.figures(a.last(k), "orders", "teamOrders", "sales", "box", "teamBox",
                        "mngIncome", "saleIncome", "mngTeamIncome", "saleTeamIncome"));
            return d.fluentPut("total", s.total(a)).fluentPut("card", a.last("card"));
        });

        // VehicleCheckApi, EvaluatingApi, ParkingApi, VoltageApi: what the box reported
        on.put("getLastCheckMember", r -> s.last(r, "check"));
        on.put("sendVehicleCheckRequest", r -> s.request(r, "check"));
        on.put("getCheckFaultList", r -> s.nested("check", "checkId", r.s("checkId"), "codes"));
        on.put("getDriveEvaluating", r -> s.last(r, "drive"));
        on.put("getCivilizeDriveResult", r -> s.last(r, "civilize"));
        on.put("getEconomyOilResult", r -> s.last(r, "economy"));
        on.put("getLastParkingMember", r -> s.last(r, "parking"));
        on.put("getVoltageListMember", r -> s.acc(r) == null ? "[]" : Store.newest(s.acc(r).rows("voltage")));
        on.put("sendVoltageCheckRequest", r -> s.request(r, "voltage"));

        // CartApi
        on.put("addGoodsToCart", r -> {
            Account a = s.acc(r);
            JSONObject g = s.goods(r.i("goodsId")), c = Store.row(a, "cart", "goodsId", r.s("goodsId"));
            if (a == null || g == null) return 0;
            if (c != null) c.put("numbers", c.getIntValue("numbers") + 1);
            else {
                int type = g.getIntValue("typeId");
                a.rows("cart").add(((JSONObject) g.clone()).fluentPut("groupId", type == 9 ? 2 : type == 8 ? 3 : 1).fluentPut("numbers", 1).fluentPut("selected", 0));
            }
            return 1;
        });
        on.put("updateGoodsNumberMinus", r -> {
            JSONObject c = Store.row(s.acc(r), "cart", "goodsId", r.s("goodsId"));
            if (c == null || c.getIntValue("numbers") < 2) return 0;
            c.put("numbers", c.getIntValue("numbers") - 1);
            return 1;
        });
        on.put("getcartGoodsList", r -> s.acc(r) == null ? "[]" : s.acc(r).rows("cart"));
        on.put("deleteCartGoods", r -> s.acc(r) != null && s.acc(r).rows("cart").remove(Store.row(s.acc(r), "cart", "goodsId", r.s("goodsId"))) ? 1 : 0);

        // OrderApi
        on.put("orderAdd", s::addOrder);
        on.put("orderListAll", r -> s.orders(r, -1));
        on.put("orderListWait", r -> s.orders(r, 0));
        on.put("orderListPaid", r -> s.orders(r, 1));
        on.put("orderListSent", r -> s.orders(r, 2));
        on.put("orderListFinish", r -> s.orders(r, 3));
        on.put("cancelOrderById", r -> {
            Account a = s.owner("order", "orderId", r.s("orderId"));
            JSONObject o = Store.row(a, "order", "orderId", r.s("orderId"));
            if (o == null || o.getIntValue("state") != 0) return 0;
            a.rows("order").remove(o);
            if (o.getIntValue("wb") > 0) s.coin(a, o.getIntValue("wb"), 3, "订单取消");
            return 1;
        });
        on.put("orderFinish", r -> {
            Account a = s.owner("order", "orderId", r.s("orderId"));
            JSONObject o = Store.row(a, "order", "orderId", r.s("orderId"));
            if (o == null || o.getIntValue("state") != 2) return 0;
            s.state(a, o, 3);
            return 1;
        });
        on.put("orderReturnGoods", r -> {
            JSONObject o = Store.row(s.owner("order", "orderId", r.s("orderId")), "order", "orderId", r.s("orderId"));
            if (o == null || o.getIntValue("state") != 3) return 0;
            String ids = "," + r.s("goodsId").replace(" ", "") + ",";
            JSONArray goods = o.getJSONArray("goodsList");
            for (int i = 0; i < goods.size(); i++)
                if (ids.contains("," + goods.getJSONObject(i).getString("goodsId") + ",")) goods.getJSONObject(i).put("state", 1);
            o.put("state", 4);
            return 1;
        });
        on.put("orderWechatPayInfo", r -> {
            Account a = s.owner("order", "orderId", r.s("orderId"));
            JSONObject o = Store.row(a, "order", "orderId", r.s("orderId")), w = cat.getJSONObject("wechat");
            if (o == null || o.getIntValue("state") != 0) return "{}";
            int money = 0;
            StringBuilder used = new StringBuilder();
            for (String id : r.s("recordId").split(",")) {
                JSONObject k = Store.row(a, "ticket", "recordId", id.trim());
                if (k != null && Store.ticketState(k) == 0) { money += k.getIntValue("money"); used.append(used.length() > 0 ? "," : "").append(id.trim()); }
            }
            o.fluentPut("recordId", used.toString()).fluentPut("ticket", String.valueOf(money)).fluentPut("payType", 1)
                    .fluentPut("realPay", String.format("%.2f", Math.max(0, o.getDoubleValue("amount") - money)));
            JSONObject p = new JSONObject().fluentPut("appId", w.get("appId")).fluentPut("partnerId", w.get("partnerId"))
                    .fluentPut("prepayId", "wx" + o.getString("orderId") + s.next()).fluentPut("nonceStr", s.digits(16))
                    .fluentPut("timeStamp", String.valueOf(System.currentTimeMillis() / 1000)).fluentPut("packageValue", "Sign=WXPay");
            String text = "appid=" + p.get("appId") + "&noncestr=" + p.get("nonceStr") + "&package=Sign=WXPay&partnerid=" + p.get("partnerId")
                    + "&prepayid=" + p.get("prepayId") + "&timestamp=" + p.get("timeStamp") + "&key=" + w.get("key");
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return p.fluentPut("sign", String.format("%032X", new BigInteger(1, md5)));
        });
        on.put("checkOrderPaySuccess", r -> {
            JSONObject o = Store.row(s.owner("order", "orderId", r.s("orderId")), "order", "orderId", r.s("orderId"));
            return o != null && o.getIntValue("state") >= 1 ? 1 : 0;
        });

        // CardApi
        on.put("memberCard", r -> s.last(r, "card"));
        on.put("cardAdd", r -> {
            Account a = s.acc(r);
            if (a == null) return 0;
            JSONObject c = Store.fill(new JSONObject().fluentPut("cardId", s.next()), r, "bankCode", "bankName", "accounts", "name");
            a.rows("card").clear();
            a.rows("card").add(c);
            return c.getIntValue("cardId");
        });
        on.put("cardUpdate", r -> s.update("card", "cardId", r, "bankCode", "bankName", "accounts", "name"));
        on.put("getBankList", r -> cat.get("banks"));

        // VehicleApi
        on.put("getMemberVehicle", r -> {
            Account a = s.acc(r);
            JSONObject v = a == null ? null : a.last("vehicle");
            if (v == null) return "{}";
            if (a.last("check") != null) v.put("checkTime", a.last("check").getString("recordTime"));
            return v;
        });
        on.put("updateVehicleBrand", r -> {
            JSONObject b = null;
            for (JSONObject x : s.filter("brands", y -> y.getString("brandId").equals(r.s("brandId")))) b = x;
            JSONObject v = b == null ? null : s.vehicle(s.acc(r));
            if (v == null) return 0;
            v.fluentPut("brandId", r.i("brandId")).fluentPut("brandType", r.s("brandType")).put("logoUrl", b.get("logoUrl"));
            return 1;
        });
        on.put("updateVehicleMileage", r -> s.vehicle(r, "mileage", r.i("mileage")));
        on.put("updateVehiclePlateCode", r -> s.vehicle(r, "plateCode", r.s("plateCode")));
        on.put("updateVehiclePlateType", r -> s.vehicle(r, "plateType", r.s("plateType")));
        on.put("updateVehicleFrameCode", r -> s.vehicle(r, "frameCode", r.s("frameCode")));
        on.put("updateVehicleEngineCode", r -> s.vehicle(r, "engineCode", r.s("engineCode")));
        on.put("updateVehicleCheckup", r -> s.vehicle(r, "checkup", r.s("checkup")));
        on.put("updateVehicleMaintain", r -> s.vehicle(r, "maintain", r.s("maintain")));
        on.put("updateVehicleOil", r -> s.vehicle(r, "oils", r.s("oil")));
        on.put("updateVehicleStartstop", r -> s.vehicle(r, "startstop", r.i("startstop")));
        on.put("updateVehicleDischarge", r -> s.vehicle(r, "dischargeId", r.s("dischargeId")));
        on.put("getCarBrandHotList", r -> s.brands(b -> b.getIntValue("hot") == 1));
        on.put("getCarBrandInitialsList", r -> s.brands(b -> b.getString("initials").equalsIgnoreCase(r.s("initials").trim())));
        on.put("getCarTypeBrandList", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject b : s.filter("brands", y -> y.getString("brandId").equals(r.s("brandId"))))
                for (Object type : b.getJSONArray("types")) l.add(new JSONObject().fluentPut("typeName", type));
            return l;
        });
        on.put("getDischargeList", r -> {
            JSONArray l = new JSONArray();
            for (Object d : cat.getJSONArray("discharges")) l.add(new JSONObject().fluentPut("dischargeId", d));
            return l;
        });

        // HelpApi, FindApi
        on.put("getHelpListApp", r -> Store.page(cat.getJSONArray("help"), r.page()));
        on.put("getAndroidVersion", r -> new JSONObject().fluentPut("version", cat.getIntValue("version")));
        on.put("findList", r -> Store.page(s.filter("finds", f -> f.getIntValue("typeId") == r.i("typeId")), r.page()));
        on.put("findPraise", r -> {
            for (JSONObject f : s.filter("finds", y -> y.getString("findId").equals(r.s("findId")))) {
                f.put("praise", f.getIntValue("praise") + 1);
                return 1;
            }
            return 0;
        });

        // AddressApi, LinkerApi
        on.put("addressList", r -> s.acc(r) == null ? "[]" : s.acc(r).rows("address"));
        on.put("addressAdd", r -> {
            Account a = s.acc(r);
            if (a == null) return 0;
            a.rows("address").add(Store.fill(new JSONObject().fluentPut("addressId", s.next()), r, "name", "address", "mobile"));
            return 1;
        });
        on.put("addressUpdate", r -> s.update("address", "addressId", r, "name", "address", "mobile"));
        on.put("linkerList", r -> s.acc(r) == null ? "[]" : s.acc(r).rows("linker"));
        on.put("linkerAdd", r -> {
            Account a = s.acc(r);
            if (a == null || r.s("mobile").isEmpty()) return 0;
            a.rows("linker").add(new JSONObject().fluentPut("recordId", s.next()).fluentPut("mobile", r.s("mobile")));
            return 1;
        });
        on.put("linkerUpdate", r -> s.update("linker", "recordId", r, "mobile"));
        on.put("linkerDelete", r -> s.remove("linker", "recordId", r));

        // PersonalSettingDownloadThread: the newest version's package, a stand-in (a zip that names its version)
        t.put("/download/OBDApp.apk", r -> {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
                zip.write(String.valueOf(cat.getIntValue("version")).getBytes(StandardCharsets.UTF_8));
            }
            return out.toByteArray();
        });

        // LocationHelper: Baidu IP location
        t.put("/location/ip", r -> cat.get("ipLocation"));
    }

    interface Table {
        void put(String name, BackendServer.Route route);
    }
}
