/*
 * Holds one award entry: a title, a probability as a double and an int rotate value. The
 * no-argument constructor leaves the title null and the numbers 0, and nothing checks the range of
 * probability.
 */
package com.eldatro.model;

public class Award {
	private String awardTitle;
	private double probability;
	private int rotate;
	public Award() {}
	public Award(String awardTitle, double probability, int rotate) { this.awardTitle = awardTitle; this.probability = probability; this.rotate = rotate; }
	public String getAwardTitle() { return awardTitle; }
	public void setAwardTitle(String awardTitle) { this.awardTitle = awardTitle; }
	public double getProbability() { return probability; }
	public void setProbability(double probability) { this.probability = probability; }
	public int getRotate() { return rotate; }
	public void setRotate(int rotate) { this.rotate = rotate; }
}
