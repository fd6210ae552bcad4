/*
 * Mutable holder for one member's account profile plus a block of integer settings, and none of
 * its setters validate anything. The personal screens get an instance from
 * AppPreferences.getLoginMember, copy nickname, sex, birthday and portrait into their views, and
 * pass memberId to the remote update calls. PersonalInfoActivity also writes the edited nickname
 * back into the same in-memory object, so later readers of that object see the new value.
 */
package com.eldatro.model;

public class Members {
	/**
	 * Numeric key sent as the first argument of the MemberApi, CardApi and SigninApi calls made
	 * from the personal activities.
	 */
	private int memberId;
	private String deviceId;
	private String mobile;
	private String password;
	private String nickname;
	/**
	 * PersonalInfoActivity appends this value directly to a fixed host string before loading it
	 * with Glide, so any leading slash must already be part of the stored value.
	 */
	private String portrait;
	/**
	 * Sex and birthday are free-form Strings shown in their labels without parsing, so their
	 * format is whatever the last setter or server value supplied.
	 */
	private String sex;
	private String birthday;
	private int grade;
	private String introducerName;
	private String flowCode;
	private String register;
	private String consume;
	/**
	 * The int counters and switches from here down start at 0 and keep any value a setter passes;
	 * no range is enforced.
	 */
	private int follow;
	private int teams;
	private int directBox;
	private int teamsBox;
	private int version;
	private int voice;
	private int startStop;
	private int parkSwitch;
	private int parkStrong;
	private int runSwitch;
	private int runStrong;
	private int voltageFault;
	private int warnTemp;
	private int waterSwitch;
	public int getMemberId() { return memberId; }
	public void setMemberId(int memberId) { this.memberId = memberId; }
	public String getDeviceId() { return deviceId; }
	public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getPortrait() { return portrait; }
	public void setPortrait(String portrait) { this.portrait = portrait; }
	public String getSex() { return sex; }
	public void setSex(String sex) { this.sex = sex; }
	public String getBirthday() { return birthday; }
	public void setBirthday(String birthday) { this.birthday = birthday; }
	public int getGrade() { return grade; }
	public void setGrade(int grade) { this.grade = grade; }
	public String getIntroducerName() { return introducerName; }
	public void setIntroducerName(String introducerName) { this.introducerName = introducerName; }
	public String getFlowCode() { return flowCode; }
	public void setFlowCode(String flowCode) { this.flowCode = flowCode; }
	public String getRegister() { return register; }
	public void setRegister(String register) { this.register = register; }
	public String getConsume() { return consume; }
	public void setConsume(String consume) { this.consume = consume; }
	public int getFollow() { return follow; }
	public void setFollow(int follow) { this.follow = follow; }
	public int getTeams() { return teams; }
	public void setTeams(int teams) { this.teams = teams; }
	public int getDirectBox() { return directBox; }
	public void setDirectBox(int directBox) { this.directBox = directBox; }
	public int getTeamsBox() { return teamsBox; }
	public void setTeamsBox(int teamsBox) { this.teamsBox = teamsBox; }
	public int getVersion() { return version; }
	public void setVersion(int version) { this.version = version; }
	public int getVoice() { return voice; }
	public void setVoice(int voice) { this.voice = voice; }
	public int getStartStop() { return startStop; }
	public void setStartStop(int startStop) { this.startStop = startStop; }
	public int getParkSwitch() { return parkSwitch; }
	public void setParkSwitch(int parkSwitch) { this.parkSwitch = parkSwitch; }
	public int getParkStrong() { return parkStrong; }
	public void setParkStrong(int parkStrong) { this.parkStrong = parkStrong; }
	public int getRunSwitch() { return runSwitch; }
	public void setRunSwitch(int runSwitch) { this.runSwitch = runSwitch; }
	public int getRunStrong() { return runStrong; }
	public void setRunStrong(int runStrong) { this.runStrong = runStrong; }
	public int getVoltageFault() { return voltageFault; }
	public void setVoltageFault(int voltageFault) { this.voltageFault = voltageFault; }
	public int getWarnTemp() { return warnTemp; }
	public void setWarnTemp(int warnTemp) { this.warnTemp = warnTemp; }
	public int getWaterSwitch() { return waterSwitch; }
	public void setWaterSwitch(int waterSwitch) { this.waterSwitch = waterSwitch; }
}
