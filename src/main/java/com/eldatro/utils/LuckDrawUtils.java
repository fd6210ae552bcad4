package com.eldatro.utils;

import com.eldatro.model.Award;

import java.util.List;

public class LuckDrawUtils {

	/**
	 * Picks one award at random, each as likely as its probability.
	 */
	public static Award drawAward(List<Award> awards) {
		double sum = 0;
		for (Award award : awards) {
			sum += award.getProbability();
		}
		double value = Math.random() * sum;
		for (Award award : awards) {
			value -= award.getProbability();
			if (value < 0) {
				return award;
			}
		}
		// Reached only when rounding leaves value at or above 0; an empty list throws here.
		return awards.get(awards.size() - 1);
	}
}
