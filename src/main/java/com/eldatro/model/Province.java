package com.eldatro.model;

/**
 * One province entry: its name, a short string called simple, and an int count called numbers.
 */
public class Province {
	private String provinceName;
	private String simple;
	private int numbers;
	public String getProvinceName() { return provinceName; }
	public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
	public String getSimple() { return simple; }
	public void setSimple(String simple) { this.simple = simple; }
	public int getNumbers() { return numbers; }
	public void setNumbers(int numbers) { this.numbers = numbers; }
}
