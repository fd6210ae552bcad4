/*
 * Sends the vehicle profile requests to the server and routes each reply to a matching callback
 * class. Every method builds its endpoint URL, joins its values in a fixed order into a string
 * that MessageCrypto.md5Sign turns into the sign parameter, and executes the request through
 * OkHttpUtils. Lookups use GET with the values in the query string and pass parsed objects or
 * lists on. Updates use POST form parameters and get an int back through the update callbacks. The
 * server has to rebuild each signed string in the same order, and that order differs from method
 * to method.
 */
package com.eldatro.api;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.model.CarBrand;
import com.eldatro.model.CarType;
import com.eldatro.model.Discharge;
import com.eldatro.model.RequestCallBack;
import com.eldatro.model.Vehicle;
import com.eldatro.system.MessageCrypto;

/**
 * 车辆相关API
 */
public class VehicleApi {

    /**
     * 车辆信息
     * @param memberId 用户ID
     */
    public static void getVehicle(int memberId, RequestCallBack<Vehicle> callback) {
        // Signs only the member ID as text. The reply goes to VehicleCallback, which reports a
        // short body as a failure rather than a null success.
        String url = "https://m.obd-service.example/api/getMemberVehicle?memberId=" + memberId + "&sign=" + MessageCrypto.md5Sign(String.valueOf(memberId));
        OkHttpUtils.get().url(url).build().execute(new VehicleCallback(callback));
    }

    /**
     * 修改汽车品牌
     * @param memberId 用户ID
     * @param brandId 品牌ID
     * @param brandType 品牌类型
     */
    public static void updateVehicleBrand(int memberId, int brandId, String brandType, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleBrand";
        // brandId + brandType is an int plus a String, so Java concatenates them: brandId 12,
        // brandType "A" and memberId 7 sign "12A7".
        String sign = brandId + brandType + String.valueOf(memberId);
        // The form carries the same three values as the sign, plus the sign itself.
        // BrandUpdateCallback reads the reply and yields 0 on an error or non-numeric text.
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("brandId", String.valueOf(brandId))
                .addParams("brandType", brandType)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new BrandUpdateCallback(callback));
    }

    /**
     * 修改汽车里程
     * @param memberId 用户ID
     * @param mileage 里程
     */
    public static void updateVehicleMileage(int memberId, int mileage, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleMileage";
        // Both ints go through String.valueOf so they are joined, not added: memberId 7 and
        // mileage 1500 sign "71500", whereas 7 + 1500 would give 1507.
        String sign = String.valueOf(memberId) + String.valueOf(mileage);
        // Mileage is sent as decimal text, and the update reply arrives as an int through
        // MileageUpdateCallback.
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("mileage", String.valueOf(mileage))
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new MileageUpdateCallback(callback));
    }

    /**
     * 修改车牌代码
     * @param memberId 用户ID
     * @param plateCode 车牌号
     */
    public static void updateVehiclePlateCode(int memberId, String plateCode, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehiclePlateCode";
        // The member ID comes first here; for example, memberId 7 with plateCode "X1" signs "7X1".
        String sign = String.valueOf(memberId) + plateCode;
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("plateCode", plateCode)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new PlateCodeUpdateCallback(callback));
    }

    /**
     * 修改车牌类型
     * @param memberId 用户ID
     * @param plateType 车牌类型
     */
    public static void updateVehiclePlateType(int memberId, String plateType, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehiclePlateType";
        // Uses the same member-first order as the plate code update, so memberId 7 with plateType
        // "2" signs "72".
        String sign = String.valueOf(memberId) + plateType;
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("plateType", plateType)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new PlateTypeUpdateCallback(callback));
    }

    /**
     * 修改车架号
     * @param memberId 用户ID
     * @param frameCode 车架号
     */
    public static void updateVehicleFrameCode(int memberId, String frameCode, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleFrameCode";
        // The frame code comes before the member ID, the reverse of the plate updates; "F9" with
        // memberId 7 signs "F97".
        String sign = frameCode + String.valueOf(memberId);
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("frameCode", frameCode)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new FrameCodeUpdateCallback(callback));
    }

    /**
     * 修改发动机编号
     * @param memberId 用户ID
     * @param engineCode 发动机编号
     */
    public static void updateVehicleEngineCode(int memberId, String engineCode, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleEngineCode";
        // Engine code first, then member ID, as for the frame code.
        String sign = engineCode + String.valueOf(memberId);
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("engineCode", engineCode)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new EngineCodeUpdateCallback(callback));
    }

    /**
     * 修改车辆年检
     * @param memberId 用户ID
     * @param checkup 车辆年检
     */
    public static void updateVehicleCheckup(int memberId, String checkup, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleCheckup";
        // Value-first order: checkup, then member ID.
        String sign = checkup + String.valueOf(memberId);
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("checkup", checkup)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new CheckupUpdateCallback(callback));
    }

    /**
     * 修改保养
     * @param memberId 用户ID
     * @param maintain 保养
     */
    public static void updateVehicleMaintain(int memberId, String maintain, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleMaintain";
        // Value-first order: maintain, then member ID.
        String sign = maintain + String.valueOf(memberId);
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("maintain", maintain)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new MaintainUpdateCallback(callback));
    }

    /**
     * 修改油耗
     * @param memberId 用户ID
     * @param oil 油耗
     */
    public static void updateVehicleOil(int memberId, String oil, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleOil";
        // Member-first order: member ID, then oil.
        String sign = String.valueOf(memberId) + oil;
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("oil", oil)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new OilUpdateCallback(callback));
    }

    /**
     * 修改启停
     * @param memberId 用户ID
     * @param startstop 启停
     */
    public static void updateVehicleStartstop(int memberId, int startstop, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleStartstop";
        // String.valueOf on both values keeps this a join: memberId 7 and startstop 1 sign "71",
        // not the sum 8.
        String sign = String.valueOf(memberId) + String.valueOf(startstop);
        // startstop is sent as decimal text, and StartStopUpdateCallback hands back the parsed int
        // reply or 0.
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("startstop", String.valueOf(startstop))
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new StartStopUpdateCallback(callback));
    }

    /**
     * 更新排量
     * @param memberId 用户ID
     * @param dischargeId 排量ID
     */
    public static void updateVehicleDischarge(int memberId, String dischargeId, RequestCallBack<Integer> callback) {
        String url = "https://m.obd-service.example/api/updateVehicleDischarge";
        // The discharge ID is already a String and comes before the member ID in the signed text.
        String sign = dischargeId + String.valueOf(memberId);
        OkHttpUtils.post()
                .url(url)
                .addParams("memberId", String.valueOf(memberId))
                .addParams("dischargeId", dischargeId)
                .addParams("sign", MessageCrypto.md5Sign(sign))
                .build()
                .execute(new DischargeUpdateCallback(callback));
    }

    /**
     * 获取热门品牌
     */
    public static void getCarBrandHotList(RequestCallBack<CarBrand> callback) {
        // There are no parameters, so the endpoint name "getCarBrandHotList" is signed instead.
        String url = "https://m.obd-service.example/api/getCarBrandHotList?sign=" + MessageCrypto.md5Sign("getCarBrandHotList");
        // CarBrandHotCallback delivers a List of CarBrand, or null when the body is "[]" or
        // shorter.
        OkHttpUtils.get().url(url).build().execute(new CarBrandHotCallback(callback));
    }

    /**
     * 获取品牌列表
     * @param initials 品牌分组首字母
     */
    public static void getCarBrandInitialsList(String initials, RequestCallBack<CarBrand> callback) {
        // initials goes into the query string as given and is also the whole signed text; for
        // example, "B" sends initials=B with md5Sign("B").
        String url = "https://m.obd-service.example/api/getCarBrandInitialsList?initials=" + initials + "&sign=" + MessageCrypto.md5Sign(initials);
        // CarBrandInitialsCallback turns the reply into a List of CarBrand.
        OkHttpUtils.get().url(url).build().execute(new CarBrandInitialsCallback(callback));
    }

    /**
     * 根据品牌ID获取车型列表
     * @param brandId 品牌ID
     */
    public static void getCarTypeBrandList(int brandId, RequestCallBack<CarType> callback) {
        // Signs the brand ID as text. CarTypeCallback parses the reply into a list of CarType.
        String url = "https://m.obd-service.example/api/getCarTypeBrandList?brandId=" + brandId + "&sign=" + MessageCrypto.md5Sign(String.valueOf(brandId));
        OkHttpUtils.get().url(url).build().execute(new CarTypeCallback(callback));
    }

    /**
     * 获取排量列表
     */
    public static void getDischargeList(RequestCallBack<Discharge> callback) {
        // Signs the fixed text "getDischargeList", just as the other parameterless lookups sign
        // their endpoint name.
        String url = "https://m.obd-service.example/api/getDischargeList?sign=" + MessageCrypto.md5Sign("getDischargeList");
        // DischargeListCallback parses the reply into a List of Discharge.
        OkHttpUtils.get().url(url).build().execute(new DischargeListCallback(callback));
    }
}
