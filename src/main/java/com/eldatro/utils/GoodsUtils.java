package com.eldatro.utils;

import com.eldatro.model.Goods;

import java.util.ArrayList;
import java.util.List;

public class GoodsUtils {

	/**
	 * The same goods with those of one group next to each other; groups keep the order of their
	 * first goods, and goods keep their order within a group.
	 */
	public static List<Goods> normalize(List<Goods> goodsList) {
		List<Goods> result = new ArrayList<Goods>();
		for (Goods goods : goodsList) {
			// Goods already added with their group are skipped, so each group is copied once.
			if (result.contains(goods)) {
				continue;
			}
			for (Goods other : goodsList) {
				// Groups are matched by id with ==. Example: groups A, B, A give A, A, B.
				if (other.getGroupId() == goods.getGroupId()) {
					result.add(other);
				}
			}
		}
		return result;
	}
}
