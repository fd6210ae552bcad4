/*
 * Process-wide in-memory store for session data and fixed lookup tables: the signed-in member, the
 * vehicle, goods categories, nine notice slots and a province list. The first getInstance call
 * runs the constructor, which builds the default categories, notices and provinces and also starts
 * location lookups through a LocationHelper. Notice slots are changed only by index, through
 * updateNotice and clearNotice, and hasUnreadNotice scans their state. The getters hand out the
 * internal lists themselves, so any change a caller makes to them is seen by every other user of
 * the singleton.
 */
package com.eldatro.system;

import com.eldatro.api.LocationHelper;
import com.eldatro.main.R;
import com.eldatro.model.GoodsType;
import com.eldatro.model.Members;
import com.eldatro.model.Notice;
import com.eldatro.model.Province;
import com.eldatro.model.Vehicle;
import com.eldatro.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AppDataCache {

	/**
	 * Filled lazily by getInstance; the public constructor can still make separate instances that
	 * getInstance never returns.
	 */
	private static AppDataCache instance = null;
	/**
	 * Set only through setLoginMember and replaced as a whole; null until then.
	 */
	private Members loginMember;
	/**
	 * Set only through setVehicle; null until then.
	 */
	private Vehicle vehicle;
	/**
	 * Stays null until setGoodsTypes runs; it is not filled from defaultGoodsTypes.
	 */
	private List<GoodsType> goodsTypes;
	private List<GoodsType> defaultGoodsTypes;
	/**
	 * Nine slots built by initNotices, where the slot at list index i has noticeId i + 1.
	 */
	private List<Notice> notices;
	/**
	 * Thirty-four entries, in the order initProvinces adds them.
	 */
	private List<Province> provinces;
	private String localCity = null;
	private String longitude = null;
	private String latitude = null;

	/**
	 * Each construction repeats all setup, including fresh location requests from initHelpers;
	 * going through getInstance limits this to the first call.
	 */
	public AppDataCache() {
		initGoodsTypes();
		initNotices();
		initHelpers();
		initProvinces();
	}

	/**
	 * Synchronized so that two threads making the first call cannot both see null and build the
	 * cache, and start locating, twice.
	 */
	public static synchronized AppDataCache getInstance() {
		if (instance == null) {
			instance = new AppDataCache();
		}
		return instance;
	}

	/**
	 * Stores the caller's list reference as is, so later edits to that list show through
	 * getGoodsTypes.
	 */
	public void setGoodsTypes(List<GoodsType> goodsTypes) {
		this.goodsTypes = goodsTypes;
	}

	public void setLoginMember(Members loginMember) {
		this.loginMember = loginMember;
	}

	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}

	/**
	 * Returns null before setGoodsTypes is called; callers wanting the built-in categories use
	 * getDefaultGoodsTypes.
	 */
	public List<GoodsType> getGoodsTypes() {
		return goodsTypes;
	}

	/**
	 * Returns the internal list, not a copy; adding or removing items changes the cache for
	 * everyone.
	 */
	public List<GoodsType> getDefaultGoodsTypes() {
		return defaultGoodsTypes;
	}

	public List<Notice> getNotices() {
		return notices;
	}

	/**
	 * Same sharing as getDefaultGoodsTypes: the live province list is returned.
	 */
	public List<Province> getProvinces() {
		return provinces;
	}

	/**
	 * Five fixed categories with type ids 1 to 5 in list order, so each id equals its list index
	 * plus one.
	 */
	private void initGoodsTypes() {
		defaultGoodsTypes = new ArrayList<GoodsType>();
		GoodsType goodsType1 = new GoodsType();
		goodsType1.setTypeId(1);
		goodsType1.setTypeName("爆款推荐");
		defaultGoodsTypes.add(goodsType1);

		GoodsType goodsType2 = new GoodsType();
		goodsType2.setTypeId(2);
		goodsType2.setTypeName("心语素材");
		defaultGoodsTypes.add(goodsType2);

		GoodsType goodsType3 = new GoodsType();
		goodsType3.setTypeId(3);
		goodsType3.setTypeName("招商素材");
		defaultGoodsTypes.add(goodsType3);

		GoodsType goodsType4 = new GoodsType();
		goodsType4.setTypeId(4);
		goodsType4.setTypeName("沙龙地推");
		defaultGoodsTypes.add(goodsType4);

		GoodsType goodsType5 = new GoodsType();
		goodsType5.setTypeId(5);
		goodsType5.setTypeName("酷图天地");
		defaultGoodsTypes.add(goodsType5);
	}

	/**
	 * Builds the nine slots that updateNotice and clearNotice address by index. Each starts with
	 * placeholder content and an empty time, and its state is not set here.
	 */
	private void initNotices() {
		notices = new ArrayList<Notice>();
		Notice notice1 = new Notice();
		notice1.setNoticeId(1);
		notice1.setImage(R.drawable.icon40);
		notice1.setNoticeName("系统通知");
		notice1.setContent("暂无新消息");
		notice1.setNoticeTime("");
		notices.add(notice1);

		Notice notice2 = new Notice();
		notice2.setNoticeId(2);
		notice2.setImage(R.drawable.icon41);
		notice2.setNoticeName("活动公告");
		notice2.setContent("暂无新消息");
		notice2.setNoticeTime("");
		notices.add(notice2);

		Notice notice3 = new Notice();
		notice3.setNoticeId(3);
		notice3.setImage(R.drawable.icon42);
		notice3.setNoticeName("防盗安全");
		notice3.setContent("暂无新消息");
		notice3.setNoticeTime("");
		notices.add(notice3);

		Notice notice4a = new Notice();
		notice4a.setNoticeId(4);
		notice4a.setImage(R.drawable.icon42a);
		notice4a.setNoticeName("车辆故障");
		notice4a.setContent("暂无新消息");
		notice4a.setNoticeTime("");
		notices.add(notice4a);

		Notice notice5b = new Notice();
		notice5b.setNoticeId(5);
		notice5b.setImage(R.drawable.icon42b);
		notice5b.setNoticeName("电瓶异常");
		notice5b.setContent("暂无新消息");
		notice5b.setNoticeTime("");
		notices.add(notice5b);

		Notice notice6c = new Notice();
		notice6c.setNoticeId(6);
		notice6c.setImage(R.drawable.icon42c);
		notice6c.setNoticeName("车辆运行");
		notice6c.setContent("暂无新消息");
		notice6c.setNoticeTime("");
		notices.add(notice6c);

		Notice notice7d = new Notice();
		notice7d.setNoticeId(7);
		notice7d.setImage(R.drawable.icon42d);
		notice7d.setNoticeName("智能盒信息");
		notice7d.setContent("暂无新消息");
		notice7d.setNoticeTime("");
		notices.add(notice7d);

		Notice notice8e = new Notice();
		notice8e.setNoticeId(8);
		notice8e.setImage(R.drawable.icon42e);
		notice8e.setNoticeName("保养提醒");
		notice8e.setContent("暂无新消息");
		notice8e.setNoticeTime("");
		notices.add(notice8e);

		Notice notice9f = new Notice();
		notice9f.setNoticeId(9);
		notice9f.setImage(R.drawable.icon03);
		notice9f.setNoticeName("收益通知");
		notice9f.setContent("暂无新消息");
		notice9f.setNoticeTime("");
		notices.add(notice9f);
	}

	/**
	 * Adds 34 entries, each with a full name, a one-character short form and a per-entry number
	 * between 6 and 24. The order of the adds here is the order callers see.
	 */
	private void initProvinces() {
		provinces = new ArrayList<Province>();
		Province province1 = new Province();
		province1.setProvinceName("北京");
		province1.setSimple("京");
		province1.setNumbers(24);
		provinces.add(province1);

		Province province2 = new Province();
		province2.setProvinceName("天津");
		province2.setSimple("津");
		province2.setNumbers(24);
		provinces.add(province2);

		Province province3 = new Province();
		province3.setProvinceName("上海");
		province3.setSimple("沪");
		province3.setNumbers(24);
		provinces.add(province3);

		Province province4 = new Province();
		province4.setProvinceName("重庆");
		province4.setSimple("渝");
		province4.setNumbers(24);
		provinces.add(province4);

		Province province5 = new Province();
		province5.setProvinceName("河北");
		province5.setSimple("冀");
		province5.setNumbers(24);
		provinces.add(province5);

		Province province6 = new Province();
		province6.setProvinceName("山西");
		province6.setSimple("晋");
		province6.setNumbers(11);
		provinces.add(province6);

		Province province7 = new Province();
		province7.setProvinceName("辽宁");
		province7.setSimple("辽");
		province7.setNumbers(20);
		provinces.add(province7);

		Province province8 = new Province();
		province8.setProvinceName("吉林");
		province8.setSimple("吉");
		province8.setNumbers(10);
		provinces.add(province8);

		Province province9 = new Province();
		province9.setProvinceName("黑龙江");
		province9.setSimple("黑");
		province9.setNumbers(15);
		provinces.add(province9);

		Province province10 = new Province();
		province10.setProvinceName("江苏");
		province10.setSimple("苏");
		province10.setNumbers(15);
		provinces.add(province10);

		Province province11 = new Province();
		province11.setProvinceName("浙江");
		province11.setSimple("浙");
		province11.setNumbers(24);
		provinces.add(province11);

		Province province12 = new Province();
		province12.setProvinceName("安徽");
		province12.setSimple("皖");
		province12.setNumbers(18);
		provinces.add(province12);

		Province province13 = new Province();
		province13.setProvinceName("福建");
		province13.setSimple("闽");
		province13.setNumbers(12);
		provinces.add(province13);

		Province province14 = new Province();
		province14.setProvinceName("江西");
		province14.setSimple("赣");
		province14.setNumbers(12);
		provinces.add(province14);

		Province province15 = new Province();
		province15.setProvinceName("山东");
		province15.setSimple("鲁");
		province15.setNumbers(24);
		provinces.add(province15);

		Province province16 = new Province();
		province16.setProvinceName("河南");
		province16.setSimple("豫");
		province16.setNumbers(24);
		provinces.add(province16);

		Province province17 = new Province();
		province17.setProvinceName("湖北");
		province17.setSimple("鄂");
		province17.setNumbers(24);
		provinces.add(province17);
		// Added between province17 and province18, so the variable suffix stops matching the
		// position: province17 sits at index 16, this entry at 17, and province18 at index 18, as
		// does every later provinceN.
		Province province17a = new Province();
		province17a.setProvinceName("湖南");
		province17a.setSimple("湘");
		province17a.setNumbers(15);
		provinces.add(province17a);

		Province province18 = new Province();
		province18.setProvinceName("广东");
		province18.setSimple("粤");
		province18.setNumbers(24);
		provinces.add(province18);

		Province province19 = new Province();
		province19.setProvinceName("海南");
		province19.setSimple("琼");
		province19.setNumbers(10);
		provinces.add(province19);

		Province province20 = new Province();
		province20.setProvinceName("四川");
		province20.setSimple("川");
		province20.setNumbers(24);
		provinces.add(province20);

		Province province21 = new Province();
		province21.setProvinceName("贵州");
		province21.setSimple("贵");
		province21.setNumbers(10);
		provinces.add(province21);

		Province province22 = new Province();
		province22.setProvinceName("云南");
		province22.setSimple("云");
		province22.setNumbers(24);
		provinces.add(province22);

		Province province23 = new Province();
		province23.setProvinceName("陕西");
		province23.setSimple("陕");
		province23.setNumbers(12);
		provinces.add(province23);

		Province province24 = new Province();
		province24.setProvinceName("甘肃");
		province24.setSimple("甘");
		province24.setNumbers(14);
		provinces.add(province24);

		Province province25 = new Province();
		province25.setProvinceName("青海");
		province25.setSimple("青");
		province25.setNumbers(9);
		provinces.add(province25);

		Province province26 = new Province();
		province26.setProvinceName("内蒙古");
		province26.setSimple("蒙");
		province26.setNumbers(14);
		provinces.add(province26);

		Province province27 = new Province();
		province27.setProvinceName("广西");
		province27.setSimple("桂");
		province27.setNumbers(19);
		provinces.add(province27);

		Province province28 = new Province();
		province28.setProvinceName("西藏");
		province28.setSimple("藏");
		province28.setNumbers(9);
		provinces.add(province28);

		Province province29 = new Province();
		province29.setProvinceName("宁夏");
		province29.setSimple("宁");
		province29.setNumbers(6);
		provinces.add(province29);

		Province province30 = new Province();
		province30.setProvinceName("新疆");
		province30.setSimple("新");
		province30.setNumbers(18);
		provinces.add(province30);

		Province province31 = new Province();
		province31.setProvinceName("台湾");
		province31.setSimple("台");
		province31.setNumbers(24);
		provinces.add(province31);

		Province province32 = new Province();
		province32.setProvinceName("香港");
		province32.setSimple("港");
		province32.setNumbers(24);
		provinces.add(province32);

		Province province33 = new Province();
		province33.setProvinceName("澳门");
		province33.setSimple("澳");
		province33.setNumbers(24);
		provinces.add(province33);
	}

	/**
	 * index is a list index from 0 to 8; any other value throws IndexOutOfBoundsException.
	 * State 1 marks the slot as unread.
	 */
	public void updateNotice(int index, String content) {
		// Index and noticeId differ by one: index 2 updates the slot with noticeId 3. Content is
		// replaced, not appended.
		this.notices.get(index).setContent(content);
		// The time is stamped at the moment of each update, so repeated updates keep only the
		// latest time.
		this.notices.get(index).setNoticeTime(DateUtils.getCurrentTime());
		this.notices.get(index).setState(1);
	}

	/**
	 * Reverses updateNotice for one slot: state 0 makes hasUnreadNotice skip it, and the time goes
	 * back to empty. It takes the same 0 to 8 index range.
	 */
	public void clearNotice(int index) {
		this.notices.get(index).setContent("暂无新内容");
		this.notices.get(index).setNoticeTime("");
		this.notices.get(index).setState(0);
	}

	/**
	 * Stops at the first slot with state above 0; for example, if only index 8 was updated, all
	 * nine slots are checked before it returns true.
	 */
	public boolean hasUnreadNotice() {
		boolean unread = false;
		for (int i = 0; i < this.notices.size(); i++) {
			if (this.notices.get(i).getState() > 0) {
				unread = true;
				break;
			}
		}
		return unread;
	}

	/**
	 * Asks for an IP-based location first, then starts ongoing location. The helper is a local
	 * variable, so this class keeps no handle to stop it or read its results.
	 */
	private void initHelpers() {
		LocationHelper locationHelper = new LocationHelper();
		locationHelper.requestIpLocation();
		locationHelper.startLocation();
	}

}
