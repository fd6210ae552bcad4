/*
 * Serializable record of one trip: batch, createTime, mileage, useTime, speed, start and stop, all
 * held as strings with no parsing or unit handling.
 */
package com.eldatro.model;

import java.io.Serializable;

public class Contrail implements Serializable {
	private static final long serialVersionUID = 1L;
	private String batch;
	private String createTime;
	/**
	 * mileage, useTime and speed are strings, so any numeric use needs parsing by the caller.
	 */
	private String mileage;
	private String useTime;
	private String speed;
	/**
	 * start and stop are set independently; nothing relates them to each other or to createTime.
	 */
	private String start;
	private String stop;
	public String getBatch() { return batch; }
	public void setBatch(String batch) { this.batch = batch; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getMileage() { return mileage; }
	public void setMileage(String mileage) { this.mileage = mileage; }
	public String getUseTime() { return useTime; }
	public void setUseTime(String useTime) { this.useTime = useTime; }
	public String getSpeed() { return speed; }
	public void setSpeed(String speed) { this.speed = speed; }
	public String getStart() { return start; }
	public void setStart(String start) { this.start = start; }
	public String getStop() { return stop; }
	public void setStop(String stop) { this.stop = stop; }
}
